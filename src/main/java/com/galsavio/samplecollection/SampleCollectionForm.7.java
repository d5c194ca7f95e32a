package com.galsavio.samplecollection;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import com.app.core.utils.AppUtils;
import com.app.core.utils.SessionManager;
import com.app.core.network.ApiCallback;
import com.app.core.network.ApiClient;
import com.app.core.model.IdNamePair;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleCollectionForm extends AppCompatActivity implements g.b_2,d_2,e_2 {

    @BindView(R.id.EtAge)
    public EditText EtAge;

    @BindView(R.id.EtName)
    public EditText EtName;

    @BindView(R.id.EtMobile)
    public EditText EtMobile;

    @BindView(R.id.EtAddress)
    public EditText EtAddress;

    @BindView(R.id.EtAadhaarMobileOther)
    public EditText EtAadhaarMobileOther;

    @BindView(R.id.TvRuralUrban)
    public TextView TvRuralUrban;

    @BindView(R.id.TvDistrict)
    public TextView TvDistrict;

    @BindView(R.id.TvMandal)
    public TextView TvMandal;

    @BindView(R.id.TvGpWard)
    public TextView TvGpWard;

    @BindView(R.id.TvSecretariat)
    public TextView TvSecretariat;

    @BindView(R.id.TvGender)
    public TextView TvGender;

    @BindView(R.id.LLScroll)
    public LinearLayout LLScroll;

    @BindView(R.id.LLMain)
    public LinearLayout LLMain;

    @BindView(R.id.LLOtp2)
    public LinearLayout LLOtp2;

    @BindView(R.id.LLBottom)
    public LinearLayout LLBottom;

    public String district = "", collectionTime = "", collectionPlace = "", collectorName = "", barcode = "", arogyaSetuValue = "",
            collectionCamp = "", arrivedFromOther = "", containmentZone = "", age = "", ageUnit2 = "", district2Id = "",mandal2Id = "",
            doseCount = "", aadhaarNumber = "", address = "", stateName = "AndhraPradesh", countryId = "INDIA", districtCode = "",
            hospital = "", mandalCode = "", deviceId = "", collectionIndex = "", callerClass = "", religion = "",
            apiStatus = "", frontlineValue = "", mandalName = "", doctorPrescriptionValue = "", cases = "", deptStaffValue = "",
            workRuralUrban = "", workMandalCode = "", workGpCode = "", consentStatus = "", stateCode = "", ageUnit = "",
            gpName = "", gpNameText = "", bmiValue = "",  gswsName = "",pulseRate = "";

    public SessionManager prefs;
    public ArrayList<IdNamePair> countryOptions = new ArrayList<>(),primaryContacts = new ArrayList<>(),clusters = new ArrayList<>(),countries = new ArrayList<>(),
            priorityOptions = new ArrayList<>(),diagnosisOptions = new ArrayList<>(),hospitalChoices = new ArrayList<>(),labNames = new ArrayList<>();

    @BindView(R.id.TvPrimaryContacts)
    public TextView TvPrimaryContacts;

    @BindView(R.id.LLOtp)
    public LinearLayout LLOtp;

    @BindView(R.id.LLPrimaryContact)
    public LinearLayout LLPrimaryContact;

    public String collectionId;




    public final void sendRequest(String code, Map<String, String> params, String status) {
        if (AppUtils.isNetworkAvailable(SampleCollectionForm.this)) {
            ApiCallback apiCallback = new ApiCallback() {
                @Override
                public void onSessionExpired(String result) {
                    prefs.clearSession();
                    finish();
                    startActivity(new Intent(SampleCollectionForm.this, LoginActivity.class));
                }

                @Override
                public void onError(JSONObject response) {
                    try {

                        String loginCode = String.valueOf(code);
                        String error = response.getString("error");
                        if (loginCode.equalsIgnoreCase("20")) {
                            LLMain.setVisibility(View.VISIBLE);
                        }

                        AppUtils.showToast(getApplicationContext(), response.getString("error"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(String result) {
                    String loginCode = String.valueOf(code);
                    if (loginCode.equalsIgnoreCase("20")) {
                        LLMain.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showToast(getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onSuccess(JSONObject response) {
                    String local_index = "response : " + response;
                    try {
                        LLScroll.clearFocus();
                        // Each master-data response is cached and then the next list is requested
                        if(code.equalsIgnoreCase("0")){
                            String local_index_ = "local_index : " + code + response;
                            JSONArray data = response.getJSONArray("data");
                            prefs.putString("SampleSources_str", String.valueOf(data));

                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getSuspectTypes", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "2", params, "show");

                        }else if (code.equalsIgnoreCase("1")) {
                            JSONArray data = response.getJSONArray("data");
                            String TransportModes = String.valueOf(data);

                            prefs.putString("SampleType_str", TransportModes);
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getPriorities", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData(SampleCollectionForm.this, "3", params, "show");

                        } else if (code.equalsIgnoreCase("2")) {
                            JSONArray data = response.getJSONArray("data");
                            String SuspectTypes = String.valueOf(data);

                            prefs.putString("Suspect_str", SuspectTypes);
                            Map<String, String> params = new HashMap<>();
                            params.put("getDiagnosis", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData(SampleCollectionForm.this, "9", params, "show");

                        } else if (code.equalsIgnoreCase("3")) {
                            JSONArray data = response.getJSONArray("data");
                            String Priorities = String.valueOf(data);

                            prefs.putString("Priority_str", Priorities);
                            Map<String, String> params = new HashMap<>();
                            params.put("getTransportModes", "true");
                            fetchData(SampleCollectionForm.this, "23", params, "show");

                        } else if (code.equalsIgnoreCase("23")) {
                            JSONArray data = response.getJSONArray("data");
                            String TransportModes = String.valueOf(data);

                            prefs.putString("Transport_str", TransportModes);

                            Map<String, String> params1 = new LinkedHashMap<>();
                            params1.put("getHospitalNames", "true");
                            params1.put("username", prefs.getString("MoAp_Username"));

                            Map<String, String> params = new HashMap<>();
                            params.put("getQuarantines", "true");
                            params.put("district", prefs.getString("MoAp_DistCode"));

                            fetchData(SampleCollectionForm.this, "15", params, "no");
                            submitForm(SampleCollectionForm.this);
                            fetchData(SampleCollectionForm.this, "25", params1, "no_");

                        } else if (code.equalsIgnoreCase("24")) {
                            JSONArray data = response.getJSONArray("data");
                            String Occupations = String.valueOf(data);

                            prefs.putString("Occupation_str", Occupations);
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getSampleSources", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData(SampleCollectionForm.this, "0", params, "show");

                        } else if (code.equalsIgnoreCase("25")) {
                            JSONArray data = response.getJSONArray("data");
                            String TransportModes = String.valueOf(data);

                            prefs.putString("Hospital_str", TransportModes);
                            AppUtils.showToast(getApplicationContext(), "all offline data updated");
                            AppUtils.dismissProgress();
                            submitForm(SampleCollectionForm.this);
                        }

                        else if (code.equalsIgnoreCase("9")) {
                            JSONArray data = response.getJSONArray("data");
                            String Diagnosis = String.valueOf(data);
                            prefs.putString("Diagnosis_str", Diagnosis);

                            Map<String, String> params = new HashMap<>();
                            params.put("getLabNames", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "8", params, "show");

                        } else if (code.equalsIgnoreCase("8")) {
                            JSONArray Details = response.getJSONArray("Details");
                            String str = String.valueOf(Details);
                            prefs.putString("LabName_str", str);

                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getSampleTypes", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "1", params, "show");
                        } else if (code.equalsIgnoreCase("10")) {
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                clusters.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject1.getString("CLUSTER_ID"));
                                    object.setName(jsonObject1.getString("CLUSTER_NAME"));
                                    clusters.add(object);
                                }

                            }
                        }  else if (code.equalsIgnoreCase("17")) {

                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {
                                LLPrimaryContact.setVisibility(View.VISIBLE);
                                TvPrimaryContacts.setText("");
                                primaryContacts.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject1.getString("UID_NUM"));
                                    object.setName(jsonObject1.getString("CITIZEN_NAME"));
                                    primaryContacts.add(object);
                                }

                            }

                        }  else if (code.equalsIgnoreCase("11")) {

                            Map<String, String> params = new HashMap<>();
                            params.put("getStates", "true");
                            fetchData(SampleCollectionForm.this, "18", params, "no");

                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                countries.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId("1");
                                    object.setName(jsonObject1.getString("COUNTRY"));
                                    countries.add(object);

                                }

                            }

                        } else if (code.equalsIgnoreCase("18")) {
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                priorityOptions.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId("1");
                                    object.setName(jsonObject1.getString("STATE"));
                                    priorityOptions.add(object);
                                }

                            }

                        } else if (code.equalsIgnoreCase("19")) {

                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {
                                primaryContacts.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject1.getString("UID_NUM"));
                                    object.setName(jsonObject1.getString("NAME"));
                                    primaryContacts.add(object);
                                }

                            }

                        }  else if (code.equalsIgnoreCase("16")) {

                            JSONArray details = response.getJSONArray("Details");
                            String str = String.valueOf(details);
                            prefs.putString("Hospitals_str", str);
                            if (details.length() > 0) {
                                hospitalChoices.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject1.getString("HEALTH_FACILITY_CODE"));
                                    object.setName(jsonObject1.getString("HEALTH_FACILITY_NAME"));
                                    hospitalChoices.add(object);

                                }

                            }

                        } else if (code.equalsIgnoreCase("15")) {

                            JSONArray details = response.getJSONArray("Details");
                            String str = String.valueOf(details);
                            prefs.putString("Quarantines_str", str);
                            if (details.length() > 0) {
                                diagnosisOptions.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject1.getString("QUA_ID"));
                                    object.setName(jsonObject1.getString("QUA_CENTRE_NAME"));
                                    diagnosisOptions.add(object);

                                }

                            }

                            Map<String, String> params = new HashMap<>();
                            params.put("getHospitalNames", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "16", params, "show");

                        } else if (code.equalsIgnoreCase("20")) {
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                LLMain.setVisibility(View.VISIBLE);
                                LLOtp.setVisibility(View.GONE);
                                JSONObject jsonObject = details.getJSONObject(0);
                                setPatientName(SampleCollectionForm.this, jsonObject.getString("DIST_CODE"));
                                setPatientAge(SampleCollectionForm.this, jsonObject.getString("DIST_NAME"));
                                setPatientGender(SampleCollectionForm.this, jsonObject.getString("MANDAL_CODE"));
                                setPatientPhone(SampleCollectionForm.this, jsonObject.getString("MANDAL_NAME"));
                                setPatientAddress(SampleCollectionForm.this, jsonObject.getString("GP_CODE"));
                                setPatientCity(SampleCollectionForm.this, jsonObject.getString("GP_NAME"));
                                setPatientPincode(SampleCollectionForm.this, jsonObject.getString("GSWS_CODE"));
                                setPatientVillage(SampleCollectionForm.this, jsonObject.getString("SEC_NAME"));
                                setPatientDistrict(SampleCollectionForm.this, jsonObject.getString("RURAL_URBAN"));
                                setSampleType(SampleCollectionForm.this, jsonObject.getString("HH_ID"));
                                setSampleDate(SampleCollectionForm.this, jsonObject.getString("UID_NUM"));
                                setPatientState(SampleCollectionForm.this, jsonObject.getString("NAME"));
                                setLabName(SampleCollectionForm.this, jsonObject.getString("AGE"));
                                setTestName(SampleCollectionForm.this, jsonObject.getString("MOBILE"));
                                setTestCode(SampleCollectionForm.this, jsonObject.getString("GENDER"));
                                setDoctorName(SampleCollectionForm.this, jsonObject.getString("ADDRESS"));
                                setSampleRemarks(SampleCollectionForm.this, jsonObject.getString("SAMPLE_STATUS"));
                                setMandalName(SampleCollectionForm.this, jsonObject.getString("NO_OF_DAYS"));
                                setVillageName(SampleCollectionForm.this, jsonObject.getString("SAMPLE_INSERTEDDATE"));

                                EtAadhaarMobileOther.setEnabled(false);

                                if(!getMandalName(SampleCollectionForm.this).equalsIgnoreCase("") && getMandalName(SampleCollectionForm.this)!=null && !getMandalName(SampleCollectionForm.this).equalsIgnoreCase("null")&&
                                        !getSampleRemarks(SampleCollectionForm.this).equalsIgnoreCase("") && getSampleRemarks(SampleCollectionForm.this)!=null && !getSampleRemarks(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    int sel_days = Integer.parseInt(getMandalName(SampleCollectionForm.this));
                                    if(getSampleRemarks(SampleCollectionForm.this).equalsIgnoreCase("64")){

                                        if(sel_days>14){
                                            AppUtils.showToast(getApplicationContext(), "No of days are less than 14");
                                        }else{
                                            showStatusMessage(SampleCollectionForm.this, getMandalName(SampleCollectionForm.this),getSampleRemarks(SampleCollectionForm.this),getVillageName(SampleCollectionForm.this),"64");
                                        }

                                    }else if(getSampleRemarks(SampleCollectionForm.this).equalsIgnoreCase("61")){
                                        showStatusMessage(SampleCollectionForm.this, getMandalName(SampleCollectionForm.this),getSampleRemarks(SampleCollectionForm.this),getVillageName(SampleCollectionForm.this),"61");
                                    }

                                }else{
                                    AppUtils.showToast(getApplicationContext(), "No of days empty");
                                }

                                if(!getPatientDistrict(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientDistrict(SampleCollectionForm.this)!=null && !getPatientDistrict(SampleCollectionForm.this).equalsIgnoreCase("null")){

                                    if(getPatientDistrict(SampleCollectionForm.this).equalsIgnoreCase("R")){
                                        TvRuralUrban.setText("Rural");
                                    }else{
                                        TvRuralUrban.setText("Urban");
                                    }
                                }else{
                                    TvRuralUrban.setText("");
                                }
                                TvRuralUrban.setEnabled(true);

                                if(!getPatientState(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientState(SampleCollectionForm.this)!=null && !getPatientState(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvDistrict.setText(getPatientAge(SampleCollectionForm.this));
                                }else{
                                    TvDistrict.setText("");
                                }
                                TvDistrict.setEnabled(true);

                                if(!getPatientGender(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientGender(SampleCollectionForm.this)!=null && !getPatientGender(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvMandal.setText(getPatientPhone(SampleCollectionForm.this));
                                }else{
                                    TvMandal.setText("");
                                }
                                TvMandal.setEnabled(true);

                                if(!getPatientAddress(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientAddress(SampleCollectionForm.this)!=null && !getPatientAddress(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvGpWard.setText(getPatientCity(SampleCollectionForm.this));
                                }else{
                                    TvGpWard.setText("");
                                }
                                TvGpWard.setEnabled(true);

                                if(!getPatientPincode(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientPincode(SampleCollectionForm.this)!=null && !getPatientPincode(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvSecretariat.setText(getPatientVillage(SampleCollectionForm.this));
                                }else{
                                    TvSecretariat.setText("");
                                }
                                TvSecretariat.setEnabled(true);

                                if(!getPatientName(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientName(SampleCollectionForm.this)!=null && !getPatientName(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtName.setText(getPatientName(SampleCollectionForm.this));
                                    EtName.setEnabled(false);
                                }else{
                                    EtName.setText("");
                                    EtName.setEnabled(true);

                                }

                                if(!getLabName(SampleCollectionForm.this).equalsIgnoreCase("") && getLabName(SampleCollectionForm.this)!=null && !getLabName(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtAge.setText(getLabName(SampleCollectionForm.this));
                                    EtAge.setEnabled(false);
                                }else{
                                    EtAge.setText("");
                                    EtAge.setEnabled(true);
                                }

                                if(!getTestCode(SampleCollectionForm.this).equalsIgnoreCase("") && getTestCode(SampleCollectionForm.this)!=null && !getTestCode(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvGender.setText(getTestCode(SampleCollectionForm.this));
                                    TvGender.setEnabled(false);
                                }else{
                                    TvGender.setText("");
                                    TvGender.setEnabled(true);
                                }

                                if(!getTestName(SampleCollectionForm.this).equalsIgnoreCase("") && getTestName(SampleCollectionForm.this)!=null && !getTestName(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtMobile.setText(getTestName(SampleCollectionForm.this));
                                    EtMobile.setEnabled(false);
                                }else{
                                    EtMobile.setText("");
                                    EtMobile.setEnabled(true);
                                }

                                if(!getDoctorName(SampleCollectionForm.this).equalsIgnoreCase("") && getDoctorName(SampleCollectionForm.this)!=null && !getDoctorName(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtAddress.setText(getDoctorName(SampleCollectionForm.this));
                                }else{
                                    EtAddress.setText("");
                                }
                                EtAddress.setEnabled(true);


                            } else {
                                AppUtils.showToast(getApplicationContext(), "data is empty, patient details fetching failed");
                            }
                        }
                        else if (code.equalsIgnoreCase("21")) {

                            if (getHabitation(SampleCollectionForm.this).equalsIgnoreCase("0")) {
                                showSuccessDialog(SampleCollectionForm.this, response.getString("Reason"));
                            } else {

                                showSuccessDialog(SampleCollectionForm.this, "Rapid Antigen is Successfully completed");

                            }

                        }
                        else if (code.equalsIgnoreCase("22")) {
                            setSelectedDate(SampleCollectionForm.this, response.getString("OTPNUM"));
                            LLOtp2.setVisibility(View.VISIBLE);
                            LLBottom.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onServerError(String response) {

                    String loginCode = String.valueOf(code);
                    if (loginCode.equalsIgnoreCase("20")) {
                        LLMain.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showToast(getApplicationContext(), "unable to get data from server");

                }
            };

            ApiClient.callApi(apiCallback, "http://samples.example:4008/sample_collection/mobile_1.php?", params, SampleCollectionForm.this, status);
        }
        else {
            AppUtils.showToast(getApplicationContext(), "Need internet connection");
        }
    }


}
