/*
 * Collects a survey category choice before sample collection. The user checks one or more category
 * radio buttons, picks a case type and, for some categories, a work location, a state or an
 * education institute; submit then validates these and opens SampleCollectionForm with them as
 * Intent extras. Location picks cascade through shared fields: each pick in setupSelectionList
 * stores a code, clears every code and list below it, and loads the next list from a bundled raw
 * JSON resource. The string fields hold the chosen codes, with an empty string meaning nothing
 * chosen, and the submit branch of onViewClicked reads them directly. Picks must come in order:
 * district, rural/urban, mandal, village, then secretariat, and institute type before school or
 * college type, because each earlier pick resets the later ones.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsavio.samplecollection.adapter.PickerAdapter;
import com.galsavio.samplecollection.adapter.PickerItemListener;
import com.galsavio.samplecollection.model.IdNamePair;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatQuestions extends AppCompatActivity {

    @BindView(R.id.TvSari)
    public TextView TvSari;
    @BindView(R.id.TvArds)
    public TextView TvArds;
    @BindView(R.id.TvIli)
    public TextView TvIli;
    @BindView(R.id.TvAri)
    public TextView TvAri;
    @BindView(R.id.LLSARIliArds)
    public LinearLayout LLSARIliArds;
    @BindView(R.id.TvDistrict)
    public TextView TvDistrict;
    @BindView(R.id.TvRuralUrban)
    public TextView TvRuralUrban;
    @BindView(R.id.TvMandal)
    public TextView TvMandal;
    @BindView(R.id.TvGpWard)
    public TextView TvGpWard;
    @BindView(R.id.TvSecretariat)
    public TextView TvSecretariat;
    @BindView(R.id.LLDistrMand)
    public LinearLayout LLDistrMand;
    @BindView(R.id.TvState)
    public TextView TvState;
    @BindView(R.id.LLState)
    public LinearLayout LLState;
    /**
     * Category radio buttons; on submit each checked one appends its two-digit code to the
     * selection string, for example CBFever adds 01 and CBMalls adds 17, and only the boxes listed
     * in the submit branch are read.
     */
    @BindView(R.id.CBFever)
    public RadioButton CBFever;
    @BindView(R.id.CBSari)
    public RadioButton CBSari;
    @BindView(R.id.CBArogya)
    public RadioButton CBArogya;
    @BindView(R.id.CBMigrants)
    public RadioButton CBMigrants;
    @BindView(R.id.CBAbove60)
    public RadioButton CBAbove60;
    @BindView(R.id.CBComorbid)
    public RadioButton CBComorbid;
    @BindView(R.id.CBSaleMarket)
    public RadioButton CBSaleMarket;
    @BindView(R.id.CBOutside)
    public RadioButton CBOutside;
    @BindView(R.id.CBShopkeepers)
    public RadioButton CBShopkeepers;
    @BindView(R.id.CBConstructWorkers)
    public RadioButton CBConstructWorkers;
    @BindView(R.id.CBAgri)
    public RadioButton CBAgri;
    @BindView(R.id.CBVegFruit)
    public RadioButton CBVegFruit;
    @BindView(R.id.CBIndustrial)
    public RadioButton CBIndustrial;
    @BindView(R.id.CBMarketYard)
    public RadioButton CBMarketYard;
    @BindView(R.id.CBHealthCare)
    public RadioButton CBHealthCare;
    @BindView(R.id.CBTemples)
    public RadioButton CBTemples;
    @BindView(R.id.CBSchollChildren)
    public RadioButton CBSchollChildren;
    @BindView(R.id.CBSchollStaff)
    public RadioButton CBSchollStaff;
    @BindView(R.id.CBHigherEducationStudents)
    public RadioButton CBHigherEducationStudents;
    @BindView(R.id.CBHigherEducationStaff)
    public RadioButton CBHigherEducationStaff;
    @BindView(R.id.CBAnganwadiWorkers)
    public RadioButton CBAnganwadiWorkers;
    @BindView(R.id.CBBankEmployees)
    public RadioButton CBBankEmployees;
    @BindView(R.id.CBGodownsStaff)
    public RadioButton CBGodownsStaff;
    @BindView(R.id.CBAPSRTCStaff)
    public RadioButton CBAPSRTCStaff;
    @BindView(R.id.CBTruckDrivers)
    public RadioButton CBTruckDrivers;
    @BindView(R.id.CBAutoDrivers)
    public RadioButton CBAutoDrivers;
    @BindView(R.id.CBMalls)
    public RadioButton CBMalls;
    /**
     * Pickers and input for categories 18 to 21: the chosen ids land in instituteType, schoolType
     * and collegeType, and the typed institute name is read from EtInstitutename at submit time.
     */
    @BindView(R.id.TvInstitute)
    public TextView TvInstitute;
    @BindView(R.id.TvSchooling)
    public TextView TVSchooling;
    @BindView(R.id.LL_Schooling)
    public LinearLayout LL_Schooling;
    @BindView(R.id.EtInstituteName)
    public EditText EtInstitutename;
    @BindView(R.id.TvHigherEducation)
    public TextView TvHigherEducation;
    @BindView(R.id.LL_HigherEducation)
    public LinearLayout LL_HigherEducation;
    @BindView(R.id.LL_Education)
    public LinearLayout LL_Education;

    /**
     * Backing lists for the picker dialogs. districts is filled once in onCreate, while mandals,
     * gramPanchayats and secretariats are refilled from raw JSON whenever the pick above them
     * changes, and emptied whenever a higher pick changes.
     */
    public ArrayList<IdNamePair> districts = new ArrayList<>();
    public ArrayList<IdNamePair> ruralUrbanItems = new ArrayList<>();
    public ArrayList<IdNamePair> mandals = new ArrayList<>();
    public ArrayList<IdNamePair> gramPanchayats = new ArrayList<>();
    public ArrayList<IdNamePair> secretariats = new ArrayList<>();
    public ArrayList<IdNamePair> extraItems = new ArrayList<>();
    /**
     * Fixed picker options built in onCreate; their ids (1 or 2 for institute and school, 1 to 5
     * for college) are exactly the strings the submit branch compares when it derives finalCode.
     */
    public ArrayList<IdNamePair> instituteTypes = new ArrayList<>();
    public ArrayList<IdNamePair> schoolTypes = new ArrayList<>();
    public ArrayList<IdNamePair> higherEducationTypes = new ArrayList<>();
    public SessionManager dataHelper;
    /**
     * Chosen codes, each empty until its picker is used. districtCode, mandalCode and
     * gramPanchayatCode also serve as keys into the raw JSON resources, and stateCode holds the
     * state's display name rather than an id.
     */
    public String caseCode = "", districtCode = "", mandalCode = "", gramPanchayatCode = "", secretariatCode = "", ruralUrbanCode = "", stateCode = "";
    /**
     * Education choices. Picking an institute type clears both of the others, picking a school
     * type clears collegeType and picking a college clears schoolType, so at most one of
     * schoolType and collegeType is non-empty at any time.
     */
    public String instituteType = "", schoolType = "", collegeType = "";

    /**
     * Sets up everything static in one pass: status bar colour, view binding, the session helper,
     * the fixed picker lists, the toggle listeners and the district list read from resources.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Drawing system bar backgrounds while clearing translucent status is what lets
        // setStatusBarColor take effect on the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_cat_questions);
        // Binding must run before the setOnCheckedChangeListener calls below, which would
        // otherwise be made on null fields.
        ButterKnife.bind(this);

        dataHelper = new SessionManager(this);

        // Rural/urban choices carry the ids U and R; loadMandals and the gp branch of the picker
        // callback test only for R, so any other id is treated as urban.
        ruralUrbanItems.clear();
        IdNamePair Urban = new IdNamePair();
        Urban.id = "U";
        Urban.name = "Urban";
        ruralUrbanItems.add(Urban);
        IdNamePair Rural = new IdNamePair();
        Rural.id = "R";
        Rural.name = "Rural";
        ruralUrbanItems.add(Rural);

        // These ids must keep matching the literal comparisons in the submit branch, e.g.
        // Government is 2 and High School is 2, which together with category 18 give finalCode 25.
        instituteTypes.clear();
        IdNamePair Private = new IdNamePair();
        Private.id = "1";
        Private.name = "Private";
        IdNamePair Government = new IdNamePair();
        Government.id = "2";
        Government.name = "Government";
        instituteTypes.add(Private);
        instituteTypes.add(Government);

        schoolTypes.clear();
        IdNamePair PrimarySchool = new IdNamePair();
        PrimarySchool.id = "1";
        PrimarySchool.name = "Primary School";
        IdNamePair HighSchool = new IdNamePair();
        HighSchool.id = "2";
        HighSchool.name = "High School";
        schoolTypes.add(PrimarySchool);
        schoolTypes.add(HighSchool);

        higherEducationTypes.clear();
        IdNamePair IntermediateCollege = new IdNamePair();
        IntermediateCollege.id = "1";
        IntermediateCollege.name = "Intermediate College";
        IdNamePair DegreeCollege = new IdNamePair();
        DegreeCollege.id = "2";
        DegreeCollege.name = "Degree College";
        IdNamePair PolytechnicCollege = new IdNamePair();
        PolytechnicCollege.id = "3";
        PolytechnicCollege.name = "Polytechnic College";
        IdNamePair EngineeringCollege = new IdNamePair();
        EngineeringCollege.id = "4";
        EngineeringCollege.name = "Engineering College";
        IdNamePair ITICollege = new IdNamePair();
        ITICollege.id = "5";
        ITICollege.name = "ITI College";
        higherEducationTypes.add(IntermediateCollege);
        higherEducationTypes.add(DegreeCollege);
        higherEducationTypes.add(PolytechnicCollege);
        higherEducationTypes.add(EngineeringCollege);
        higherEducationTypes.add(ITICollege);

        // Nine radio buttons get a toggle listener built with this activity; every other category
        // box is only read when submit is pressed.
        CBSari.setOnCheckedChangeListener(new SariToggleListener(this));
        CBSaleMarket.setOnCheckedChangeListener(new SaleMarketToggleListener(this));
        CBShopkeepers.setOnCheckedChangeListener(new ShopkeepersToggleListener(this));
        CBHealthCare.setOnCheckedChangeListener(new HealthCareToggleListener(this));
        CBOutside.setOnCheckedChangeListener(new OutsideToggleListener(this));
        CBSchollChildren.setOnCheckedChangeListener(new SchoolChildrenToggleListener(this));
        CBSchollStaff.setOnCheckedChangeListener(new SchoolStaffToggleListener(this));
        CBHigherEducationStudents.setOnCheckedChangeListener(new HigherStudentsToggleListener(this));
        CBHigherEducationStaff.setOnCheckedChangeListener(new HigherStaffToggleListener(this));

        // Districts come from the raw districts resource, a JSON array whose objects carry
        // district (the name) and uid (the code); entries with either value empty are skipped. A
        // parse error or missing field jumps to the catch, leaving the list as far as it had been
        // filled.
        try {
            String jsonData = AppUtils.readStream(getResources().openRawResource(R.raw.districts));
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray.length() > 0) {
                districts.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("district");
                    String code = jsonObject.getString("uid");

                    IdNamePair idNamePair = new IdNamePair();
                    if (!code.isEmpty() && !name.isEmpty()) {
                        idNamePair.id = code;
                        idNamePair.name = name;
                        districts.add(idNamePair);
                    }
                }
            } else {
                // With an empty array districts stays empty, so a later tap on the district field
                // shows List is empty as well.
                Toast.makeText(this, "District is empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Single click handler for the four case buttons, every picker field, the state field and
     * submit. Picker cases open showSelectionDialog only when the backing list has items,
     * otherwise they toast. Submit builds the selection string, validates it step by step and, on
     * success, starts SampleCollectionForm; after any failed check either a break leaves the
     * switch or a return leaves the method, with the same effect because nothing follows the
     * switch.
     */
    @OnClick({R.id.TvSari, R.id.TvArds
            , R.id.TvIli, R.id.TvAri, R.id.TvDistrict, R.id.TvRuralUrban, R.id.TvMandal, R.id.TvGpWard, R.id.TvSecretariat, R.id.TvState
            , R.id.BtnSubmit, R.id.TvInstitute, R.id.TvSchooling, R.id.TvHigherEducation})
    public void onViewClicked(View view) {
        String message = "";
        String code = "";
        switch (view.getId()) {
            // Each case button highlights itself, greys the other three and stores its case code:
            // ARDS 1, SARI 2, ILI 3, ARI 5.
            case R.id.TvSari:
                highlightCaseButton(TvSari, TvIli, TvArds, TvAri, "2", "cases");
                break;
            case R.id.TvArds:
                highlightCaseButton(TvArds, TvIli, TvSari, TvAri, "1", "cases");
                break;
            case R.id.TvIli:
                highlightCaseButton(TvIli, TvSari, TvArds, TvAri, "3", "cases");
                break;
            case R.id.TvAri:
                highlightCaseButton(TvAri, TvIli, TvSari, TvArds, "5", "cases");
                break;
            case R.id.TvDistrict:
                if (districts.size() > 0) {
                    showSelectionDialog(TvDistrict, districts, "district");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvRuralUrban:
                if (ruralUrbanItems.size() > 0) {
                    showSelectionDialog(TvRuralUrban, ruralUrbanItems, "rural_urban");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Please select district first");
                }
                break;
            // mandals stays empty until a rural/urban pick loads it, which is why this toast asks
            // for rural/urban rather than district.
            case R.id.TvMandal:
                if (mandals.size() > 0) {
                    showSelectionDialog(TvMandal, mandals, "mandal");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Please select rural/urban");
                }
                break;
            // Villages are loaded only after a mandal pick, and secretariats only after a village
            // pick, so each empty list points the user one level up.
            case R.id.TvGpWard:
                if (gramPanchayats.size() > 0) {
                    showSelectionDialog(TvGpWard, gramPanchayats, "gp");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Please select mandal first");
                }
                break;
            case R.id.TvSecretariat:
                if (secretariats.size() > 0) {
                    showSelectionDialog(TvSecretariat, secretariats, "secretariat");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Please select village first");
                }
                break;
            // The institute, school and college lists are filled once in onCreate with two, two
            // and five entries.
            case R.id.TvInstitute:
                if (instituteTypes.size() > 0) {
                    showSelectionDialog(TvInstitute, instituteTypes, "institute");
                } else {
                    AppUtils.showToast(getApplicationContext(), "please select institute type");
                }
                break;
            case R.id.TvSchooling:
                if (schoolTypes.size() > 0) {
                    showSelectionDialog(TVSchooling, schoolTypes, "school");
                } else {
                    AppUtils.showToast(getApplicationContext(), "please select schooling");
                }
                break;
            case R.id.TvHigherEducation:
                if (higherEducationTypes.size() > 0) {
                    showSelectionDialog(TvHigherEducation, higherEducationTypes, "higher");
                } else {
                    AppUtils.showToast(getApplicationContext(), "please select Higher Education Qualification");
                }
                break;
            // No picker is opened here directly: the request is handed to ApiClient with a
            // StateResponseListener holding this activity, and stateCode changes only when a
            // picker with key state is chosen in setupSelectionList. Without a connection no
            // request is sent.
            case R.id.TvState:
                HashMap<String, String> params = new HashMap<>();
                params.put("getStates", "true");
                if (AppUtils.isNetworkAvailable(this)) {
                    ApiClient.sendRequest(new StateResponseListener(this, "5"), "https://api.example:4008/sample_collection/mobile_1.php?", params, this, "show");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Need internet connection");
                }
                break;
            // selection starts empty and each checked box appends a comma and its code, so
            // checking Fever and Arogya yields ,01,03; the leading comma is kept in the extra
            // passed on.
            case R.id.BtnSubmit:
                String selection = "";
                String finalCode = "";
                // The typed name is read before validation and passed on unchanged; only a
                // completely empty name fails the check further down.
                String instituteName = EtInstitutename.getText().toString();
                if (CBFever.isChecked()) {
                    code = "01";
                    selection += "," + code;
                }
                // SARI needs a case type: if caseCode is still empty the toast is shown and break
                // leaves the whole switch, so no later box is read and nothing is submitted.
                if (CBSari.isChecked()) {
                    code = "02";
                    if (!caseCode.isEmpty() && !caseCode.equalsIgnoreCase("")) {
                        selection = selection + "," + code;
                    } else {
                        code = "";
                        AppUtils.showToast(getApplicationContext(), "Please select SARI/ILI and ARDS");
                        break;
                    }
                }
                if (CBArogya.isChecked()) {
                    code = "03";
                    selection = selection + "," + code;
                }
                if (CBMigrants.isChecked()) {
                    code = "04";
                    selection = selection + "," + code;
                }
                if (CBAbove60.isChecked()) {
                    code = "05";
                    selection = selection + "," + code;
                }
                if (CBComorbid.isChecked()) {
                    code = "06";
                    selection = selection + "," + code;
                }
                if (CBSaleMarket.isChecked()) {
                    code = "07";
                    selection = selection + "," + code;
                }
                if (CBOutside.isChecked()) {
                    code = "08";
                    selection = selection + "," + code;
                }
                if (CBShopkeepers.isChecked()) {
                    code = "09";
                    selection = selection + "," + code;
                }
                if (CBConstructWorkers.isChecked()) {
                    code = "10";
                    selection = selection + "," + code;
                }
                if (CBAgri.isChecked()) {
                    code = "11";
                    selection = selection + "," + code;
                }
                if (CBVegFruit.isChecked()) {
                    code = "12";
                    selection = selection + "," + code;
                }
                if (CBIndustrial.isChecked()) {
                    code = "13";
                    selection = selection + "," + code;
                }
                if (CBMarketYard.isChecked()) {
                    code = "14";
                    selection = selection + "," + code;
                }
                if (CBHealthCare.isChecked()) {
                    code = "15";
                    selection = selection + "," + code;
                }
                if (CBTemples.isChecked()) {
                    code = "16";
                    selection = selection + "," + code;
                }
                if (CBMalls.isChecked()) {
                    code = "17";
                    selection = selection + "," + code;
                }
                // Codes 18 to 21 are the education categories; each one requires an institute
                // type, a school or college type and a typed name before submit succeeds.
                if (CBSchollChildren.isChecked()) {
                    code = "18";
                    selection = selection + "," + code;
                }
                if (CBSchollStaff.isChecked()) {
                    code = "19";
                    selection = selection + "," + code;
                }
                if (CBHigherEducationStudents.isChecked()) {
                    code = "20";
                    selection = selection + "," + code;
                }
                if (CBHigherEducationStaff.isChecked()) {
                    code = "21";
                    selection = selection + "," + code;
                }
                // These boxes use 58 to 63, while 22 to 49 appear only as finalCode values derived
                // below.
                if (CBAnganwadiWorkers.isChecked()) {
                    code = "58";
                    selection = selection + "," + code;
                }
                if (CBBankEmployees.isChecked()) {
                    code = "59";
                    selection = selection + "," + code;
                }
                if (CBGodownsStaff.isChecked()) {
                    code = "60";
                    selection = selection + "," + code;
                }
                if (CBAPSRTCStaff.isChecked()) {
                    code = "61";
                    selection = selection + "," + code;
                }
                if (CBTruckDrivers.isChecked()) {
                    code = "62";
                    selection = selection + "," + code;
                }
                if (CBAutoDrivers.isChecked()) {
                    code = "63";
                    selection = selection + "," + code;
                }
                // Any checked box adds at least three characters, so this fails only when no box
                // is checked.
                if (!selection.isEmpty() && selection.length() > 1) {
                    // Five nested checks share one rule: since && binds tighter than ||, each
                    // passes when the selection holds none of 07, 09 and 15, or when the matching
                    // location code is set. With ,07 and no district the first check fails and its
                    // else far below toasts Please select district; with ,01 alone the whole
                    // location chain passes.
                    if (!selection.contains("07") && !selection.contains("09") && !selection.contains("15") || !districtCode.isEmpty() && !districtCode.equalsIgnoreCase("")) {
                        if (!selection.contains("07") && !selection.contains("09") && !selection.contains("15") || !ruralUrbanCode.isEmpty() && !ruralUrbanCode.equalsIgnoreCase("")) {
                            if (!selection.contains("07") && !selection.contains("09") && !selection.contains("15") || !mandalCode.isEmpty() && !mandalCode.equalsIgnoreCase("")) {
                                if (!selection.contains("07") && !selection.contains("09") && !selection.contains("15") || !gramPanchayatCode.isEmpty() && !gramPanchayatCode.equalsIgnoreCase("")) {
                                    if (!selection.contains("07") && !selection.contains("09") && !selection.contains("15") || !secretariatCode.isEmpty() && !secretariatCode.equalsIgnoreCase("")) {
                                        // Category 08 requires a state regardless of the location
                                        // chain above.
                                        if (selection.contains("08") && (stateCode.isEmpty() || stateCode.equalsIgnoreCase(""))) {
                                            AppUtils.showToast(getApplicationContext(), "Please select state");
                                            // break here and return in the checks below both end
                                            // the click, because nothing in the method runs after
                                            // the switch.
                                            break;
                                        } else {
                                            // The eight checks below run in order and the first
                                            // failure returns: 18 and 19 need an institute type
                                            // and then a school type, 20 and 21 an institute type
                                            // and then a college type. Because school and college
                                            // picks clear each other, checking a school category
                                            // together with a college category always stops in
                                            // these checks.
                                            if (selection.contains("18") && (instituteType.equalsIgnoreCase("") || instituteType.isEmpty())) {
                                                message = "Please select institute type";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("19") && (instituteType.equalsIgnoreCase("") || instituteType.isEmpty())) {
                                                message = "Please select institute type";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("18") && (schoolType.equalsIgnoreCase("") || schoolType.isEmpty())) {
                                                message = "Please select schooling";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("19") && (schoolType.equalsIgnoreCase("") || schoolType.isEmpty())) {
                                                message = "Please select schooling";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("20") && (instituteType.equalsIgnoreCase("") || instituteType.isEmpty())) {
                                                message = "Please select institute type";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("21") && (instituteType.equalsIgnoreCase("") || instituteType.isEmpty())) {
                                                message = "Please select institute type";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("20") && (collegeType.equalsIgnoreCase("") || collegeType.isEmpty())) {
                                                message = "Please select higher education college";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            if (selection.contains("21") && (collegeType.equalsIgnoreCase("") || collegeType.isEmpty())) {
                                                message = "Please select higher education college";
                                                AppUtils.showToast(getApplicationContext(), message);
                                                return;
                                            }
                                            // Any education category also needs a typed name; on
                                            // failure only the toast runs and the break at the end
                                            // of the case leaves the switch.
                                            if ((selection.contains("18") || selection.contains("19") || selection.contains("20") || selection.contains("21")) && (instituteName.equalsIgnoreCase("") || instituteName.isEmpty())) {
                                                message = "Please enter institute name";
                                                AppUtils.showToast(getApplicationContext(), message);

                                            } else {
                                                // combine the education category with the institute and school/college type
                                                if (selection.contains("18") && instituteType.equalsIgnoreCase("1") && schoolType.equalsIgnoreCase("1")) {
                                                    // finalCode is looked up from category, institute
                                                    // type and sub-type: 18 and 19 give 22-25 and 26-29
                                                    // over school ids 1-2, 20 and 21 give 30-37 and
                                                    // 38-45 over college ids 1-4, and college id 5 gives
                                                    // 46-49 at the end. Example: 19 with Private (1) and
                                                    // High School (2) gives 27. Earlier branches win,
                                                    // and with no education category finalCode stays
                                                    // empty.
                                                    finalCode = "22";
                                                } else if (selection.contains("18") && instituteType.equalsIgnoreCase("1") && schoolType.equalsIgnoreCase("2")) {
                                                    finalCode = "23";
                                                } else if (selection.contains("18") && instituteType.equalsIgnoreCase("2") && schoolType.equalsIgnoreCase("1")) {
                                                    finalCode = "24";
                                                } else if (selection.contains("18") && instituteType.equalsIgnoreCase("2") && schoolType.equalsIgnoreCase("2")) {
                                                    finalCode = "25";
                                                } else if (selection.contains("19") && instituteType.equalsIgnoreCase("1") && schoolType.equalsIgnoreCase("1")) {
                                                    finalCode = "26";
                                                } else if (selection.contains("19") && instituteType.equalsIgnoreCase("1") && schoolType.equalsIgnoreCase("2")) {
                                                    finalCode = "27";
                                                } else if (selection.contains("19") && instituteType.equalsIgnoreCase("2") && schoolType.equalsIgnoreCase("1")) {
                                                    finalCode = "28";
                                                } else if (selection.contains("19") && instituteType.equalsIgnoreCase("2") && schoolType.equalsIgnoreCase("2")) {
                                                    finalCode = "29";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("1")) {
                                                    finalCode = "30";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("2")) {
                                                    finalCode = "31";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("3")) {
                                                    finalCode = "32";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("4")) {
                                                    finalCode = "33";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("1")) {
                                                    finalCode = "34";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("2")) {
                                                    finalCode = "35";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("3")) {
                                                    finalCode = "36";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("4")) {
                                                    finalCode = "37";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("1")) {
                                                    finalCode = "38";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("2")) {
                                                    finalCode = "39";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("3")) {
                                                    finalCode = "40";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("4")) {
                                                    finalCode = "41";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("1")) {
                                                    finalCode = "42";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("2")) {
                                                    finalCode = "43";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("3")) {
                                                    finalCode = "44";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("4")) {
                                                    finalCode = "45";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("5")) {
                                                    finalCode = "46";
                                                } else if (selection.contains("20") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("5")) {
                                                    finalCode = "47";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("1") && collegeType.equalsIgnoreCase("5")) {
                                                    finalCode = "48";
                                                } else if (selection.contains("21") && instituteType.equalsIgnoreCase("2") && collegeType.equalsIgnoreCase("5")) {
                                                    finalCode = "49";
                                                }

                                                // finish() does not end the activity at once, so
                                                // startActivity still runs from this context. The
                                                // extras carry every chosen code plus the raw
                                                // selection, finalCode, a fixed index of 0, the
                                                // class value cat, the education ids and the typed
                                                // institute name.
                                                finish();
                                                startActivity(new Intent(this, SampleCollectionForm.class)
                                                        .putExtra("CASES", caseCode)
                                                        .putExtra("WORK_DIST_CODE", districtCode)
                                                        .putExtra("WORK_RURAL_URBAN", ruralUrbanCode)
                                                        .putExtra("WORK_MANDAL_CODE", mandalCode)
                                                        .putExtra("WORK_GP_CODE", gramPanchayatCode)
                                                        .putExtra("WORK_SEC_CODE", secretariatCode)
                                                        .putExtra("STATE_CODE", stateCode)
                                                        .putExtra("selection", selection)
                                                        .putExtra("selection_final", finalCode)
                                                        .putExtra("index", "0").putExtra("class", "cat")
                                                        .putExtra("institute", instituteType)
                                                        .putExtra("school", schoolType)
                                                        .putExtra("college", collegeType)
                                                        .putExtra("institute_name", instituteName)
                                                );
                                                break;
                                            }
                                        }
                                    } else {
                                        // These else branches unwind the nested location checks;
                                        // only the outermost failing level reports, so a selection
                                        // with 07 and nothing picked is told to select the
                                        // district first.
                                        AppUtils.showToast(getApplicationContext(), "Please select secretariat");
                                        break;
                                    }
                                } else {
                                    AppUtils.showToast(getApplicationContext(), "Please select village");
                                    break;
                                }
                            } else {
                                AppUtils.showToast(getApplicationContext(), "Please select mandal");
                                break;
                            }
                        } else {
                            AppUtils.showToast(getApplicationContext(), "Please select rural/urban");
                            break;
                        }
                    } else {
                        AppUtils.showToast(getApplicationContext(), "Please select district");
                        break;
                    }
                } else {
                    // Reached only when no category box is checked.
                    AppUtils.showToast(getApplicationContext(), "Please select atleast one option");
                    break;
                }
                break;
        }
    }

    /**
     * Opens a full-width picker dialog over items, wires its search box, then fills the list
     * through setupSelectionList. key tells the selection callback which code to update, and
     * textView receives the picked name. The dialog is cancelable, so closing it without a pick
     * leaves every code unchanged.
     */
    public final void showSelectionDialog(final TextView textView, final ArrayList<IdNamePair> items, final String key) {
        final Dialog dialogView = new Dialog(CatQuestions.this, R.style.SuccessFailureDialogTheme);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.setCancelable(true);
        // A transparent window background means only the selection_recyclerview content is drawn,
        // and setLayout after setContentView stretches the dialog to full width.
        dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.setContentView(R.layout.selection_recyclerview);
        dialogView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keep-screen-on flag is added to the activity window on every dialog open.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialogView.show();
        // These lookups work only after setContentView has inflated the layout into the dialog.
        final RecyclerView recyclerView = dialogView.findViewById(R.id.Rv_Selection);

        EditText etSearch = dialogView.findViewById(R.id.EtSearch);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering starts at three characters: an emptied box restores the full list, one
                // or two characters leave the list as it was, and longer text keeps items whose
                // name contains it, ignoring case. Example: typing abc keeps ABCD and XABC but
                // drops ABD.
                String data = editable.toString();
                if (data.length() == 0) {
                    // Clearing the box restores the complete items list passed to
                    // showSelectionDialog, not the last filtered one.
                    CatQuestions.refreshSelectionList(CatQuestions.this, items, recyclerView, key, dialogView, textView);
                } else if (data.length() > 2) {
                    ArrayList<IdNamePair> selectedItems = new ArrayList<>();
                    for (IdNamePair idNamePair : items) {
                        String name = idNamePair.name.toLowerCase();
                        String query = data.toLowerCase();
                        if (idNamePair.name != null && name.contains(query)) {
                            selectedItems.add(idNamePair);
                        }
                    }
                    if (selectedItems.size() > 0) {
                        // Refiltering builds a new adapter whose callback captures the same key,
                        // dialog and text view, so a pick from a filtered list updates codes
                        // exactly as a pick from the full one.
                        CatQuestions.refreshSelectionList(CatQuestions.this, selectedItems, recyclerView, key, dialogView, textView);
                    } else {
                        // With no match the last shown list stays in place, so items from an
                        // earlier, broader filter can still be picked.
                        AppUtils.showToast(getApplicationContext(), "data not found");
                    }
                } else if (data.length() > 0) {

                }
            }
        });

        setupSelectionList(items, recyclerView, key, dialogView, textView);

    }

    /**
     * Static bridge that rebuilds the picker list on the given activity; the search watcher uses
     * it to call setupSelectionList with a filtered or full list.
     */
    public static void refreshSelectionList(CatQuestions questions, ArrayList<IdNamePair> items, RecyclerView recyclerView, String key, Dialog dialogView, TextView textView) {
        questions.setupSelectionList(items, recyclerView, key, dialogView, textView);
    }

    /**
     * Builds a PickerAdapter over the given items and attaches it to the recycler view with a
     * vertical layout. The item callback is where every picker choice takes effect: it closes the
     * dialog, shows the name and updates codes by key. For location keys it clears every level
     * beneath the picked one before loading the next list, so codes from an earlier district or
     * mandal are dropped before submit can read them.
     */
    public final void setupSelectionList(final ArrayList<IdNamePair> selection, RecyclerView recyclerView, final String key, final Dialog dialogView, final TextView textView) {
        try {
            PickerAdapter pickerAdapter = new PickerAdapter(selection, CatQuestions.this, new PickerItemListener() {
                @Override
                public void onItemSelected(IdNamePair item) {
                    // The dialog is dismissed and the name shown before the try, so both happen
                    // even if the code update below throws.
                    dialogView.dismiss();
                    textView.setText(item.name);
                    try {
                        // Picking a district only resets the levels below; mandals are not loaded
                        // here, because loadMandals needs ruralUrbanCode to decide which fields to
                        // read.
                        if (key.equalsIgnoreCase("district")) {
                            districtCode = item.id;

                            TvRuralUrban.setText("");
                            TvMandal.setText("");
                            TvGpWard.setText("");
                            TvSecretariat.setText("");

                            ruralUrbanCode = "";
                            mandalCode = "";
                            gramPanchayatCode = "";
                            secretariatCode = "";

                            mandals.clear();
                            gramPanchayats.clear();
                            secretariats.clear();
                        } else if (key.equalsIgnoreCase("rural_urban")) {
                            ruralUrbanCode = item.id;

                            TvMandal.setText("");
                            TvGpWard.setText("");
                            TvSecretariat.setText("");

                            mandalCode = "";
                            gramPanchayatCode = "";
                            secretariatCode = "";

                            mandals.clear();
                            gramPanchayats.clear();
                            secretariats.clear();

                            loadMandals();
                        } else if (key.equalsIgnoreCase("mandal")) {
                            mandalCode = item.id;

                            TvGpWard.setText("");
                            TvSecretariat.setText("");

                            gramPanchayatCode = "";
                            secretariatCode = "";

                            gramPanchayats.clear();
                            secretariats.clear();

                            loadVillages();
                        } else if (key.equalsIgnoreCase("gp")) {
                            gramPanchayatCode = item.id;
                            TvSecretariat.setText("");
                            secretariatCode = "";
                            secretariats.clear();
                            if (ruralUrbanCode.equalsIgnoreCase("R")) {
                                loadRuralSecretariats();
                            } else {
                                loadUrbanSecretariats();
                            }
                        } else if (key.equalsIgnoreCase("secretariat")) {
                            secretariatCode = item.id;
                        } else if (key.equalsIgnoreCase("state")) {
                            stateCode = item.name;
                        } else if (key.equalsIgnoreCase("institute")) {
                            instituteType = item.id;
                            schoolType = "";
                            collegeType = "";
                        } else if (key.equalsIgnoreCase("school")) {
                            schoolType = item.id;
                            collegeType = "";
                        } else if (key.equalsIgnoreCase("higher")) {
                            collegeType = item.id;
                            schoolType = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(pickerAdapter);
            pickerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills gramPanchayats for the current mandal from the raw villages resource, a JSON object
     * whose keys are mandal codes and whose values are arrays of GP_NAME and GP_CODE entries.
     * Nothing is read when mandalCode is empty or 0; a code missing from the file makes
     * getJSONArray throw, which the catch prints, leaving the list as cleared by the caller.
     */
    public final void loadVillages() {
        try {
            String jsonData = AppUtils.readStream(getResources().openRawResource(R.raw.villages));
            JSONObject jsonObject = new JSONObject(jsonData);
            if (!mandalCode.equalsIgnoreCase("") && !mandalCode.equalsIgnoreCase("0") && !mandalCode.equalsIgnoreCase(null)) {
                JSONArray jsonArray = jsonObject.getJSONArray(mandalCode);
                if (jsonArray.length() > 0) {
                    gramPanchayats.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        String name = entry.getString("GP_NAME");
                        String code = entry.getString("GP_CODE");

                        IdNamePair idNamePair = new IdNamePair();
                        // Entries with an empty name or code are skipped, so the picker never
                        // shows a blank row or stores an empty code.
                        if (!code.isEmpty() && !name.isEmpty()) {
                            idNamePair.id = code;
                            idNamePair.name = name;
                            gramPanchayats.add(idNamePair);
                        }
                    }
                } else {
                    // An empty array only toasts; gramPanchayats has already been cleared by the
                    // mandal pick, so the village field then reports an empty list.
                    Toast.makeText(this, "Village list is empty", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as loadVillages but keyed by district code in the mandals resource.
     * ruralUrbanCode decides which pair of fields each entry contributes: R reads mandal and uid,
     * anything else reads urban_mandal and urban_id. Entries whose chosen pair has an empty value
     * are skipped, so one district can yield different rural and urban lists.
     */
    public final void loadMandals() {
        try {
            String jsonData = AppUtils.readStream(getResources().openRawResource(R.raw.mandals));
            JSONObject jsonObject = new JSONObject(jsonData);
            // Nothing is loaded while districtCode is empty or 0, which is the case when
            // rural/urban is picked before any district.
            if (!districtCode.equalsIgnoreCase("") && !districtCode.equalsIgnoreCase("0") && !districtCode.equalsIgnoreCase(null)) {
                JSONArray jsonArray = jsonObject.getJSONArray(districtCode);
                if (jsonArray.length() > 0) {
                    mandals.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        String name, code;
                        if (ruralUrbanCode.equalsIgnoreCase("R")) {
                            name = entry.getString("mandal");
                            code = entry.getString("uid");
                        } else {
                            name = entry.getString("urban_mandal");
                            code = entry.getString("urban_id");
                        }

                        IdNamePair idNamePair = new IdNamePair();
                        if (!code.isEmpty() && !name.isEmpty()) {
                            idNamePair.id = code;
                            idNamePair.name = name;
                            mandals.add(idNamePair);
                        }
                    }
                } else {
                    Toast.makeText(this, "Mandal list is empty", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads rural secretariats from the rsec resource, keyed by gramPanchayatCode, with each entry
     * supplying SECRETARIAT_NAME and SECRETARIAT_CODE; the missing-key and empty-array handling
     * matches loadVillages.
     */
    public final void loadRuralSecretariats() {
        try {
            String jsonData = AppUtils.readStream(getResources().openRawResource(R.raw.rsec));
            JSONObject jsonObject = new JSONObject(jsonData);
            if (!gramPanchayatCode.equalsIgnoreCase("") && !gramPanchayatCode.equalsIgnoreCase("0") && !gramPanchayatCode.equalsIgnoreCase(null)) {
                JSONArray jsonArray = jsonObject.getJSONArray(gramPanchayatCode);
                if (jsonArray.length() > 0) {
                    secretariats.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        String name = entry.getString("SECRETARIAT_NAME");
                        String code = entry.getString("SECRETARIAT_CODE");

                        IdNamePair idNamePair = new IdNamePair();
                        if (!code.isEmpty() && !name.isEmpty()) {
                            idNamePair.id = code;
                            idNamePair.name = name;
                            secretariats.add(idNamePair);
                        }
                    }
                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same format as the rural loader, but keyed by mandalCode in the usec resource, so for urban
     * areas the list depends only on the mandal and the village pick plays no part in the lookup.
     */
    public final void loadUrbanSecretariats() {
        try {
            String jsonData = AppUtils.readStream(getResources().openRawResource(R.raw.usec));
            JSONObject jsonObject = new JSONObject(jsonData);
            if (!mandalCode.equalsIgnoreCase("") && !mandalCode.equalsIgnoreCase("0") && !mandalCode.equalsIgnoreCase(null)) {
                JSONArray jsonArray = jsonObject.getJSONArray(mandalCode);
                if (jsonArray.length() > 0) {
                    secretariats.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        String name = entry.getString("SECRETARIAT_NAME");
                        String code = entry.getString("SECRETARIAT_CODE");

                        IdNamePair idNamePair = new IdNamePair();
                        if (!code.isEmpty() && !name.isEmpty()) {
                            idNamePair.id = code;
                            idNamePair.name = name;
                            secretariats.add(idNamePair);
                        }
                    }
                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks textView1 as the chosen case with the dark green style and resets the other three to
     * the grey border. When key is cases, cCode is also stored in caseCode, which submit requires
     * when SARI is checked; each call in onViewClicked passes cases.
     */
    public final void highlightCaseButton(TextView textView1, TextView textView2, TextView textView3, TextView textView4, String cCode, String key) {
        if (key.equalsIgnoreCase("cases")) {
            caseCode = cCode;
        }
        textView1.setTextColor(getResources().getColor(R.color.white));
        textView1.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
        textView2.setTextColor(getResources().getColor(R.color.app_color));
        textView2.setBackground(getResources().getDrawable(R.drawable.border_grey));
        textView3.setTextColor(getResources().getColor(R.color.app_color));
        textView3.setBackground(getResources().getDrawable(R.drawable.border_grey));
        textView4.setTextColor(getResources().getColor(R.color.app_color));
        textView4.setBackground(getResources().getDrawable(R.drawable.border_grey));
    }

    // on below line we are creating a method to be called when a key is pressed on android device.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // checking if the keycode is equal to the keycode of back button.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // below line is to finish the activity.
            this.finish();
            // on below line we are opening a new activity.
            startActivity(new Intent(CatQuestions.this, MainActivity.class));
        }
        // Returns false for every key, including a back press handled above, so the event is
        // reported as not consumed.
        return false;
    }
}
