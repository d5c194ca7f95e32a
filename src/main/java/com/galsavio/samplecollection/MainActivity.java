/*
 * Hosts the home screen of the app after login. onCreate schedules a daily background sync and
 * asks for network permissions. It fills in the user's name and PHC from the session, then either
 * forces a password change or checks whether a newer version is published. Taps on the bound views
 * all go to onViewClicked, which opens other screens or starts a chain of fetchDropdownData calls.
 * Each call in that chain saves one dropdown list into SessionManager and then requests the next,
 * until all nine lists are cached for the sample collection form.
 */
package com.galsavio.samplecollection;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavio.samplecollection.Common.RepeatedWorker;
import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import org.jsoup.Jsoup;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Shared store for the login session and the cached dropdown JSON, created in onCreate before
     * anything reads it.
     */
    public SessionManager sessionManager;
    /**
     * Handed down the dropdown chain as the dialog argument, and dismissed when the
     * password-change response (index 26) arrives.
     */
    public Dialog progressDialog;

    @BindView(R.id.TvUserName)
    public TextView TvUserName;
    @BindView(R.id.TvPhcName)
    public TextView TvPhcName;
    @BindView(R.id.ImgNavi)
    public ImageView ImgNavi;
    /**
     * Set by findViewById in onCreate rather than by the binding, and used to open the navigation
     * drawer.
     */
    public DrawerLayout drawerLayout;

    @BindView(R.id.TvUserNameNavi)
    public TextView TvUserNameNavi;
    /**
     * Checked and requested together in onCreate with request code 111.
     */
    public final String[] permissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};

    // Unique name of the periodic sync work
    public String syncWorkName = "SYNC_DATA";

    /**
     * Held so the unique sync work can be enqueued against the app-wide WorkManager.
     */
    public WorkManager workManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window paint the status bar itself, so the colour set just below is shown
        // instead of a translucent bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because the binding looks up views in the inflated layout
        // and fails on any missing id.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(MainActivity.this);
        workManager = WorkManager.getInstance(this);

            Constraints.Builder builder;
            builder = new Constraints.Builder();
            builder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraint = builder.build();
            // RepeatedWorker is scheduled to run once a day, and only while the device has a
            // connected network because of the constraint.
            PeriodicWorkRequest.Builder b = new PeriodicWorkRequest.Builder(RepeatedWorker.class,  1, TimeUnit.DAYS);
            b.addTag("mywork");
            b.setConstraints(constraint);

            // Linear retry backoff of 10 seconds
            b.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            // The tag gives another way to query or cancel this work besides its unique name.
            PeriodicWorkRequest myWork = b.build();

        // Enqueue the sync work, keeping one that is already scheduled
        workManager.enqueueUniquePeriodicWork(syncWorkName, ExistingPeriodicWorkPolicy.KEEP, myWork);

        // Must be assigned before any ImgNavi tap, because onViewClicked calls openDrawer on it.
        drawerLayout = findViewById(R.id.drawer_layout);
        // Any permission not yet held triggers the request, and the result comes back through
        // onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(MainActivity.this,
                permissions)) {
            EasyPermissions.requestPermissions(MainActivity.this,
                    "Need these permissions",
                    111, permissions);
        }
        // The same stored username fills both the main header and the drawer header.
        TvUserNameNavi.setText(sessionManager.getString("MoAp_Username"));
        TvUserName.setText(sessionManager.getString("MoAp_Username"));
        TvPhcName.setText(sessionManager.getString("MoAp_PhcName"));
        // A stored status of "0" means the user must change their password first. In that case the
        // version check in the else branch is skipped for this launch.
        if(sessionManager.getString("MoAp_status").equalsIgnoreCase("0"))
        {
            //change password show

            final Dialog dialog = new Dialog(MainActivity.this, R.style.SuccessFailureDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancellable, so back and outside taps cannot close it; only the listener's own
            // handling ends it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.changepassword);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Keeps the screen on for as long as this activity's window is shown, not just while
            // the dialog is up.
            MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.show();

            EditText EtOldPassword = dialog.findViewById(R.id.EtOldPassword);
            EditText EtNewPassword = dialog.findViewById(R.id.EtNewPassword);
            EditText EtConfirmPassword = dialog.findViewById(R.id.EtConfirmPassword);
            Button BtnChangePassword = dialog.findViewById(R.id.BtnChangePassword);
            // The listener gets the three fields and the dialog, so it reads the inputs and closes
            // the dialog itself.
            BtnChangePassword.setOnClickListener(new ChangePasswordListener(MainActivity.this,
                    EtOldPassword, EtNewPassword, EtConfirmPassword, dialog));
        }else {
            // Without a network no version check runs, and only a toast is shown.
            if (AppUtils.isNetworkAvailable(MainActivity.this)) {
                new VersionCheckTask().execute();
            } else {
                AppUtils.showToast(getApplicationContext(), "Need internet connection");
            }
        }
    }

    /**
     * Scrapes the published version off the main thread, then compares it with the installed
     * versionName back on the UI thread.
     */
    public class VersionCheckTask extends AsyncTask<Void, String, String> {

        @Override
        public String doInBackground(Void... voids) {
            // Stays null if the request, the parse or the element lookup fails, and onPostExecute
            // then does nothing.
            String newVersion = null;
            try {
                // Reads the version published on the app's Play Store page
                newVersion = Jsoup.connect(AppUtils.serverUrl("https://play.google.com/store/apps/details?id=" + getPackageName()))
                        .timeout(10 * 1000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get().select(".hAyfc .htlgb div").get(3).ownText();
                // Saved so showUpdateDialog can show this version in its message. It is written
                // only when the scrape succeeds.
                sessionManager.putString("telmedver",newVersion);
            }catch (Exception e){
                e.toString();
            }
            // Any exception inside the try, such as a timeout or fewer than four matching
            // elements, ends up here as null.
            return newVersion;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            try {
                // Looked up on the UI thread; a failed lookup lands in the catch and is shown as a
                // toast.
                PackageInfo info = MainActivity.this.getPackageManager().getPackageInfo(MainActivity.this.getPackageName(), 0);
                String currentVersion = info.versionName;

                super.onPostExecute(onlineVersion);
                // A null or empty result means the scrape failed, so neither the dialog nor
                // onNoUpdate runs.
                if (onlineVersion != null && !onlineVersion.isEmpty()) {
                    // Example: installed "1.9" and published "1.10" gives true, so the update
                    // dialog opens; equal versions call onNoUpdate instead.
                    if (isNewerVersion(currentVersion, onlineVersion)) {
                        MainActivity.this.showUpdateDialog();
                    } else {
                        onNoUpdate();
                    }
                }
            } catch (Exception e) {
                // Also catches the NumberFormatException that isNewerVersion throws on a
                // non-numeric part such as "2.0-beta".
                Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Empty hook, called when the published version is not newer than the installed one.
     */
    public void onNoUpdate() {
    }

    // Compares dotted versions number by number, so 1.10 is newer than 1.9 and 1.0.1 than 1.0
    public static boolean isNewerVersion(String installed, String published) {
        // The dot is escaped because split takes a regex. The split parts must be plain integers,
        // or parseInt throws.
        String[] installedParts = installed.split("\\."), publishedParts = published.split("\\.");
        for (int i = 0; i < Math.max(installedParts.length, publishedParts.length); i++) {
            // A missing part counts as 0, so "1.0" and "1.0.0" compare equal.
            int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
            int publishedPart = i < publishedParts.length ? Integer.parseInt(publishedParts[i]) : 0;
            if (installedPart != publishedPart) {
                // The first differing part decides. Example: "2.3.9" against "2.4" stops at index
                // 1, where 3 < 4, and returns true.
                return installedPart < publishedPart;
            }
        }
        // All parts are equal, so the published version is not newer.
        return false;
    }

    /**
     * One handler serves every bound clickable view, and the binding class routes each of these
     * ids here.
     */
    @OnClick({R.id.ImgLogout, R.id.ImgNavi, R.id.LL_Rmp_Reg_Completed, R.id.LLTotalDrawer, R.id.LLNaviRegSamplesCollection, R.id.RLMain_SampleCollection, R.id.RLMainSentinelSurveillannce})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ImgLogout:
                final Dialog dialog = new Dialog(MainActivity.this, R.style.SuccessFailureDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.logout);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                dialog.show();

                Button BtnLogou = dialog.findViewById(R.id.BtnLogou);
                // Each button gets its own listener object holding the dialog, so that listener
                // can close it.
                BtnLogou.setOnClickListener(new LogoutConfirmListener(MainActivity.this, dialog));
                Button BtnLogoutCancel = dialog.findViewById(R.id.BtnLogoutCancel);
                BtnLogoutCancel.setOnClickListener(new LogoutCancelListener(MainActivity.this, dialog));
                break;
            case R.id.ImgNavi:
                // Open the drawer on the left side
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.LLNaviRegSamplesCollection:
                // Finishing first takes this screen off the back stack, so back from the new
                // screen does not come back here.
                finish();
                intent = new Intent(MainActivity.this, SubmittedSampleRapidTest.class).putExtra("index", "0");
                startActivity(intent);
                break;
            case R.id.RLMainSentinelSurveillannce:
                finish();
                intent = new Intent(this, CatQuestions.class).putExtra("index", "0")
                        .putExtra("class","cat");
                startActivity(intent);
                break;
            case R.id.RLMain_SampleCollection:
                // Each of the nine cached lists must be longer than 10 characters to count as
                // loaded. An empty array "[]" has length 2, so it fails the check and causes a
                // full refetch.
                if (sessionManager.getString("Occupation_str").length()>10 && sessionManager.getString("SampleSources_str").length()>10 && sessionManager.getString("SampleType_str").length()>10 && sessionManager.getString("Suspect_str").length()>10 && sessionManager.getString("Priority_str").length()>10 && sessionManager.getString("LabName_str").length()>10 && sessionManager.getString("Diagnosis_str").length()>10 && sessionManager.getString("Transport_str").length()>10 && sessionManager.getString("Hospital_str").length()>10) {
                    finish();
                    intent = new Intent(this, SampleCollectionForm.class)
                            .putExtra("CASES", "")
                            .putExtra("WORK_DIST_CODE", "")
                            .putExtra("WORK_RURAL_URBAN", "")
                            .putExtra("WORK_MANDAL_CODE", "")
                            .putExtra("WORK_GP_CODE", "")
                            .putExtra("WORK_SEC_CODE", "")
                            .putExtra("STATE_CODE", "")
                            .putExtra("selection", "")
                            .putExtra("index", "0")
                            .putExtra("selection_final", "")
                            .putExtra("class","main");

                    startActivity(intent);
                } else {
                    // Starts the chain at index 24 (occupations), which runs through 0, 2, 9, 8,
                    // 1, 3 and 23 and ends at 25 (hospitals). The user must tap again once "all
                    // offline data updated" appears.
                    AppUtils.showToast(getApplicationContext(), "please wait getting data...");
                    HashMap<String, String> params = new HashMap<>();
                    params.put("getOccupations", "true");
                    fetchDropdownData("24", params, "show", MainActivity.this, null);
                }
                break;
        }
    }

    /**
     * Sends one request with the given params and handles the reply by index. For the chain
     * indices, onSuccess saves one list and calls this method again with the next index and
     * params. The show argument goes straight to ApiClient.
     */
    public final void fetchDropdownData(final String index, final Map<String, String> params, final String show, final Context context, final Dialog progressDialog) {
        // With no network no request is sent and the chain stops at this step, so the lists saved
        // so far stay cached.
        if (AppUtils.isNetworkAvailable(context)) {
            ApiClient.sendRequest(new ApiCallback() {
                @Override
                public void onSessionExpired(String jsonString) {
                    // Clears the stored session, including the username the chained requests send.
                    sessionManager.clearSession();
                }

                @Override
                public void onFailure(JSONObject errorObject) {
                    try {
                        // Shows the server's "error" message; if that key is missing, the
                        // JSONException is only printed.
                        AppUtils.showToast(MainActivity.this.getApplicationContext(), errorObject.getString("error"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    AppUtils.showToast(MainActivity.this.getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        Map<String, String> params2;
                        // Each branch reads the "data" array, except index 8, which reads
                        // "Details", and index 25, which stores the whole response.
                        if (index.equalsIgnoreCase("0")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("SampleSources_str", String.valueOf(jsonArray));
                            params2 = new LinkedHashMap<>();
                            params2.put("getSuspectTypes", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("2", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("1")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("SampleType_str", String.valueOf(jsonArray));
                            params2 = new LinkedHashMap<>();
                            params2.put("getPriorities", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("3", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("2")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("Suspect_str", String.valueOf(jsonArray));
                            params2 = new HashMap<>();
                            params2.put("getDiagnosis", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("9", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("3")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("Priority_str", String.valueOf(jsonArray));
                            params2 = new HashMap<>();
                            params2.put("getTransportModes", "true");
                            // The transport modes request is the only step in the chain that sends
                            // no username.
                            fetchDropdownData("23", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("8")) {
                            JSONArray jsonArray = response.getJSONArray("Details");
                            sessionManager.putString("LabName_str", String.valueOf(jsonArray));
                            params2 = new LinkedHashMap<>();
                            params2.put("getSampleTypes", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("1", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("9")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("Diagnosis_str", String.valueOf(jsonArray));
                            params2 = new HashMap<>();
                            params2.put("getLabNames", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("8", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("23")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("Transport_str", String.valueOf(jsonArray));
                            params2 = new LinkedHashMap<>();
                            params2.put("getHospitalNames", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("25", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("24")) {
                            JSONArray jsonArray = response.getJSONArray("data");
                            sessionManager.putString("Occupation_str", String.valueOf(jsonArray));
                            params2 = new LinkedHashMap<>();
                            params2.put("getSampleSources", "true");
                            params2.put("username", sessionManager.getString("MoAp_Username"));
                            fetchDropdownData("0", params2, "show", context, MainActivity.this.progressDialog);
                        } else if (index.equalsIgnoreCase("25")) {
                            // Last step of the chain. The whole response object is stored, and the
                            // progress shown through AppUtils is dismissed.
                            sessionManager.putString("Hospital_str", String.valueOf(response));
                            AppUtils.showToast(MainActivity.this.getApplicationContext(), "all offline data updated");
                            AppUtils.dismissProgress();
                        } else if (index.equalsIgnoreCase("26")) {
                            // Refers to the dialog argument of this call, not the activity field,
                            // so the caller for index 26 must pass a non-null dialog.
                            progressDialog.dismiss();
                            AppUtils.showToast(MainActivity.this.getApplicationContext(), "Password successfully changed, Login with new password");
                            // The session is cleared so the user must log in again with the new
                            // password.
                            sessionManager.clearSession();
                            finish();
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServerError(String message) {
                    AppUtils.showToast(MainActivity.this.getApplicationContext(), "unable to get data from server");
                }
            }, "https://api.labportal.example:4008/sample_collection/mobile_1.php?", params, context, show);
        } else {
            AppUtils.showToast(getApplicationContext(), "Need internet connection");
        }
    }

    /**
     * Deletes depth-first: the children go first, because File.delete only removes a directory
     * once it is empty.
     */
    public boolean deleteRecursive(File path) {
        if (path.isDirectory()) {
            String[] children = path.list();
            // For a directory, list() is expected to return its child names; a null result here
            // would throw on length.
            for (int i = 0; i < children.length; i++) {
                System.out.println("children[" + i + "]........." + children[i]);

                boolean success = deleteRecursive(
                        new File(path, children[i]));
                // Stops at the first child that cannot be deleted and returns false, leaving the
                // rest and the parent in place.
                if (!success) {
                    return false;
                }
            }
        }
        // Also the base case. A plain file or an emptied directory is deleted here and the result
        // returned.
        return path.delete();
    }

    /**
     * Shows a non-cancellable prompt whose only button wipes the app's local data and opens the
     * store page. The version text comes from "telmedver", saved by VersionCheckTask.
     */
    public void showUpdateDialog() {
        try {
            final Dialog dialog = new Dialog(MainActivity.this, R.style.SuccessFailureDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.show_update_alert);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.show();
            TextView ll_text = dialog.findViewById(R.id.tv_logout_title);
            // The stored version is read again here, so it shows what doInBackground last saved.
            ll_text.setText("New Update ver. " + sessionManager.getString("telmedver") + " Available . Please update App from Google Play Store..!");
            TextView btYesForAll = dialog.findViewById(R.id.logout_yes);
            btYesForAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.cancel();

                    // Clear the app's data directory except the native libraries
                    try {
                        // The cache directory's parent is taken as the app's data directory, so
                        // every sibling of the cache is removed along with it.
                        File cache = MainActivity.this.getCacheDir();
                        File appDir = new File(cache.getParent());
                        if (appDir.exists()) {
                            String[] children = appDir.list();
                            for (String s : children) {
                                // Only the entry named "lib" is kept, and the return values of
                                // deleteRecursive are ignored.
                                if (!s.equals("lib")) {
                                    MainActivity.this.deleteRecursive(new File(appDir, s));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Opened as a plain VIEW intent, so the store app or a browser can handle
                        // the link.
                        Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));

                        MainActivity.this.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking the repeat count means holding back finishes the activity only once, on the
        // first key-down.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            MainActivity.this.finish();
        }

        // Keys are not passed to super; returning false reports the event as unhandled.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it can match it to request code 111 from
        // onCreate.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
