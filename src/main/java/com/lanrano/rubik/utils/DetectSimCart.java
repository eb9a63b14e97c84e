/*
 * Tells whether the SIM's ISO country code from TelephonyManager is "ir", ignoring case.
 */
package com.lanrano.rubik.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DetectSimCart {

    private final TelephonyManager telephonyManager;

    private DetectSimCart(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static DetectSimCart getInstance(Context context) {
        return new DetectSimCart(context);
    }

    public boolean isFromIran() {
        // The literal comes first, so a null country code gives false rather than throwing.
        return "ir".equalsIgnoreCase(telephonyManager.getSimCountryIso());
    }
}
