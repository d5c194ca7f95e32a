package com.galsavio.samplecollection;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.samples.core.model.IdNamePair;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import java.util.ArrayList;
import java.util.Map;

/**
 * Activity that holds the whole form as public string fields. The static methods below let other
 * classes read and write that state through an instance. Each one dereferences the instance, so a
 * null instance throws NullPointerException.
 */
public class SampleCollectionForm extends AppCompatActivity
        implements g.b_2, d_2, e_2 {

    /**
     * These three fields have no initializer, so they stay null until set. The string fields below
     * start as "" instead, so code reading these three must allow for null.
     */
    public String collectionId;
    public String capturedImagePath;
    public String patientIdentifier;
    /**
     * Every field in this group starts as an empty string, so reading one before any input yields
     * "" rather than null.
     */
    public String district = "",
            block = "",
            mandal = "",
            patientPhone = "",
            gpId = "",
            addressValue = "",
            patientPincode = "",
            mobileValue = "",
            areaType = "",
            ageValue = "",
            genderValue = "",
            fatherNameValue = "",
            pincodeValue = "",
            doctorName = "", collectionType = "", remarks = "";
    public String collectionTime = "", collectionPlace = "", collectorName = "",
            barcode = "";

    public String arogyaSetuValue = "";
    public String collectionCamp = "";
    public String arrivedFromOther = "", containmentZone = "";
    public String age = "", ageUnit2 = "";
    public String district2Id = "", mandal2Id = "", doseCount = "";
    public String aadhaarNumber = "";
    public String address = "";
    /**
     * stateName and countryId are the only string fields here that start non-empty; the others
     * stay empty or null until the form fills them.
     */
    public String stateName = "AndhraPradesh";
    public String countryId = "INDIA";
    public String districtCode = "";
    public String hospital = "";
    public String mandalCode = "";
    public String deviceId = "";
    public String collectionIndex = "";
    public String callerClass = "";
    public String religion = "";
    public String apiStatus = "";
    public String frontlineValue = "";
    public String mandalName = "";
    public String doctorPrescriptionValue = "";
    public String cases = "";
    public String deptStaffValue = "";
    public String workRuralUrban = "";
    public String workMandalCode = "";
    public String workGpCode = "";
    public String consentStatus = "";
    public String deptStaff = "";
    public String stateCode = "";
    public String ageUnit = "";
    public String gpName = "";
    public String gpNameText = "";
    public String bmiValue = "";
    public String gswsName = "";
    /**
     * Starts as an empty, non-null list, so it can be iterated before any options are added.
     */
    public ArrayList<IdNamePair> countryOptions = new ArrayList<>();

    // Static accessors through which the form's listeners read and write its state.

    public static String setPatientPhone(SampleCollectionForm instance, String value) {
        // Each setter stores the value and returns that same reference, so a call can be used as
        // an expression. Passing null stores null and returns null.
        instance.patientPhone = value;
        return value;
    }

    public static String getPatientPhone(SampleCollectionForm instance) {
        return instance.patientPhone;
    }

    public static String setGpId(SampleCollectionForm instance, String value) {
        instance.gpId = value;
        return value;
    }

    public static String getGpId(SampleCollectionForm instance) {
        return instance.gpId;
    }

    public static String setAddressValue(SampleCollectionForm instance, String value) {
        instance.addressValue = value;
        return value;
    }

    public static String getAddressValue(SampleCollectionForm instance) {
        return instance.addressValue;
    }

    public static String setPatientPincode(SampleCollectionForm instance, String value) {
        instance.patientPincode = value;
        return value;
    }

    public static String getPatientPincode(SampleCollectionForm instance) {
        return instance.patientPincode;
    }

    public static String setMobileValue(SampleCollectionForm instance, String value) {
        instance.mobileValue = value;
        return value;
    }

    public static String getMobileValue(SampleCollectionForm instance) {
        return instance.mobileValue;
    }

    public static String setAreaType(SampleCollectionForm instance, String value) {
        instance.areaType = value;
        return value;
    }

    public static String getAreaType(SampleCollectionForm instance) {
        return instance.areaType;
    }

    public static String setDistrict(SampleCollectionForm instance, String value) {
        instance.district = value;
        return value;
    }

    public static String getDistrict(SampleCollectionForm instance) {
        return instance.district;
    }

    public static String setBlock(SampleCollectionForm instance, String value) {
        instance.block = value;
        return value;
    }

    public static String getBlock(SampleCollectionForm instance) {
        return instance.block;
    }

    public static String setMandal(SampleCollectionForm instance, String value) {
        instance.mandal = value;
        return value;
    }

    public static String getMandal(SampleCollectionForm instance) {
        return instance.mandal;
    }

    public static String setAgeValue(SampleCollectionForm instance, String value) {
        instance.ageValue = value;
        return value;
    }

    public static String getAgeValue(SampleCollectionForm instance) {
        return instance.ageValue;
    }

    public static String setPincodeValue(SampleCollectionForm instance, String value) {
        instance.pincodeValue = value;
        return value;
    }

    public static String getPincodeValue(SampleCollectionForm instance) {
        return instance.pincodeValue;
    }

    public static String setFatherNameValue(SampleCollectionForm instance, String value) {
        instance.fatherNameValue = value;
        return value;
    }

    public static String getFatherNameValue(SampleCollectionForm instance) {
        return instance.fatherNameValue;
    }

    public static String setGenderValue(SampleCollectionForm instance, String value) {
        instance.genderValue = value;
        return value;
    }

    public static String getGenderValue(SampleCollectionForm instance) {
        return instance.genderValue;
    }

    public static String setMandalName(SampleCollectionForm instance, String value) {
        instance.mandalName = value;
        return value;
    }

    public static String getMandalName(SampleCollectionForm instance) {
        return instance.mandalName;
    }

    public static String setDoctorPrescriptionValue(SampleCollectionForm instance, String value) {
        instance.doctorPrescriptionValue = value;
        return value;
    }

    public static String getDoctorPrescriptionValue(SampleCollectionForm instance) {
        return instance.doctorPrescriptionValue;
    }

    public static String setDoctorName(SampleCollectionForm instance, String value) {
        instance.doctorName = value;
        return value;
    }

    public static String getDoctorName(SampleCollectionForm instance) {
        return instance.doctorName;
    }

    public static String setPatientIdentifier(SampleCollectionForm instance, String value) {
        instance.patientIdentifier = value;
        return value;
    }

    public static String getPatientIdentifier(SampleCollectionForm instance) {
        return instance.patientIdentifier;
    }

    /**
     * collectionId, capturedImagePath and frontlineValue are written through these static methods
     * but have no static getter among them.
     */
    public static String setCollectionId(SampleCollectionForm instance, String value) {
        instance.collectionId = value;
        return value;
    }

    public static String setCapturedImagePath(SampleCollectionForm instance, String value) {
        instance.capturedImagePath = value;
        return value;
    }

    public static String setFrontlineValue(SampleCollectionForm instance, String value) {
        instance.frontlineValue = value;
        return value;
    }

    /**
     * collectionIndex has a static getter but no static setter among these methods.
     */
    public static String getCollectionIndex(SampleCollectionForm instance) {
        return instance.collectionIndex;
    }

    // Only the second and third strings are passed on.
    public static void showPreviousSample(SampleCollectionForm instance, String v1, String v2, String v3, String v4) {
        instance.showPreviousSampleDialog(v2, v3);
    }

    /**
     * Forwards all three arguments unchanged and in the same order. The map is a raw type, so its
     * key and value types are not checked at this call.
     */
    public static void postSampleData(SampleCollectionForm instance, String v1, Map v2, String v3) {
        instance.postData(v1, v2, v3);
    }

    /**
     * All five arguments are passed through in the order they arrive.
     */
    public static void showPickerListFrom(SampleCollectionForm instance, ArrayList v1, RecyclerView v2, String v3, Dialog v4, TextView v5) {
        instance.showPickerList(v1, v2, v3, v4, v5);
    }

    public static void refresh(SampleCollectionForm instance) {
        instance.refreshData();
    }
}
