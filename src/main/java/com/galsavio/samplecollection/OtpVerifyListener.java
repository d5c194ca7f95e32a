/*
 * Checks the OTP typed into the previous-sample dialog of SampleCollectionForm against the code
 * that OtpSendCallback stored in the shared one-element array.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.galsavio.samplecollection.utils.AppUtils;

/**
 * The button of the previous-sample dialog. Status "61" (waiting for a result) only closes it;
 * otherwise the typed OTP must match the one the server sent before a repeat sample is taken.
 */
public class OtpVerifyListener implements View.OnClickListener {
    private final SampleCollectionForm form;
    private final String status;
    private final Dialog dialog;
    private final EditText EtOtp;
    private final String[] otp;

    public OtpVerifyListener(SampleCollectionForm form, String status, Dialog dialog, EditText EtOtp, String[] otp) {
        this.form = form;
        this.status = status;
        this.dialog = dialog;
        this.EtOtp = EtOtp;
        this.otp = otp;
    }

    @Override
    public void onClick(View view) {
        // The status test ignores case and runs before the field is read, so in that case anything
        // typed goes unchecked.
        if (status.equalsIgnoreCase("61")) {
            dialog.dismiss();
            return;
        }
        String entered = EtOtp.getText().toString().trim();
        // The empty and wrong cases both leave the dialog open; a wrong code also clears the field
        // for another try.
        if (entered.isEmpty()) {
            AppUtils.showToast(form.getApplicationContext(), "Please enter received OTP");
        } else if (entered.equals(otp[0])) {
            dialog.dismiss();
            AppUtils.showToast(form.getApplicationContext(), "Otp verification successfull");
        } else {
            EtOtp.setText("");
            AppUtils.showToast(form.getApplicationContext(), "entered Otp is wrong");
        }
    }
}
