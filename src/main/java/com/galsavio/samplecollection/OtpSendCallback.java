/*
 * Handles the server's reply to an OTP request from SampleCollectionForm. Success stores the code
 * and confirms with a toast, failure and connection outcomes only show a toast, and an expired
 * session clears the saved prefs and returns to sign in.
 */
package com.galsavio.samplecollection;

import android.content.Intent;

import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Keeps the OTP the server sent for a repeat sample in otp[0], where OtpVerifyListener checks it
public class OtpSendCallback implements ApiCallback {
    private final SampleCollectionForm form;
    private final String[] otp;

    public OtpSendCallback(SampleCollectionForm form, String[] otp) {
        this.form = form;
        this.otp = otp;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // A reply without OTPNUM throws before the toast, so otp[0] keeps its earlier value
            // and the user sees no message.
            otp[0] = response.getString("OTPNUM");
            AppUtils.showToast(form.getApplicationContext(), "OTP sent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(JSONObject response) {
        // optString yields an empty string when the reply has no error text.
        AppUtils.showToast(form.getApplicationContext(), response.optString("error"));
    }

    @Override
    public void onSessionExpired(String message) {
        form.prefs.clearSession();
        form.finish();
        form.startActivity(new Intent(form, LoginActivity.class));
    }

    @Override
    public void onError(String message) {
        AppUtils.showToast(form.getApplicationContext(), "unable to get data from server");
    }

    @Override
    public void onServerError(String message) {
        AppUtils.showToast(form.getApplicationContext(), "unable to get data from server");
    }
}
