package com.galsavio.samplecollection;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galsavio.samplecollection.model.IdNamePair;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.PasswordMaskTransformation;
import com.galsavio.samplecollection.utils.SessionManager;

import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SampleCollectionForm extends AppCompatActivity implements g.b_2, d_2, e_2 {

    public String stateList;
    @BindView(R.id.EtAadhaarMobileOther)
    public EditText EtAadhaarMobileOther;
    public String countryList;
    @BindView(R.id.LLSampleRapidView)
    public LinearLayout LLSampleRapidView;
    @BindView(R.id.TvAadhaar)
    public TextView TvAadhaar;
    @BindView(R.id.TvMobile)
    public TextView TvMobile;
    @BindView(R.id.Tvother)
    public TextView Tvother;
    public SessionManager prefs;
    public String idType = "";
    public String fName = "";
    public String lName = "";
    public String idaadharOtherValue = "";
    public String mobileValue = "";
    public String district = "";
    public String collectionTypeValue = "";
    public String frReturn = "";
    public String containmentArea = "";
    public String arogyaSetuApp = "";
    public String prescriptionValue = "";
    public String frontlineWorker = "";
    public String collectionTime = "";
    public String collectionPlace = "";
    public String barcode = "";
    public String arogyaSetuValue = "";
    public String collectionCamp = "";
    public String arrivedFromOther = "";
    public String containmentZone = "";
    public String age = "";
    public String ageUnit = "";
    public String religion = "";
    public String pulseRate = "";
    public ArrayList<IdNamePair> labList = new ArrayList<>();
    public ArrayList<String> optionNames = new ArrayList<>();

    public final void loadCountries() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("getCountries", "true");
            sendRequest("11", params, "show");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showSelectionDialog(final TextView textView, ArrayList<IdNamePair> pairList, String key) {
        final ArrayList<IdNamePair> list = pairList;
        final String title = key;
        Dialog dialog = new Dialog(this, R.style.SuccessFailureDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.selection_recyclerview);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.show();
        final RecyclerView recyclerView = dialog.findViewById(R.id.Rv_Selection);
        EditText EtSearch = dialog.findViewById(R.id.EtSearch);
        EtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int length = string.length();
                if (length == 0) {
                    showFilteredPickerList(SampleCollectionForm.this, list, recyclerView, title, dialog, textView);
                    return;
                }
                // filter only once more than two characters are typed
                if (length > 2) {
                    ArrayList<IdNamePair> arrayList2 = new ArrayList<>();
                    for (IdNamePair locations : list) {
                        if (locations.name == null) {
                            continue;
                        }
                        String lowerCase = locations.name.toLowerCase();
                        String lowerCase2 = string.toLowerCase();
                        if (lowerCase.contains(lowerCase2)) {
                            arrayList2.add(locations);
                        }
                    }
                    if (arrayList2.size() > 0) {
                        showFilteredPickerList(SampleCollectionForm.this, arrayList2, recyclerView, title, dialog, textView);
                    } else {
                        AppUtils.showToast(getApplicationContext(), "data not found");
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        showPickerList(list, recyclerView, title, dialog, textView);
    }

    public final void highlightTab(String str) {
        try {
            idType = str;
            if (idType.equalsIgnoreCase("1")) {
                EtAadhaarMobileOther.setTransformationMethod(new PasswordMaskTransformation());
                TvAadhaar.setTextColor(getResources().getColor(R.color.white));
                TvAadhaar.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
                TvMobile.setTextColor(getResources().getColor(R.color.app_color));
                TvMobile.setBackground(getResources().getDrawable(R.drawable.border_grey));
                Tvother.setTextColor(getResources().getColor(R.color.app_color));
                Tvother.setBackground(getResources().getDrawable(R.drawable.border_grey));
            } else if (idType.equalsIgnoreCase("2")) {
                TvMobile.setTextColor(getResources().getColor(R.color.white));
                TvMobile.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
                TvAadhaar.setTextColor(getResources().getColor(R.color.app_color));
                TvAadhaar.setBackground(getResources().getDrawable(R.drawable.border_grey));
                Tvother.setTextColor(getResources().getColor(R.color.app_color));
                Tvother.setBackground(getResources().getDrawable(R.drawable.border_grey));
            } else if (idType.equalsIgnoreCase("3")) {
                Tvother.setTextColor(getResources().getColor(R.color.white));
                Tvother.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
                TvMobile.setTextColor(getResources().getColor(R.color.app_color));
                TvMobile.setBackground(getResources().getDrawable(R.drawable.border_grey));
                TvAadhaar.setTextColor(getResources().getColor(R.color.app_color));
                TvAadhaar.setBackground(getResources().getDrawable(R.drawable.border_grey));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPreviousSampleDialog(final String str, String str2) {
        try {
            final String[] strArr = {""};
            Dialog dialog = new Dialog(this, R.style.SuccessFailureDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.days_complete);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.show();
            RelativeLayout RLDialog = dialog.findViewById(R.id.RL_Dialog);
            TextView TvStatus = dialog.findViewById(R.id.TvStatus);
            TextView TvToken = dialog.findViewById(R.id.TvToken);
            TextView TvMsg = dialog.findViewById(R.id.TvMsg);
            Button BtnOK = dialog.findViewById(R.id.BtnOK);
            Button btnCancel = dialog.findViewById(R.id.BtnCancel);
            EditText EtOtp = dialog.findViewById(R.id.EtOtp);
            TextView TvOtp = dialog.findViewById(R.id.TvOtp);
            RLDialog.setBackground(getResources().getDrawable(R.drawable.success_dialog));
            btnCancel.setOnClickListener(new DialogDismissListener(this, dialog));
            if (str.equalsIgnoreCase("61")) {
                EtOtp.setVisibility(View.GONE);
                TvOtp.setVisibility(View.GONE);
                BtnOK.setText("OK");
                BtnOK.setVisibility(View.VISIBLE);
                TvStatus.setText("Sample already taken on " + str2 + " waiting for result.");
                TvMsg.setText("message");
                BtnOK.setOnClickListener(new OtpVerifyListener(this, str, dialog, EtOtp, strArr));
                return;
            }
            TvOtp.setVisibility(View.VISIBLE);
            EtOtp.setVisibility(View.VISIBLE);
            BtnOK.setText("Verify");
            // request an OTP before a repeat sample may be taken
            Map<String, String> loginParams = new LinkedHashMap<>();
            loginParams.put("sendOtp", "true");
            loginParams.put("username", prefs.getString("MoAp_Username"));
            loginParams.put("district", prefs.getString("MoAp_DistCode"));
            if (AppUtils.isNetworkAvailable(this)) {
                ApiClient.post(new OtpSendCallback(this, strArr),
                        "http://samplecollection.example:4008/sample_collection/mobile_1.php?", loginParams,
                        SampleCollectionForm.this, "show");
            } else {
                AppUtils.showToast(getApplicationContext(), "Need internet connection");
            }
            TvStatus.setText("Previous sample is taken on " + str2 + " and result is negative wait until completion of 14 days");
            TvMsg.setText("message");
            BtnOK.setOnClickListener(new OtpVerifyListener(this, str, dialog, EtOtp, strArr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the ANDROID_ID prefixed with the phone type label
    public String getDeviceId(TelephonyManager telephonyManager) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "TODO";
        }
        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (android_id == null) {
            android_id = "not available";
        }
        int phoneType = telephonyManager.getPhoneType();
        if (phoneType == 0) {
            return "NONE: " + android_id;
        } else if (phoneType == 1) {
            return "GSM: IMEI=" + android_id;
        } else if (phoneType != 2) {
            return "UNKNOWN: ID=" + android_id;
        } else {
            return "CDMA: MEID/ESN=" + android_id;
        }
    }

    public final void applyToggleAnswer(TextView textView, TextView textView2, String str, String str2) {
        if (str2.equalsIgnoreCase("samplecollectiontype")) {
            collectionTypeValue = str;
        } else if (str2.equalsIgnoreCase("containmentyn")) {
            containmentArea = str;
        } else if (str2.equalsIgnoreCase("DoctPrescription")) {
            prescriptionValue = str;
        } else if (str2.equalsIgnoreCase("arogyasetu")) {
            arogyaSetuApp = str;
        } else if (str2.equalsIgnoreCase("deptstaff")) {
            collectionTime = str;
        } else if (str2.equalsIgnoreCase("FrontlineWorker")) {
            frontlineWorker = str;
        } else if (str2.equalsIgnoreCase("pregnantWomen")) {
            collectionPlace = str;
        } else if (str2.equalsIgnoreCase("employee")) {
            barcode = str;
        } else if (str2.equalsIgnoreCase("repeated_sample")) {
            arogyaSetuValue = str;
        } else if (str2.equalsIgnoreCase("SampleCollecCamp")) {
            collectionCamp = str;
        } else if (str2.equalsIgnoreCase("ContainmentZone")) {
            containmentZone = str;
        } else if (str2.equalsIgnoreCase("fromOtherPlace")) {
            arrivedFromOther = str;
        }  else if (str2.equalsIgnoreCase("result")) {
            religion = str;
            if (!str.equalsIgnoreCase("0") || optionNames.contains("SymptomsNone") || TextUtils.join(",", optionNames).length() > 3) {
                LLSampleRapidView.setVisibility(View.GONE);
            }
        } else if (str2.equalsIgnoreCase("VaccineYesNo")) {
            pulseRate = str;
        }
        if (str.equalsIgnoreCase("1")) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
            textView2.setTextColor(getResources().getColor(R.color.app_color));
            textView2.setBackground(getResources().getDrawable(R.drawable.border_grey));
        } else if (str.equalsIgnoreCase("0")) {
            textView2.setTextColor(getResources().getColor(R.color.white));
            textView2.setBackground(getResources().getDrawable(R.drawable.rounded_red));
            textView.setTextColor(getResources().getColor(R.color.app_color));
            textView.setBackground(getResources().getDrawable(R.drawable.border_grey));
        }
    }

}
