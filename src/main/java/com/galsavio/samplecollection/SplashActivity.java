/*
 * Shows the splash layout under a status bar in the primary colour. It then posts SplashRunnable
 * to run three seconds later. The Handler is created on the UI thread during onCreate, so the
 * runnable runs on that thread's looper. The runnable gets this activity as its argument.
 */
package com.galsavio.samplecollection;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galsavio.samplecollection.utils.SessionManager;

public class SplashActivity extends AppCompatActivity {
    public SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_splash);
        sessionManager = new SessionManager(SplashActivity.this);
        new Handler().postDelayed(new SplashRunnable(SplashActivity.this), 3000);
    }
}
