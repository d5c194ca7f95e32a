/*
 * Runs a single form screen that records one sample collection. onCreate reads extras, builds
 * fixed option lists, and either parses cached master lists or starts a request chain that caches
 * each list before asking for the next. Taps on the bound views reach onViewClicked, which opens a
 * searchable picker, records a yes/no answer through applyToggleAnswer, or toggles a symptom chip.
 * A picked option returns through showPickerList to the static onOptionSelected, which stores its
 * id and clears and reloads the dependent address levels from raw JSON resources. sendRequest
 * dispatches its replies by request code, and submitForm validates in a fixed order before sending
 * code "21".
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.Manifest;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsavio.samplecollection.Common.FusionBroadCast;
import com.galsavio.samplecollection.adapter.PickerAdapter;
import com.galsavio.samplecollection.adapter.PickerItemListener;
import com.galsavio.samplecollection.model.DatePickerModel;
import com.galsavio.samplecollection.model.IdNamePair;
import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.PasswordMaskTransformation;
import com.galsavio.samplecollection.utils.SessionManager;
import com.galsavio.samplecollection.utils.UidValidator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.wdullaer.materialdatetimepicker.Utils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import static android.graphics.Bitmap.CompressFormat.JPEG;

/**
 * Activity behind the sample collection form. Each picked option is kept as its id string, and ""
 * means nothing has been chosen yet.
 *
 * Form screen that keeps the current selections as string ids and the picker choices as IdNamePair
 * lists, refilled by the load methods below.
 *
 * Form screen for recording a sample collection. The "index" extra decides whether the normal or
 * the rapid antigen layout is shown. Dropdown sources come from fixed lists, cached prefs, raw
 * JSON resources or a server request.
 *
 * Activity that holds the whole form as public string fields. The static methods below let other
 * classes read and write that state through an instance. Each one dereferences the instance, so a
 * null instance throws NullPointerException.
 *
 * Data-entry screen for one sample record. Selection fields below are filled elsewhere, and
 * submitForm checks them and sends them as one request.
 */
public class SampleCollectionForm extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Made visible when BtnOtpVerify matches otpValue, and by the code "20" person search on a
     * non-empty success, a failure, an error or a server error, so the body can still be filled by
     * hand when the lookup does not help.
     */
    @BindView(R.id.LLMain)
    public LinearLayout LLMain;
    /**
     * Title text is set once in onCreate: collectionIndex "0" gives the normal-collection title,
     * and any other value gives the rapid antigen title.
     */
    @BindView(R.id.TvTitle)
    public TextView TvTitle;
    /**
     * Set to GONE in both layout branches of onCreate; no handler in this class makes it visible
     * again.
     */
    @BindView(R.id.LLResult)
    public LinearLayout LLResult;
    /**
     * Shown by the vaccinated yes answer and hidden by the no answer; submitForm's vaccine type
     * and first-dose checks apply only when vaccinated is "1".
     */
    @BindView(R.id.LLVaccinatedYes) public LinearLayout LLVaccinatedYes;
    /**
     * Its focus is cleared at the start of every successful reply handled in sendRequest, before
     * the code branch runs.
     */
    @BindView(R.id.LLScroll)
    public LinearLayout LLScroll;
    /**
     * Hidden while a second OTP from the code "22" reply is pending, and shown again by a matching
     * BtnOtpVerify2 or by either repeated-sample answer.
     */
    @BindView(R.id.LLBottom)
    public LinearLayout LLBottom;
    @BindView(R.id.TvPriority) public TextView TvPriority;
    @BindView(R.id.TvSampleType)
    public TextView TvSampleType;
    /**
     * Visible only for collectionIndex "0"; the pool/individual answer chosen here is required by
     * submitForm only in that same case.
     */
    @BindView(R.id.LLSampleCollectionType)
    public LinearLayout LLSampleCollectionType;
    /**
     * Shown in onCreate only for collectionIndex "0"; the result answer in applyToggleAnswer can
     * hide it again depending on the symptoms chosen.
     */
    @BindView(R.id.LLSampleRapidView)
    public LinearLayout LLSampleRapidView;
    @BindView(R.id.TvSampleCTypeIndividual) public TextView TvSampleCTypeIndividual;
    @BindView(R.id.TvSampleCTypePool) public TextView TvSampleCTypePool;
    /**
     * Shown by the from-other-place yes answer, which also presets the country and state labels
     * and requests the country list, and hidden by the no answer.
     */
    @BindView(R.id.LLFromOtherPlace) public LinearLayout LLFromOtherPlace;
    @BindView(R.id.TvFromOtherPlaceYes) public TextView TvFromOtherPlaceYes;
    @BindView(R.id.TvFromOtherPlaceNo) public TextView TvFromOtherPlaceNo;
    /**
     * Holds the search value for the person lookup and is read again by submitForm; tab "1" masks
     * it with PasswordMaskTransformation, and a successful code "20" lookup disables it so the
     * searched value cannot be edited afterwards.
     */
    @BindView(R.id.EtAadhaarMobileOther)
    public EditText EtAadhaarMobileOther;
    @BindView(R.id.TvMobile)
    public TextView TvMobile;
    @BindView(R.id.TvAadhaar)
    public TextView TvAadhaar;
    @BindView(R.id.TvMobileBelongs)
    public TextView TvMobileBelongs;
    /**
     * Compared with otpValue, ignoring case, when BtnOtpVerify is tapped; a mismatch clears it.
     */
    @BindView(R.id.EtOtp) public EditText EtOtp;
    @BindView(R.id.LLOtp)
    public LinearLayout LLOtp;
    @BindView(R.id.EtName)
    public EditText EtName;
    @BindView(R.id.EtFatherName)
    public EditText EtFatherName;
    @BindView(R.id.TvGender)
    public TextView TvGender;
    @BindView(R.id.EtAge)
    public EditText EtAge;
    @BindView(R.id.TvOccupation) public TextView TvOccupation;
    @BindView(R.id.EtMobile)
    public EditText EtMobile;
    @BindView(R.id.EtAddress)
    public EditText EtAddress;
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
    @BindView(R.id.EtPincode)
    public EditText EtPincode;
    /**
     * Its text, which showPickerList sets to the picked option's name, is what submitForm compares
     * with "quarantine center" and "hospital"; sampleSourceCode holds the matching id.
     */
    @BindView(R.id.TvSourceofSample)
    public TextView TvSourceofSample;
    /**
     * Opens the lab picker; the chosen LAB_ID becomes labCode, which submitForm requires only when
     * collectionIndex is "0".
     */
    @BindView(R.id.TvLab) public TextView TvLab;
    @BindView(R.id.LLSampleRepetition) public LinearLayout LLSampleRepetition;
    @BindView(R.id.TvRepeatedSampleYes) public TextView TvRepeatedSampleYes;
    @BindView(R.id.TvRepeatedSampleNo) public TextView TvRepeatedSampleNo;
    @BindView(R.id.TvSampleRepetition) public TextView TvSampleRepetition;
    @BindView(R.id.TvDoctPrescriptionYes) public TextView TvDoctPrescriptionYes;
    @BindView(R.id.TvDoctPrescriptionNo) public TextView TvDoctPrescriptionNo;
    @BindView(R.id.TvGovtEmployeeYes) public TextView TvGovtEmployeeYes;
    @BindView(R.id.TvGovtEmployeeNo) public TextView TvGovtEmployeeNo;
    @BindView(R.id.TvPregnantWomenYes) public TextView TvPregnantWomenYes;
    @BindView(R.id.TvPregnantWomenNo) public TextView TvPregnantWomenNo;
    /**
     * Filled by onDateSet when the dataview preference is "TvDateFirstSymptom"; submitForm
     * requires it unless symptomNames holds the None marker.
     */
    @BindView(R.id.TvDateFirstSymptom)
    public TextView TvDateFirstSymptom;
    /**
     * Select-all chip: symptomNames collapses to the single marker "SymptomsAll" while
     * selectedSymptoms receives thirteen named entries.
     */
    @BindView(R.id.TvSymptomsAll)
    public TextView TvSymptomsAll;
    /**
     * None chip, selected automatically in onCreate, so a new form starts with symptomNames
     * holding only "SymptomsNone".
     */
    @BindView(R.id.TvSymptomsNone)
    public TextView TvSymptomsNone;
    /**
     * Symptom chips: each click passes a fixed name to selectSymptom, and the chip's text and
     * background colours are the only visible record of whether it is selected.
     */
    @BindView(R.id.SFever)
    public TextView SFever;
    @BindView(R.id.SCough)
    public TextView SCough;
    @BindView(R.id.SChestPain)
    public TextView SChestPain;
    @BindView(R.id.SSorethroat)
    public TextView SSorethroat;
    @BindView(R.id.SShortnessBreathe)
    public TextView SShortnessBreathe;
    @BindView(R.id.SBodyAche)
    public TextView SBodyAche;
    @BindView(R.id.SAbdominalPain)
    public TextView SAbdominalPain;
    @BindView(R.id.SDiaria)
    public TextView SDiaria;
    @BindView(R.id.SNasalDischarge)
    public TextView SNasalDischarge;
    @BindView(R.id.SNausea)
    public TextView SNausea;
    /**
     * Oxygen readings are sent exactly as typed, under Oxygen and OxygenAfter, with no check in
     * submitForm.
     */
    @BindView(R.id.EtOxygen)
    public EditText EtOxygen;
    @BindView(R.id.EtOxygenAfterPhyActivity)
    public EditText EtOxygenAfterPhyActivity;
    /**
     * Preset from the CASES extra and disabled in onCreate when selection contains "02"; otherwise
     * a picker whose id goes to diagnosisCode and is sent as HealthCategory.
     */
    @BindView(R.id.TvDiagnosis)
    public TextView TvDiagnosis;
    @BindView(R.id.SHaemoptysis)
    public TextView SHaemoptysis;
    @BindView(R.id.SSputum)
    public TextView SSputum;
    @BindView(R.id.SVomting)
    public TextView SVomting;
    @BindView(R.id.SOther)
    public TextView SOther;
    @BindView(R.id.Tvother)
    public TextView Tvother;
    /**
     * Remarks are mandatory: submitForm rejects an empty value or the literal text "null".
     */
    @BindView(R.id.EtRemarks)
    public EditText EtRemarks;
    /**
     * Its listener in onCreate drives the other condition boxes; its own checked state is never
     * read by submitForm.
     */
    @BindView(R.id.CBSelectALL)
    public CheckBox CBSelectALL;
    /**
     * When ticked at submit time, otherSymptoms becomes exactly "none", discarding every other
     * ticked box; onCreate unticks and disables it when selection contains "06".
     */
    @BindView(R.id.CBNone)
    public CheckBox CBNone;
    @BindView(R.id.CBAsthma)
    public CheckBox CBAsthma;
    @BindView(R.id.CBBronchitis)
    public CheckBox CBBronchitis;
    @BindView(R.id.CBCancer)
    public CheckBox CBCancer;
    @BindView(R.id.CBCardio)
    public CheckBox CBCardio;
    @BindView(R.id.CBDiabetes)
    public CheckBox CBDiabetes;
    @BindView(R.id.CBHiv)
    public CheckBox CBHiv;
    @BindView(R.id.CBHyperTension)
    public CheckBox CBHyperTension;
    @BindView(R.id.CBImmunosuppression)
    public CheckBox CBImmunosuppression;
    @BindView(R.id.CBKidney)
    public CheckBox CBKidney;
    @BindView(R.id.CBLiver)
    public CheckBox CBLiver;
    @BindView(R.id.CBPulmonary)
    public CheckBox CBPulmonary;
    /**
     * Shown for suspect types "4" and "5", whose contact list comes from a BtnSearch request with
     * code "17".
     */
    @BindView(R.id.LLPrimarySecondary)
    public LinearLayout LLPrimarySecondary;
    /**
     * Search word for BtnSearch; any non-empty text is sent unchanged as search_word.
     */
    @BindView(R.id.EtPrimarySecondary) public EditText EtPrimarySecondary;
    /**
     * Opens the quarantine picker; its list comes from the raw resource read in onCreate or from a
     * code "15" reply.
     */
    @BindView(R.id.TvQuarantineCenter) public TextView TvQuarantineCenter;
    @BindView(R.id.LLQuarantineCenyer)
    public LinearLayout LLQuarantineCenyer;
    @BindView(R.id.LLHospital)
    public LinearLayout LLHospital;
    @BindView(R.id.TvHospital) public TextView TvHospital;
    /**
     * Passport number or return name, depending on suspect type; its hint is switched in
     * onOptionSelected and its text is sent as PASSPORT.
     */
    @BindView(R.id.EtForeign)
    public EditText EtForeign;
    /**
     * Label for the contact picker; its hint tells the contact-of-case list from the returnee
     * list, and the picked UID_NUM becomes primaryContact.
     */
    @BindView(R.id.TvPrimaryContacts)
    public TextView TvPrimaryContacts;
    @BindView(R.id.LLPrimaryContact)
    public LinearLayout LLPrimaryContact;
    /**
     * Opens the suspect-type picker whose id, stored in frReturn, decides which extra inputs
     * appear and which are required on submit.
     */
    @BindView(R.id.TvSuspectPersonType) public TextView TvSuspectPersonType;
    /**
     * Entered second OTP, compared with otp2Value from the code "22" reply.
     */
    @BindView(R.id.EtOtp2) public EditText EtOtp2;
    @BindView(R.id.LLOtp2)
    public LinearLayout LLOtp2;
    @BindView(R.id.TvArogyaSetuInstalled) public TextView TvArogyaSetuInstalled;
    @BindView(R.id.TvArogyaSetuNotInstalled) public TextView TvArogyaSetuNotInstalled;
    @BindView(R.id.TvDeptStaffYes) public TextView TvDeptStaffYes;
    @BindView(R.id.TvDeptStaffNo) public TextView TvDeptStaffNo;
    /**
     * Picker over selectedSymptoms; only its text is sent, as FIRST_SYMTOM, and submitForm
     * requires it unless None is selected.
     */
    @BindView(R.id.TvFirstSymtom)
    public TextView TvFirstSymtom;
    @BindView(R.id.TvFrontlineWorkerYes) public TextView TvFrontlineWorkerYes;
    @BindView(R.id.TvFrontlineWorkerNo) public TextView TvFrontlineWorkerNo;
    @BindView(R.id.TvResultYes) public TextView TvResultYes;
    @BindView(R.id.TvResultNo) public TextView TvResultNo;
    @BindView(R.id.TvVaccineYes) public TextView TvVaccineYes;
    @BindView(R.id.TvVaccineNo) public TextView TvVaccineNo;
    /**
     * Opens the three fixed vaccine types built in onCreate; the picked id goes to vaccineType.
     */
    @BindView(R.id.TvVaccineType) public TextView TvVaccineType;
    /**
     * Dose date labels filled by onDateSet with dd-MM-yyyy text; a ticked dose box requires its
     * label to be non-empty.
     */
    @BindView(R.id.TvFirstDoseDate)
    public TextView TvFirstDoseDate;
    @BindView(R.id.TvSecondDoseDate)
    public TextView TvSecondDoseDate;
    /**
     * Dose boxes: with vaccinated "1" and a type picked, the first box must be ticked, and each
     * ticked box needs its date label filled.
     */
    @BindView(R.id.CheckFirstDose)
    public CheckBox CheckFirstDose;
    @BindView(R.id.CheckSecondDose)
    public CheckBox CheckSecondDose;
    /**
     * Opens the transport picker built from the Transport_str cache; the picked id becomes
     * transportMode, required on every submit.
     */
    @BindView(R.id.TvTransportMode) public TextView TvTransportMode;
    /**
     * Prefilled in onCreate with today's date as dd-MM-yy and sent as SAMPLESENTDATE.
     */
    @BindView(R.id.TvSampleCollectDate)
    public TextView TvSampleCollectDate;
    /**
     * Prefilled in onCreate with the current time as HH:mm:ss and sent as SAMPLESENTTIME.
     */
    @BindView(R.id.TvSampleCollectTime)
    public TextView TvSampleCollectTime;
    /**
     * Shown only after the containment zone yes answer; the camp yes answer hides it until that
     * answer is given.
     */
    @BindView(R.id.LLSelectContainmentZone) public LinearLayout LLSelectContainmentZone;
    @BindView(R.id.LLContainmentZone) public LinearLayout LLContainmentZone;
    /**
     * Opens the clusters picker, filled from the code "10" reply that a district choice triggers.
     */
    @BindView(R.id.TvContainmentZoneSelection) public TextView TvContainmentZoneSelection;
    @BindView(R.id.TvContainmentZoneYes) public TextView TvContainmentZoneYes;
    @BindView(R.id.TvContainmentZoneNo) public TextView TvContainmentZoneNo;
    @BindView(R.id.TvContainmentYes) public TextView TvContainmentYes;
    @BindView(R.id.TvContainmentNo) public TextView TvContainmentNo;
    @BindView(R.id.TvSampleCollectionCampYes) public TextView TvSampleCollectionCampYes;
    @BindView(R.id.TvSampleCollectionCampNo) public TextView TvSampleCollectionCampNo;
    /**
     * Tapping starts capturePhoto; after a successful upload, Glide loads the server's file path
     * into this view with a placeholder.
     */
    @BindView(R.id.Img)
    public ImageView Img;
    /**
     * Its background turns to the green drawable only when the upload reply succeeds.
     */
    @BindView(R.id.LLImg)
    public LinearLayout LLImg;
    /**
     * Second-address rows: all are shown when the picked country name is INDIA, and the
     * district-to-secretariat rows then follow the state pick, shown only for the name
     * AndhraPradesh.
     */
    @BindView(R.id.LLState)
    public LinearLayout LLState;
    @BindView(R.id.TvState) public TextView TvState;
    @BindView(R.id.LLDistrict2)
    public LinearLayout LLDistrict2;
    @BindView(R.id.TvDistrict2) public TextView TvDistrict2;
    @BindView(R.id.LLRuralUrban2)
    public LinearLayout LLRuralUrban2;
    @BindView(R.id.TvRuralUrban2) public TextView TvRuralUrban2;
    @BindView(R.id.LLMandal2)
    public LinearLayout LLMandal2;
    @BindView(R.id.TvMandal2) public TextView TvMandal2;
    @BindView(R.id.LLGp2)
    public LinearLayout LLGp2;
    @BindView(R.id.TvGpWard2) public TextView TvGpWard2;
    @BindView(R.id.LLSecretariat2)
    public LinearLayout LLSecretariat2;
    @BindView(R.id.TvSecretariat2) public TextView TvSecretariat2;
    @BindView(R.id.TvCountry) public TextView TvCountry;
    /**
     * Passport country row, shown for suspect types "1" and "2"; its picker key stores nothing in
     * onOptionSelected.
     */
    @BindView(R.id.LLPassportCountry)
    public LinearLayout LLPassportCountry;
    @BindView(R.id.TvPassportCountry) public TextView TvPassportCountry;

    /**
     * SessionManager store for the cached master lists, the login values sent with requests, the
     * camera file-name handoff and the date-picker target; it is created in onCreate, so no method
     * that reads it may run earlier.
     */
    public SessionManager prefs;

    /**
     * Every field here starts as "" except previousSampleDate, which starts as null, so readers
     * must check it for null before comparing.
     */
    public String secretariatCode = "",
            districtName = "", areaTypeName = "", secretariatName = "", previousSampleDate,
            genderCode = "", mobileBelongsTo = "", idProofType = "", symptoms = "", comorbidities = "",
            fromOtherPlace = "", doctorPrescription = "",
            diagnosisCode = "",
            arogyaSetuStatus = "", resultAvailable = "", firstDoseDate = "", secondDoseDate = "",
            containmentCluster = "";

    /**
     * latitude, like longitude below, is overwritten from the latest_lat and latest_long
     * preferences at the top of every submitForm call.
     */
    public String containmentZoneStatus = "", sampleCollectionCamp = "", sampleCollectionMode = "",
            passportCountryId = "", firstSymptomId = "", imageBase64 = "", latitude = "";

    /**
     * sampleCollectTime and firstSymptomDate start as null rather than "".
     */
    public String longitude = "", oxygenLevel = "", oxygenAfterActivity = "",
            sampleCollectTime, firstSymptomDate;

    public String sampleStatus = "", pincode = "", primarySecondaryText = "", foreignReturnText = "",
            firstDoseChecked = "", secondDoseChecked = "";

    /**
     * mandalList2, mandalSubOptions2 and gpSubOptions2 are cleared whenever a level of the second
     * address chain changes.
     */
    public ArrayList<IdNamePair> ruralUrbanList = new ArrayList<>(),
            mandalList2 = new ArrayList<>(), mandalSubOptions2 = new ArrayList<>(), gpSubOptions2 = new ArrayList<>();

    /**
     * hospitalChoices is refilled from two sources: the Hospital_str cache when a district is
     * picked, and the code "16" reply.
     */
    public ArrayList<IdNamePair> primaryContactList = new ArrayList<>(), repetitionRateList = new ArrayList<>(),
            containmentZoneList = new ArrayList<>(), firstSymptomList = new ArrayList<>(),
            countryList = new ArrayList<>(), district2List = new ArrayList<>(),
            hospitalChoices = new ArrayList<>();
    public String verifiedMobile = "", verifiedAadhaar = "", uploadedImagePath = "", serverMessage = "";
    public ArrayList<IdNamePair> ruralUrban2List = new ArrayList<>();

    /**
     * Folder under the external storage root that receives the camera's raw capture;
     * onActivityResult reads the capture back from "/monew/" and writes the compressed copy under
     * "/mo".
     */
    private static final String FOLDER_NAME = "/monew";
    /**
     * From the STATE_CODE extra and sent back unchanged under the same key.
     */
    public String stateCode;
    /**
     * ID tab chosen by highlightTab: "1", "2" or "3", or "" before any tab is tapped, in which
     * case BtnGetAadhaarDetails refuses to search.
     */
    public String idType = "";
    /**
     * First chain district id; a picker choice resets every lower level, while the code "20"
     * lookup writes DIST_CODE here directly without any reset.
     */
    public String district = "";
    public String mandal = "";
    /**
     * Gram panchayat or ward id; sent twice, as Gswscode and WARD, and used as the key for rural
     * secretariats.
     */
    public String gpId = "";
    /**
     * Area type id: "R" selects the rural mandal keys and the rural secretariat loader; any other
     * value, "U" included, takes the urban path.
     */
    public String areaType = "";
    public String genderValue = "";
    public String fatherNameValue = "";
    /**
     * Sample type id, sent as TYPE, whereas Pspeciment_Type carries the label text of
     * TvSampleType.
     */
    public String sampleType = "";
    /**
     * Sample source id, sent under both S_info and Sourceofsample.
     */
    public String sampleSourceCode = "";
    /**
     * Pool/individual answer, "1" individual and "0" pool; when collectionIndex is not "1" it
     * picks the request flag in submitForm.
     */
    public String collectionTypeValue = "";
    /**
     * labCode and priorityCode are sent on every submit but required only when collectionIndex is
     * "0".
     */
    public String labCode = "";
    public String priorityCode = "";
    /**
     * Written only by the code "20" lookup, through setHouseholdId.
     */
    public String householdId = "";
    /**
     * Frontline worker answer, "1" or "0", required on every submit and sent as
     * IS_FRONTLINE_WORKER.
     */
    public String frontlineWorker = "";
    /**
     * Second address chain ids; each pick clears the levels below it, and submitForm sends them as
     * the PVISITED_ fields.
     */
    public String district2Id = "";
    public String mandal2Id = "";
    public String gp2Id = "";
    /**
     * Result answer from applyToggleAnswer, sent as ResultCode.
     */
    public String testResult = "";
    /**
     * Second OTP taken from the code "22" reply; BtnOtpVerify2 compares the typed value with it,
     * ignoring case.
     */
    public String otp2Value = "";
    /**
     * Master lists parsed by loadDropdownData from preference strings; each list is replaced only
     * when its cached array has entries.
     */
    public ArrayList<IdNamePair> sampleSourceList = new ArrayList<>();
    public ArrayList<IdNamePair> labList = new ArrayList<>();
    public ArrayList<IdNamePair> sampleTypeList = new ArrayList<>();
    public ArrayList<IdNamePair> suspectTypeList = new ArrayList<>();
    public ArrayList<IdNamePair> priorityList = new ArrayList<>();
    /**
     * First chain lists filled from raw resources by loadMandals(1), loadVillages(1) and the
     * secretariat loaders, and cleared by each higher-level pick.
     */
    public ArrayList<IdNamePair> mandalList = new ArrayList<>();
    public ArrayList<IdNamePair> gpOptions = new ArrayList<>();
    public ArrayList<IdNamePair> secretariatOptions = new ArrayList<>();
    /**
     * Second chain counterparts, filled when the same loaders run with an argument other than 1.
     */
    public ArrayList<IdNamePair> mandal2Options = new ArrayList<>();
    public ArrayList<IdNamePair> gp2Options = new ArrayList<>();
    public ArrayList<IdNamePair> secretariat2Options = new ArrayList<>();
    public ArrayList<IdNamePair> diagnosisList = new ArrayList<>();
    /**
     * Self/Father/Family labels built in onCreate; only the label text is sent, as MOBILE_NO_TYPE,
     * since onOptionSelected has no branch for mobile_belongs.
     */
    public ArrayList<IdNamePair> relationOptions = new ArrayList<>();
    public ArrayList<IdNamePair> transportModeList = new ArrayList<>();
    public ArrayList<IdNamePair> occupationList = new ArrayList<>();
    /**
     * Result of AppUtils.randomString(5), also saved under the mrtag preference, which
     * onActivityResult reads back into this field.
     */
    public String captureFileName = "";
    public String mandalName = "",pincodeValue = "",symptomNote = "";
    /**
     * Selected chip names joined with commas into SYMPTOMS; it can instead hold only the marker
     * "SymptomsNone" or "SymptomsAll".
     */
    public ArrayList<String> symptomNames = new ArrayList<String>();
    /**
     * Symptom pairs, each with id "1", feeding the first-symptom picker; with only None selected
     * it is empty and that picker refuses to open.
     */
    public ArrayList<IdNamePair> selectedSymptoms = new ArrayList<>();
    /**
     * Set only when an upload reply succeeds, to the compressed file's name; a submit without an
     * uploaded image sends "".
     */
    public String imageName = "";
    public String currentDate;

    /**
     * caseType copies the CASES extra when selection contains "02".
     */
    public String gpName = "", addressValue = "", caseType = "";
    public ArrayList<IdNamePair> districtList = new ArrayList<>();
    public ArrayList<IdNamePair> genderOptions = new ArrayList<>();
    public ArrayList<IdNamePair> residenceOptions = new ArrayList<>();
    public ArrayList<IdNamePair> repeatOptions = new ArrayList<>();
    /**
     * Containment clusters from the code "10" reply, keyed by CLUSTER_ID with CLUSTER_NAME as the
     * label.
     */
    public ArrayList<IdNamePair> clusters = new ArrayList<>();
    /**
     * Quarantine centres, filled in onCreate from the raw file keyed by MoAp_DistCode, or from a
     * code "15" reply.
     */
    public ArrayList<IdNamePair> quarantineCenterList = new ArrayList<>();
    /**
     * Three fixed entries are added in onCreate without a prior clear, unlike the other fixed
     * lists.
     */
    public ArrayList<IdNamePair> vaccineTypeList = new ArrayList<>();

    // Variables
    public String ageValue = "", patientAddress = "";

    /**
     * collectionId, capturedImagePath and patientIdentifier start as null and are written only
     * through the static setters below.
     */
    public String collectionId;
    public String capturedImagePath;
    public String patientIdentifier;
    /**
     * Repeated sample answer; "1" makes repetitionRate required on submit.
     */
    public String sampleRepeated = "";
    /**
     * Camp answer; "1" makes containmentZone required, and with containmentZone "1" a picked
     * cluster too.
     */
    public String collectionCamp = "";
    public String secretariat2Id = "";
    public String areaType2 = "";

    /**
     * Default state name, which is also the text submitForm compares against to require the second
     * address chain; a state pick stores that option's id here instead.
     */
    public String stateName = "AndhraPradesh";
    /**
     * Default country, compared with "INDIA" in submitForm's other-place checks; a country pick
     * stores the option's id here, sent as NATIONALITY and PVISITED_COUNTRY.
     */
    public String countryId = "INDIA";
    public String quarantineCenter = "";
    public String hospital = "";
    public String primaryContact = "";
    /**
     * Device string from getDeviceId, set in onCreate when permissions are already held and
     * computed again on every submit; sent as IMEINUM.
     */
    public String deviceId = "";
    /**
     * Value of the index extra: "0" selects the normal layout and makes lab, sample type, priority
     * and pool/individual required; "1" sends saveSampleData; any value other than "0" shows the
     * rapid antigen layout.
     */
    public String collectionIndex = "";
    /**
     * Value of the class extra; onKeyDown goes back to MainActivity only when it equals "main",
     * ignoring case.
     */
    public String callerClass = "";
    /**
     * Compared with the first OTP entry when BtnOtpVerify is tapped.
     */
    public String otpValue = "";
    /**
     * NO_OF_DAYS from the code "20" lookup, parsed as an int there and sent as REPEAT_SAMPLE_DAYS.
     */
    public String noOfDays = "";
    public String doctorPrescriptionValue = "";
    /**
     * CASES extra; with selection containing "02", the values "1", "2", "3" and "5" choose the
     * preset diagnosis label.
     */
    public String cases = "";
    /**
     * Work-location extras, stored in onCreate and sent back under the same keys.
     */
    public String workDistCode = "";
    public String workRuralUrban = "";
    public String workMandalCode = "";
    public String workGpCode = "";
    public String workSecCode = "";
    /**
     * Value of the selection extra; onCreate looks for "06" and "02" in it, and submitForm for
     * "05", all with contains.
     */
    public String selection = "";
    /**
     * From the institute_name extra, sent as institution_name.
     */
    public String instituteName = "";
    public String occupation = "";
    public String transportMode = "";
    public String vaccineType = "";

    /**
     * primaryContacts is filled by code "17" or "19", countries by "11" and stateList by "18".
     */
    public ArrayList<IdNamePair> primaryContacts = new ArrayList<>(),countries = new ArrayList<>(),
            stateList = new ArrayList<>();
    /**
     * Name from the code "20" lookup, written through setPatientName and sent as Name only via the
     * EtName text.
     */
    public String fName = "";
    public String lName = "";
    public String idaadharOtherValue = "";
    public String mobileValue = "";
    /**
     * Suspect type id: "1" and "2" need the passport field, "4" and "5" a searched contact, "8" a
     * returnee contact.
     */
    public String frReturn = "";
    /**
     * Containment answer from applyToggleAnswer, "1" or "0", or "" until answered; submitForm
     * requires it and sends it as ContainmentArea.
     */
    public String containmentArea = "";
    public String arogyaSetuApp = "";
    public String prescriptionValue = "";
    public String deptStaff = "";
    public String pregnantWoman = "";
    public String govtEmployee = "";
    /**
     * From-other-place answer; "1" makes the country required and, depending on its text, the
     * state and the whole second address chain.
     */
    public String arrivedFromOther = "";
    public String containmentZone = "";
    /**
     * Repetition rate id from the fixed repeat list, required when sampleRepeated is "1".
     */
    public String repetitionRate = "";
    /**
     * Vaccinated answer; "1" makes the vaccine type and the first dose required.
     */
    public String vaccinated = "";

    // Stores the option picked in a selection list and resets or reloads whatever depends on it.
    public static void onOptionSelected(SampleCollectionForm form, String from, IdNamePair selectedOption) {
        // Branches are tried in order with equalsIgnoreCase on from, and one try wraps them all,
        // so an exception partway through a branch keeps the resets already made and is only
        // printed; a key with no branch, such as gender or mobile_belongs, changes no field.
        try {
            // Picking a district invalidates every lower level, so their ids, labels and lists are
            // emptied first; mandals are not loaded yet because their keys depend on the
            // rural/urban pick that follows.
            if (from.equalsIgnoreCase("district")) {

                 form.district = selectedOption.id;
                 form.areaType = "";
                 form.mandal = "";
                 form.gpId = "";
                 form.secretariatCode = "";

                form.TvRuralUrban.setText("");
                form.TvMandal.setText("");
                form.TvGpWard.setText("");
                form.TvSecretariat.setText("");

                form.mandalList.clear();
                form.gpOptions.clear();
                form.secretariatOptions.clear();

                // The containment request uses the user's MoAp_DistCode preference rather than the
                // district just picked; its reply reaches sendRequest's "10" branch and replaces
                // clusters.
                HashMap<String, String> params = new HashMap<>();
                params.put("getContainmentZones", "true");
                params.put("district", form.prefs.getString("MoAp_DistCode"));
                form.sendRequest("10", params, "no");

                // Hospital_str is the whole code "25" reply cached as text; its data object maps
                // district ids to arrays of hospitals.
                String hospitalStr = form.prefs.getString("Hospital_str");
                form.hospitalChoices.clear();

                // If the cache is empty or has no data object, parsing throws, the catch ends the
                // handler, and hospitalChoices stays empty from the clear above.
                JSONObject hospitals = new JSONObject(hospitalStr).getJSONObject("data");
                // getJSONArray throws if the district id is not a key, or if the value is not an
                // array. The catch then ends the method with hospitalChoices empty, but the
                // containment request has already been sent.
                JSONArray array = hospitals.getJSONArray(form.district);
                // An empty array for this district leaves hospitalChoices empty.
                if (array.length() > 0) {
                    // Each entry adds id and hospital_name; a missing key throws midway and leaves
                    // only the hospitals added so far.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        IdNamePair idNamePair = new IdNamePair();
                        idNamePair.id = object.getString("id");
                        idNamePair.name = object.getString("hospital_name");
                        form.hospitalChoices.add(idNamePair);
                    }
                }
            } else if (from.equalsIgnoreCase("rural_urban")) {
                 // A new area type changes which mandal keys loadMandals reads, so the lower
                 // levels are reset and the mandal list is rebuilt at once from the raw resource.
                 form.areaType = selectedOption.id;
                 form.mandal = "";
                 form.gpId = "";
                 form.secretariatCode = "";

                form.TvMandal.setText("");
                form.TvGpWard.setText("");
                form.TvSecretariat.setText("");

                form.mandalList.clear();
                form.gpOptions.clear();
                form.secretariatOptions.clear();
                form.loadMandals(1);
            } else if (from.equalsIgnoreCase("mandal")) {
                 // A new mandal invalidates the gp and secretariat choices; loadVillages(1) fills
                 // gpOptions synchronously, before the user can open that picker.
                 form.mandal = selectedOption.id;
                 form.gpId = "";
                 form.secretariatCode = "";

                form.TvGpWard.setText("");
                form.TvSecretariat.setText("");

                form.gpOptions.clear();
                form.secretariatOptions.clear();
                form.loadVillages(1);
            } else if (from.equalsIgnoreCase("gp")) {
                 // The secretariat loader is chosen from areaType at this moment: rural
                 // secretariats are keyed by this gp id, urban ones by the mandal id.
                 form.gpId = selectedOption.id;
                 form.secretariatCode = "";
                form.TvSecretariat.setText("");

                form.secretariatOptions.clear();
                if (form.areaType.equalsIgnoreCase("R")) {
                    form.loadRuralSecretariats(1);
                } else {
                    form.loadUrbanSecretariats(1);
                }
            } else if (from.equalsIgnoreCase("secretariat")) {
                 // Last level of the first chain, so nothing below it needs clearing.
                 form.secretariatCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("samplesource")) {
                // Visibility follows the option's name, compared ignoring case: "quarantine
                // center" shows only the quarantine row, "hospital" only the hospital row, and
                // anything else hides both.
                form.sampleSourceCode = selectedOption.id;
                if (selectedOption.name.equalsIgnoreCase("quarantine center")) {
                    form.LLQuarantineCenyer.setVisibility(View.VISIBLE);
                    form.LLHospital.setVisibility(View.GONE);
                } else {
                    if (selectedOption.name.equalsIgnoreCase("hospital")) {
                        form.LLHospital.setVisibility(View.VISIBLE);
                    } else {
                        form.LLHospital.setVisibility(View.GONE);
                    }
                    form.LLQuarantineCenyer.setVisibility(View.GONE);
                }
            } else if (from.equalsIgnoreCase("quarantine")) {
                // A stored quarantine or hospital id stays set when its row is later hidden;
                // submitForm checks it only when TvSourceofSample shows the matching name.
                form.quarantineCenter = selectedOption.id;
            } else if (from.equalsIgnoreCase("hospital")) {
                 form.hospital = selectedOption.id;
            } else if (from.equalsIgnoreCase("sampletype")) {
                form.sampleType = selectedOption.id;
            } else if (from.equalsIgnoreCase("labtype")) {
                form.labCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("suspect")) {
                // frReturn holds the suspect-type id, which submitForm uses to decide whether the
                // passport text, a searched contact or a returnee contact is required.
                form.frReturn = selectedOption.id;
                // Ids "1" and "2" both reveal the text field and the passport country row and
                // request the countries; they differ only in the hint.
                if (selectedOption.id.equalsIgnoreCase("1")) {
                    form.LLPrimaryContact.setVisibility(View.GONE);
                    form.LLPrimarySecondary.setVisibility(View.GONE);
                    form.EtForeign.setVisibility(View.VISIBLE);
                    form.LLPassportCountry.setVisibility(View.VISIBLE);
                    form.EtForeign.setText("");
                    form.EtForeign.setHint("Enter Passport number");
                    form.loadCountries();
                } else if (selectedOption.id.equalsIgnoreCase("2")) {
                    form.LLPrimaryContact.setVisibility(View.GONE);
                    form.LLPrimarySecondary.setVisibility(View.GONE);
                    form.EtForeign.setText("");
                    form.EtForeign.setVisibility(View.VISIBLE);
                    form.LLPassportCountry.setVisibility(View.VISIBLE);
                    form.loadCountries();
                    form.EtForeign.setHint("Enter Fr.Return Name");
                } else if (selectedOption.id.equalsIgnoreCase("4") ||
                        selectedOption.id.equalsIgnoreCase("5")) {
                    // Ids "4" and "5" show the search box, whose BtnSearch sends code "17"; the
                    // contact row appears once that reply has entries.
                    form.LLPrimaryContact.setVisibility(View.GONE);
                    form.LLPrimarySecondary.setVisibility(View.VISIBLE);
                    form.EtForeign.setVisibility(View.GONE);
                    form.LLPassportCountry.setVisibility(View.GONE);
                    form.TvPrimaryContacts.setText("");
                    form.TvPrimaryContacts.setHint("Contact of +ve Case");
                } else if (selectedOption.id.equalsIgnoreCase("8")) {
                    // Id "8" shows the contact row at once and requests the returnee list with
                    // code "19", passing the id as index.
                    form.LLPrimaryContact.setVisibility(View.VISIBLE);
                    form.LLPrimarySecondary.setVisibility(View.GONE);
                    form.EtForeign.setVisibility(View.GONE);
                    form.LLPassportCountry.setVisibility(View.GONE);
                    form.TvPrimaryContacts.setText("");
                    form.TvPrimaryContacts.setHint("Delhi Returns");

                    HashMap<String, String> params = new HashMap<>();
                    params.put("getDelhiReturnees", "true");
                    params.put("index", selectedOption.id);
                    form.sendRequest("19", params, "show");
                } else {
                    // Any other id hides every extra input.
                    form.LLPrimarySecondary.setVisibility(View.GONE);
                    form.LLPrimaryContact.setVisibility(View.GONE);
                    form.EtForeign.setVisibility(View.GONE);
                    form.LLPassportCountry.setVisibility(View.GONE);
                }
            } else if (from.equalsIgnoreCase("primarycontact")) {
                 // primaryContact receives the UID_NUM from the code "17" or "19" list and is sent
                 // as PPRIMARYCONTACT.
                 form.primaryContact = selectedOption.id;
            } else if (from.equalsIgnoreCase("priorities")) {
                 form.priorityCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("diagnosis")) {
             form.diagnosisCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("sample_repetition_rate")) {
                 form.repetitionRate = selectedOption.id;
            } else if (from.equalsIgnoreCase("containmenzone")) {
                 // The key must equal, ignoring case, the string onViewClicked passes to
                 // showSelectionDialog, or the pick falls through every branch and stores nothing.
                 form.containmentCluster = selectedOption.id;
            } else if (from.equalsIgnoreCase("first_symptoms") ||
                    from.equalsIgnoreCase("contrypassport")) {
                // nothing is stored for these selections
            } else if (from.equalsIgnoreCase("contry")) {
                 // Country pick: the id is stored, but the rows are shown or hidden by comparing
                 // the option's name with INDIA.
                 form.countryId = selectedOption.id;
                if (selectedOption.name.equalsIgnoreCase("INDIA")) {
                    form.LLState.setVisibility(View.VISIBLE);
                    form.LLDistrict2.setVisibility(View.VISIBLE);
                    form.LLRuralUrban2.setVisibility(View.VISIBLE);
                    form.LLMandal2.setVisibility(View.VISIBLE);
                    form.LLGp2.setVisibility(View.VISIBLE);
                    form.LLSecretariat2.setVisibility(View.VISIBLE);
                } else {
                    form.LLState.setVisibility(View.GONE);
                    form.LLDistrict2.setVisibility(View.GONE);
                    form.LLRuralUrban2.setVisibility(View.GONE);
                    form.LLMandal2.setVisibility(View.GONE);
                    form.LLGp2.setVisibility(View.GONE);
                    form.LLSecretariat2.setVisibility(View.GONE);
                }
            } else if (from.equalsIgnoreCase("state")) {
                 // State pick: the id is stored, and only the name AndhraPradesh shows the second
                 // district-to-secretariat rows.
                 form.stateName = selectedOption.id;
                if (selectedOption.name.equalsIgnoreCase("AndhraPradesh")) {
                    form.LLDistrict2.setVisibility(View.VISIBLE);
                    form.LLRuralUrban2.setVisibility(View.VISIBLE);
                    form.LLMandal2.setVisibility(View.VISIBLE);
                    form.LLGp2.setVisibility(View.VISIBLE);
                    form.LLSecretariat2.setVisibility(View.VISIBLE);
                } else {
                    form.LLDistrict2.setVisibility(View.GONE);
                    form.LLRuralUrban2.setVisibility(View.GONE);
                    form.LLMandal2.setVisibility(View.GONE);
                    form.LLGp2.setVisibility(View.GONE);
                    form.LLSecretariat2.setVisibility(View.GONE);
                }
            } else if (from.equalsIgnoreCase("district2")) {
                 // In the second address chain each level clears the ones below it, as in the
                 // first chain.
                 form.district2Id = selectedOption.id;
                 form.areaType2 = "";
                 form.mandal2Id = "";
                 form.gp2Id = "";
                 form.secretariat2Id = "";
                form.TvRuralUrban2.setText("");
                form.TvMandal2.setText("");
                form.TvGpWard2.setText("");
                form.TvSecretariat2.setText("");

                // Nothing loads at this level; mandals for the second chain are read only after
                // rural_urban2 is picked.
                form.mandalList2.clear();
                form.mandalSubOptions2.clear();
                form.gpSubOptions2.clear();
            } else if (from.equalsIgnoreCase("rural_urban2")) {
                 // As in the first chain, the area type decides the mandal keys, so the mandal
                 // list for district2Id is rebuilt now.
                 form.areaType2 = selectedOption.id;
                 form.mandal2Id = "";
                 form.gp2Id = "";
                 form.secretariat2Id = "";
                form.TvMandal2.setText("");
                form.TvGpWard2.setText("");
                form.TvSecretariat2.setText("");

                form.mandalList2.clear();
                form.mandalSubOptions2.clear();
                form.gpSubOptions2.clear();
                form.loadMandals(2);
            } else if (from.equalsIgnoreCase("mandal2")) {
                 // The gp list for mandal2Id is read by loadVillages(2) into gp2Options.
                 form.mandal2Id = selectedOption.id;
                 form.gp2Id = "";
                 form.secretariat2Id = "";
                form.TvGpWard2.setText("");
                form.TvSecretariat2.setText("");

                form.mandalSubOptions2.clear();
                form.gpSubOptions2.clear();
                form.loadVillages(2);
            } else if (from.equalsIgnoreCase("gp2")) {
                 form.gp2Id = selectedOption.id;
                 form.secretariat2Id = "";
                form.TvSecretariat2.setText("");

                form.gpSubOptions2.clear();
                // Only "R" takes the rural loader.
                if (form.areaType2.equalsIgnoreCase("R")) {
                    form.loadRuralSecretariats(2);
                } else {
                    form.loadUrbanSecretariats(2);
                }
            } else if (from.equalsIgnoreCase("secretariat2")) {
                 form.secretariat2Id = selectedOption.id;
            } else if (from.equalsIgnoreCase("transport_mode")) {
                 // The last three keys store ids that submitForm requires: transport always,
                 // occupation always, and vaccine type when vaccinated is "1".
                 form.transportMode = selectedOption.id;
            } else if (from.equalsIgnoreCase("occupation")) {
                 form.occupation = selectedOption.id;
            } else if (from.equalsIgnoreCase("vaccine_type")) {
                form.vaccineType = selectedOption.id;
            }
        } catch (Exception e) {
            // Exceptions from JSON parsing, views or option fields end here and are only printed;
            // by then the picker dialog has already closed and its label shows the new name.
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog built from the success_fail layout; with back and outside taps
     * disabled, the OK button and its DialogButtonListener, given the form and the dialog, are the
     * way out.
     */
    public static void showSuccessDialog(SampleCollectionForm form, String message) {
        final Dialog dialog = new Dialog(form, R.style.SuccessFailureDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.success_fail);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //to open the dialog on screen on
        form.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.show();
        RelativeLayout RL_dialog = dialog.findViewById(R.id.RL_Dialog);
        TextView status = dialog.findViewById(R.id.TvStatus);
        Button btn = dialog.findViewById(R.id.BtnOK);
        String status_success = "Success";
        RL_dialog.setBackground(form.getResources().getDrawable(R.drawable.success_dialog));
        // An empty message keeps the default "Success"; otherwise the server's Reason or the fixed
        // rapid-antigen text becomes the status line.
        if (message.isEmpty() || message.equalsIgnoreCase("")) {
            status_success = "Success";
        } else {
            status_success = message;
        }
        status.setText(status_success);
        btn.setOnClickListener(new DialogButtonListener(form, dialog));
    }

    /**
     * Checks free space, prepares the folder, records the generated file name in preferences and
     * hands a file Uri to the camera with request code 100, which onActivityResult answers.
     */
    public final void capturePhoto() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free bytes are available blocks times block size, both cast to long first so the
            // product cannot overflow int; dividing by 1048576 gives whole megabytes, e.g. 5000
            // blocks of 4096 bytes are 20480000 bytes, which is 19 MB and passes the 10 MB floor.
            long bytesAvailable = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
            long megAvailable = bytesAvailable / 1048576;
            if (megAvailable >= 10) {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        // Allows handing a file:// Uri to the camera app
                        Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                        m.invoke(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                File file = new File(Environment.getExternalStorageDirectory() + FOLDER_NAME);

                if (!file.exists()) {
                    file.mkdirs();
                }
                // The same random base is saved as mrtag without extension and as mrfile_name with
                // ".jpg"; onActivityResult needs both because the raw capture and the compressed
                // copy live in different folders.
                captureFileName = AppUtils.randomString(5);
                prefs.putString("mrtag", captureFileName);
                File output = new File(Environment.getExternalStorageDirectory() + FOLDER_NAME, captureFileName + ".jpg");
                String capturedImagePath = captureFileName + ".jpg";
                prefs.putString("mrfile_name", capturedImagePath);
                prefs.putString("selection", "image");
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outUri = Uri.fromFile(output);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                // Request code 100 must stay equal to the value onActivityResult tests, or the
                // capture result is ignored.
                startActivityForResult(cameraIntent, 100);
            } else {
                // Below 10 MB both names are emptied, so no later read of these preferences names
                // a capture that was never started.
                prefs.putString("mrtag", "");
                prefs.putString("mrfile_name", "");
                AppUtils.showToast(getApplicationContext(), "Memory full kindly empty some space");
            }
        } catch (Exception e) {
            // Any exception ends with its message in a toast, and the camera is not launched.
            AppUtils.showToast(getApplicationContext(), e.getMessage());
        }
    }

    /**
     * Builds a fresh PickerAdapter for the given list; on a tap the dialog closes, the label shows
     * the item's name, and only then does onOptionSelected run, so the label is already set when
     * the handler resets the labels of dependent levels.
     */
    public final void showPickerList(final ArrayList<IdNamePair> optionsList, RecyclerView rv_picker, final String name, final Dialog dialog, final TextView tv) {

        try {
            RecyclerView.Adapter adapter = new PickerAdapter(optionsList, this, new PickerItemListener() {
                @Override
                public void onItemSelected(IdNamePair item) {
                    dialog.dismiss();
                    tv.setText(item.name);
                    SampleCollectionForm.onOptionSelected(SampleCollectionForm.this, name, item);
                }
            });
            // showSelectionDialog calls this again for every filter change, each time replacing
            // the adapter and layout manager rather than updating the old ones.
            rv_picker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rv_picker.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the date dialog at today's date and records which label asked, as the dataview
     * preference, for onDateSet to read.
     */
    public final void showDatePicker(String dataView) {

        try {
            // Get Current Date
            final Calendar c = Calendar.getInstance();

            // Year, zero-based month and day of the current instant become the dialog's initial
            // selection.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DATE));

            DatePickerModel calVldtr = new DatePickerModel();

            // Today, trimmed to midnight, becomes the latest selectable date
            Calendar calStart2 = (Calendar) c.clone();
            Utils.trimToMidnight(calStart2);

            calVldtr.maxDate = calStart2;
            datePickerDialog.setDateRangeLimiter(calVldtr);

            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
            // Saved after show returns; onDateSet runs only on a later user action, so the value
            // is in place by then.
            prefs.putString("dataview", dataView);

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    // Writes the picked date into the field that asked for it, saved under "dataview"
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so 1 is added; e.g. day 5, month index 2 and year 2021 become
        // "05-03-2021", with %02d and %04d adding the zero padding.
        String date = String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, monthOfYear + 1, year);
        String dataView = prefs.getString("dataview");
        // A dataview value matching none of the three labels changes nothing.
        if (dataView.equalsIgnoreCase("TvFirstDoseDate")) {
            TvFirstDoseDate.setText(date);
        } else if (dataView.equalsIgnoreCase("TvSecondDoseDate")) {
            TvSecondDoseDate.setText(date);
        } else if (dataView.equalsIgnoreCase("TvDateFirstSymptom")) {
            TvDateFirstSymptom.setText(date);
        }
    }

    /**
     * Rebuilds the eight master picker lists from cached JSON arrays in preferences, in a fixed
     * order; one try covers them all, so a parse failure stops every list after it from being
     * refreshed while lists before it keep their new contents.
     */
    public final void loadDropdownData() {

        try {

            String occupations = prefs.getString("Occupation_str");
            JSONArray occupationsArray = new JSONArray(occupations);
            // Each list is cleared only when its array has entries, so an empty cached array
            // leaves the previous items in place.
            if (occupationsArray.length() > 0) {

                occupationList.clear();

                for (int i = 0; i < occupationsArray.length(); i++) {

                    JSONObject hJsonObject = occupationsArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    // Every entry must have both keys; getString throws for a missing key and ends
                    // the whole method.
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    occupationList.add(pojo);
                }
            }

            String sampleSources = prefs.getString("SampleSources_str");
            JSONArray sampleSourcesArray = new JSONArray(sampleSources);
            if (sampleSourcesArray.length() > 0) {

                sampleSourceList.clear();

                for (int i = 0; i < sampleSourcesArray.length(); i++) {

                    JSONObject hJsonObject = sampleSourcesArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    sampleSourceList.add(pojo);
                }
            }

            String suspect = prefs.getString("Suspect_str");
            JSONArray suspectArray = new JSONArray(suspect);
            if (suspectArray.length() > 0) {
                suspectTypeList.clear();
                for (int i = 0; i < suspectArray.length(); i++) {

                    JSONObject hJsonObject = suspectArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    suspectTypeList.add(pojo);
                }
            }

            String diagnosis = prefs.getString("Diagnosis_str");
            JSONArray diagnosisArray = new JSONArray(diagnosis);
            if (diagnosisArray.length() > 0) {
                diagnosisList.clear();
                for (int i = 0; i < diagnosisArray.length(); i++) {

                    JSONObject hJsonObject = diagnosisArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    diagnosisList.add(pojo);
                }
            }

            String labNames = prefs.getString("LabName_str");
            JSONArray labNamesArray = new JSONArray(labNames);
            if (labNamesArray.length() > 0) {
                labList.clear();
                for (int i = 0; i < labNamesArray.length(); i++) {

                    JSONObject hJsonObject = labNamesArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    // Lab entries use LAB_ID and LAB_NAME, the keys of the Details array that the
                    // code "8" reply caches.
                    pojo.id = hJsonObject.getString("LAB_ID");
                    pojo.name = hJsonObject.getString("LAB_NAME");
                    labList.add(pojo);
                }
            }

            String sampleTypes = prefs.getString("SampleType_str");
            JSONArray sampleTypesArray = new JSONArray(sampleTypes);
            if (sampleTypesArray.length() > 0) {
                sampleTypeList.clear();
                for (int i = 0; i < sampleTypesArray.length(); i++) {

                    JSONObject hJsonObject = sampleTypesArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    sampleTypeList.add(pojo);
                }
            }

            String priority = prefs.getString("Priority_str");
            JSONArray priorityArray = new JSONArray(priority);
            if (priorityArray.length() > 0) {
                priorityList.clear();
                for (int i = 0; i < priorityArray.length(); i++) {

                    JSONObject hJsonObject = priorityArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    pojo.name = hJsonObject.getString("name");
                    priorityList.add(pojo);
                }
            }

            String transport = prefs.getString("Transport_str");
            JSONArray transportArray = new JSONArray(transport);
            if (transportArray.length() > 0) {
                transportModeList.clear();
                for (int i = 0; i < transportArray.length(); i++) {

                    JSONObject hJsonObject = transportArray.getJSONObject(i);
                    IdNamePair pojo = new IdNamePair();
                    pojo.id = hJsonObject.getString("id");
                    // Transport entries take their display name from mode instead of name.
                    pojo.name = hJsonObject.getString("mode");
                    transportModeList.add(pojo);
                }
            }

        } catch (Exception exception) {

            exception.printStackTrace();
        }
    }

    /**
     * from == 1 reads the villages under mandal into gpOptions; any other value reads those
     * under mandal2Id into gp2Options. The raw resource is one JSON object keyed by that id. A
     * missing key makes getJSONArray throw, which is only logged, and the list stays as it was.
     */
    public final void loadVillages(int from) {

        try {

            // The raw resource is read and parsed again on every call; nothing is kept between
            // picks.
            InputStream is = getResources().openRawResource(R.raw.villages);
            String json = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(json);
            if (from == 1) {
                // An empty or "0" mandal means no choice yet, so the method returns and gpOptions
                // stays as the caller left it.
                if (mandal.equalsIgnoreCase("")
                        || mandal.equalsIgnoreCase("0")
                        || mandal.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal;
                // The mandal id string is the key into the villages object.
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);

                if (villageData.length() > 0) {
                    // Cleared only once a non-empty array is found, so an empty array keeps the
                    // old options and only shows the toast.
                    gpOptions.clear();
                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("GP_NAME");
                        String optionsId = hJsonObject.getString("GP_CODE");
                        IdNamePair pojo = new IdNamePair();
                        // Entries with an empty code or name are skipped.
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            gpOptions.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Village list is empty", Toast.LENGTH_SHORT).show();
                }
            } else {

                // The same early return for the second chain, tested against mandal2Id.
                if (mandal2Id.equalsIgnoreCase("")
                        || mandal2Id.equalsIgnoreCase("0")
                        || mandal2Id.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal2Id;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);
                if (villageData.length() > 0) {
                    gp2Options.clear();

                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("GP_NAME");
                        String optionsId = hJsonObject.getString("GP_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            gp2Options.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Village list is empty", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * from == 1 reads the entries under district into mandalList; any other value reads those
     * under district2Id into mandal2Options. The raw JSON object is
     * keyed by that district id, and a missing key is only logged.
     */
    public final void loadMandals(int from) {

        // Both branches read the same mandals resource; the area type chooses which pair of keys
        // each entry supplies.
        try {

            InputStream is = getResources().openRawResource(R.raw.mandals);
            String json = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(json);

            if (from == 1) {
                // No district yet: return without touching mandalList.
                if (district.equalsIgnoreCase("")
                        || district.equalsIgnoreCase("0")
                        || district.equalsIgnoreCase(null)) {
                    return;
                }

                JSONArray mndldta = jsonObject.getJSONArray(district);

                if (mndldta.length() > 0) {
                    mandalList.clear();

                    for (int i = 0; i < mndldta.length(); i++) {
                        JSONObject hJsonObject = mndldta.getJSONObject(i);
                        String name;
                        String optionsId;
                        // areaType "R" reads the mandal and uid keys; any other value reads
                        // urban_mandal and urban_id from the same entries, e.g. a rural pick lists
                        // the names under mandal with the uid codes as ids.
                        if (areaType.equalsIgnoreCase("R")) {
                            name = hJsonObject.getString("mandal");
                            optionsId = hJsonObject.getString("uid");
                        } else {
                            name = hJsonObject.getString("urban_mandal");
                            optionsId = hJsonObject.getString("urban_id");
                        }


                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            mandalList.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Mandal list is empty", Toast.LENGTH_SHORT).show();
                }

            } else {

                if (district2Id.equalsIgnoreCase("")
                        || district2Id.equalsIgnoreCase("0")
                        || district2Id.equalsIgnoreCase(null)) {
                    return;
                }

                JSONArray mndldta = jsonObject.getJSONArray(district2Id);

                if (mndldta.length() > 0) {
                    mandal2Options.clear();

                    for (int i = 0; i < mndldta.length(); i++) {
                        JSONObject hJsonObject = mndldta.getJSONObject(i);
                        String name;
                        String optionsId;
                        // areaType2 plays the same role for the second chain.
                        if (areaType2.equalsIgnoreCase("R")) {
                            name = hJsonObject.getString("mandal");
                            optionsId = hJsonObject.getString("uid");
                        } else {
                            name = hJsonObject.getString("urban_mandal");
                            optionsId = hJsonObject.getString("urban_id");
                        }

                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            mandal2Options.add(pojo);
                        }
                    }
                } else {
                    Toast.makeText(this, "Mandal list is empty", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    //Rural sec
    public final void loadRuralSecretariats(int from) {

        // Rural secretariats are keyed by gp id in the rsec resource: gpId for from == 1, filling
        // secretariatOptions, otherwise gp2Id, filling secretariat2Options; an empty or "0" id
        // returns early and a missing key is only printed.
        try {

            InputStream is = getResources().openRawResource(R.raw.rsec);
            String json = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(json);

            if (from == 1) {

                if (gpId.equalsIgnoreCase("")
                        || gpId.equalsIgnoreCase("0")
                        || gpId.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = gpId;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);

                // Items with an empty code or name are skipped, and the list is cleared only for a
                // non-empty array.
                if (villageData.length() > 0) {
                    secretariatOptions.clear();
                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            secretariatOptions.add(pojo);
                        }
                    }


                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            } else {


                if (gp2Id.equalsIgnoreCase("")
                        || gp2Id.equalsIgnoreCase("0")
                        || gp2Id.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = gp2Id;

                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);
                if (villageData.length() > 0) {
                    secretariat2Options.clear();

                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            secretariat2Options.add(pojo);
                        }
                    }

                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    //Urban sec
    public final void loadUrbanSecretariats(int from) {

        // Urban secretariats come from the usec resource keyed by mandal id, not gp id: mandal for
        // from == 1, mandal2Id otherwise; the gp pick only triggers the load, so every ward under
        // one mandal is offered the same list.
        try {

            InputStream is = getResources().openRawResource(R.raw.usec);
            String json = AppUtils.readStream(is);
            JSONObject jsonObject = new JSONObject(json);

            if (from == 1) {

                if (mandal.equalsIgnoreCase("")
                        || mandal.equalsIgnoreCase("0")
                        || mandal.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);

                if (villageData.length() > 0) {
                    secretariatOptions.clear();
                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            secretariatOptions.add(pojo);
                        }
                    }


                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            } else {

                if (mandal2Id.equalsIgnoreCase("")
                        || mandal2Id.equalsIgnoreCase("0")
                        || mandal2Id.equalsIgnoreCase(null)) {
                    return;
                }

                String jsonToArray = mandal2Id;
                JSONArray villageData = jsonObject.getJSONArray(jsonToArray);
                if (villageData.length() > 0) {
                    secretariat2Options.clear();

                    for (int i = 0; i < villageData.length(); i++) {
                        JSONObject hJsonObject = villageData.getJSONObject(i);
                        String name = hJsonObject.getString("SECRETARIAT_NAME");
                        String optionsId = hJsonObject.getString("SECRETARIAT_CODE");
                        IdNamePair pojo = new IdNamePair();
                        if (!optionsId.isEmpty() && !name.isEmpty()) {
                            pojo.id = optionsId;
                            pojo.name = name;
                            secretariat2Options.add(pojo);
                        }
                    }

                } else {
                    Toast.makeText(this, "Secretariat list is empty", Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    // Toggles a symptom chip; "SymptomsNone" and "SymptomsAll" reset every other chip
    public final void selectSymptom(TextView textView, String symptomMain) {
        // None resets symptom state completely: symptomNames becomes exactly the marker,
        // selectedSymptoms empties, and the first-symptom label is cleared because nothing is left
        // to choose it from.
        if (symptomMain.equalsIgnoreCase("SymptomsNone")) {
            symptomNames.clear();
            symptomNames.add(symptomMain);
            selectedSymptoms.clear();
            TvFirstSymtom.setText("");
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_red));
            TvSymptomsAll.setTextColor(getResources().getColor(R.color.quantum_grey900));
            TvSymptomsAll.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SFever.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SFever.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SSorethroat.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SSorethroat.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SCough.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SCough.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SDiaria.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SDiaria.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SSputum.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SSputum.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SNausea.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SNausea.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SAbdominalPain.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SAbdominalPain.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SVomting.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SVomting.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SHaemoptysis.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SHaemoptysis.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SNasalDischarge.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SNasalDischarge.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SBodyAche.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SBodyAche.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SShortnessBreathe.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SShortnessBreathe.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SChestPain.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SChestPain.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SOther.setTextColor(getResources().getColor(R.color.quantum_grey900));
            SOther.setBackground(getResources().getDrawable(R.drawable.border_grey));
        }
        else if (symptomMain.equalsIgnoreCase("SymptomsAll")) {
            // All stores only the marker in symptomNames, so SYMPTOMS is sent as "SymptomsAll",
            // while selectedSymptoms gets thirteen named pairs so that the first-symptom picker
            // has options.
            symptomNames.clear();
            symptomNames.add(symptomMain);
            try {
                selectedSymptoms.clear();
                // Every pair carries id "1"; ids are never read back, because onOptionSelected
                // ignores first_symptoms and submitForm sends the label text.
                IdNamePair idNamePair = new IdNamePair();
                idNamePair.id = "1";
                idNamePair.name = "Fever";
                selectedSymptoms.add(idNamePair);

                IdNamePair idNamePair1 = new IdNamePair();
                idNamePair1.id = "1";
                idNamePair1.name = "Sorethroat";
                selectedSymptoms.add(idNamePair1);

                IdNamePair idNamePair2 = new IdNamePair();
                idNamePair2.id = "1";
                idNamePair2.name = "Cough";
                selectedSymptoms.add(idNamePair2);

                IdNamePair idNamePairDiaria = new IdNamePair();
                idNamePairDiaria.id = "1";
                idNamePairDiaria.name = "Diaria";
                selectedSymptoms.add(idNamePairDiaria);

                IdNamePair idNamePair3 = new IdNamePair();
                idNamePair3.id = "1";
                idNamePair3.name = "Sputum";
                selectedSymptoms.add(idNamePair3);

                IdNamePair idNamePair4 = new IdNamePair();
                idNamePair4.id = "1";
                idNamePair4.name = "Nausea";
                selectedSymptoms.add(idNamePair4);

                IdNamePair idNamePair5 = new IdNamePair();
                idNamePair5.id = "1";
                idNamePair5.name = "AbdominalPain";
                selectedSymptoms.add(idNamePair5);

                IdNamePair idNamePair6 = new IdNamePair();
                idNamePair6.id = "1";
                idNamePair6.name = "Vomting";
                selectedSymptoms.add(idNamePair6);

                IdNamePair idNamePair7 = new IdNamePair();
                idNamePair7.id = "1";
                idNamePair7.name = "Haemoptysis";
                selectedSymptoms.add(idNamePair7);

                IdNamePair idNamePair8 = new IdNamePair();
                idNamePair8.id = "1";
                idNamePair8.name = "NasalDischarge";
                selectedSymptoms.add(idNamePair8);

                IdNamePair idNamePair9 = new IdNamePair();
                idNamePair9.id = "1";
                idNamePair9.name = "BodyAche";
                selectedSymptoms.add(idNamePair9);

                IdNamePair idNamePair10 = new IdNamePair();
                idNamePair10.id = "1";
                idNamePair10.name = "ShortnessBreathe";
                selectedSymptoms.add(idNamePair10);

                IdNamePair idNamePair11 = new IdNamePair();
                idNamePair11.id = "1";
                idNamePair11.name = "ChestPain";
                selectedSymptoms.add(idNamePair11);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
            TvSymptomsNone.setTextColor(getResources().getColor(R.color.quantum_grey900));
            TvSymptomsNone.setBackground(getResources().getDrawable(R.drawable.border_grey));
            SFever.setTextColor(getResources().getColor(R.color.white));
            SFever.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SSorethroat.setTextColor(getResources().getColor(R.color.white));
            SSorethroat.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SCough.setTextColor(getResources().getColor(R.color.white));
            SCough.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SDiaria.setTextColor(getResources().getColor(R.color.white));
            SDiaria.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SSputum.setTextColor(getResources().getColor(R.color.white));
            SSputum.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SNausea.setTextColor(getResources().getColor(R.color.white));
            SNausea.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SAbdominalPain.setTextColor(getResources().getColor(R.color.white));
            SAbdominalPain.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SVomting.setTextColor(getResources().getColor(R.color.white));
            SVomting.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SHaemoptysis.setTextColor(getResources().getColor(R.color.white));
            SHaemoptysis.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SNasalDischarge.setTextColor(getResources().getColor(R.color.white));
            SNasalDischarge.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SBodyAche.setTextColor(getResources().getColor(R.color.white));
            SBodyAche.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SShortnessBreathe.setTextColor(getResources().getColor(R.color.white));
            SShortnessBreathe.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SChestPain.setTextColor(getResources().getColor(R.color.white));
            SChestPain.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            SOther.setTextColor(getResources().getColor(R.color.white));
            SOther.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
        } else {
            // Tapping a single chip cancels None: the marker is dropped and the None chip greyed,
            // before the chip itself is toggled.
            if (symptomNames.contains("SymptomsNone")) {
                symptomNames.remove("SymptomsNone");
                TvSymptomsNone.setTextColor(getResources().getColor(R.color.quantum_grey900));
                TvSymptomsNone.setBackground(getResources().getDrawable(R.drawable.border_grey));
            }
            // Leaving All expands the marker into the thirteen names so that one chip can then be
            // removed; e.g. after All, tapping Cough leaves twelve names in symptomNames and
            // twelve pairs in selectedSymptoms, with only the Cough chip greyed.
            if (symptomNames.contains("SymptomsAll")) {
                symptomNames.remove("SymptomsAll");
                for (IdNamePair option : selectedSymptoms) {
                    symptomNames.add(option.name);
                }
                TvSymptomsAll.setTextColor(getResources().getColor(R.color.quantum_grey900));
                TvSymptomsAll.setBackground(getResources().getDrawable(R.drawable.border_grey));
            }
            if (symptomNames.contains(symptomMain)) {
                symptomNames.remove(symptomMain);
                // Walks backwards so that removing an index never shifts an unvisited element into
                // the slot just checked; every pair with that name is removed.
                for (int index = selectedSymptoms.size() - 1; index >= 0; index--) {
                    if (symptomMain.equals(selectedSymptoms.get(index).name)) {
                        selectedSymptoms.remove(index);
                    }
                }
                textView.setTextColor(getResources().getColor(R.color.quantum_grey900));
                textView.setBackground(getResources().getDrawable(R.drawable.border_grey));
            } else {
                // Otherwise the chip is new: a pair with id "1" and its name is added, the name
                // goes into symptomNames, and the chip turns blue.
                IdNamePair idNamePair = new IdNamePair();
                idNamePair.id = "1";
                idNamePair.name = symptomMain;
                selectedSymptoms.add(idNamePair);

                symptomNames.add(symptomMain);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setBackground(getResources().getDrawable(R.drawable.liteblue_background));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK continues; a cancelled capture leaves the
        // preference names as capturePhoto wrote them and does nothing else.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                // Both names come back from preferences: mrfile_name for the compressed copy and
                // mrtag for the raw capture.
                String file_name = prefs.getString("mrfile_name");
                File imgFile = new  File(Environment.getExternalStorageDirectory()+"/mo/");
                if(!imgFile.exists()) {
                    imgFile.mkdirs();
                }
                captureFileName = prefs.getString("mrtag");
                // The raw capture the camera wrote, named with the mrtag base plus ".jpg".
                File file = new File(Environment.getExternalStorageDirectory()+"/monew/", captureFileName+".jpg");
                FileOutputStream out = null;
                // Path of the compressed copy under /mo; "/" followed by File.separator gives a
                // doubled slash, which the file system resolves as a single one.
                String filePath = Environment.getExternalStorageDirectory() + "/mo" + "/" + File.separator + file_name;
                File file1 = new File(filePath);
                File parentFile = file1.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // First pass: Compressor scales the raw capture to at most 640 by 480 and the
                // bitmap is written as JPEG at quality 75; on any Throwable the stream is flushed
                // and closed before rethrowing into the outer catch.
                try {
                    out = new FileOutputStream(filePath);
                    new Compressor(this).setMaxWidth(640).setMaxHeight(480).compressToBitmap(file).compress(JPEG, 75, out);
                } catch (Throwable th) {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                    throw th;
                }
                // On success the stream is flushed and closed here, since the inner catch runs
                // only on failure.
                out.flush();
                out.close();
                File file2 = new File(filePath);
                // The same path rebuilt with a single slash, sent as filepath.
                String filePath1 = Environment.getExternalStorageDirectory() + "/mo" + "/" + file2.getName();
                // A LinkedHashMap keeps the parameters in insertion order: filename, filepath,
                // username, image and the uploadFile1 flag.
                HashMap<String, String> params = new LinkedHashMap<>();
                Context ctx = getApplicationContext();
                // Second pass: the saved copy is scaled to at most 612 by 816 and re-encoded at
                // quality 100 in memory, then Base64-encoded, so the request carries the whole
                // image inline.
                Bitmap bitmap1 = new Compressor(ctx).setMaxWidth(612).setMaxHeight(816).compressToBitmap(file2);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap1.compress(JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                String image = Base64.encodeToString(byteArray, Base64.DEFAULT);
                params.put("filename", file2.getName());
                params.put("filepath", filePath1);
                params.put("username", prefs.getString("MoAp_Username"));
                params.put("image", image);
                params.put("uploadFile1", "true");
                if (AppUtils.isNetworkAvailable(this)) {
                    // The upload goes directly through ApiClient rather than sendRequest, so its
                    // replies reach this anonymous callback and none of the code branches.
                    ApiClient.sendRequest(new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            try {
                                AppUtils.showToast(getApplicationContext(), "image uploaded");
                                AppUtils.showToast(getApplicationContext(), "image/video upload is successfull");
                                // The reply's filepath is both the Glide source for Img and the
                                // name used for the local deletions below; imageName is set only
                                // here, so a form submitted before this succeeds sends an empty
                                // image name.
                                String path = response.getString("filepath");
                                LLImg.setBackground(getResources().getDrawable(R.drawable.rounded_green));
                                imageName = file2.getName();
                                Glide.with(SampleCollectionForm.this).load(path).centerCrop().placeholder(R.mipmap.newloading).into(Img);
                                // Each deletion runs only if the file exists and isInsideFolder
                                // places its canonical path under the matching folder.
                                File file = new  File(Environment.getExternalStorageDirectory()+"/mo" + "/" +response.getString("filepath"));
                                if(file.exists() && isInsideFolder(new File(Environment.getExternalStorageDirectory()+"/mo"), file)) {
                                    file.delete();
                                }
                                file = new  File(Environment.getExternalStorageDirectory()+"/monew" + "/" +response.getString("filepath"));
                                if(file.exists() && isInsideFolder(new File(Environment.getExternalStorageDirectory()+"/monew"), file)) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSessionExpired(String message) {
                            // An expired session clears it, closes this form and opens
                            // LoginActivity.
                            prefs.clearSession();
                            finish();
                            startActivity(new Intent(SampleCollectionForm.this, LoginActivity.class));
                        }

                        @Override
                        public void onFailure(JSONObject response) {
                            // A failed upload only toasts; imageName and Img stay as they were.
                            AppUtils.showToast(getApplicationContext(), "Image uploading failed");
                        }

                        @Override
                        public void onError(String error) {
                            AppUtils.showToast(getApplicationContext(), error);
                        }

                        @Override
                        public void onServerError(String message) {
                            AppUtils.showToast(getApplicationContext(), message);
                        }
                    }, "https://samples.example:4008/sample_collection/mobile_1.php?", params, this, "show");
                } else {
                    AppUtils.showToast(getApplicationContext(), "Need internet connection");
                }
            } catch (Exception e) {
                // Any exception during compression or encoding is printed and its message shown.
                e.printStackTrace();
                AppUtils.showToast(getApplicationContext(), e.getMessage());
            }
        }
    }

    /**
     * Canonical paths resolve "." and ".." and symbolic links, and the appended separator keeps a
     * sibling such as /sdcard/mo2 from matching /sdcard/mo; e.g. /sdcard/mo/../x.jpg becomes
     * /sdcard/x.jpg and returns false. An IOException from canonicalisation goes to the caller's
     * catch.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }

    /**
     * Setup runs in a fixed order: views are bound, extras read, the layout chosen, symptoms
     * reset, date and time stamped, permissions checked, fixed lists built, checkbox listeners
     * wired, and then master lists, districts and quarantine centres loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
        setContentView(R.layout.activity_sample_collection_form);
        // ButterKnife.bind must run before any view field is touched, since every later step in
        // this method uses them.
        ButterKnife.bind(this);
        prefs = new SessionManager(SampleCollectionForm.this);

        try {
            Intent intent = getIntent();
            // getStringExtra returns null for an absent extra; index is read below and class in
            // onKeyDown, both outside any try, so callers need to pass both.
            collectionIndex = intent.getStringExtra("index");
            callerClass = intent.getStringExtra("class");
            cases = intent.getStringExtra("CASES");
            workDistCode = intent.getStringExtra("WORK_DIST_CODE");
            workRuralUrban = intent.getStringExtra("WORK_RURAL_URBAN");
            workMandalCode = intent.getStringExtra("WORK_MANDAL_CODE");
            workGpCode = intent.getStringExtra("WORK_GP_CODE");
            workSecCode = intent.getStringExtra("WORK_SEC_CODE");
            stateCode = intent.getStringExtra("STATE_CODE");
            selection = intent.getStringExtra("selection");
            intent.getStringExtra("institute");
            intent.getStringExtra("school");
            intent.getStringExtra("college");
            instituteName = intent.getStringExtra("institute_name");
            // A missing "selection" extra leaves selection null, so contains throws. The catch below
            // then skips both the "06" and "02" branches. Every extra has already been read by
            // this point, so none of them is lost.
            if (selection.contains("06")){
                // Selection "06" unticks and disables CBNone, and the select-all listener only
                // ever unticks it, so none cannot be chosen on this form.
                CBNone.setChecked(false);
                CBNone.setEnabled(false);
            }
            // Selection "02" presets the diagnosis label from CASES: "1" ARDS, "2" SARI, "3" ILI,
            // "5" ARI; any other value leaves the label as the layout set it, and the label is
            // disabled either way.
            if (selection.contains("02")){
                caseType = cases;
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


        // Index "0" shows the rapid view and the pool/individual row with the normal title; any
        // other value hides both and uses the rapid antigen title. LLResult is hidden in either
        // case.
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

        // Selecting None here makes symptomNames start as the single marker "SymptomsNone", which
        // satisfies the at-least-one-symptom check and waives the first-symptom checks without any
        // tap.
        selectSymptom(TvSymptomsNone, "SymptomsNone");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Date as dd-MM-yy: Calendar.MONTH 2 becomes "03", DATE 7 becomes "07", and year text such
        // as "2024" is cut to "24" by substring(2, 4).
        String year = cal.get(Calendar.YEAR) + "";
        String month = (cal.get(Calendar.MONTH) + 1) + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        String day = cal.get(Calendar.DATE) + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        TvSampleCollectDate.setText(day + "-" + month + "-" + year.substring(2, 4));

        Calendar c = null;
        int year1;
        int month1;
        int day1;
        int hour;
        int minute;
        int seconds;
        String myear1, mmonth1, mday1, mhour1, mseconds, mminute;
        // Time as HH:mm:ss from a second Calendar, each part zero-padded when it has one digit;
        // e.g. hour 9, minute 5 and second 30 give "09:05:30".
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
        TvSampleCollectTime.setText(mhour1 + ":" + mminute + ":" + mseconds);

        boolean grantStatus;
        // deviceId is filled only when the permissions are granted. Otherwise the request goes out with code
        // 111, and deviceId keeps its "" default for this onCreate.
        if (EasyPermissions.hasPermissions(SampleCollectionForm.this, AppUtils.permissions)) {
            grantStatus = true;
        } else {
            EasyPermissions.requestPermissions(SampleCollectionForm.this, "Need these permissions", 111, AppUtils.permissions);
            grantStatus = false;
        }
        // With permissions already held, the device string is read now; submitForm reads it again
        // before sending in any case.
        if (grantStatus) {
            TelephonyManager manager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = getDeviceId(manager);

        }
        // Keeps latest_lat / latest_long, which the submit sends, up to date
        startService(new Intent(this, FusionBroadCast.class));

        // Gender ids "0", "1" and "2" are never stored, because onOptionSelected has no gender
        // branch; submitForm sends the label text upper-cased.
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

        // Residence ids "U" and "R" become areaType or areaType2, where "R" selects the rural keys
        // and loader.
        residenceOptions.clear();
        option = new IdNamePair();
        option.id = "U";
        option.name = "Urban";
        residenceOptions.add(option);
        option = new IdNamePair();
        option.id = "R";
        option.name = "Rural";
        residenceOptions.add(option);

        // Repeat ids "1" to "5" become repetitionRate, sent as SAMPLE_REPEAT_RATE.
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

        // Relation labels only; the chosen text is sent as MOBILE_NO_TYPE.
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
        option.id = "2";
        option.name = "Family";
        relationOptions.add(option);

        option = new IdNamePair();
        option.id = "0";
        option.name = "Covaxine";
        vaccineTypeList.add(option);
        option = new IdNamePair();
        option.id = "1";
        option.name = "Covishield";
        vaccineTypeList.add(option);
        option = new IdNamePair();
        option.id = "2";
        option.name = "Sputnik v";
        vaccineTypeList.add(option);

        // Select-all ticks the eleven condition boxes and unticks CBNone. setChecked also changes a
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
                    CBNone.setChecked(false);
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
        // These listeners are empty; submitForm reads each box's isChecked directly when building
        // otherSymptoms and checking the doses.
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


        // Cached lists are used only if all nine preference strings exceed 10 characters, so an
        // empty array "[]" of length 2 forces a reload. Otherwise code "24" starts the chain 24,
        // 0, 2, 9, 8, 1, 3, 23, which then sends 15 (followed by 16) and 25, caching each list and
        // refreshing the pickers.
        if (prefs.getString("Occupation_str").length() > 10 && prefs.getString("SampleSources_str").length() > 10 && prefs.getString("SampleType_str").length() > 10 && prefs.getString("Suspect_str").length() > 10
                && prefs.getString("Priority_str").length() > 10 && prefs.getString("LabName_str").length() > 10 && prefs.getString("Diagnosis_str").length() > 10
                && prefs.getString("Transport_str").length() > 10 && prefs.getString("Hospital_str").length() > 10) {
            loadDropdownData();
        }
        else {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("getOccupations", "true");
                sendRequest("24", params, "show");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        try {
            String json;
            // Districts come from a raw JSON array of objects with district and uid keys; entries
            // with an empty uid or name are skipped.
            InputStream is = getResources().openRawResource(R.raw.districts);
            json = AppUtils.readStream(is);
            JSONArray arry = new JSONArray(json);
            if (arry.length() > 0) {
                IdNamePair home;

                // Cleared only after a non-empty array is found, so an empty file leaves
                // districtList as it was.
                districtList.clear();
                for (int i = 0; i < arry.length(); i++) {
                    JSONObject jsn = arry.getJSONObject(i);
                    String district_name = jsn.getString("district");
                    String uid = jsn.getString("uid");
                    home = new IdNamePair();

                    if (!uid.isEmpty() && !district_name.isEmpty()) {
                        home.id = uid;
                        home.name = district_name;
                        districtList.add(home);
                    }
                }
            } else {
                // An empty districts array leaves districtList empty and only shows this
                // toast.
                Toast.makeText(SampleCollectionForm.this, "District is empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            String json;
            InputStream is = getResources().openRawResource(R.raw.quatantine);
            json = AppUtils.readStream(is);
            JSONObject jobj = new JSONObject(json);
            // The quarantine file is keyed by the user's MoAp_DistCode, so the lookup is skipped
            // when that code is empty or "0".
            if ((!prefs.getString("MoAp_DistCode").equalsIgnoreCase("")) && (!prefs.getString("MoAp_DistCode").equalsIgnoreCase("0")) && (!prefs.getString("MoAp_DistCode").equalsIgnoreCase(null))) {
                try {
                    // getJSONArray throws when the district code is not a key in the file. The
                    // inner catch then leaves quarantineCenterList untouched.
                    JSONArray arry = jobj.getJSONArray(prefs.getString("MoAp_DistCode"));
                    if (arry.length() > 0) {
                        IdNamePair home;
                        quarantineCenterList.clear();
                        for (int i = 0; i < arry.length(); i++) {
                            JSONObject jsn = arry.getJSONObject(i);
                            String quarantine_name = jsn.getString("PLACE");
                            String user_id = jsn.getString("USER_ID");
                            home = new IdNamePair();
                            if (!user_id.isEmpty() && !quarantine_name.isEmpty()) {
                                home.id = user_id;
                                home.name = quarantine_name;
                                quarantineCenterList.add(home);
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

    /**
     * Single handler for every bound view: picker labels open showSelectionDialog with a fixed key
     * only when their list has items, yes/no pairs go through applyToggleAnswer, chips through
     * selectSymptom, and buttons run the search, OTP checks or submit.
     */
    @OnClick({R.id.SAbdominalPain, R.id.SBodyAche, R.id.SChestPain, R.id.SCough, R.id.SDiaria, R.id.SFever, R.id.SHaemoptysis, R.id.SNasalDischarge, R.id.SNausea, R.id.SOther, R.id.SShortnessBreathe, R.id.SSorethroat, R.id.SSputum, R.id.SVomting, R.id.TvFromOtherPlaceYes, R.id.TvFromOtherPlaceNo, R.id.TvGender, R.id.TvPregnantWomenYes, R.id.TvPregnantWomenNo, R.id.TvSampleCollectionCampYes, R.id.TvSampleCollectionCampNo, R.id.TvFrontlineWorkerYes, R.id.TvFrontlineWorkerNo, R.id.TvDoctPrescriptionYes, R.id.TvDoctPrescriptionNo, R.id.TvGovtEmployeeYes, R.id.TvGovtEmployeeNo, R.id.TvDeptStaffYes, R.id.TvDeptStaffNo, R.id.TvFirstSymtom, R.id.TvDateFirstSymptom, R.id.TvDiagnosis, R.id.TvCountry, R.id.TvMandal, R.id.TvMobileBelongs, R.id.TvRuralUrban, R.id.TvContainmentYes, R.id.TvContainmentNo, R.id.TvContainmentZoneYes, R.id.TvContainmentZoneNo, R.id.TvSecretariat, R.id.TvSecretariat2, R.id.TvTransportMode, R.id.TvContainmentZoneSelection, R.id.TvVaccineYes, R.id.TvVaccineNo, R.id.TvFirstDoseDate, R.id.TvSecondDoseDate, R.id.TvRepeatedSampleYes, R.id.TvRepeatedSampleNo, R.id.TvSampleType, R.id.TvSampleRepetition, R.id.TvPriority, R.id.TvSuspectPersonType, R.id.TvPassportCountry, R.id.TvPrimaryContacts, R.id.TvResultYes, R.id.TvResultNo, R.id.TvAadhaar, R.id.TvMobile, R.id.Tvother, R.id.Img, R.id.TvArogyaSetuInstalled, R.id.TvArogyaSetuNotInstalled, R.id.BtnGetAadhaarDetails, R.id.BtnSubmit, R.id.TvDistrict,R.id.TvSymptomsAll,R.id.TvSymptomsNone,R.id.TvDistrict2,R.id.TvMandal2,R.id.BtnOtpVerify,R.id.BtnOtpVerify2,R.id.TvLab,R.id.TvGpWard,R.id.TvGpWard2,R.id.BtnSearch,R.id.TvHospital,R.id.TvRuralUrban2,R.id.TvSampleCTypeIndividual,R.id.TvSampleCTypePool,R.id.TvSourceofSample, R.id.TvVaccineType,R.id.TvOccupation,R.id.TvState,R.id.TvQuarantineCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three ID tabs set idType to "1", "2" or "3" through highlightTab, which also
            // restyles the input.
            case R.id.TvAadhaar:
                highlightTab("1");
                break;
            case R.id.TvMobile:
                highlightTab("2");
                break;
            case R.id.Tvother:
                highlightTab("3");
                break;
            case R.id.TvState:
                // stateList is filled only by the code "18" reply, which every countries request
                // triggers.
                if (stateList.size() > 0) {
                    showSelectionDialog(TvState, stateList, "state");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            // Both address chains share districtList, read from the raw resource in onCreate.
            case R.id.TvDistrict2:
                if (districtList.size() > 0) {
                    showSelectionDialog(TvDistrict2, districtList, "district2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvDistrict:
                if (districtList.size() > 0) {
                    showSelectionDialog(TvDistrict, districtList, "district");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvMobileBelongs:
                if (relationOptions.size() > 0) {
                    showSelectionDialog(TvMobileBelongs, relationOptions, "mobile_belongs");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;

            // countries is filled by the code "11" reply; of the two keys using it, only contry
            // stores a value and toggles rows.
            case R.id.TvCountry:
                if (countries.size() > 0) {
                    showSelectionDialog(TvCountry, countries, "contry");
                  }else {
                      AppUtils.showToast(getApplicationContext(), "List is empty");
                  }
                break;

            case R.id.TvPassportCountry:
                if (countries.size() > 0) {
                    showSelectionDialog(TvPassportCountry, countries, "contrypassport");
                    }else {
                        AppUtils.showToast(getApplicationContext(), "List is empty");
                    }
                break;
            case R.id.TvRuralUrban:
                if (residenceOptions.size() > 0) {
                    showSelectionDialog(TvRuralUrban, residenceOptions, "rural_urban");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvRuralUrban2:
                if (residenceOptions.size() > 0) {
                    showSelectionDialog(TvRuralUrban2, residenceOptions, "rural_urban2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            // Second chain pickers stay empty until the level above them has been picked.
            case R.id.TvGpWard2:
                if (gp2Options.size() > 0) {
                    showSelectionDialog(TvGpWard2, gp2Options, "gp2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSecretariat2:
                if (secretariat2Options.size() > 0) {
                    showSelectionDialog(TvSecretariat2, secretariat2Options, "secretariat2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvGpWard:
                if (gpOptions.size() > 0) {
                    showSelectionDialog(TvGpWard, gpOptions, "gp");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSecretariat:
                if (secretariatOptions.size() > 0) {
                    showSelectionDialog(TvSecretariat, secretariatOptions, "secretariat");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvDiagnosis:
                if (diagnosisList.size() > 0) {
                    showSelectionDialog(TvDiagnosis, diagnosisList, "diagnosis");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvMandal:
                if (mandalList.size() > 0) {
                    showSelectionDialog(TvMandal, mandalList, "mandal");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvTransportMode:
                if (transportModeList.size() > 0) {
                    showSelectionDialog(TvTransportMode, transportModeList, "transport_mode");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvMandal2:
                if (mandal2Options.size() > 0) {
                    showSelectionDialog(TvMandal2, mandal2Options, "mandal2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.Img:
                capturePhoto();
                break;
            // Primary contacts come from code "17" after a search or from code "19" for returnees.
            case R.id.TvPrimaryContacts:
                if (primaryContacts.size() > 0) {
                    showSelectionDialog(TvPrimaryContacts, primaryContacts, "primarycontact");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvQuarantineCenter:
                if (quarantineCenterList.size() > 0) {
                    showSelectionDialog(TvQuarantineCenter, quarantineCenterList, "quarantine");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvGender:
                if (genderOptions.size() > 0) {
                    showSelectionDialog(TvGender, genderOptions, "gender");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;


            case R.id.TvLab:
                if (labList.size() > 0) {
                    showSelectionDialog(TvLab, labList, "labtype");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSampleRepetition:
                if (repeatOptions.size() > 0) {
                    showSelectionDialog(TvSampleRepetition, repeatOptions, "sample_repetition_rate");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;

            case R.id.TvSampleType:
                if (sampleTypeList.size() > 0) {
                    showSelectionDialog(TvSampleType, sampleTypeList, "sampletype");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvPriority:
                if (priorityList.size() > 0) {
                    showSelectionDialog(TvPriority, priorityList, "priorities");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSuspectPersonType:
                if (suspectTypeList.size() > 0) {
                    showSelectionDialog(TvSuspectPersonType, suspectTypeList, "suspect");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvOccupation:
                if (occupationList.size() > 0) {
                    boolean frontline_occ =false;

                    for(IdNamePair identity : occupationList){
                        if(identity.name.equalsIgnoreCase("police")){
                            frontline_occ = true;
                        }
                    }
                    if (frontline_occ){
                        showSelectionDialog(TvOccupation, occupationList, "occupation");
                    } else {
                        prefs.clearSession();
                        finish();
                        Intent intent = new Intent(SampleCollectionForm.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");}
                break;
            case R.id.TvSourceofSample:
                if (sampleSourceList.size() > 0) {
                    boolean frontline_source =false;

                    for(IdNamePair identity : sampleSourceList){
                        if(identity.name.equalsIgnoreCase("hospital")){
                            frontline_source = true;
                        }
                    }
                    if (frontline_source){
                        showSelectionDialog(TvSourceofSample, sampleSourceList, "samplesource");
                    } else {
                        prefs.clearSession();
                        finish();
                        Intent intent = new Intent(SampleCollectionForm.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");}
                break;
            case R.id.TvPregnantWomenYes:
                applyToggleAnswer(TvPregnantWomenYes, TvPregnantWomenNo, "1", "pregnantWomen");
                break;
            case R.id.TvPregnantWomenNo:
                applyToggleAnswer(TvPregnantWomenYes, TvPregnantWomenNo, "0", "pregnantWomen");
                break;
            // Yes presets the labels to INDIA and AndhraPradesh, the same text countryId and
            // stateName default to, and requests the country list.
            case R.id.TvFromOtherPlaceYes:
                applyToggleAnswer(TvFromOtherPlaceYes, TvFromOtherPlaceNo, "1", "fromOtherPlace");
                LLFromOtherPlace.setVisibility(View.VISIBLE);
                TvCountry.setText("INDIA");
                TvState.setText("AndhraPradesh");
                loadCountries();
                break;
            case R.id.TvFromOtherPlaceNo:
                applyToggleAnswer(TvFromOtherPlaceYes, TvFromOtherPlaceNo, "0", "fromOtherPlace");
                LLFromOtherPlace.setVisibility(View.GONE);
                break;
            // Camp yes shows the zone question but hides the cluster picker until zone yes; camp
            // no hides both.
            case R.id.TvSampleCollectionCampYes:
                applyToggleAnswer(TvSampleCollectionCampYes, TvSampleCollectionCampNo, "1", "SampleCollecCamp");
                LLContainmentZone.setVisibility(View.VISIBLE);
                LLSelectContainmentZone.setVisibility(View.GONE);
                break;
            case R.id.TvSampleCollectionCampNo:
                applyToggleAnswer(TvSampleCollectionCampYes, TvSampleCollectionCampNo, "0", "SampleCollecCamp");
                LLContainmentZone.setVisibility(View.GONE);
                LLSelectContainmentZone.setVisibility(View.GONE);
                break;
            case R.id.TvFrontlineWorkerYes:
                applyToggleAnswer(TvFrontlineWorkerYes, TvFrontlineWorkerNo, "1", "FrontlineWorker");
                break;
            case R.id.TvFrontlineWorkerNo:
                applyToggleAnswer(TvFrontlineWorkerYes, TvFrontlineWorkerNo, "0", "FrontlineWorker");
                break;
            case R.id.TvDoctPrescriptionYes:
                applyToggleAnswer(TvDoctPrescriptionYes, TvDoctPrescriptionNo, "1", "DoctPrescription");
                break;
            case R.id.TvDoctPrescriptionNo:
                applyToggleAnswer(TvDoctPrescriptionYes, TvDoctPrescriptionNo, "0", "DoctPrescription");
                break;
            case R.id.TvGovtEmployeeYes:
                applyToggleAnswer(TvGovtEmployeeYes, TvGovtEmployeeNo, "1", "employee");
                break;
            case R.id.TvGovtEmployeeNo:
                applyToggleAnswer(TvGovtEmployeeYes, TvGovtEmployeeNo, "0", "employee");
                break;
            case R.id.TvDeptStaffYes:
                applyToggleAnswer(TvDeptStaffYes, TvDeptStaffNo, "1", "deptstaff");
                break;
            case R.id.TvDeptStaffNo:
                applyToggleAnswer(TvDeptStaffYes, TvDeptStaffNo, "0", "deptstaff");
                break;
            case R.id.TvContainmentYes:
                applyToggleAnswer(TvContainmentYes, TvContainmentNo, "1", "containmentyn");
                break;
            case R.id.TvContainmentNo:
                applyToggleAnswer(TvContainmentYes, TvContainmentNo, "0", "containmentyn");
                break;
            case R.id.TvContainmentZoneSelection:
                if (clusters.size() > 0) {
                    showSelectionDialog(TvContainmentZoneSelection, clusters, "containmenzone");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvContainmentZoneYes:
                applyToggleAnswer(TvContainmentZoneYes, TvContainmentZoneNo, "1", "ContainmentZone");
                LLSelectContainmentZone.setVisibility(View.VISIBLE);
                break;
            case R.id.TvContainmentZoneNo:
                applyToggleAnswer(TvContainmentZoneYes, TvContainmentZoneNo, "0", "ContainmentZone");
                LLSelectContainmentZone.setVisibility(View.GONE);
                break;
            case R.id.TvArogyaSetuInstalled:
                applyToggleAnswer(TvArogyaSetuInstalled, TvArogyaSetuNotInstalled, "1", "arogyasetu");
                break;
            case R.id.TvArogyaSetuNotInstalled:
                applyToggleAnswer(TvArogyaSetuInstalled, TvArogyaSetuNotInstalled, "0", "arogyasetu");
                break;
            case R.id.TvVaccineYes:
                LLVaccinatedYes.setVisibility(View.VISIBLE);
                applyToggleAnswer(TvVaccineYes, TvVaccineNo, "1", "VaccineYesNo");
                break;
            case R.id.TvVaccineNo:
                LLVaccinatedYes.setVisibility(View.GONE);
                applyToggleAnswer(TvVaccineYes, TvVaccineNo, "0", "VaccineYesNo");
                break;
            // Each dose date label passes its own view name, which onDateSet matches to route the
            // picked date back.
            case R.id.TvFirstDoseDate:
                showDatePicker("TvFirstDoseDate");
                break;
            case R.id.TvSecondDoseDate:
                showDatePicker("TvSecondDoseDate");
                break;
            case R.id.TvVaccineType:
                if (vaccineTypeList.size() > 0) {
                    showSelectionDialog(TvVaccineType,vaccineTypeList,"vaccine_type");
                }else{
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.SAbdominalPain:
                selectSymptom(SAbdominalPain, "AbdominalPain");
                break;
            case R.id.SBodyAche:
                selectSymptom(SBodyAche, "BodyAche");
                break;
            case R.id.SChestPain:
                selectSymptom(SChestPain, "ChestPain");
                break;
            case R.id.SCough:
                selectSymptom(SCough, "Cough");
                break;
            case R.id.SDiaria:
                selectSymptom(SDiaria, "Diaria");
                break;
            case R.id.SFever:
                selectSymptom(SFever, "Fever");
                break;
            case R.id.SHaemoptysis:
                selectSymptom(SHaemoptysis, "Haemoptysis");
                break;
            case R.id.SNasalDischarge:
                selectSymptom(SNasalDischarge, "NasalDischarge");
                break;
            case R.id.SNausea:
                selectSymptom(SNausea, "Nausea");
                break;
            case R.id.SOther:
                selectSymptom(SOther, "OtherSymptoms");
                break;
            case R.id.SShortnessBreathe:
                selectSymptom(SShortnessBreathe, "ShortnessBreathe");
                break;
            case R.id.SSorethroat:
                selectSymptom(SSorethroat, "Sorethroat");
                break;
            case R.id.SSputum:
                selectSymptom(SSputum, "Sputum");
                break;
            case R.id.SVomting:
                selectSymptom(SVomting, "Vomting");
                break;
            case R.id.TvSymptomsAll:
                selectSymptom(TvSymptomsAll, "SymptomsAll");
                break;
            case R.id.TvSymptomsNone:
                selectSymptom(TvSymptomsNone, "SymptomsNone");
                break;
            // Validates the typed value for the current tab before any request; tab "3" skips
            // format checks and asks for an OTP with code "22", while tabs "1" and "2" search with
            // code "20".
            case R.id.BtnGetAadhaarDetails:
                String pattern = "\\d{12}";
                Pattern p = Pattern.compile(pattern);
                String searchValue = EtAadhaarMobileOther.getText().toString().trim();
                if (!idType.equalsIgnoreCase("")) {
                    if (searchValue.isEmpty() || searchValue.equalsIgnoreCase("") || searchValue.length() < 1) {
                        AppUtils.showToast(getApplicationContext(), "Please enter Selection value");
                    } else if (idType.equalsIgnoreCase("1") && !p.matcher(searchValue).matches() || idType.equalsIgnoreCase("1") && searchValue.length() != 12 || idType.equalsIgnoreCase("1") && !UidValidator.isValid(searchValue)) {
                        // Tab "1" needs exactly twelve digits by the pattern, a length of 12, and
                        // a pass from UidValidator.isValid.
                        AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
                    } else if (idType.equalsIgnoreCase("2") && searchValue.length() != 10) {
                        // Tab "2" needs exactly ten characters, and then the mobile pattern in the
                        // next branch.
                        AppUtils.showToast(getApplicationContext(), "Please enter valid 10 digit mobile number");
                    } else if (idType.equalsIgnoreCase("2") && !searchValue.matches("^([6-7-8-9]{1}[0-9]{9})+$")) {
                        AppUtils.showToast(getApplicationContext(), "Please enter valid mobile number");
                    } else if (idType.equalsIgnoreCase("3")) {
                        // Tab "3" sends the typed value with the selected district to request an
                        // OTP; the code "22" reply shows the second OTP box.
                        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                            Map<String, String> map = new LinkedHashMap<>();
                            map.put("sendOtp", "true");
                            map.put("username", prefs.getString("MoAp_Username"));
                            map.put("district", district);
                            map.put("search_value", searchValue);
                            sendRequest("22", map, "show");
                        } else {
                            AppUtils.showToast(getApplicationContext(), "need internet connection");
                        }
                    } else {
                        // Tabs "1" and "2" search by type and value; the code "20" reply fills the
                        // person fields.
                        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                            Map<String, String> map = new LinkedHashMap<>();
                            map.put("searchData", "true");
                            map.put("username", prefs.getString("MoAp_Username"));
                            map.put("search_type", idType);
                            map.put("search_value", searchValue);
                            sendRequest("20", map, "show");
                        } else {
                            AppUtils.showToast(getApplicationContext(), "need internet connection");
                        }
                    }
                } else {
                    AppUtils.showToast(getApplicationContext(), "Please select UID/Mobile/Other");
                }
                break;
            case R.id.TvDateFirstSymptom:
                showDatePicker("TvDateFirstSymptom");
                break;
            case R.id.TvFirstSymtom:
                // With only None selected, selectedSymptoms is empty and the toast below shows
                // instead of the picker.
                if (selectedSymptoms.size() > 0) {
                    showSelectionDialog(TvFirstSymtom, selectedSymptoms, "first_symptoms");}else{
                    AppUtils.showToast(getApplicationContext(), "Please select symptoms");
                }
                break;
            case R.id.TvHospital:
                if (hospitalChoices.size() > 0) {
                    showSelectionDialog(TvHospital, hospitalChoices, "hospital");
                } else {
                AppUtils.showToast(getApplicationContext(), "List is empty");
            }
                break;
            case R.id.TvResultYes:
                applyToggleAnswer(TvResultYes, TvResultNo, "1", "result");
                break;
            case R.id.TvResultNo:
                applyToggleAnswer(TvResultYes, TvResultNo, "0", "result");
                break;
            case R.id.TvSampleCTypeIndividual:
                applyToggleAnswer(TvSampleCTypeIndividual, TvSampleCTypePool, "1", "samplecollectiontype");
                break;
            case R.id.TvSampleCTypePool:
                applyToggleAnswer(TvSampleCTypeIndividual, TvSampleCTypePool, "0", "samplecollectiontype");
                break;
            // Either repeated-sample answer shows LLBottom; yes also reveals the repeat rate row
            // and hides the second OTP box.
            case R.id.TvRepeatedSampleYes:
                applyToggleAnswer(TvRepeatedSampleYes, TvRepeatedSampleNo, "1", "repeated_sample");
                LLSampleRepetition.setVisibility(View.VISIBLE);
                LLBottom.setVisibility(View.VISIBLE);
                LLOtp2.setVisibility(View.GONE);
                break;
            case R.id.TvRepeatedSampleNo:
                applyToggleAnswer(TvRepeatedSampleYes, TvRepeatedSampleNo, "0", "repeated_sample");
                LLSampleRepetition.setVisibility(View.GONE);
                LLBottom.setVisibility(View.VISIBLE);

                break;
            case R.id.BtnSubmit:
                submitForm();
                break;
            // The typed OTP is compared with otpValue ignoring case; a match reveals LLMain and
            // hides the OTP row, a mismatch clears the entry.
            case R.id.BtnOtpVerify:
                String otp = EtOtp.getText().toString().trim();
                if (otp.isEmpty() || otp.equalsIgnoreCase("")) {
                    AppUtils.showToast(getApplicationContext(), "Please enter received OTP");
                } else if (otpValue.equalsIgnoreCase(otp)) {
                    LLMain.setVisibility(View.VISIBLE);
                    LLOtp.setVisibility(View.GONE);
                    AppUtils.showToast(getApplicationContext(), "Otp verification successfull");
                } else {
                    EtOtp.setText("");
                    AppUtils.showToast(getApplicationContext(), "entered Otp is wrong");
                }
                break;
            // Same comparison against otp2Value from code "22"; a match restores LLBottom, which
            // the "22" reply had hidden.
            case R.id.BtnOtpVerify2:
                String otp2 = EtOtp2.getText().toString().trim();
                if (otp2.isEmpty() || otp2.equalsIgnoreCase("")) {
                    AppUtils.showToast(getApplicationContext(), "Please enter received OTP");
                } else if (otp2Value.equalsIgnoreCase(otp2)) {
                    LLOtp2.setVisibility(View.GONE);
                    LLBottom.setVisibility(View.VISIBLE);
                    AppUtils.showToast(getApplicationContext(), "Otp verification successfull");
                } else {
                    EtOtp2.setText("");
                    AppUtils.showToast(getApplicationContext(), "entered Otp is wrong");
                }
                break;
            // The contact search runs only for suspect types "4" and "5"; other types ignore the
            // tap without a message.
            case R.id.BtnSearch:
                String search = EtPrimarySecondary.getText().toString();
                if (search.isEmpty() || search.equalsIgnoreCase("")) {
                    AppUtils.showToast(getApplicationContext(), "Please enter search word");
                } else if (frReturn.equalsIgnoreCase("4") || frReturn.equalsIgnoreCase("5")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("getPrimaryContacts", "true");
                    map.put("index", frReturn);
                    map.put("search_word", search);
                    sendRequest("17", map, "show");
                }
                break;
        }
    }

    // Static accessors through which the form's listeners read and write its state.

    public static String setMandalName(SampleCollectionForm instance, String value) {
        // Each setter stores the value and returns it unchanged; nothing else happens, so no view
        // is refreshed by these calls.
        instance.mandalName = value;
        return value;
    }

    public static String getMandalName(SampleCollectionForm instance) {
        return instance.mandalName;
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

    public static String setSecretariatCode(SampleCollectionForm instance, String value) {
        instance.secretariatCode = value;
        return value;
    }

    public static String getSecretariatCode(SampleCollectionForm instance) {
        return instance.secretariatCode;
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

    public static String setGpName(SampleCollectionForm instance, String value) {
        instance.gpName = value;
        return value;
    }

    public static String getGpName(SampleCollectionForm instance) {
        return instance.gpName;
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

    public static String setNoOfDays(SampleCollectionForm instance, String value) {
        instance.noOfDays = value;
        return value;
    }

    public static String getNoOfDays(SampleCollectionForm instance) {
        return instance.noOfDays;
    }

    public static String setDoctorPrescriptionValue(SampleCollectionForm instance, String value) {
        instance.doctorPrescriptionValue = value;
        return value;
    }

    public static String getDoctorPrescriptionValue(SampleCollectionForm instance) {
        return instance.doctorPrescriptionValue;
    }

    public static String setPatientAddress(SampleCollectionForm instance, String value) {
        instance.patientAddress = value;
        return value;
    }

    public static String getPatientAddress(SampleCollectionForm instance) {
        return instance.patientAddress;
    }

    public static String setPatientIdentifier(SampleCollectionForm instance, String value) {
        instance.patientIdentifier = value;
        return value;
    }

    public static String getPatientIdentifier(SampleCollectionForm instance) {
        return instance.patientIdentifier;
    }

    /**
     * collectionId, capturedImagePath and otp2Value are written through these static methods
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

    public static String setOtp2Value(SampleCollectionForm instance, String value) {
        instance.otp2Value = value;
        return value;
    }

    public static String getCollectionIndex(SampleCollectionForm instance) {
        return instance.collectionIndex;
    }

    // Found-person fields (searchData, code "20") on the form fields its checks and request read

    public static String setPatientName(SampleCollectionForm instance, String value) {
        instance.fName = value;
        return value;
    }

    public static String getPatientName(SampleCollectionForm instance) {
        return instance.fName;
    }

    public static String setDistrictName(SampleCollectionForm instance, String value) {
        instance.districtName = value;
        return value;
    }

    public static String getDistrictName(SampleCollectionForm instance) {
        return instance.districtName;
    }

    public static String setSecretariatName(SampleCollectionForm instance, String value) {
        instance.secretariatName = value;
        return value;
    }

    public static String getSecretariatName(SampleCollectionForm instance) {
        return instance.secretariatName;
    }

    public static String setSampleStatus(SampleCollectionForm instance, String value) {
        instance.sampleStatus = value;
        return value;
    }

    public static String getSampleStatus(SampleCollectionForm instance) {
        return instance.sampleStatus;
    }

    public static String setPreviousSampleDate(SampleCollectionForm instance, String value) {
        // The only writer of previousSampleDate, called from the code "20" reply with
        // SAMPLE_INSERTEDDATE.
        instance.previousSampleDate = value;
        return value;
    }

    public static String getPreviousSampleDate(SampleCollectionForm instance) {
        return instance.previousSampleDate;
    }

    public static String setHouseholdId(SampleCollectionForm instance, String value) {
        instance.householdId = value;
        return value;
    }

    // Only the second and third strings are passed on.
    public static void showPreviousSample(SampleCollectionForm instance, String days, String status, String sampleDate, String statusCode) {
        instance.showPreviousSampleDialog(status, sampleDate);
    }

    public static void fetchData(SampleCollectionForm instance, String code, Map params, String status) {
        // Thin wrapper through which the reply branches issue the next request of the master-list
        // chain.
        instance.sendRequest(code, params, status);
    }

    public static void showFilteredPickerList(SampleCollectionForm instance, ArrayList optionsList, RecyclerView recyclerView, String name, Dialog dialog, TextView textView) {
        // Used by the search filter in showSelectionDialog to rebind the dialog's list with a
        // filtered copy.
        instance.showPickerList(optionsList, recyclerView, name, dialog, textView);
    }

    public static void refresh(SampleCollectionForm instance) {
        // Reparses every cached master list; called after code "23" and again after code "25".
        instance.loadDropdownData();
    }

    /**
     * Sends params to the fixed endpoint when the network is up and handles the reply in one
     * callback whose branches all switch on code; a new request must use a code whose branch
     * expects its reply's shape, or the parse throws and is only printed.
     */
    public final void sendRequest(String code, Map<String, String> params, String status) {
        // Offline, only a toast shows and nothing is sent; in the master-list chain this stops
        // every later step.
        if (AppUtils.isNetworkAvailable(SampleCollectionForm.this)) {
            ApiCallback apiCallback = new ApiCallback() {
                @Override
                public void onSessionExpired(String result) {
                    // An expired session clears it, closes this form and opens LoginActivity,
                    // whatever the code.
                    prefs.clearSession();
                    finish();
                    startActivity(new Intent(SampleCollectionForm.this, LoginActivity.class));
                }

                @Override
                public void onFailure(JSONObject response) {
                    try {

                        // A failure reply is expected to carry an error string; without one, the
                        // JSONException is only printed and no toast shows.
                        String error = response.getString("error");
                        // For the person search the form body is revealed on failure too, so
                        // details can be typed by hand.
                        if (code.equalsIgnoreCase("20")) {
                            LLMain.setVisibility(View.VISIBLE);
                        }

                        AppUtils.showToast(getApplicationContext(), error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(String result) {
                    if (code.equalsIgnoreCase("20")) {
                        LLMain.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showToast(getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        LLScroll.clearFocus();
                        // Each master-data response is cached and then the next list is requested
                        if(code.equalsIgnoreCase("0")){
                            // Code 0: sample sources are cached, then suspect types are requested
                            // as 2.
                            JSONArray data = response.getJSONArray("data");
                            prefs.putString("SampleSources_str", String.valueOf(data));

                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getSuspectTypes", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "2", params, "show");

                        }else if (code.equalsIgnoreCase("1")) {
                            // Code 1: sample types are cached, then priorities are requested as 3.
                            JSONArray data = response.getJSONArray("data");
                            String SampleTypes = String.valueOf(data);

                            prefs.putString("SampleType_str", SampleTypes);
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getPriorities", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData(SampleCollectionForm.this, "3", params, "show");

                        } else if (code.equalsIgnoreCase("2")) {
                            // Code 2: suspect types are cached, then diagnosis is requested as 9.
                            JSONArray data = response.getJSONArray("data");
                            String SuspectTypes = String.valueOf(data);

                            prefs.putString("Suspect_str", SuspectTypes);
                            Map<String, String> params = new HashMap<>();
                            params.put("getDiagnosis", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData(SampleCollectionForm.this, "9", params, "show");

                        } else if (code.equalsIgnoreCase("3")) {
                            // Code 3: priorities are cached, then transport modes are requested as
                            // 23.
                            JSONArray data = response.getJSONArray("data");
                            String Priorities = String.valueOf(data);

                            prefs.putString("Priority_str", Priorities);
                            Map<String, String> params = new HashMap<>();
                            params.put("getTransportModes", "true");
                            fetchData(SampleCollectionForm.this, "23", params, "show");

                        } else if (code.equalsIgnoreCase("23")) {
                            // Code 23: transport modes are cached, the last of the eight lists;
                            // quarantines go out as 15 with status no, the pickers refresh from
                            // the cache, and hospitals go out as 25 with status no_.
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
                            // Refreshes the eight master lists now that all of them are cached;
                            // the 25 branch repeats it after the hospital cache is written.
                            refresh(SampleCollectionForm.this);
                            fetchData(SampleCollectionForm.this, "25", params1, "no_");

                        } else if (code.equalsIgnoreCase("24")) {
                            // Code 24: occupations are cached; this is the first step, sent from
                            // onCreate, and sample sources follow as 0.
                            JSONArray data = response.getJSONArray("data");
                            String Occupations = String.valueOf(data);

                            prefs.putString("Occupation_str", Occupations);
                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getSampleSources", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData(SampleCollectionForm.this, "0", params, "show");

                        } else if (code.equalsIgnoreCase("25")) {
                            // Code 25: the whole reply object is cached, not an array, because
                            // onOptionSelected later reads its data object by district id; this
                            // ends the chain with a toast and dismissProgress.
                            String Hospitals = String.valueOf(response);

                            prefs.putString("Hospital_str", Hospitals);
                            AppUtils.showToast(getApplicationContext(), "all offline data updated");
                            AppUtils.dismissProgress();
                            refresh(SampleCollectionForm.this);
                        }

                        else if (code.equalsIgnoreCase("9")) {
                            // Code 9: diagnosis is cached, then lab names are requested as 8.
                            JSONArray data = response.getJSONArray("data");
                            String Diagnosis = String.valueOf(data);
                            prefs.putString("Diagnosis_str", Diagnosis);

                            Map<String, String> params = new HashMap<>();
                            params.put("getLabNames", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "8", params, "show");

                        } else if (code.equalsIgnoreCase("8")) {
                            // Code 8: the lab list comes from Details rather than data; it is
                            // cached, then sample types are requested as 1.
                            JSONArray Details = response.getJSONArray("Details");
                            String LabNames = String.valueOf(Details);
                            prefs.putString("LabName_str", LabNames);

                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("getSampleTypes", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "1", params, "show");
                        } else if (code.equalsIgnoreCase("10")) {
                            // Code 10: containment clusters; an empty Details array keeps the
                            // previous clusters.
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                clusters.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject.getString("CLUSTER_ID"));
                                    object.setName(jsonObject.getString("CLUSTER_NAME"));
                                    clusters.add(object);
                                }

                            }
                        }  else if (code.equalsIgnoreCase("17")) {

                            // Code 17: searched contacts; the row appears and the label resets
                            // only when Details has entries.
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {
                                LLPrimaryContact.setVisibility(View.VISIBLE);
                                TvPrimaryContacts.setText("");
                                primaryContacts.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject.getString("UID_NUM"));
                                    object.setName(jsonObject.getString("CITIZEN_NAME"));
                                    primaryContacts.add(object);
                                }

                            }

                        }  else if (code.equalsIgnoreCase("11")) {

                            // Code 11: states are requested as 18 before countries are parsed, so
                            // they still load if parsing throws; every country and every state
                            // gets id "1", so only the name tells them apart.
                            Map<String, String> params = new HashMap<>();
                            params.put("getStates", "true");
                            fetchData(SampleCollectionForm.this, "18", params, "no");

                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                countries.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId("1");
                                    object.setName(jsonObject.getString("COUNTRY"));
                                    countries.add(object);

                                }

                            }

                        } else if (code.equalsIgnoreCase("18")) {
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                stateList.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId("1");
                                    object.setName(jsonObject.getString("STATE"));
                                    stateList.add(object);
                                }

                            }

                        } else if (code.equalsIgnoreCase("19")) {

                            // Code 19: returnee contacts keyed by UID_NUM with NAME as the label;
                            // the row was already shown when type 8 was picked.
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {
                                primaryContacts.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject.getString("UID_NUM"));
                                    object.setName(jsonObject.getString("NAME"));
                                    primaryContacts.add(object);
                                }

                            }

                        }  else if (code.equalsIgnoreCase("16")) {

                            // Code 16: hospitals are cached under Hospitals_str and loaded into
                            // hospitalChoices from the facility code and name; a later district
                            // pick replaces this list from the Hospital_str cache.
                            JSONArray details = response.getJSONArray("Details");
                            String Hospitals = String.valueOf(details);
                            prefs.putString("Hospitals_str", Hospitals);
                            if (details.length() > 0) {
                                hospitalChoices.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject.getString("HEALTH_FACILITY_CODE"));
                                    object.setName(jsonObject.getString("HEALTH_FACILITY_NAME"));
                                    hospitalChoices.add(object);

                                }

                            }

                        } else if (code.equalsIgnoreCase("15")) {

                            // Code 15: quarantine centres are cached and loaded, then hospitals
                            // are requested as 16.
                            JSONArray details = response.getJSONArray("Details");
                            String Quarantines = String.valueOf(details);
                            prefs.putString("Quarantines_str", Quarantines);
                            if (details.length() > 0) {
                                quarantineCenterList.clear();
                                for (int i = 0; i < details.length(); i++) {
                                    JSONObject jsonObject = details.getJSONObject(i);
                                    IdNamePair object = new IdNamePair();
                                    object.setId(jsonObject.getString("QUA_ID"));
                                    object.setName(jsonObject.getString("QUA_CENTRE_NAME"));
                                    quarantineCenterList.add(object);

                                }

                            }

                            Map<String, String> params = new HashMap<>();
                            params.put("getHospitalNames", "true");
                            params.put("username", prefs.getString("MoAp_Username"));

                            fetchData(SampleCollectionForm.this, "16", params, "show");

                        } else if (code.equalsIgnoreCase("20")) {
                            // Code 20: the first Details entry fills the person fields through the
                            // static setters, then the views are filled and locked where data was
                            // found; an empty array only toasts.
                            JSONArray details = response.getJSONArray("Details");
                            if (details.length() > 0) {

                                LLMain.setVisibility(View.VISIBLE);
                                LLOtp.setVisibility(View.GONE);
                                JSONObject jsonObject = details.getJSONObject(0);
                                setPatientName(SampleCollectionForm.this, jsonObject.getString("NAME"));
                                setDistrictName(SampleCollectionForm.this, jsonObject.getString("DIST_NAME"));
                                setMandal(SampleCollectionForm.this, jsonObject.getString("MANDAL_CODE"));
                                setMandalName(SampleCollectionForm.this, jsonObject.getString("MANDAL_NAME"));
                                setGpId(SampleCollectionForm.this, jsonObject.getString("GP_CODE"));
                                setGpName(SampleCollectionForm.this, jsonObject.getString("GP_NAME"));
                                setSecretariatCode(SampleCollectionForm.this, jsonObject.getString("GSWS_CODE"));
                                setSecretariatName(SampleCollectionForm.this, jsonObject.getString("SEC_NAME"));
                                setAreaType(SampleCollectionForm.this, jsonObject.getString("RURAL_URBAN"));
                                setHouseholdId(SampleCollectionForm.this, jsonObject.getString("HH_ID"));
                                setPatientIdentifier(SampleCollectionForm.this, jsonObject.getString("UID_NUM"));
                                setDistrict(SampleCollectionForm.this, jsonObject.getString("DIST_CODE"));
                                setAgeValue(SampleCollectionForm.this, jsonObject.getString("AGE"));
                                setMobileValue(SampleCollectionForm.this, jsonObject.getString("MOBILE"));
                                setGenderValue(SampleCollectionForm.this, jsonObject.getString("GENDER"));
                                setPatientAddress(SampleCollectionForm.this, jsonObject.getString("ADDRESS"));
                                setSampleStatus(SampleCollectionForm.this, jsonObject.getString("SAMPLE_STATUS"));
                                setNoOfDays(SampleCollectionForm.this, jsonObject.getString("NO_OF_DAYS"));
                                setPreviousSampleDate(SampleCollectionForm.this, jsonObject.getString("SAMPLE_INSERTEDDATE"));

                                // The searched value is locked once a person is found.
                                EtAadhaarMobileOther.setEnabled(false);

                                // Days and status must both be non-empty and not the text "null"
                                // before any repeat-sample decision is made.
                                if(!getNoOfDays(SampleCollectionForm.this).equalsIgnoreCase("") && getNoOfDays(SampleCollectionForm.this)!=null && !getNoOfDays(SampleCollectionForm.this).equalsIgnoreCase("null")&&
                                        !getSampleStatus(SampleCollectionForm.this).equalsIgnoreCase("") && getSampleStatus(SampleCollectionForm.this)!=null && !getSampleStatus(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    // parseInt throws on non-numeric days; the outer catch then
                                    // skips every view update below.
                                    int sel_days = Integer.parseInt(getNoOfDays(SampleCollectionForm.this));
                                    // Status "64": more than 14 days only toasts, 14 or fewer
                                    // opens the previous-sample dialog, which requests an OTP;
                                    // e.g. NO_OF_DAYS "10" opens it and "20" toasts. Status "61"
                                    // always opens the dialog without an OTP, and any other status
                                    // does neither.
                                    if(getSampleStatus(SampleCollectionForm.this).equalsIgnoreCase("64")){

                                        if(sel_days>14){
                                            AppUtils.showToast(getApplicationContext(), "No of days are less than 14");
                                        }else{
                                            showPreviousSample(SampleCollectionForm.this, getNoOfDays(SampleCollectionForm.this),getSampleStatus(SampleCollectionForm.this),getPreviousSampleDate(SampleCollectionForm.this),"64");
                                        }

                                    }else if(getSampleStatus(SampleCollectionForm.this).equalsIgnoreCase("61")){
                                        showPreviousSample(SampleCollectionForm.this, getNoOfDays(SampleCollectionForm.this),getSampleStatus(SampleCollectionForm.this),getPreviousSampleDate(SampleCollectionForm.this),"61");
                                    }

                                }else{
                                    AppUtils.showToast(getApplicationContext(), "No of days empty");
                                }

                                // Area label: "R" shows Rural and any other non-empty value Urban;
                                // no address list is loaded here, so each lower picker offers only
                                // what an earlier pick left in its list.
                                if(!getAreaType(SampleCollectionForm.this).equalsIgnoreCase("") && getAreaType(SampleCollectionForm.this)!=null && !getAreaType(SampleCollectionForm.this).equalsIgnoreCase("null")){

                                    if(getAreaType(SampleCollectionForm.this).equalsIgnoreCase("R")){
                                        TvRuralUrban.setText("Rural");
                                    }else{
                                        TvRuralUrban.setText("Urban");
                                    }
                                }else{
                                    TvRuralUrban.setText("");
                                }
                                TvRuralUrban.setEnabled(true);

                                // Location labels take the names from the lookup when the matching
                                // id is present and are cleared otherwise; all of them stay
                                // enabled.
                                if(!getDistrict(SampleCollectionForm.this).equalsIgnoreCase("") && getDistrict(SampleCollectionForm.this)!=null && !getDistrict(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvDistrict.setText(getDistrictName(SampleCollectionForm.this));
                                }else{
                                    TvDistrict.setText("");
                                }
                                TvDistrict.setEnabled(true);

                                if(!getMandal(SampleCollectionForm.this).equalsIgnoreCase("") && getMandal(SampleCollectionForm.this)!=null && !getMandal(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvMandal.setText(getMandalName(SampleCollectionForm.this));
                                }else{
                                    TvMandal.setText("");
                                }
                                TvMandal.setEnabled(true);

                                if(!getGpId(SampleCollectionForm.this).equalsIgnoreCase("") && getGpId(SampleCollectionForm.this)!=null && !getGpId(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvGpWard.setText(getGpName(SampleCollectionForm.this));
                                }else{
                                    TvGpWard.setText("");
                                }
                                TvGpWard.setEnabled(true);

                                if(!getSecretariatCode(SampleCollectionForm.this).equalsIgnoreCase("") && getSecretariatCode(SampleCollectionForm.this)!=null && !getSecretariatCode(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    TvSecretariat.setText(getSecretariatName(SampleCollectionForm.this));
                                }else{
                                    TvSecretariat.setText("");
                                }
                                TvSecretariat.setEnabled(true);

                                // Name, age, gender and mobile are filled and disabled when
                                // present, or emptied and enabled when not; the address is filled
                                // but always stays editable.
                                if(!getPatientName(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientName(SampleCollectionForm.this)!=null && !getPatientName(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtName.setText(getPatientName(SampleCollectionForm.this));
                                    EtName.setEnabled(false);
                                }else{
                                    EtName.setText("");
                                    EtName.setEnabled(true);

                                }

                                if(!getAgeValue(SampleCollectionForm.this).equalsIgnoreCase("") && getAgeValue(SampleCollectionForm.this)!=null && !getAgeValue(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtAge.setText(getAgeValue(SampleCollectionForm.this));
                                    EtAge.setEnabled(false);
                                }else{
                                    EtAge.setText("");
                                    EtAge.setEnabled(true);
                                }

                                if(!getGenderValue(SampleCollectionForm.this).equalsIgnoreCase("") && getGenderValue(SampleCollectionForm.this)!=null && !getGenderValue(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    // Gender shows the raw GENDER text, which submitForm later
                                    // upper-cases.
                                    TvGender.setText(getGenderValue(SampleCollectionForm.this));
                                    TvGender.setEnabled(false);
                                }else{
                                    TvGender.setText("");
                                    TvGender.setEnabled(true);
                                }

                                if(!getMobileValue(SampleCollectionForm.this).equalsIgnoreCase("") && getMobileValue(SampleCollectionForm.this)!=null && !getMobileValue(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtMobile.setText(getMobileValue(SampleCollectionForm.this));
                                    EtMobile.setEnabled(false);
                                }else{
                                    EtMobile.setText("");
                                    EtMobile.setEnabled(true);
                                }

                                if(!getPatientAddress(SampleCollectionForm.this).equalsIgnoreCase("") && getPatientAddress(SampleCollectionForm.this)!=null && !getPatientAddress(SampleCollectionForm.this).equalsIgnoreCase("null")){
                                    EtAddress.setText(getPatientAddress(SampleCollectionForm.this));
                                }else{
                                    EtAddress.setText("");
                                }
                                EtAddress.setEnabled(true);


                            } else {
                                AppUtils.showToast(getApplicationContext(), "data is empty, patient details fetching failed");
                            }
                        }
                        else if (code.equalsIgnoreCase("21")) {

                            // Code 21: the submit reply; index "0" shows the server's Reason in
                            // the success dialog, and any other index a fixed message.
                            if (getCollectionIndex(SampleCollectionForm.this).equalsIgnoreCase("0")) {
                                showSuccessDialog(SampleCollectionForm.this, response.getString("Reason"));
                            } else {

                                showSuccessDialog(SampleCollectionForm.this, "Rapid Antigen is Successfully completed");

                            }

                        }
                        else if (code.equalsIgnoreCase("22")) {
                            // Code 22: the OTP for the other-ID path is stored, and the bottom
                            // section stays hidden until BtnOtpVerify2 matches it.
                            setOtp2Value(SampleCollectionForm.this, response.getString("OTPNUM"));
                            LLOtp2.setVisibility(View.VISIBLE);
                            LLBottom.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // A missing key or wrong type in any branch lands here and is only
                        // printed; a chain step that fails this way never sends its next request.
                        e.printStackTrace();
                    }


                }

                @Override
                public void onServerError(String response) {

                    // A server error is handled like a network error: the search case reveals the
                    // form and a generic toast shows.
                    if (code.equalsIgnoreCase("20")) {
                        LLMain.setVisibility(View.VISIBLE);
                    }
                    AppUtils.showToast(getApplicationContext(), "unable to get data from server");

                }
            };

            // The status string is passed through unchanged; callers use show, no and no_.
            ApiClient.sendRequest(apiCallback, "https://samples.example:4008/sample_collection/mobile_1.php?", params, SampleCollectionForm.this, status);
        }
        else {
            AppUtils.showToast(getApplicationContext(), "Need internet connection");
        }
    }

    public final void loadCountries() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("getCountries", "true");
            // The code 11 reply fills countries and also asks for states as 18.
            sendRequest("11", params, "show");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a cancelable picker dialog with a search box; the full list is bound at the end, and
     * each text change may rebind a filtered copy with the same key, dialog and label.
     */
    public final void showSelectionDialog(final TextView textView, ArrayList<IdNamePair> pairList, String key) {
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
                // Clearing the search box restores the full list.
                if (length == 0) {
                    showFilteredPickerList(SampleCollectionForm.this, pairList, recyclerView, key, dialog, textView);
                    return;
                }
                // filter only once more than two characters are typed
                if (length > 2) {
                    // Matching is a case-insensitive substring test on name, and items without a
                    // name are skipped; e.g. typing "ana" keeps "Banana" and "Ananas", while one
                    // or two characters leave the last shown list as it was.
                    ArrayList<IdNamePair> filteredList = new ArrayList<>();
                    for (IdNamePair option : pairList) {
                        if (option.name == null) {
                            continue;
                        }
                        String lowerCase = option.name.toLowerCase();
                        String query = string.toLowerCase();
                        if (lowerCase.contains(query)) {
                            filteredList.add(option);
                        }
                    }
                    // No match keeps the previous list on screen and only toasts.
                    if (filteredList.size() > 0) {
                        showFilteredPickerList(SampleCollectionForm.this, filteredList, recyclerView, key, dialog, textView);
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
        // The first binding happens after the listener is attached and shows every option.
        showPickerList(pairList, recyclerView, key, dialog, textView);
    }

    public final void highlightTab(String tab) {
        try {
            // idType is stored before any styling, so an unknown tab value still becomes idType
            // but leaves every view unchanged; tab "1" masks the input, while "2" and "3" show it
            // as plain single-line text.
            idType = tab;
            if (idType.equalsIgnoreCase("1")) {
                EtAadhaarMobileOther.setTransformationMethod(new PasswordMaskTransformation());
                TvAadhaar.setTextColor(getResources().getColor(R.color.white));
                TvAadhaar.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
                TvMobile.setTextColor(getResources().getColor(R.color.app_color));
                TvMobile.setBackground(getResources().getDrawable(R.drawable.border_grey));
                Tvother.setTextColor(getResources().getColor(R.color.app_color));
                Tvother.setBackground(getResources().getDrawable(R.drawable.border_grey));
            } else if (idType.equalsIgnoreCase("2")) {
                EtAadhaarMobileOther.setTransformationMethod(SingleLineTransformationMethod.getInstance());
                TvMobile.setTextColor(getResources().getColor(R.color.white));
                TvMobile.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
                TvAadhaar.setTextColor(getResources().getColor(R.color.app_color));
                TvAadhaar.setBackground(getResources().getDrawable(R.drawable.border_grey));
                Tvother.setTextColor(getResources().getColor(R.color.app_color));
                Tvother.setBackground(getResources().getDrawable(R.drawable.border_grey));
            } else if (idType.equalsIgnoreCase("3")) {
                EtAadhaarMobileOther.setTransformationMethod(SingleLineTransformationMethod.getInstance());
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

    /**
     * Shows a non-cancelable notice about a previous sample: status "61" only informs with OK, and
     * any other status also requests an OTP and turns OK into Verify; OK is wired to
     * OtpVerifyListener in both cases, and Cancel to DialogDismissListener.
     */
    public final void showPreviousSampleDialog(final String status, String sampleDate) {
        try {
            // A one-element array is handed to both OtpSendCallback and OtpVerifyListener, so they
            // share one mutable slot that starts as "".
            final String[] otp = {""};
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
            // Status "61" hides the OTP input and returns before any request is sent.
            if (status.equalsIgnoreCase("61")) {
                EtOtp.setVisibility(View.GONE);
                TvOtp.setVisibility(View.GONE);
                BtnOK.setText("OK");
                BtnOK.setVisibility(View.VISIBLE);
                TvStatus.setText("Sample already taken on " + sampleDate + " waiting for result.");
                TvMsg.setText("message");
                BtnOK.setOnClickListener(new OtpVerifyListener(this, status, dialog, EtOtp, otp));
                return;
            }
            TvOtp.setVisibility(View.VISIBLE);
            EtOtp.setVisibility(View.VISIBLE);
            BtnOK.setText("Verify");
            // request an OTP before a repeat sample may be taken
            Map<String, String> otpParams = new LinkedHashMap<>();
            otpParams.put("sendOtp", "true");
            otpParams.put("username", prefs.getString("MoAp_Username"));
            otpParams.put("district", prefs.getString("MoAp_DistCode"));
            // Offline, no OTP is requested, but the dialog still shows its text and the Verify
            // button.
            if (AppUtils.isNetworkAvailable(this)) {
                ApiClient.sendRequest(new OtpSendCallback(this, otp),
                        "https://samplecollection.example:4008/sample_collection/mobile_1.php?", otpParams,
                        SampleCollectionForm.this, "show");
            } else {
                AppUtils.showToast(getApplicationContext(), "Need internet connection");
            }
            TvStatus.setText("Previous sample is taken on " + sampleDate + " and result is negative wait until completion of 14 days");
            TvMsg.setText("message");
            BtnOK.setOnClickListener(new OtpVerifyListener(this, status, dialog, EtOtp, otp));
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
        // A null ANDROID_ID is replaced with "not available", so the returned label always has
        // text after its prefix.
        if (android_id == null) {
            android_id = "not available";
        }
        // CDMA is the case left once NONE, GSM and every other non-CDMA type are handled; e.g. a
        // GSM phone gives "GSM: IMEI=" followed by the ANDROID_ID.
        int phoneType = telephonyManager.getPhoneType();
        if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            return "NONE: " + android_id;
        } else if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
            return "GSM: IMEI=" + android_id;
        } else if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            return "UNKNOWN: ID=" + android_id;
        } else {
            return "CDMA: MEID/ESN=" + android_id;
        }
    }

    /**
     * Stores value in the field named by key, matched ignoring case, then colours the pair: "1"
     * makes yes green and no plain, "0" makes no red and yes plain. An unknown key only recolours,
     * and a value other than "1" or "0" is stored but leaves the colours.
     */
    public final void applyToggleAnswer(TextView yesView, TextView noView, String value, String key) {
        if (key.equalsIgnoreCase("samplecollectiontype")) {
            collectionTypeValue = value;
        } else if (key.equalsIgnoreCase("containmentyn")) {
            containmentArea = value;
        } else if (key.equalsIgnoreCase("DoctPrescription")) {
            doctorPrescription = value;
        } else if (key.equalsIgnoreCase("arogyasetu")) {
            arogyaSetuApp = value;
        } else if (key.equalsIgnoreCase("deptstaff")) {
            deptStaff = value;
        } else if (key.equalsIgnoreCase("FrontlineWorker")) {
            frontlineWorker = value;
        } else if (key.equalsIgnoreCase("pregnantWomen")) {
            pregnantWoman = value;
        } else if (key.equalsIgnoreCase("employee")) {
            govtEmployee = value;
        } else if (key.equalsIgnoreCase("repeated_sample")) {
            sampleRepeated = value;
        } else if (key.equalsIgnoreCase("SampleCollecCamp")) {
            collectionCamp = value;
        } else if (key.equalsIgnoreCase("ContainmentZone")) {
            containmentZone = value;
        } else if (key.equalsIgnoreCase("fromOtherPlace")) {
            arrivedFromOther = value;
        }  else if (key.equalsIgnoreCase("result")) {
            testResult = value;
            // The rapid view is hidden unless the answer is "0", None is not selected and the
            // joined symptom names are three characters or fewer; e.g. "0" with symptomNames
            // holding "Fever" joins to length 5 and hides it, while "0" with an empty list leaves
            // it.
            if (!value.equalsIgnoreCase("0") || symptomNames.contains("SymptomsNone") || TextUtils.join(",", symptomNames).length() > 3) {
                LLSampleRapidView.setVisibility(View.GONE);
            }
        } else if (key.equalsIgnoreCase("VaccineYesNo")) {
            vaccinated = value;
        }
        if (value.equalsIgnoreCase("1")) {
            yesView.setTextColor(getResources().getColor(R.color.white));
            yesView.setBackground(getResources().getDrawable(R.drawable.rounded_dark_green));
            noView.setTextColor(getResources().getColor(R.color.app_color));
            noView.setBackground(getResources().getDrawable(R.drawable.border_grey));
        } else if (value.equalsIgnoreCase("0")) {
            noView.setTextColor(getResources().getColor(R.color.white));
            noView.setBackground(getResources().getDrawable(R.drawable.rounded_red));
            yesView.setTextColor(getResources().getColor(R.color.app_color));
            yesView.setBackground(getResources().getDrawable(R.drawable.border_grey));
        }
    }

    @Override
    public void onConnectionSuspended(int position) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    // Validates every form field in order and, when all pass, sends the collected data
    public final void submitForm() {
        // Reads every input, then walks one long chain of checks in which the first failure shows
        // a toast and stops; only when all pass is the map built and sent as code "21". Any
        // exception, such as a non-numeric age, ends in the catch with its text in a toast.
        try {
            // A fresh random string for each submit, sent as uid.
            String collectorId = AppUtils.randomString(6);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = getDeviceId(telephonyManager);
            // The latest accurate fix FusionBroadCast saved
            latitude = prefs.getString("latest_lat");
            longitude = prefs.getString("latest_long");
            // Text inputs are read as typed without trimming, except the first symptom and sample
            // type labels.
            String pincode = EtPincode.getText().toString();
            String name = EtName.getText().toString();
            String ageStr = EtAge.getText().toString();
            String gender = TvGender.getText().toString();
            String FatherName = EtFatherName.getText().toString();
            String mobileNoText = EtMobile.getText().toString();
            String address = EtAddress.getText().toString();
            String remarks = EtRemarks.getText().toString();

            String sampleCollDate = TvSampleCollectDate.getText().toString();
            String TimeOfSamplingStr = TvSampleCollectTime.getText().toString();
            String Passport = EtForeign.getText().toString();
            String AadhaarMobileOther = EtAadhaarMobileOther.getText().toString();

            // Chip names joined with commas; e.g. Fever then Cough gives "Fever,Cough", and the
            // None marker alone gives "SymptomsNone".
            String ConcatHealthCareCat = TextUtils.join(",", symptomNames);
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
            // sampleRepeated to be non-empty before this is sent.
            String isRepeatedSample = sampleRepeated.equalsIgnoreCase("0") ? "No" : "Yes";

            // Each ticked condition appends a comma and its trimmed label, so the result starts
            // with a comma, e.g. two ticked boxes give ",first,second" in box order; a ticked
            // CBNone replaces everything with "none".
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
            if (CBNone.isChecked()) {
                otherSymptoms = "none";
            }

            final Pattern AADHAR_PATTERN = Pattern
                    .compile("\\d{12}");

            // The search value is required on every submit, whichever tab is chosen and whether or
            // not a search was run.
            if (AadhaarMobileOther.isEmpty() || AadhaarMobileOther.equalsIgnoreCase("")
                    || AadhaarMobileOther.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter UID");
            } else if (idType.equalsIgnoreCase("1")
                    && !AADHAR_PATTERN.matcher(AadhaarMobileOther).matches()) {
                // Tab "1" must pass the twelve-digit pattern, a length of 12 and
                // UidValidator.isValid, each failing with this same message.
                AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
            } else if (idType.equalsIgnoreCase("1")
                    && !(AadhaarMobileOther.length() == 12)) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
            } else if (idType.equalsIgnoreCase("1")
                    && !UidValidator.isValid(AadhaarMobileOther)) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
            } else if (AadhaarMobileOther.length() != 10 && idType.equalsIgnoreCase("2")) {
                // Tab "2" needs ten characters and then the mobile pattern.
                AppUtils.showToast(getApplicationContext(), "Please enter valid 10 digit mobile number");
            } else if (idType.equalsIgnoreCase("2")
                    && !AadhaarMobileOther.matches("^([6-7-8-9]{1}[0-9]{9})+$")) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid mobile number");
            } else if (name.isEmpty() || name.equalsIgnoreCase("") || name.equalsIgnoreCase("null")) {
                // The name must be non-empty and consist only of ASCII letters, whitespace and
                // dots.
                AppUtils.showToast(getApplicationContext(), "Please enter Name");
            } else if (!name.matches("[a-zA-Z\\s.]+")) {
                AppUtils.showToast(getApplicationContext(), "Please enter only alphabets in the name");
            } else if (ageStr.isEmpty() || ageStr.equalsIgnoreCase("") || ageStr.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter age");
            } else if (Integer.parseInt(ageStr) <= 0 || Integer.parseInt(ageStr) > 120) {
                // Age must parse as an int from 1 to 120 inclusive; e.g. "0" and "121" fail and
                // "120" passes.
                AppUtils.showToast(getApplicationContext(), "Age should be greather than 0 and less than 120");
            } else if (selection.contains("05") && Integer.parseInt(ageStr) < 60) {
                // A selection containing "05" raises the minimum age to 60.
                AppUtils.showToast(getApplicationContext(), "Age cannot be less than 60");
            } else if (gender.isEmpty() || gender.equalsIgnoreCase("") || gender.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select gender");
            } else if (FatherName.equalsIgnoreCase("") || FatherName.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please enter father name");
            } else if (occupation.equalsIgnoreCase("") || occupation.isEmpty()) {
                // Occupation needs a picked id, not just label text.
                AppUtils.showToast(getApplicationContext(), "Please select occupation");
            } else if (mobileNoText.isEmpty() || mobileNoText.equalsIgnoreCase("") || mobileNoText.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter mobile");
            } else if (mobileNoText.length() != 10) {
                // The mobile number needs ten characters and the mobile pattern, whatever the ID
                // tab.
                AppUtils.showToast(getApplicationContext(), "Please enter 10 digit mobile number");
            } else if (!mobileNoText.matches("^([6-7-8-9]{1}[0-9]{9})+$")) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid mobile number");
            } else if (MobileBelongsTo.isEmpty() || MobileBelongsTo.equalsIgnoreCase("") || MobileBelongsTo.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select mobile belongs");
            } else if (address.isEmpty() || address.equalsIgnoreCase("") || address.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter address");
            } else if (address.length() < 5) {
                // The address must be at least five characters long.
                AppUtils.showToast(getApplicationContext(), "Please enter address");
            } else if (sampleCollDate.isEmpty() || sampleCollDate.equalsIgnoreCase("") || sampleCollDate.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter Sample Collected date");
            } else if (TimeOfSamplingStr.isEmpty() || TimeOfSamplingStr.equalsIgnoreCase("") || TimeOfSamplingStr.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter Sample Collected time");
            } else if (district.isEmpty() || district.equalsIgnoreCase("") || district.equalsIgnoreCase("null")) {
                // Every level of the first address chain needs an id, whether it came from the
                // pickers or from the person lookup.
                AppUtils.showToast(getApplicationContext(), "Please select district");
            } else if (areaType.isEmpty() || areaType.equalsIgnoreCase("") || areaType.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select rural/urban");
            } else if (mandal.isEmpty() || mandal.equalsIgnoreCase("") || mandal.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select mandal/ulb");
            } else if (gpId.isEmpty() || gpId.equalsIgnoreCase("") || gpId.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select gp/ward");
            } else if (secretariatCode.isEmpty() || secretariatCode.equalsIgnoreCase("") || secretariatCode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select secretariat");
            } else if (pincode.isEmpty() || pincode.equalsIgnoreCase("") || pincode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter pincode");
            } else if (!pincode.matches("[0-9]+")) {
                // The pincode must be all digits and then pass AppUtils.isValidPincode.
                AppUtils.showToast(getApplicationContext(), "Please enter only numbers in pincode");
            } else if (!AppUtils.isValidPincode(pincode)) {
                AppUtils.showToast(getApplicationContext(), "Please enter valid pincode");
            } else if (sampleSourceCode.isEmpty() || sampleSourceCode.equalsIgnoreCase("") || sampleSourceCode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select source of sample");
            } else if (SourceofSample.equalsIgnoreCase("quarantine center") && (quarantineCenter.isEmpty() || quarantineCenter.equalsIgnoreCase("") || quarantineCenter.equalsIgnoreCase("null"))) {
                // The quarantine and hospital checks compare the source label text, so they apply
                // only when the picked name is exactly one of those words, ignoring case.
                AppUtils.showToast(getApplicationContext(), "Please select quarantine centers");
            } else if (SourceofSample.equalsIgnoreCase("hospital") && (hospital.isEmpty() || hospital.equalsIgnoreCase("") || hospital.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select hospitals");
            } else if (frReturn.isEmpty() || frReturn.equalsIgnoreCase("") || frReturn.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select suspect person type");
            } else if (frReturn.equalsIgnoreCase("1") && (Passport.isEmpty() || Passport.equalsIgnoreCase("") || Passport.equalsIgnoreCase("null"))) {
                // The suspect type decides the extra requirement: "1" and "2" the passport text,
                // "4", "5" and "8" a picked contact.
                AppUtils.showToast(getApplicationContext(), "Please enter passport number");
            } else if (frReturn.equalsIgnoreCase("2") && (Passport.isEmpty() || Passport.equalsIgnoreCase("") || Passport.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please enter Fr.Return Name");
            } else if (((frReturn.equalsIgnoreCase("4") || frReturn.equalsIgnoreCase("5")) && (primaryContact.isEmpty() || primaryContact.equalsIgnoreCase("") || primaryContact.equalsIgnoreCase("null")))) {
                AppUtils.showToast(getApplicationContext(), "Please select Contact of +ve Case");
            } else if (frReturn.equalsIgnoreCase("8") && (primaryContact.isEmpty() || primaryContact.equalsIgnoreCase("") || primaryContact.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select delhi returns");
            } else if (containmentArea.isEmpty() || containmentArea.equalsIgnoreCase("") || containmentArea.equalsIgnoreCase("null")) {
                // Answers required on every form: containment, prescription and the app answer,
                // followed by remarks, department staff, frontline worker and pregnancy.
                AppUtils.showToast(getApplicationContext(), "Please select containment yes or no");
            } else if (doctorPrescription.isEmpty() || doctorPrescription.equalsIgnoreCase("") || doctorPrescription.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select doctor prescription");
            } else if (arogyaSetuApp.isEmpty() || arogyaSetuApp.equalsIgnoreCase("") || arogyaSetuApp.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select arogya setu app installed or not");
            } else if (remarks.isEmpty() || remarks.equalsIgnoreCase("") || remarks.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please enter remarks");
            } else if (deptStaff.isEmpty() || deptStaff.equalsIgnoreCase("") || deptStaff.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select person healthy department person or not");
            } else if (frontlineWorker.isEmpty() || frontlineWorker.equalsIgnoreCase("") || frontlineWorker.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select person fronline worker or not");
            } else if (pregnantWoman.isEmpty() || pregnantWoman.equalsIgnoreCase("") || pregnantWoman.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select pregnant women/near labour");
            } else if (ConcatHealthCareCat.isEmpty() || ConcatHealthCareCat.equalsIgnoreCase("") || ConcatHealthCareCat.equalsIgnoreCase("null")) {
                // Empty only when every chip has been toggled off, since onCreate starts with None
                // selected.
                AppUtils.showToast(getApplicationContext(), "Please select atleat one symptom");
            } else if (!ConcatHealthCareCat.contains("SymptomsNone") && (FirstSymptom.isEmpty() || FirstSymptom.equalsIgnoreCase("") || FirstSymptom.equalsIgnoreCase("null"))) {
                // Without the None marker, the first symptom label and its date are both required,
                // including when All is selected.
                AppUtils.showToast(getApplicationContext(), "Please select first symptom");
            } else if (!ConcatHealthCareCat.contains("SymptomsNone") && (FirstSymDate.isEmpty() || FirstSymDate.equalsIgnoreCase("") || FirstSymDate.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select first symptom date");
            } else if (diagnosisCode.isEmpty() || diagnosisCode.equalsIgnoreCase("") || diagnosisCode.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select Diagnosis");
            } else if (!otherSymptoms.contains("none") && (otherSymptoms.isEmpty() || otherSymptoms.equalsIgnoreCase("") || otherSymptoms.equalsIgnoreCase("null"))) {
                // At least one condition box or CBNone must be ticked.
                AppUtils.showToast(getApplicationContext(), "Please select atleat one per-exxisting health problems");
            } else if (govtEmployee.isEmpty() || govtEmployee.equalsIgnoreCase("") || govtEmployee.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select government Employee or not");
            } else if (sampleRepeated.isEmpty() || sampleRepeated.equalsIgnoreCase("") || sampleRepeated.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select repeated sample yes or no");
            } else if (sampleRepeated.equalsIgnoreCase("1") && (repetitionRate.isEmpty() || repetitionRate.equalsIgnoreCase("") || repetitionRate.equalsIgnoreCase("null"))) {
                // The repeat rate is required only when the repeated-sample answer is "1".
                AppUtils.showToast(getApplicationContext(), "Please select sample repeat rate");
            } else if (collectionCamp.isEmpty() || collectionCamp.equalsIgnoreCase("") || collectionCamp.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select Sample Collection camp yes or no");
            } else if (collectionCamp.equalsIgnoreCase("1") && (containmentZone.isEmpty() || containmentZone.equalsIgnoreCase("") || containmentZone.equalsIgnoreCase("null"))) {
                // Camp yes needs the zone answer, and zone yes then needs a picked cluster.
                AppUtils.showToast(getApplicationContext(), "Please select containment zone at bottom");
            } else if (collectionCamp.equalsIgnoreCase("1") && containmentZone.equalsIgnoreCase("1")
                    && (containmentCluster.isEmpty() || containmentCluster.equalsIgnoreCase("") || containmentCluster.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select containment zone are");
            } else if (arrivedFromOther.isEmpty() || arrivedFromOther.equalsIgnoreCase("") || arrivedFromOther.equalsIgnoreCase("null")) {
                AppUtils.showToast(getApplicationContext(), "Please select person has arrived from other placce or not");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && (countryId.isEmpty() || countryId.equalsIgnoreCase("") || countryId.equalsIgnoreCase("null"))) {
                // The other-place checks narrow step by step: the country always, the state when
                // countryId is "INDIA", and the full second address chain when stateName is also
                // "AndhraPradesh".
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
                    && (areaType2.isEmpty() || areaType2.equalsIgnoreCase("") || areaType2.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select rural/urban  for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (mandal2Id.isEmpty() || mandal2Id.equalsIgnoreCase("") || mandal2Id.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select mandal/ulb  for person came from other place");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (gp2Id.isEmpty() || gp2Id.equalsIgnoreCase("") || gp2Id.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select gp/ward for person came from other place ");
            } else if (arrivedFromOther.equalsIgnoreCase("1") && countryId.equalsIgnoreCase("INDIA")
                    && stateName.equalsIgnoreCase("AndhraPradesh")
                    && (secretariat2Id.isEmpty() || secretariatCode.equalsIgnoreCase("") || secretariat2Id.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select secretariat  for person came from other place");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (collectionTypeValue.isEmpty() || collectionTypeValue.equalsIgnoreCase("") || collectionTypeValue.equalsIgnoreCase("null"))) {
                // For collectionIndex "0" the pool/individual answer, lab, sample type and
                // priority are required; other indexes skip them.
                AppUtils.showToast(getApplicationContext(), "Please select pool or individual");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (labCode.isEmpty() || labCode.equalsIgnoreCase("") || labCode.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select lab");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (sampleType.isEmpty() || sampleType.equalsIgnoreCase("") || sampleType.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select sample type");
            } else if (collectionIndex.equalsIgnoreCase("0")
                    && (priorityCode.isEmpty() || priorityCode.equalsIgnoreCase("") || priorityCode.equalsIgnoreCase("null"))) {
                AppUtils.showToast(getApplicationContext(), "Please select priority");
            } else if (transportMode.equalsIgnoreCase("") || transportMode.isEmpty()) {
                // Transport and the vaccinated answer are required on every form.
                AppUtils.showToast(getApplicationContext(), "Please select Transportmode");
            } else if (vaccinated.equalsIgnoreCase("") || vaccinated.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select vaccination done or not");
            } else if (vaccinated.equalsIgnoreCase("1") && (vaccineType.equalsIgnoreCase("") || vaccineType.isEmpty())) {
                AppUtils.showToast(getApplicationContext(), "Please select vaccination type");
            } else if (vaccinated.equalsIgnoreCase("1") && !vaccineType.isEmpty() && !CheckFirstDose.isChecked()) {
                // Vaccinated with a type needs the first dose ticked, and each ticked dose needs
                // its date label filled.
                AppUtils.showToast(getApplicationContext(), "Please select first dose and enter date of first dose");
            } else if (CheckFirstDose.isChecked() && FirstDoseDate.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select first dose date");
            } else if (CheckSecondDose.isChecked() && SecondDoseDate.isEmpty()) {
                AppUtils.showToast(getApplicationContext(), "Please select Second dose date");
            } else {
                // The request flag is chosen here: index "1" gives saveSampleData; otherwise pool
                // "0" gives savePollData and any other value saveIndividualData, e.g. index "0"
                // with pool "0" sends savePollData=true.
                HashMap<String, String> map = new HashMap<>();
                map.put(collectionIndex.equalsIgnoreCase("1")
                        ? "saveSampleData"
                        : collectionTypeValue.equalsIgnoreCase("0") ? "savePollData" : "saveIndividualData", "true");
                // Keys are request parameter names and often differ from field names. For example,
                // govtEmployee goes as GOVT_EMPLOYEE, gp2Id as PVISITED_GP and vaccinated as
                // VaccinatedYN. Change a key and a field name separately, not together.
                map.put("uid", collectorId);
                map.put("CASES", cases);
                map.put("WORK_DIST_CODE", workDistCode);
                map.put("WORK_RURAL_URBAN", workRuralUrban);
                map.put("WORK_MANDAL_CODE", workMandalCode);
                map.put("WORK_GP_CODE", workGpCode);
                map.put("WORK_SEC_CODE", workSecCode);
                map.put("STATE_CODE", stateCode);
                map.put("selection", selection);
                map.put("institution_name", instituteName);
                map.put("AROGYASETHU_APP_DOWNLOAD", arogyaSetuApp);
                map.put("DOCTOR_PRESCRIPTION", "");
                map.put("IS_DOCTOR_PRESC", doctorPrescription);
                map.put("FIRST_SYMTOM", FirstSymptom);
                map.put("FIRST_SYMTOM_DATE", FirstSymDate);
                map.put("GOVT_EMPLOYEE", govtEmployee);
                // deviceId was computed again at the top of this method.
                map.put("IMEINUM", deviceId);
                map.put("IS_FRONTLINE_WORKER", frontlineWorker);
                map.put("Is_Pregnant_Women_Or_Near_Labour", pregnantWoman);
                map.put("MOBILE_NO_TYPE", MobileBelongsTo);
                map.put("NATIONALITY", countryId);
                map.put("OTHER_SYMTOMS", otherSymptoms);
                map.put("PCAMP_CONDUCTION_REASON", "Covid19");
                map.put("PCONTAINMENT_ZONE", containmentZone);
                map.put("PCONTAINMENT_ZONE_NO_CAMP", containmentCluster);
                map.put("PCONTAINMENT_ZONE_YES", "");
                map.put("PINCODE", pincode);
                map.put("PSAMPLE_COLLECTION_CAMP", "");
                map.put("PVISITED_COUNTRY", countryId);
                map.put("PVISITED_DIST", district2Id);
                map.put("PVISITED_GP", gp2Id);
                map.put("PVISITED_MANDAL", mandal2Id);
                map.put("PVISITED_RANDU", areaType2);
                map.put("PVISITED_SECRE_CODE", secretariat2Id);
                map.put("PVISITED_STATE", stateName);
                map.put("REPEAT_SAMPLE_DAYS", noOfDays);
                map.put("RETURN_STATE", "");
                map.put("SAMPLE_REPEAT_TYPE", "");
                map.put("SAMP_QUESTION", "");
                map.put("SECRETARIAT_CODE", secretariatCode);
                map.put("WORK_DISTRICT", "");
                map.put("WORK_LOCATION", "");
                map.put("WORK_MANDAL", "");
                map.put("WORK_SECRETARIAT", "");
                map.put("AdM_time", "");
                // The address typed into EtAddress.
                map.put("Address", address);
                map.put("Age", ageStr);
                map.put("AlreadyAdmitted", "");
                map.put("CONTACT_AAADHAR", "");
                map.put("ContainmentArea", containmentArea);
                map.put("District", district);
                map.put("FR_return", frReturn);
                map.put("SUSPECT_HEALTH", deptStaff);
                // The gender label is upper-cased with the default locale, e.g. "Male" becomes
                // "MALE".
                map.put("Gender", gender.toUpperCase());
                map.put("HISTORY", "");
                map.put("HP", "");
                map.put("HS_Ad_date", "");
                map.put("HealthCategory", diagnosisCode);
                // loginuser and messangerMobnum both carry the MoAp_Mobile preference, and
                // username carries MoAp_Username.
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
                // The search value goes out twice, as Paadhar and UidNo, and gpId twice, as
                // Gswscode and WARD.
                map.put("Paadhar", AadhaarMobileOther);
                map.put("Gswscode", gpId);
                map.put("Priority", priorityCode);
                // Pspeciment_Type gets the sample type label text while TYPE gets its id.
                map.put("Pspeciment_Type", sampleTypeStr);
                map.put("quarantname", quarantineCenter);
                map.put("REMARKS", remarks);
                map.put("ROOM_NO", "");
                map.put("ROOM_TYPE", "");
                map.put("RandU", areaType);
                map.put("Ref", "");
                map.put("repeatSample", isRepeatedSample);
                map.put("SAMPLESENTDATE", sampleCollDate);
                map.put("SAMPLESENTTIME", TimeOfSamplingStr);
                // sampleSourceCode is sent as both S_info and Sourceofsample.
                map.put("S_info", sampleSourceCode);
                map.put("S_Lab", labCode);
                // SYMPTOMS is the joined chip list, which may be only a marker such as
                // "SymptomsAll".
                map.put("SYMPTOMS", ConcatHealthCareCat);
                map.put("SampleID", "");
                map.put("Sourceofsample", sampleSourceCode);
                map.put("TYPE", sampleType);
                map.put("UidNo", AadhaarMobileOther);
                map.put("WARD", gpId);
                map.put("SAM_COLLECTIONTYPE_POOL_INDIVIDUAL", collectionTypeValue);
                map.put("SAMPLECOLLECTIONCAMP", collectionCamp);
                map.put("SAMPLE_REPEAT_RATE", repetitionRate);
                map.put("HOSPITAL", hospital);
                map.put("PPRIMARYCONTACT", primaryContact);
                map.put("ResultCode", testResult);
                // ImageName is empty unless an upload reply succeeded.
                map.put("ImageName", imageName);
                // The coordinates are the preference strings read at the top of this method.
                map.put("Latitude", latitude);
                map.put("Longitude", longitude);
                map.put("Oxygen", SpO2);
                map.put("OxygenAfter", SpO2AfterPhyActivity);
                map.put("FatherName", FatherName);
                map.put("occupation", occupation);
                map.put("transport_mode", transportMode);
                map.put("VaccinatedYN", vaccinated);
                map.put("VaccinationType", vaccineType);
                map.put("FirstDoseDate", FirstDoseDate);
                map.put("SecondDoseDate", SecondDoseDate);
                // Sent as code 21; the matching success branch in sendRequest shows the success
                // dialog.
                sendRequest("21", map, "show");
            }
        } catch (Exception e) {
            // The exception text is shown to the user as well as printed.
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
        // Only the first back press, with repeat count 0, navigates: this form finishes and either
        // MainActivity or CatQuestions starts depending on callerClass; other keys and repeats do
        // nothing here.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // callerClass is compared ignoring case; a missing class extra leaves it null and this
            // comparison throws.
            boolean redirectToMain = callerClass.equalsIgnoreCase("main");
            finish();
            if (redirectToMain) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, CatQuestions.class));
            }
        }
        // Returns false for every key, including the back press handled above.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions receives the result of the request sent with code 111 in onCreate, with
        // this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
