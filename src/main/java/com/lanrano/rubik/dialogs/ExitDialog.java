/*
 * A cancelable WarningDialog with the exit message and button, which runs the given action when
 * confirmed.
 */
package com.lanrano.rubik.dialogs;

import android.content.Context;

import com.lanrano.rubik.R;

public class ExitDialog extends WarningDialog {

    public ExitDialog(Context context, Runnable action) {
        super(context, action, R.string.exit_message, R.string.exit, true);
    }
}
