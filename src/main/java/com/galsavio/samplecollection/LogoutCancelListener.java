/*
 * Handles the cancel button of the logout dialog: it closes the dialog and leaves the session and
 * the screen untouched.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.view.View;

public class LogoutCancelListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public LogoutCancelListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
