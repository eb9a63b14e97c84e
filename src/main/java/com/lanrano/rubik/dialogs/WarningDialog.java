/*
 * A dialog with no title, one message and one button, both taken from resources. Tapping the
 * button dismisses the dialog and then runs the caller's action.
 */
package com.lanrano.rubik.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lanrano.rubik.R;

public class WarningDialog extends Dialog {

    /** Type 0 (the splash) can't be cancelled; type 1 (the video list) can. */
    public WarningDialog(Context context, Runnable action, int type) {
        // Any type other than 1 gives a dialog that neither back nor an outside tap can cancel.
        this(context, action, R.string.warning_message, R.string.retry, type == 1);
    }

    WarningDialog(Context context, Runnable action, int message, int button, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog);
        setCancelable(cancelable);
        ((TextView) findViewById(R.id.message_dialog)).setText(message);
        TextView actionView = findViewById(R.id.action_dialog);
        actionView.setText(button);
        actionView.setOnClickListener(v -> {
            // The dialog is dismissed first, so a dialog that the action opens is not left stacked
            // under this one.
            dismiss();
            action.run();
        });
    }
}
