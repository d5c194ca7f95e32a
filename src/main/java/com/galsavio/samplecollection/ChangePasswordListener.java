/*
 * Checks the old, new and confirm password fields of a dialog on click and, once all pass, hands a
 * change request with the signed-in user's name to MainActivity.fetchDropdownData along with the
 * dialog.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.galsavio.samplecollection.utils.AppUtils;

import java.util.LinkedHashMap;
import java.util.Map;

// The forced password change: checks the three fields, then sends the change (index "26")
public class ChangePasswordListener implements View.OnClickListener {
    private final MainActivity activity;
    private final EditText EtOldPassword, EtNewPassword, EtConfirmPassword;
    private final Dialog dialog;

    public ChangePasswordListener(MainActivity activity, EditText EtOldPassword, EditText EtNewPassword,
                                  EditText EtConfirmPassword, Dialog dialog) {
        this.activity = activity;
        this.EtOldPassword = EtOldPassword;
        this.EtNewPassword = EtNewPassword;
        this.EtConfirmPassword = EtConfirmPassword;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Values are trimmed first, so a field holding only spaces counts as empty and surrounding
        // spaces never reach the request.
        String oldPassword = EtOldPassword.getText().toString().trim();
        String newPassword = EtNewPassword.getText().toString().trim();
        String confirmPassword = EtConfirmPassword.getText().toString().trim();
        // The checks run in field order and stop at the first failure, so one click shows at most
        // one error; the two new values are compared only once all three fields are filled.
        if (oldPassword.length() == 0) {
            EtOldPassword.setError("Enter old password");
        } else if (newPassword.length() == 0) {
            EtNewPassword.setError("Enter new password");
        } else if (confirmPassword.length() == 0) {
            EtConfirmPassword.setError("Enter Confirm password");
        } else if (!newPassword.equals(confirmPassword)) {
            AppUtils.showToast(activity.getApplicationContext(), "Both Password not matching");
        } else {
            // LinkedHashMap keeps insertion order, so the fields are sent in the order they are
            // put.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("changepassword", "true");
            params.put("username", activity.sessionManager.getString("MoAp_Username"));
            params.put("oldpassword", oldPassword);
            params.put("newpassword", newPassword);
            activity.fetchDropdownData("26", params, "show", activity, dialog);
        }
    }
}
