package com.lanrano.rubik;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

/** Stand-in for the ad service, which can't be had here: it logs each call and shows no ad. */
public class PTAManager {

    private static final String TAG = PTAManager.class.getSimpleName();

    public static PTAManager getInstance(Context context) {
        return new PTAManager();
    }

    public void initializePandora() {
        Log.i(TAG, "initializePandora");
    }

    public void initializePTAAds() {
        Log.i(TAG, "initializePTAAds");
    }

    public void showPTAManagerInterstitialAd() {
        Log.i(TAG, "showPTAManagerInterstitialAd");
    }

    public void showPTAManagerBannerAd(ViewGroup banner) {
        Log.i(TAG, "showPTAManagerBannerAd");
    }

    public void showPandoraEndSplash() {
        Log.i(TAG, "showPandoraEndSplash");
    }
}
