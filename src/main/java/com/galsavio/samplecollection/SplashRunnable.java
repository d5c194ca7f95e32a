/*
 * Runs when the splash delay ends, picks the next screen from the saved token and closes the
 * splash.
 */
package com.galsavio.samplecollection;

import android.content.Intent;

// Leaves the splash: to the main screen when a session is saved, else to sign in
public class SplashRunnable implements Runnable {
    private final SplashActivity activity;

    public SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean signedIn = !activity.sessionManager.getString("MoAp_token").isEmpty();
        // The splash finishes after starting the next screen, so pressing back there does not
        // return to it.
        activity.startActivity(new Intent(activity, signedIn ? MainActivity.class : LoginActivity.class));
        activity.finish();
    }
}
