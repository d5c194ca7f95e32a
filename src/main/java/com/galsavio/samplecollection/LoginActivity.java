/*
 * Runs the login screen: it validates the typed username and password, checks connectivity and
 * runtime permissions, and posts the credentials through ApiClient.sendRequest. A successful reply
 * stores the token, status and first user record in SessionManager and replaces this screen with
 * MainActivity. The forgot-password path chains two dialogs through the same requestServer call: a
 * type 3 request asks the server for an OTP and, on success, replaces the first dialog with a
 * create-password dialog that cannot be cancelled and whose submission is sent as type 4. The type
 * code passed to requestServer selects how each success reply is handled, so callers and the
 * success branch must agree on it.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.EtPassword)
    public EditText EtPassword;
    @BindView(R.id.EtUserName)
    public EditText EtUserName;
    @BindView(R.id.TvVersion)
    public TextView TvVersion;

    /**
     * Created in onCreate and written to in the login success branch, so it must exist before any
     * request reply arrives.
     */
    public SessionManager sessionManager;
    public String usernameText = "";
    public String passwordText = "";
    public String messageText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding fills EtUserName, EtPassword and TvVersion and hooks the sign-in and
        // forgot-password clicks to onViewClicked, so it must run after setContentView and before
        // any of those fields are read.
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);

        TvVersion = findViewById(R.id.TvVersion);

        // Permissions are requested up front with request code 111; the same check is repeated at
        // sign-in because the user may deny them here.
        if (!EasyPermissions.hasPermissions(LoginActivity.this, AppUtils.permissions)) {
            EasyPermissions.requestPermissions(LoginActivity.this, "Need these permissions", 111, AppUtils.permissions);
        }

        String versionName;
        // Reads the installed package's versionName for the label; if the lookup fails the label
        // is still set, so setText always runs.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        TvVersion.setText("version : " + versionName);
    }


    @OnClick({R.id.TvForgotPassword, R.id.TvSignin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.TvForgotPassword:
                showForgotPasswordDialog();
                break;
            case R.id.TvSignin:
                // Whitespace is removed everywhere, not just at the ends, so "jo hn" is sent as
                // "john".
                String username = EtUserName.getText().toString().trim().replaceAll("\\s", "");
                String password = EtPassword.getText().toString().trim().replaceAll("\\s", "");

                // Username is checked before password, so with both empty only the username
                // message is shown; the "error" message in the last branch is never displayed
                // because err stays 0 there.
                int err = 0;
                String message;
                if (EtUserName.getText().toString().trim().length() == 0) {
                    err++;
                    message = "Username number Cannot be empty";
                } else if (EtPassword.getText().toString().trim().length() == 0) {
                    err++;
                    message = "Password Cannot be empty";
                } else {
                    message = "error";
                }
                if (err > 0) {
                    AppUtils.showToast(getApplicationContext(), message);
                } else {
                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        // Sign-in proceeds only if every permission in AppUtils.permissions is
                        // already granted; otherwise the prompt is raised again and this click
                        // ends with a toast, so the user must tap sign-in again after granting.
                        int permissionsGranted = 0;
                        if (EasyPermissions.hasPermissions(LoginActivity.this, AppUtils.permissions)) {
                            permissionsGranted = 1;
                        } else {
                            EasyPermissions.requestPermissions(LoginActivity.this, "Need these permissions", 111, AppUtils.permissions);
                        }
                        if (permissionsGranted == 1) {
                            // Insertion order is kept, so the fields reach ApiClient as login,
                            // username, password. Login uses no dialog, so null is passed.
                            HashMap<String, String> postParam = new LinkedHashMap<>();
                            postParam.put("login", "true");
                            postParam.put("username", username);
                            postParam.put("password", password);

                            requestServer(1, postParam, null);

                        } else {
                            AppUtils.showToast(getApplicationContext(), "some permissions are missing");
                        }
                    } else {
                        AppUtils.showToast(getApplicationContext(), "need internet connection");
                    }
                }
                break;
        }
    }

    // type: 1 = login, 3 = forgot-password step that opens the create-password dialog, 4 = password change
    public final void requestServer(final int type, Map<String, String> params, final Dialog dialog) {
        // Connectivity is checked again here because the dialogs call this method directly without
        // going through onViewClicked. The callback runs the success branch that matches type;
        // dialog may be null only for type 1, since the type 3 and 4 branches dismiss it.
        if (AppUtils.isNetworkAvailable(LoginActivity.this)) {

            ApiClient.sendRequest(new ApiCallback() {
                                      @Override
                                      public void onSuccess(JSONObject response) {
                                          try {
                                              String status, token, message;
                                              // For login, a missing token, status or data key
                                              // throws JSONException, which the catch below only
                                              // prints, so the user sees no message in that case.
                                              if (type == 1) {
                                                  token = response.getString("token");
                                                  sessionManager.putString("MoAp_token", token);
                                                  status = response.getString("status");
                                                  sessionManager.putString("MoAp_status", status);
                                                  JSONArray jsonArray = response.getJSONArray("data");
                                                  if (jsonArray.length() > 0) {
                                                      // Only the first element of data is stored as the
                                                      // user record; finish is called before starting
                                                      // MainActivity so this screen is not left on the
                                                      // back stack.
                                                      JSONObject data = jsonArray.getJSONObject(0);
                                                      sessionManager.saveUserData(data);
                                                      finish();
                                                      Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                      startActivity(intent);
                                                  } else {
                                                      message = "data is empty, login failed";
                                                      AppUtils.showToast(getApplicationContext(), message);
                                                  }
                                              } else if (type == 4) {
                                                  dialog.dismiss();
                                                  message = "Password successfully changed, Login with new password";
                                                  AppUtils.showToast(getApplicationContext(), message);
                                              } else if (type == 3) {
                                                  dialog.dismiss();
                                                  showChangePasswordDialog(LoginActivity.this, params.get("username"));
                                              }
                                          } catch (Exception e) {
                                              e.printStackTrace();
                                          }
                                      }

                                      @Override
                                      public void onError(String result) {
                                          AppUtils.showToast(getApplicationContext(), result);
                                      }

                                      @Override
                                      public void onFailure(JSONObject response) {
                                          try {
                                              String error = response.getString("error");
                                              AppUtils.showToast(getApplicationContext(), error);
                                          } catch (JSONException e) {
                                              e.printStackTrace();
                                          }
                                      }

                                      @Override
                                      public void onServerError(String result) {
                                          AppUtils.showToast(getApplicationContext(), result);
                                      }

                                      @Override
                                      public void onSessionExpired(String response) {
                                          AppUtils.showToast(getApplicationContext(), response);
                                      }
                                  }, "https://backend.example:4008/sample_collection/mobile_1.php?", params, this,
                    "show");

        } else {
            AppUtils.showToast(getApplicationContext(), "Need internet connection");
        }
    }

    /**
     * Builds a cancelable full-width forgot-password dialog. The button's current label picks the
     * request: "Get OTP" (any case) requests an OTP with type 3, and any other label sends the
     * username and OTP with type 4. The keep-screen-on flag is set on the activity window, not the
     * dialog, and nothing here clears it when the dialog closes.
     */
    public final void showForgotPasswordDialog() {
        final Dialog dialog = new Dialog(this, R.style.SuccessFailureDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.forgotpassword);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //To keep screen On
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.show();

        final EditText EtForgotPasswordUsername = dialog.findViewById(R.id.EtForgotPasswordUsername);
        final TextView TvTitle = dialog.findViewById(R.id.TvTitle);
        final Button BtnGetOTP = dialog.findViewById(R.id.BtnGetOTP);
        final EditText EtOTP = dialog.findViewById(R.id.EtOTP);

        BtnGetOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Username is trimmed only at the ends here, unlike the sign-in path, which strips
                // all whitespace.
                String username = EtForgotPasswordUsername.getText().toString().trim();
                if (username.length() == 0) {
                    EtForgotPasswordUsername.setError("Enter Username");
                } else {
                    String textButton = BtnGetOTP.getText().toString().trim();
                    if (textButton.equalsIgnoreCase("Get OTP")) {
                        Map<String, String> postParam = new LinkedHashMap<>();
                        postParam.put("forgetpassword", "getotp");
                        postParam.put("username", username);
                        requestServer(3, postParam, dialog);
                    } else {
                        String OTP = EtOTP.getText().toString().trim();
                        if (OTP.length() == 0) {
                            EtOTP.setError("Enter OTP");
                        } else {
                            Map<String, String> postParam = new LinkedHashMap<>();
                            postParam.put("forgetpassword", "changepassword");
                            postParam.put("username", username);
                            postParam.put("otp", OTP);
                            requestServer(4, postParam, dialog);
                        }
                    }
                }
            }
        });

    }

    /**
     * Static so it can be called from inside the request callback with the activity passed in
     * explicitly; that activity supplies the dialog context, the window flag, the toasts and the
     * follow-up request. The dialog cannot be cancelled, so it closes only when a type 4 request
     * succeeds.
     */
    public static void showChangePasswordDialog(final LoginActivity loginActivity, final String username) {
        final Dialog dialog = new Dialog(loginActivity, R.style.SuccessFailureDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.changepassword);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //To keep screen On
        loginActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.show();

        final EditText EtOldPassword = dialog.findViewById(R.id.EtOldPassword);
        final EditText EtOTP = dialog.findViewById(R.id.EtOTP);
        final EditText EtNewPassword = dialog.findViewById(R.id.EtNewPassword);
        final EditText EtConfirmPassword = dialog.findViewById(R.id.EtConfirmPassword);
        final Button BtnChangePassword = dialog.findViewById(R.id.BtnChangePassword);

        // The shared change-password layout is switched to the OTP form: old password hidden, OTP
        // shown, button relabelled.
        EtOldPassword.setVisibility(View.GONE);
        EtOTP.setVisibility(View.VISIBLE);
        BtnChangePassword.setText("Create password");

        BtnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String OTP = EtOTP.getText().toString().trim();
                String newPassword = EtNewPassword.getText().toString().trim();
                String confirmPassword = EtConfirmPassword.getText().toString().trim();

                // Checks run in the order new, confirm, match, OTP and stop at the first failure;
                // for example new "abc12" with confirm "abc13" shows only the mismatch toast, even
                // if the OTP is also empty.
                if (newPassword.length() == 0) {
                    EtNewPassword.setError("Enter new password");
                } else if (confirmPassword.length() == 0) {
                    EtConfirmPassword.setError("Enter Confirm password");
                } else if (!newPassword.equals(confirmPassword)) {
                    AppUtils.showToast(loginActivity.getApplicationContext(), "Both Password not matching");
                } else if (OTP.length() == 0) {
                    EtOTP.setError("Enter OTP");
                } else {
                    Map<String, String> postParam = new LinkedHashMap<>();
                    postParam.put("forgetpassword", "changepassword");
                    postParam.put("username", username);
                    postParam.put("otp", OTP);
                    postParam.put("newpassword", newPassword);
                    loginActivity.requestServer(4, postParam, dialog);
                }

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled, so holding the key does not open
        // several splash screens. This activity is finished and SplashActivity started;
        // super.onKeyDown is never called and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();

            Intent intentOne = new Intent(this, SplashActivity.class);
            startActivity(intentOne);
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions deliver the results of the code 111 requests to this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, LoginActivity.this);
    }
}
