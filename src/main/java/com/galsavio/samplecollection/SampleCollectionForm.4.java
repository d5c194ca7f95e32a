package com.galsavio.samplecollection;

import a.t.z;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.core.model.IdNamePair;
import com.app.core.utils.AppUtils;
import com.app.core.utils.SessionManager;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form screen for recording a sample collection. The "index" extra decides whether the normal or
 * the rapid antigen layout is shown. Dropdown sources come from fixed lists, cached prefs, raw
 * JSON resources or a server request.
 */
public class SampleCollectionForm extends AppCompatActivity implements g.b_2, d_2, e_2 {
    public String currentDate;
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    @BindView(R.id.TvSampleCollectDate)
    public TextView TvSampleCollectDate;
    @BindView(R.id.TvSampleCollectTime)
    public TextView TvSampleCollectTime;
    @BindView(R.id.TvDiagnosis)
    public TextView TvDiagnosis;
    @BindView(R.id.TvSymptomsNone)
    public TextView TvSymptomsNone;
    //Checkboxes
    @BindView(R.id.CBNone)
    public CheckBox CBNone;
    @BindView(R.id.CBPulmonary)
    public CheckBox CBPulmonary;
    @BindView(R.id.CBKidney)
    public CheckBox CBKidney;
    @BindView(R.id.CBLiver)
    public CheckBox CBLiver;
    @BindView(R.id.CBDiabetes)
    public CheckBox CBDiabetes;
    @BindView(R.id.CBHyperTension)
    public CheckBox CBHyperTension;
    @BindView(R.id.CBCardio)
    public CheckBox CBCardio;
    @BindView(R.id.CBImmunosuppression)
    public CheckBox CBImmunosuppression;
    @BindView(R.id.CBCancer)
    public CheckBox CBCancer;
    @BindView(R.id.CBHiv)
    public CheckBox CBHiv;
    @BindView(R.id.CBAsthma)
    public CheckBox CBAsthma;
    @BindView(R.id.CBSelectALL)
    public CheckBox CBSelectALL;
    @BindView(R.id.CheckFirstDose)
    public CheckBox CheckFirstDose;
    @BindView(R.id.CheckSecondDose)
    public CheckBox CheckSecondDose;
    @BindView(R.id.CBBronchitis)
    public CheckBox CBBronchitis;
    /**
     * These fields start as "". Any extra read in onCreate replaces its default with null when the
     * caller did not supply that key.
     */
    public String district = "", block = "", mandal = "", patientPhone = "", gpId = "", addressValue = "", patientPincode = "", collectionType = "", containmentArea = "", caseType = "", containmentZone = "", mandal2Id = "", doseCount = "", aadhaarNumber = "", address = "",
            stateName = "AndhraPradesh", countryId = "INDIA", districtCode = "",hospital = "", deviceId = "",collectionIndex = "",
            callerClass = "", cases = "", deptStaffValue = "", workRuralUrban = "", workMandalCode = "", workGpCode = "", consentStatus = "", stateCode = "",ageUnit ="",gpName = "";
    //Linearlayouts
    @BindView(R.id.LLSampleRapidView)
    public LinearLayout LLSampleRapidView;
    @BindView(R.id.LLSampleCollectionType)
    public LinearLayout LLSampleCollectionType;
    @BindView(R.id.LLResult)
    public LinearLayout LLResult;
    public SessionManager prefs;
    public ArrayList<IdNamePair> labList = new ArrayList<>();
    public ArrayList<IdNamePair> districtOptions2 = new ArrayList<>();
    public ArrayList<IdNamePair> genderOptions = new ArrayList<>();
    public ArrayList<IdNamePair> residenceOptions = new ArrayList<>();
    public ArrayList<IdNamePair> repeatOptions = new ArrayList<>();
    public ArrayList<IdNamePair> clusters = new ArrayList<>();
    public ArrayList<IdNamePair> diagnosisOptions = new ArrayList<>();
    public ArrayList<IdNamePair> relationOptions = new ArrayList<>();
    public ArrayList<IdNamePair> extraOptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence these two calls first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_sample_collection_form);
        // Binding must follow setContentView. Until then the @BindView fields are null, and
        // everything below uses them.
        ButterKnife.bind(this);
        prefs = new SessionManager(SampleCollectionForm.this);

        try {
            Intent intent = getIntent();
            collectionIndex = intent.getStringExtra("index");
            callerClass = intent.getStringExtra("class");
            cases = intent.getStringExtra("CASES");
            deptStaffValue = intent.getStringExtra("WORK_DIST_CODE");
            workRuralUrban = intent.getStringExtra("WORK_RURAL_URBAN");
            workMandalCode = intent.getStringExtra("WORK_MANDAL_CODE");
            workGpCode = intent.getStringExtra("WORK_GP_CODE");
            consentStatus = intent.getStringExtra("WORK_SEC_CODE");
            stateCode = intent.getStringExtra("STATE_CODE");
            ageUnit = intent.getStringExtra("selection");
            intent.getStringExtra("institute");
            intent.getStringExtra("school");
            intent.getStringExtra("college");
            gpName = intent.getStringExtra("institute_name");
            // A missing "selection" extra leaves ageUnit null, so contains throws. The catch below
            // then skips both the "06" and "02" branches. Every extra has already been read by
            // this point, so none of them is lost.
            if (ageUnit.contains("06")){
                CBNone.setChecked(false);
                CBNone.setEnabled(false);
            }
            if (ageUnit.contains("02")){
                // caseType takes the raw case code only on the "02" selection path. Otherwise it
                // keeps its "" default.
                caseType = cases;
                // Only case codes 1, 2, 3 and 5 set a label. Any other value, such as "4", leaves
                // the existing text but still disables TvDiagnosis below.
                if (cases.equalsIgnoreCase("1")) {
                    TvDiagnosis.setText("ARDS");
                } else if (cases.equalsIgnoreCase("2")) {
                    TvDiagnosis.setText("SARI");
                } else if (cases.equalsIgnoreCase("3")) {
                    TvDiagnosis.setText("ILI");
                } else if (cases.equalsIgnoreCase("5")) {
                    TvDiagnosis.setText("ARI");
                }
                TvDiagnosis.setEnabled(false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The "index" extra must be present: this call is outside the try, and getStringExtra
        // returns null for a missing key. "0" selects the normal collection layout; any other
        // value selects the rapid antigen layout.
        if (collectionIndex.equalsIgnoreCase("0")) {
            LLSampleRapidView.setVisibility(View.VISIBLE);
            LLSampleCollectionType.setVisibility(View.VISIBLE);
            LLResult.setVisibility(View.GONE);
            TvTitle.setText("Normal Sample Collection");

        } else {
            LLSampleCollectionType.setVisibility(View.GONE);
            TvTitle.setText("Rapid Antigen Test");
            LLSampleRapidView.setVisibility(View.GONE);
            LLResult.setVisibility(View.GONE);


        }
        prefs = new SessionManager(SampleCollectionForm.this);

        selectSymptom(TvSymptomsNone, "SymptomsNone");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        String year = cal.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so 1 is added. Then 2 becomes "3", padded to "03".
        String month = (cal.get(Calendar.MONTH) + 1) + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = cal.get(Calendar.DATE) + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        // The date is shown as dd-MM-yy, so day 5 of month 3 becomes "05-03-" plus the last two
        // year digits. substring(2, 4) relies on a four-digit year.
        TvSampleCollectDate.setText(day + "-" + month + "-" + year.substring(2, 4));

        Calendar c = null;
        int year1;
        int month1;
        int day1;
        int hour;
        int minute;
        int seconds;
        String myear1, mmonth1, mday1, mhour1, mseconds, mminute;
        c = Calendar.getInstance();
        c.setTime(new Date());
        year1 = c.get(Calendar.YEAR);
        month1 = c.get(Calendar.MONTH);
        month1 = month1 + 1;
        day1 = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        seconds = c.get(Calendar.SECOND);


        myear1 = year1 + "";
        mmonth1 = month1 + "";
        mday1 = day1 + "";
        mhour1 = hour + "";
        mminute = minute + "";
        mseconds = seconds + "";
        if (mhour1.length() == 1) {
            mhour1 = "0" + mhour1;
        }
        if (mminute.length() == 1) {
            mminute = "0" + mminute;
        }
        if (mseconds.length() == 1) {
            mseconds = "0" + mseconds;
        }
        // The time uses HOUR_OF_DAY, so it is 24-hour. Hour 9, minute 7, second 3 become
        // "09:07:03".
        TvSampleCollectTime.setText(mhour1 + ":" + mminute + ":" + mseconds);

        boolean grantStatus;
        // deviceId is filled only when z.U returns true. Otherwise the request goes out with code
        // 111, and deviceId keeps its "" default for this onCreate.
        if (z.U(SampleCollectionForm.this, AppUtils.permissions)) {
            grantStatus = true;
        } else {
            z.F0(SampleCollectionForm.this, "Need these permissions", 111, AppUtils.permissions);
            grantStatus = false;
        }
        if (grantStatus) {
            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = getDeviceId(manager);

        }

        // Each list is cleared first so it holds exactly these entries, in this order, with these
        // ids.
        genderOptions.clear();
        IdNamePair option = new IdNamePair();
        option.id = "0";
        option.name = "Female";
        genderOptions.add(option);
        option = new IdNamePair();
        option.id = "1";
        option.name = "Male";
        genderOptions.add(option);
        option = new IdNamePair();
        option.id = "2";
        option.name = "Transgender";
        genderOptions.add(option);

        residenceOptions.clear();
        option = new IdNamePair();
        option.id = "U";
        option.name = "Urban";
        residenceOptions.add(option);
        option = new IdNamePair();
        option.id = "R";
        option.name = "Rural";
        residenceOptions.add(option);

        repeatOptions.clear();
        option = new IdNamePair();
        option.id = "1";
        option.name = "Repeat 1(14 days)";
        repeatOptions.add(option);
        option = new IdNamePair();
        option.id = "2";
        option.name = "Repeat 2(15 days)";
        repeatOptions.add(option);
        option = new IdNamePair();
        option.id = "3";
        option.name = "Repeat 3(28 days)";
        repeatOptions.add(option);
        option = new IdNamePair();
        option.id = "4";
        option.name = "Repeat 4(29 days)";
        repeatOptions.add(option);
        option = new IdNamePair();
        option.id = "5";
        option.name = "Others";
        repeatOptions.add(option);

        relationOptions.clear();
        option = new IdNamePair();
        option.id = "0";
        option.name = "Self";
        relationOptions.add(option);
        option = new IdNamePair();
        option.id = "1";
        option.name = "Father";
        relationOptions.add(option);
        option = new IdNamePair();
        option.id = "1";
        option.name = "Family";
        relationOptions.add(option);

        option = new IdNamePair();
        option.id = "0";
        option.name = "Covaxine";
        extraOptions.add(option);
        option = new IdNamePair();
        option.id = "1";
        option.name = "Covishield";
        extraOptions.add(option);
        option = new IdNamePair();
        option.id = "2";
        option.name = "Sputnik v";
        extraOptions.add(option);

        // Select-all drives all twelve condition boxes, CBNone included. setChecked also changes a
        // disabled box, so CBNone still follows this listener after the "06" branch has disabled
        // it.
        CBSelectALL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CBPulmonary.setChecked(true);
                    CBKidney.setChecked(true);
                    CBLiver.setChecked(true);
                    CBDiabetes.setChecked(true);
                    CBHyperTension.setChecked(true);
                    CBCardio.setChecked(true);
                    CBImmunosuppression.setChecked(true);
                    CBCancer.setChecked(true);
                    CBHiv.setChecked(true);
                    CBNone.setChecked(true);
                    CBBronchitis.setChecked(true);
                    CBAsthma.setChecked(true);

                } else {
                    CBPulmonary.setChecked(false);
                    CBKidney.setChecked(false);
                    CBLiver.setChecked(false);
                    CBDiabetes.setChecked(false);
                    CBHyperTension.setChecked(false);
                    CBCardio.setChecked(false);
                    CBImmunosuppression.setChecked(false);
                    CBCancer.setChecked(false);
                    CBHiv.setChecked(false);
                    CBNone.setChecked(false);
                    CBBronchitis.setChecked(false);
                    CBAsthma.setChecked(false);

                }
            }
        });
        CBNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBPulmonary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBKidney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBLiver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBDiabetes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBHyperTension.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBCardio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBImmunosuppression.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBCancer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBHiv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBBronchitis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CBAsthma.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CheckFirstDose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        CheckSecondDose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });


        // Each cached dropdown string counts as present only when it is longer than 10 characters.
        // If any one of the nine is shorter, the whole set is requested again instead of loading
        // from prefs.
        if (prefs.getValue("Occupation_str").length() > 10 && prefs.getValue("SampleSources_str").length() > 10 && prefs.getValue("SampleType_str").length() > 10 && prefs.getValue("Suspect_str").length() > 10
                && prefs.getValue("Priority_str").length() > 10 && prefs.getValue("LabName_str").length() > 10 && prefs.getValue("Diagnosis_str").length() > 10
                && prefs.getValue("Transport_str").length() > 10 && prefs.getValue("Hospital_str").length() > 10) {
            loadDropdownData();
        }
        else {
            try {
                // Only getOccupations is sent here. The other cached strings are expected to be
                // filled once this request completes.
                HashMap<String, String> params = new HashMap<>();
                params.put("getOccupations", "true");
                sendRequest("24", params, "show");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {
            String json;
            // The raw districts resource is a JSON array of objects keyed "district" and "uid".
            InputStream is = getResources().openRawResource(com.galsavio.samplecollection.R.raw.districts);
            json = AppUtils.readStream(is);
            JSONArray arry = new JSONArray(json);
            if (arry.length() > 0) {
                IdNamePair home;

                districtOptions2.clear();
                for (int i = 0; i < arry.length(); i++) {
                    JSONObject jsn = arry.getJSONObject(i);
                    // Each district entry needs both "district" and "uid". Empty ones are skipped.
                    // A missing key throws, and the catch below keeps only the districts read
                    // before it.
                    String district_name = jsn.getString("district");
                    String uid = jsn.getString("uid");
                    home = new IdNamePair();

                    if (!uid.isEmpty() && !district_name.isEmpty()) {
                        home.id = uid;
                        home.name = district_name;
                        districtOptions2.add(home);
                    }
                }
            } else {
                // An empty districts array leaves districtOptions2 empty and only shows this
                // toast.
                Toast.makeText(SampleCollectionForm.this, "District is empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            String json;
            InputStream is = getResources().openRawResource(com.galsavio.samplecollection.R.raw.quatantine);
            json = AppUtils.readStream(is);
            JSONObject jobj = new JSONObject(json);
            // The quarantine list is built only for a district code other than "" and "0". That
            // code is the key into the quarantine JSON object.
            if ((!prefs.getValue("MoAp_DistCode").equalsIgnoreCase("")) && (!prefs.getValue("MoAp_DistCode").equalsIgnoreCase("0")) && (!prefs.getValue("MoAp_DistCode").equalsIgnoreCase(null))) {
                try {
                    prefs.getValue("MoAp_DistCode");
                    // getJSONArray throws when the district code is not a key in the file. The
                    // inner catch then leaves diagnosisOptions untouched.
                    JSONArray arry = jobj.getJSONArray(prefs.getValue("MoAp_DistCode"));
                    if (arry.length() > 0) {
                        IdNamePair home;
                        diagnosisOptions.clear();
                        for (int i = 0; i < arry.length(); i++) {
                            JSONObject jsn = arry.getJSONObject(i);
                            // "PLACE" becomes the name and "USER_ID" the id. Entries where either
                            // is empty are skipped. A missing key throws and ends the loop,
                            // keeping the entries added so far.
                            String diagnosis_name = jsn.getString("PLACE");
                            String user_id = jsn.getString("USER_ID");
                            home = new IdNamePair();
                            if (!user_id.isEmpty() && !diagnosis_name.isEmpty()) {
                                home.id = user_id;
                                home.name = diagnosis_name;
                                diagnosisOptions.add(home);
                            }
                        }
                    } else {
                        Toast.makeText(SampleCollectionForm.this, "Quarantine list is empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
