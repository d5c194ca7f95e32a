/*
 * Handles the confirm button of the logout dialog by clearing the saved session and replacing
 * MainActivity with LoginActivity.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public class LogoutConfirmListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public LogoutConfirmListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes first and the session is cleared before MainActivity finishes and
        // LoginActivity starts.
        dialog.dismiss();
        activity.sessionManager.clearSession();
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
