package com.galsavio.samplecollection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import a.t.z;
import butterknife.BindView;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import com.core.app.model.IdNamePair;
import com.core.app.util.AppUtils;
import com.core.app.util.SessionManager;
import com.core.app.util.UidValidator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Data-entry screen for one sample record. Selection fields below are filled elsewhere, and
 * submitForm checks them and sends them as one request.
 */
public class SampleCollectionForm extends AppCompatActivity implements g.b_2, d_2, e_2 {

    public SessionManager prefs;

    @BindView(R.id.EtAadhaarMobileOther)
    public EditText EtAadhaarMobileOther;
    @BindView(R.id.EtFatherName)
    public EditText EtFatherName;
    @BindView(R.id.EtName)
    public EditText EtName;
    @BindView(R.id.EtAge)
    public EditText EtAge;
    @BindView(R.id.EtPincode)
    public EditText EtPincode;
    @BindView(R.id.EtMobile)
    public EditText EtMobile;
    @BindView(R.id.EtAddress)
    public EditText EtAddress;
    @BindView(R.id.EtRemarks)
    public EditText EtRemarks;
    @BindView(R.id.EtForeign)
    public EditText EtForeign;
    @BindView(R.id.EtOxygen)
    public EditText EtOxygen;
    @BindView(R.id.EtOxygenAfterPhyActivity)
    public EditText EtOxygenAfterPhyActivity;
    @BindView(R.id.TvGender)
    public TextView TvGender;
    @BindView(R.id.TvMobileBelongs)
    public TextView TvMobileBelongs;
    @BindView(R.id.TvSampleCollectDate)
    public TextView TvSampleCollectDate;
    @BindView(R.id.TvSampleCollectTime)
    public TextView TvSampleCollectTime;
    @BindView(R.id.TvSampleType)
    public TextView TvSampleType;
    @BindView(R.id.TvSourceofSample)
    public TextView TvSourceofSample;
    @BindView(R.id.TvFirstSymtom)
    public TextView TvFirstSymtom;
    @BindView(R.id.TvDateFirstSymptom)
    public TextView TvDateFirstSymptom;
    @BindView(R.id.TvFirstDoseDate)
    public TextView TvFirstDoseDate;
    @BindView(R.id.TvSecondDoseDate)
    public TextView TvSecondDoseDate;
    @BindView(R.id.CheckFirstDose)
    public CheckBox CheckFirstDose;
    @BindView(R.id.CheckSecondDose)
    public CheckBox CheckSecondDose;
    @BindView(R.id.CBAsthma)
    public CheckBox CBAsthma;
    @BindView(R.id.CBBronchitis)
    public CheckBox CBBronchitis;
    @BindView(R.id.CBHiv)
    public CheckBox CBHiv;
    @BindView(R.id.CBCancer)
    public CheckBox CBCancer;
    @BindView(R.id.CBImmunosuppression)
    public CheckBox CBImmunosuppression;
    @BindView(R.id.CBCardio)
    public CheckBox CBCardio;
    @BindView(R.id.CBHyperTension)
    public CheckBox CBHyperTension;
    @BindView(R.id.CBDiabetes)
    public CheckBox CBDiabetes;
    @BindView(R.id.CBLiver)
    public CheckBox CBLiver;
    @BindView(R.id.CBKidney)
    public CheckBox CBKidney;
    @BindView(R.id.CBPulmonary)
    public CheckBox CBPulmonary;
    @BindView(R.id.CBNone)
    public CheckBox CBNone;

    /**
     * An empty string means "not selected yet". Validation also rejects the literal text "null".
     * stateName and countryId start filled, so when arrivedFromOther is "1" the India and
     * AndhraPradesh checks apply until the user picks something else.
     */
    public String idType = "", district = "", block = "", mandal = "", gpId = "",
            patientPincode = "", areaType = "", collectionType = "",
            sampleSourceCode = "", collectionTypeValue = "",
            diagnosisCode = "", labCode = "", frReturn = "", containmentArea = "",
            arogyaSetuApp = "", doctorPrescription = "", frontlineWorker = "",
            collectionTime = "", collectionPlace = "", collectorName = "", barcode = "",
            arogyaSetuValue = "", collectionCamp = "", arrivedFromOther = "", containmentZone = "",
            age = "", ageUnit2 = "", district2Id = "", mandal2Id = "", doseCount = "", aadhaarNumber = "",
            address = "", stateName = "AndhraPradesh", countryId = "INDIA", districtCode = "",
            hospital = "", mandalCode = "", deviceId = "", collectionIndex = "", callerClass = "",
            religion = "", mandalName = "", cases = "", deptStaffValue = "", workRuralUrban = "",
            workMandalCode = "", workGpCode = "", consentStatus = "", stateCode = "", ageUnit = "",
            gpName = "", gpNameText = "", bmiValue = "", gswsName = "", pulseRate = "";
    public String collectionId;

    /**
     * optionNames is joined into the SYMPTOMS value; an empty list fails validation.
     */
    public ArrayList<IdNamePair> labList = new ArrayList<>();
    public ArrayList<String> optionNames = new ArrayList<>();
    public String imageName = "", latitude = "", longitude = "";


    /**
     * No-op: this screen takes no action on this callback.
     */
    @Override
    public void i(int position) {

    }

    /**
     * No-op: this screen takes no action on this callback.
     */
    @Override
    public void t(Bundle bundle) {

    }

    /**
     * No-op: this screen takes no action on this callback.
     */
    @Override
    public void e(c.d.a.a.c.a_2 result) {

    }

    // Validates every form field in order and, when all pass, sends the collected data
    public final void submitForm() {
        try {
            // Sent as the "uid" request parameter.
            String collectorId = AppUtils.generateUid(6);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Stored in the field as well as sent, under the key "IMEINUM".
            deviceId = getDeviceId(telephonyManager);
            String pincode = EtPincode.getText().toString();
            String name = EtName.getText().toString();
            String ageStr = EtAge.getText().toString();
            String gender = TvGender.getText().toString();
            String FatherName = EtFatherName.getText().toString();
            String mobileNoText = EtMobile.getText().toString();
            // This local shadows the address field. The field holds the rural/urban choice for the
            // place arrived from and is read as this.address below.
            String address = EtAddress.getText().toString();
            String remarks = EtRemarks.getText().toString();

            String sampleCollDate = TvSampleCollectDate.getText().toString();
            String TimeOfSamplingStr = TvSampleCollectTime.getText().toString();
            String Passport = EtForeign.getText().toString();
            String AadhaarMobileOther = EtAadhaarMobileOther.getText().toString();

            // Example: ["Fever", "Cough"] becomes "Fever,Cough". An empty list gives "", which the
            // symptom check rejects.
            String ConcatHealthCareCat = TextUtils.join(",", optionNames);
            String FirstSymptom = TvFirstSymtom.getText().toString().trim();
            String FirstSymDate = TvDateFirstSymptom.getText().toString();

            String sampleTypeStr = TvSampleType.getText().toString().trim();
            String MobileBelongsTo = TvMobileBelongs.getText().toString();
            String SpO2 = EtOxygen.getText().toString();
            String SpO2AfterPhyActivity = EtOxygenAfterPhyActivity.getText().toString();
            String SourceofSample = TvSourceofSample.getText().toString();
            String FirstDoseDate = TvFirstDoseDate.getText().toString();
            String SecondDoseDate = TvSecondDoseDate.getText().toString();

            // Only "0" maps to "No"; any other value maps to "Yes". Validation later requires
            // arogyaSetuValue to be non-empty before this is sent.
            String isRepeatedSample = arogyaSetuValue.equalsIgnoreCase("0") ? "No" : "Yes";

            // Each checked box appends a comma and its trimmed label, so the result always starts
            // with a comma. Example: Asthma and Diabetes checked gives ",Asthma,Diabetes".
            String otherSymptoms = "";
            if (CBAsthma.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBAsthma.getText().toString().trim());
            }
            if (CBBronchitis.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBBronchitis.getText().toString().trim());
            }
            if (CBHiv.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBHiv.getText().toString().trim());
            }
            if (CBCancer.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBCancer.getText().toString().trim());
            }
            if (CBImmunosuppression.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBImmunosuppression.getText().toString().trim());
            }
            if (CBCardio.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBCardio.getText().toString().trim());
            }
            if (CBHyperTension.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBHyperTension.getText().toString().trim());
            }
            if (CBDiabetes.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBDiabetes.getText().toString().trim());
            }
            if (CBLiver.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBLiver.getText().toString().trim());
            }
            if (CBKidney.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBKidney.getText().toString().trim());
            }
            if (CBPulmonary.isChecked()) {
                otherSymptoms = otherSymptoms + ("," + CBPulmonary.getText().toString().trim());
            }
            // Runs last, so "None" replaces any other boxes that are also checked.
            if (CBNone.isChecked()) {
                otherSymptoms = "none";
            }

            // matches() must cover the whole string, so this accepts exactly 12 digits and nothing
            // else.
            final Pattern AADHAR_PATTERN = Pattern
                    .compile("\\d{12}");

            // Checks run top to bottom and stop at the first failure, which shows one toast and
            // sends nothing. Reordering branches changes which message the user sees first.
            // isEmpty() and equalsIgnoreCase("") test the same thing.
            if (AadhaarMobileOther.isEmpty() || AadhaarMobileOther.equalsIgnoreCase("")
                    || AadhaarMobileOther.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter UID");
            } else if (idType.equalsIgnoreCase("1")
                    && !AADHAR_PATTERN.matcher(AadhaarMobileOther).matches()) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
            } else if (idType.equalsIgnoreCase("1")
                    && !(AadhaarMobileOther.length() == 12)) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
            } else if (idType.equalsIgnoreCase("1")
                    && !UidValidator.isValid(AadhaarMobileOther)) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
            } else if (AadhaarMobileOther.length() != 10 && idType.equalsIgnoreCase("2")) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid 10 digit mobile number");
            } else if (idType.equalsIgnoreCase("2")
                    && !AadhaarMobileOther.matches("^([6-7-8-9]{1}[0-9]{9})+$")) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid mobile number");
            } else if (name.isEmpty() || name.equalsIgnoreCase("") || name.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter Name");
            } else if (!name.matches("[a-zA-Z\\s.]+")) {
                AppUtils.showToast(getApplicationContext(), "Please enter only alphabets in the name");
            } else if (ageStr.isEmpty() || ageStr.equalsIgnoreCase("") || ageStr.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter age");
            } else if (Integer.parseInt(ageStr) <= 0 || Integer.parseInt(ageStr) > 120) {
                AppUtils.showToast(getApplicationContext(), "Age should be greather than 0 and less than 120");
            } else if (ageUnit.contains("05") && Integer.parseInt(ageStr) < 60) {
                AppUtils.showToast(getApplicationContext(), "Age cannot be less than 60");
            } else if (gender.isEmpty() || gender.equalsIgnoreCase("") || gender.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select gender");
            } else if (FatherName.equalsIgnoreCase("") || FatherName.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please enter father name");
            } else if (gpNameText.equalsIgnoreCase("") || gpNameText.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select occupation");
            } else if (mobileNoText.isEmpty() || mobileNoText.equalsIgnoreCase("") || mobileNoText.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter mobile");
            } else if (mobileNoText.length() != 10) {
                AppUtils.showToast(getApplicationContext(), "Please enter 10 digit mobile number");
            } else if (!mobileNoText.matches("^([6-7-8-9]{1}[0-9]{9})+$")) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid mobile number");
            } else if (MobileBelongsTo.isEmpty() || MobileBelongsTo.equalsIgnoreCase("") || MobileBelongsTo.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select mobile belongs");
            } else if (address.isEmpty() || address.equalsIgnoreCase("") || address.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter address");
            } else if (address.length() < 5) {
                AppUtils.showToast(getApplicationContext(), "Please enter address");
            } else if (sampleCollDate.isEmpty() || sampleCollDate.equalsIgnoreCase("") || sampleCollDate.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter Sample Collected date");
            } else if (TimeOfSamplingStr.isEmpty() || TimeOfSamplingStr.equalsIgnoreCase("") || TimeOfSamplingStr.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter Sample Collected time");
            } else if (district.isEmpty() || district.equalsIgnoreCase("") || district.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select district");
            } else if (areaType.isEmpty() || areaType.equalsIgnoreCase("") || areaType.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select rural/urban");
            } else if (mandal.isEmpty() || mandal.equalsIgnoreCase("") || mandal.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select mandal/ulb");
            } else if (gpId.isEmpty() || gpId.equalsIgnoreCase("") || gpId.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select gp/ward");
            } else if (patientPincode.isEmpty() || patientPincode.equalsIgnoreCase("") || patientPincode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select secretariat");
            } else if (pincode.isEmpty() || pincode.equalsIgnoreCase("") || pincode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter pincode");
            } else if (!pincode.matches("[0-9]+")) {
                AppUtils.showToast(getApplicationContext(), "Please enter only numbers in pincode");
            } else if (!AppUtils.isValidPincode(pincode)) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid pincode");
            } else if (sampleSourceCode.isEmpty() || sampleSourceCode.equalsIgnoreCase("") || sampleSourceCode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select source of sample");
            } else if (SourceofSample.equalsIgnoreCase("quarantine center") && (districtCode.isEmpty() || districtCode.equalsIgnoreCase("") || districtCode.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select quarantine centers");
            } else if (SourceofSample.equalsIgnoreCase("hospital") && (hospital.isEmpty() || hospital.equalsIgnoreCase("") || hospital.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select hospitals");
            } else if (frReturn.isEmpty() || frReturn.equalsIgnoreCase("") || frReturn.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select suspect person type");
            } else if (frReturn.equalsIgnoreCase("1") && (Passport.isEmpty() || Passport.equalsIgnoreCase("") || Passport.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please enter passport number");
            } else if (frReturn.equalsIgnoreCase("2") && (Passport.isEmpty() || Passport.equalsIgnoreCase("") || Passport.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please enter Fr.Return Name");
            } else if (((frReturn.equalsIgnoreCase("4") || frReturn.equalsIgnoreCase("5")) && (mandalCode.isEmpty() || mandalCode.equalsIgnoreCase("") || mandalCode.equalsIgnoreCase("null")))) {
                AppUtils.showToast(getApplicationContext(), "Please select Contact of +ve Case");
            } else if (frReturn.equalsIgnoreCase("8") && (mandalCode.isEmpty() || mandalCode.equalsIgnoreCase("") || mandalCode.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select delhi returns");
            } else if (containmentArea.isEmpty() || containmentArea.equalsIgnoreCase("") || containmentArea.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select containment yes or no");
            } else if (doctorPrescription.isEmpty() || doctorPrescription.equalsIgnoreCase("") || doctorPrescription.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select doctor prescription");
            } else if (arogyaSetuApp.isEmpty() || arogyaSetuApp.equalsIgnoreCase("") || arogyaSetuApp.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select arogya setu app installed or not");
            } else if (remarks.isEmpty() || remarks.equalsIgnoreCase("") || remarks.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter remarks");
            } else if (collectionTime.isEmpty() || collectionTime.equalsIgnoreCase("") || collectionTime.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select person healthy department person or not");
            } else if (frontlineWorker.isEmpty() || frontlineWorker.equalsIgnoreCase("") || frontlineWorker.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select person fronline worker or not");
            } else if (collectionPlace.isEmpty() || collectionPlace.equalsIgnoreCase("") || collectionPlace.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select pregnant women/near labour");
            } else if (ConcatHealthCareCat.isEmpty() || ConcatHealthCareCat.equalsIgnoreCase("") || ConcatHealthCareCat.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select atleat one symptom");
            } else if (!ConcatHealthCareCat.contains("SymptomsNone") && (FirstSymptom.isEmpty() || FirstSymptom.equalsIgnoreCase("") || FirstSymptom.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select first symptom");
            } else if (!ConcatHealthCareCat.contains("SymptomsNone") && (FirstSymDate.isEmpty() || FirstSymDate.equalsIgnoreCase("") || FirstSymDate.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select first symptom date");
            } else if (collectorName.isEmpty() || collectorName.equalsIgnoreCase("") || collectorName.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select Diagnosis");
            } else if (otherSymptoms.contains("none") && (otherSymptoms.isEmpty() || otherSymptoms.equalsIgnoreCase("") || otherSymptoms.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select atleat one per-exxisting health problems");
            } else if (barcode.isEmpty() || barcode.equalsIgnoreCase("") || barcode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select government Employee or not");
            } else if (arogyaSetuValue.isEmpty() || arogyaSetuValue.equalsIgnoreCase("") || arogyaSetuValue.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select repeated sample yes or no");
            } else if (arogyaSetuValue.equalsIgnoreCase("1") && (age.isEmpty() || age.equalsIgnoreCase("") || age.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select sample repeat rate");
            } else if (collectionCamp.isEmpty() || collectionCamp.equalsIgnoreCase("") || collectionCamp.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select Sample Collection camp yes or no");
            } else if (collectionCamp.equalsIgnoreCase("1") && (containmentZone.isEmpty() || containmentZone.equalsIgnoreCase("") || containmentZone.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select containment zone at bottom");
            } else if (collectionCamp.equalsIgnoreCase("1") && containmentZone.equalsIgnoreCase("1")
                    && (ageUnit2.isEmpty() || ageUnit2.equalsIgnoreCase("") || ageUnit2.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select containment zone are");
            } else if (arrivedFromOther.isEmpty() || arrivedFromOther.equalsIgnoreCase("") || arrivedFromOther.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select person has arrived from other placce or not");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && (countryId.isEmpty() || countryId.equalsIgnoreCase("") || countryId.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select country for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && (stateName.isEmpty() || stateName.equalsIgnoreCase("") || stateName.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select state for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (district2Id.isEmpty() || district2Id.equalsIgnoreCase("") || district2Id.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select district for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (this.address.isEmpty() || this.address.equalsIgnoreCase("") || this.address.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select rural/urban  for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (mandal2Id.isEmpty() || mandal2Id.equalsIgnoreCase("") || mandal2Id.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select mandal/ulb  for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (doseCount.isEmpty() || doseCount.equalsIgnoreCase("") || doseCount.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select gp/ward for person came from other place ");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (aadhaarNumber.isEmpty() || patientPincode.equalsIgnoreCase("") || aadhaarNumber.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select secretariat  for person came from other place");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (collectionTypeValue.isEmpty() || collectionTypeValue.equalsIgnoreCase("") || collectionTypeValue.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select pool or individual");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (diagnosisCode.isEmpty() || diagnosisCode.equalsIgnoreCase("") || diagnosisCode.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select lab");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (collectionType.isEmpty() || collectionType.equalsIgnoreCase("") || collectionType.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select sample type");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (labCode.isEmpty() || labCode.equalsIgnoreCase("") || labCode.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select priority");
            } else if (bmiValue.equalsIgnoreCase("") || bmiValue.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select Transportmode");
            } else if (pulseRate.equalsIgnoreCase("") || pulseRate.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select vaccination done or not");
            } else if (pulseRate.equalsIgnoreCase("1") && (gswsName.equalsIgnoreCase("") || gswsName.isEmpty())) {
                AppUtils.showToast(getApplicationContext(), "Please select vaccination type");
            } else if (pulseRate.equalsIgnoreCase("1") && !gswsName.isEmpty() && !CheckFirstDose.isChecked()) {
                AppUtils.showToast(getApplicationContext(), "Please select first dose and enter date of first dose");
            } else if (CheckFirstDose.isChecked() && FirstDoseDate.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select first dose date");
            } else if (CheckSecondDose.isChecked() && SecondDoseDate.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select Second dose date");
            } else {
                // Reached only when every check above has passed.
                HashMap<String, String> map = new HashMap<>();
                // Picks the action key, always with value "true". collectionIndex "1" gives
                // saveSampleData. Otherwise collectionTypeValue "0" gives savePollData, and
                // anything else gives saveIndividualData.
                map.put(collectionIndex.equalsIgnoreCase("1")
                        ? "saveSampleData"
                        : collectionTypeValue.equalsIgnoreCase("0") ? "savePollData" : "saveIndividualData", "true");
                // Keys are request parameter names and often differ from field names. For example,
                // barcode goes as GOVT_EMPLOYEE, doseCount as PVISITED_GP and pulseRate as
                // VaccinatedYN. Change a key and a field name separately, not together.
                map.put("uid", collectorId);
                map.put("CASES", cases);
                map.put("WORK_DIST_CODE", deptStaffValue);
                map.put("WORK_RURAL_URBAN", workRuralUrban);
                map.put("WORK_MANDAL_CODE", workMandalCode);
                map.put("WORK_GP_CODE", workGpCode);
                map.put("WORK_SEC_CODE", consentStatus);
                map.put("STATE_CODE", stateCode);
                map.put("selection", ageUnit);
                map.put("institution_name", gpName);
                map.put("AROGYASETHU_APP_DOWNLOAD", arogyaSetuApp);
                map.put("DOCTOR_PRESCRIPTION", "");
                map.put("IS_DOCTOR_PRESC", doctorPrescription);
                map.put("FIRST_SYMTOM", FirstSymptom);
                map.put("FIRST_SYMTOM_DATE", FirstSymDate);
                map.put("GOVT_EMPLOYEE", barcode);
                map.put("IMEINUM", deviceId);
                map.put("IS_FRONTLINE_WORKER", frontlineWorker);
                map.put("Is_Pregnant_Women_Or_Near_Labour", collectionPlace);
                map.put("MOBILE_NO_TYPE", MobileBelongsTo);
                // countryId is sent twice, as NATIONALITY and as PVISITED_COUNTRY.
                map.put("NATIONALITY", countryId);
                map.put("OTHER_SYMTOMS", otherSymptoms);
                map.put("PCAMP_CONDUCTION_REASON", "Covid19");
                map.put("PCONTAINMENT_ZONE", containmentZone);
                map.put("PCONTAINMENT_ZONE_NO_CAMP", ageUnit2);
                map.put("PCONTAINMENT_ZONE_YES", "");
                map.put("PINCODE", pincode);
                map.put("PSAMPLE_COLLECTION_CAMP", "");
                map.put("PVISITED_COUNTRY", countryId);
                map.put("PVISITED_DIST", district2Id);
                map.put("PVISITED_GP", doseCount);
                map.put("PVISITED_MANDAL", mandal2Id);
                // The field, not the local address: this is the rural/urban choice for the place
                // arrived from.
                map.put("PVISITED_RANDU", this.address);
                map.put("PVISITED_SECRE_CODE", aadhaarNumber);
                map.put("PVISITED_STATE", stateName);
                map.put("REPEAT_SAMPLE_DAYS", mandalName);
                map.put("RETURN_STATE", "");
                map.put("SAMPLE_REPEAT_TYPE", "");
                map.put("SAMP_QUESTION", "");
                map.put("SECRETARIAT_CODE", patientPincode);
                map.put("WORK_DISTRICT", "");
                map.put("WORK_LOCATION", "");
                map.put("WORK_MANDAL", "");
                map.put("WORK_SECRETARIAT", "");
                map.put("AdM_time", "");
                // The local address typed into EtAddress.
                map.put("Address", address);
                map.put("Age", ageStr);
                map.put("AlreadyAdmitted", "");
                map.put("CONTACT_AAADHAR", "");
                map.put("ContainmentArea", containmentArea);
                map.put("District", district);
                map.put("FR_return", frReturn);
                map.put("SUSPECT_HEALTH", collectionTime);
                // Gender is sent in upper case whatever case the label uses.
                map.put("Gender", gender.toUpperCase());
                map.put("HISTORY", "");
                map.put("HP", "");
                map.put("HS_Ad_date", "");
                map.put("HealthCategory", collectorName);
                // prefs must be set before submitting. The stored mobile is sent both as loginuser
                // and as messangerMobnum.
                map.put("loginuser", prefs.getString("MoAp_Mobile"));
                map.put("username", prefs.getString("MoAp_Username"));
                map.put("Mandal", mandal);
                map.put("messangerMobnum", prefs.getString("MoAp_Mobile"));
                map.put("MessangerName", "");
                map.put("Mobileno", mobileNoText);
                map.put("Name", name);
                map.put("PASSPORT", Passport);
                map.put("POLLID", "");
                map.put("pUNQ_ID", "");
                // The same ID entry is sent under both Paadhar and UidNo.
                map.put("Paadhar", AadhaarMobileOther);
                // gpId is sent under both Gswscode and WARD.
                map.put("Gswscode", gpId);
                map.put("Priority", labCode);
                map.put("Pspeciment_Type", sampleTypeStr);
                map.put("quarantname", districtCode);
                map.put("REMARKS", remarks);
                map.put("ROOM_NO", "");
                map.put("ROOM_TYPE", "");
                map.put("RandU", areaType);
                map.put("Ref", "");
                // "Yes"/"No" derived from arogyaSetuValue above.
                map.put("repeatSample", isRepeatedSample);
                map.put("SAMPLESENTDATE", sampleCollDate);
                map.put("SAMPLESENTTIME", TimeOfSamplingStr);
                // sampleSourceCode is sent under both S_info and Sourceofsample.
                map.put("S_info", sampleSourceCode);
                map.put("S_Lab", diagnosisCode);
                map.put("SYMPTOMS", ConcatHealthCareCat);
                map.put("SampleID", "");
                map.put("Sourceofsample", sampleSourceCode);
                map.put("TYPE", collectionType);
                map.put("UidNo", AadhaarMobileOther);
                map.put("WARD", gpId);
                map.put("SAM_COLLECTIONTYPE_POOL_INDIVIDUAL", collectionTypeValue);
                map.put("SAMPLECOLLECTIONCAMP", collectionCamp);
                map.put("SAMPLE_REPEAT_RATE", age);
                map.put("HOSPITAL", hospital);
                map.put("PPRIMARYCONTACT", mandalCode);
                map.put("ResultCode", religion);
                map.put("ImageName", imageName);
                map.put("Latitude", latitude);
                map.put("Longitude", longitude);
                map.put("Oxygen", SpO2);
                map.put("OxygenAfter", SpO2AfterPhyActivity);
                map.put("FatherName", FatherName);
                map.put("occupation", gpNameText);
                map.put("transport_mode", bmiValue);
                map.put("VaccinatedYN", pulseRate);
                map.put("VaccinationType", gswsName);
                map.put("FirstDoseDate", FirstDoseDate);
                map.put("SecondDoseDate", SecondDoseDate);
                String.valueOf(map);
                sendRequest("21", map, "show");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(getApplicationContext(), "exception : " + e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            collectionIndex.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            collectionIndex.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            collectionIndex.equalsIgnoreCase("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled; held-key repeats (repeatCount > 0) are ignored.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // Any callerClass other than "main", including "", goes to CatQuestions.
            boolean redirectToMain = callerClass.equalsIgnoreCase("main");
            finish();
            if (redirectToMain) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, CatQuestions.class));
            }
        }
        // Returns false for every key, including back, so the event is never reported as handled
        // here.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission results on, together with this activity, after the superclass
        // call.
        z.s0(requestCode, permissions, grantResults, this);
    }
}
