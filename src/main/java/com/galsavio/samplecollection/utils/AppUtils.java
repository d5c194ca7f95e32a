/*
 * Static helpers that the app's screens share: rewriting server URLs from a system property,
 * checking the network, showing toasts, building random strings, reading streams, checking PIN
 * codes, and keeping one app-wide progress dialog. That dialog lives in a static field.
 * showProgress replaces it, and dismissProgress (also reached through clearSyncFlags) closes and
 * forgets it, so at most one is referenced at a time.
 */
package com.galsavio.samplecollection.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class AppUtils {
    // Every permission the screens ask for before they work
    public static final String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // Points the server URLs at another host: scheme, host and port of each URL are replaced by
    // the value of this system property; unset, the URLs stay as the code names them.
    public static final String SERVER_SETTING = "samplecollection.server";

    /**
     * The dialog that showProgress opened, or null when there is none. Because it is shared across
     * screens, whichever screen calls dismissProgress closes it.
     */
    public static Dialog progressDialog;

    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_SETTING, "");
        // The pattern matches a lowercase scheme, then "://", then everything up to the first
        // slash. So only scheme, host and port are swapped and the path stays. Trailing slashes
        // are stripped from the setting so the path's own leading slash is not doubled. A URL the
        // pattern does not match comes back unchanged.
        return server.isEmpty() ? url : url.replaceFirst("^[a-z]+://[^/]+", server.replaceAll("/+$", ""));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service and the absence of an active network both count as offline.
        return info != null && info.isConnected();
    }

    public static String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 letters and digits. A length of 0
            // gives "".
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    public static String readStream(InputStream inputStream) throws IOException {
        // The try-with-resources closes the caller's stream on every path, including a failed
        // read.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only once all of them are collected, so a multi-byte UTF-8
            // character split across two 8192-byte reads stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // An Indian PIN code: six digits, the first not 0
    public static boolean isValidPincode(String pincode) {
        // matches tests the whole string, so "5211011" fails on length and "052110" fails on its
        // first digit.
        return pincode.matches("[1-9][0-9]{5}");
    }

    public static void showProgress(Context context) {
        // Closing the previous dialog first means no shown dialog is left without a reference.
        dismissProgress();
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so back or an outside tap cannot close it; only
        // dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(new ProgressBar(context));
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was no longer showing, so a later call never
        // touches a dialog from a finished screen.
        progressDialog = null;
    }

    // The folders the captured and compressed sample images are written to
    public static void prepareStorage(Context context) {
        // mkdirs creates missing parents and returns false when the folder already exists. Its
        // result is ignored.
        new File(Environment.getExternalStorageDirectory() + "/mo").mkdirs();
        new File(Environment.getExternalStorageDirectory() + "/monew").mkdirs();
    }

    // A finished sync leaves no progress dialog behind
    public static void clearSyncFlags() {
        dismissProgress();
    }
}
