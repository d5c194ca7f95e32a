package com.galsavio.samplecollection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import app.core.common.session.SessionManager;
import app.core.common.model.IdNamePair;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity behind the sample collection form. Each picked option is kept as its id string, and ""
 * means nothing has been chosen yet.
 */
public class SampleCollectionForm extends AppCompatActivity implements g.b_2, d_2, e_2 {

    public SessionManager prefs;

    @BindView(R.id.ll_main)
    public LinearLayout LLMain;
    @BindView(R.id.tv_title)
    public TextView TvTitle;
    @BindView(R.id.ll_result)
    public LinearLayout LLResult;
    @BindView(R.id.ll_vaccinated_yes)
    public LinearLayout LLVaccinatedYes;
    @BindView(R.id.ll_scroll)
    public LinearLayout LLScroll;
    @BindView(R.id.ll_bottom)
    public LinearLayout LLBottom;

    @BindView(R.id.tv_priority)
    public TextView TvPriority;
    @BindView(R.id.tv_sample_type)
    public TextView TvSampleType;
    @BindView(R.id.ll_sample_collection_type)
    public LinearLayout LLSampleCollectionType;
    @BindView(R.id.ll_sample_rapid_view)
    public LinearLayout LLSampleRapidView;
    @BindView(R.id.tv_sample_c_type_individual)
    public TextView TvSampleCTypeIndividual;
    @BindView(R.id.tv_sample_c_type_pool)
    public TextView TvSampleCTypePool;
    @BindView(R.id.ll_from_other_place)
    public LinearLayout LLFromOtherPlace;
    @BindView(R.id.tv_from_other_place_yes)
    public TextView TvFromOtherPlaceYes;
    @BindView(R.id.tv_from_other_place_no)
    public TextView TvFromOtherPlaceNo;

    @BindView(R.id.et_aadhaar_mobile_other)
    public EditText EtAadhaarMobileOther;
    @BindView(R.id.tv_mobile)
    public TextView TvMobile;
    @BindView(R.id.tv_aadhaar)
    public TextView TvAadhaar;
    @BindView(R.id.tv_mobile_belongs)
    public TextView TvMobileBelongs;
    @BindView(R.id.et_otp)
    public EditText EtOtp;
    @BindView(R.id.ll_otp)
    public LinearLayout LLOtp;
    @BindView(R.id.et_name)
    public EditText EtName;
    @BindView(R.id.et_father_name)
    public EditText EtFatherName;
    @BindView(R.id.tv_gender)
    public TextView TvGender;
    @BindView(R.id.et_age)
    public EditText EtAge;
    @BindView(R.id.tv_occupation)
    public TextView TvOccupation;
    @BindView(R.id.et_mobile)
    public EditText EtMobile;
    @BindView(R.id.et_address)
    public EditText EtAddress;
    @BindView(R.id.tv_district)
    public TextView TvDistrict;
    @BindView(R.id.tv_rural_urban)
    public TextView TvRuralUrban;
    @BindView(R.id.tv_mandal)
    public TextView TvMandal;
    @BindView(R.id.tv_gp_ward)
    public TextView TvGpWard;
    @BindView(R.id.tv_secretariat)
    public TextView TvSecretariat;
    @BindView(R.id.et_pincode)
    public EditText EtPincode;
    @BindView(R.id.tv_source_of_sample)
    public TextView TvSourceofSample;
    @BindView(R.id.tv_lab)
    public TextView TvLab;
    @BindView(R.id.ll_sample_repetition)
    public LinearLayout LLSampleRepetition;
    @BindView(R.id.tv_repeated_sample_yes)
    public TextView TvRepeatedSampleYes;
    @BindView(R.id.tv_repeated_sample_no)
    public TextView TvRepeatedSampleNo;
    @BindView(R.id.tv_sample_repetition)
    public TextView TvSampleRepetition;
    @BindView(R.id.tv_doct_prescription_yes)
    public TextView TvDoctPrescriptionYes;
    @BindView(R.id.tv_doct_prescription_no)
    public TextView TvDoctPrescriptionNo;

    @BindView(R.id.tv_gov_employ_yes)
    public TextView TvGovtEmployeeYes;
    @BindView(R.id.tv_gov_employ_no)
    public TextView TvGovtEmployeeNo;
    @BindView(R.id.tv_pregnant_women_yes)
    public TextView TvPregnantWomenYes;
    @BindView(R.id.tv_pregnant_women_no)
    public TextView TvPregnantWomenNo;

    @BindView(R.id.tv_date_first_symptom)
    public TextView TvDateFirstSymptom;
    @BindView(R.id.tv_symptoms_all)
    public TextView TvSymptomsAll;
    @BindView(R.id.tv_symptoms_none)
    public TextView TvSymptomsNone;
    @BindView(R.id.s_fever)
    public TextView SFever;
    @BindView(R.id.s_cough)
    public TextView SCough;
    @BindView(R.id.s_chest_pain)
    public TextView SChestPain;
    @BindView(R.id.s_sore_throat)
    public TextView SSorethroat;
    @BindView(R.id.s_breathelessness)
    public TextView SShortnessBreathe;
    @BindView(R.id.s_body_ache)
    public TextView SBodyAche;
    @BindView(R.id.s_abdominal_pain)
    public TextView SAbdominalPain;
    @BindView(R.id.s_diarrhoea)
    public TextView SDiaria;
    @BindView(R.id.s_anosmia)
    public TextView SNasalDischarge;
    @BindView(R.id.s_taste)
    public TextView SNausea;
    @BindView(R.id.tv_oxygen)
    public EditText EtOxygen;
    @BindView(R.id.et_oxygen_after_phy_activity)
    public EditText EtOxygenAfterPhyActivity;
    @BindView(R.id.tv_diagnosis)
    public TextView TvDiagnosis;

    @BindView(R.id.s_haemoptysis)
    public TextView SHaemoptysis;
    @BindView(R.id.s_sputum_productive)
    public TextView SSputum;
    @BindView(R.id.s_vomiting)
    public TextView SVomting;
    @BindView(R.id.s_others)
    public TextView SOther;
    @BindView(R.id.tv_other)
    public TextView Tvother;
    @BindView(R.id.et_remarks)
    public EditText EtRemarks;

    @BindView(R.id.cb_select_all)
    public CheckBox CBSelectALL;
    @BindView(R.id.cb_none)
    public CheckBox CBNone;
    @BindView(R.id.cb_asthma)
    public CheckBox CBAsthma;
    @BindView(R.id.cb_bronchitis)
    public CheckBox CBBronchitis;
    @BindView(R.id.cb_cancer)
    public CheckBox CBCancer;
    @BindView(R.id.cb_cardio)
    public CheckBox CBCardio;
    @BindView(R.id.cb_diabetes)
    public CheckBox CBDiabetes;
    @BindView(R.id.cb_hiv)
    public CheckBox CBHiv;
    @BindView(R.id.cb_hyper_tension)
    public CheckBox CBHyperTension;
    @BindView(R.id.cb_immunosuppression)
    public CheckBox CBImmunosuppression;
    @BindView(R.id.cb_kidney)
    public CheckBox CBKidney;
    @BindView(R.id.cb_liver)
    public CheckBox CBLiver;
    @BindView(R.id.cb_pulmonary)
    public CheckBox CBPulmonary;

    @BindView(R.id.ll_primary_secondary)
    public LinearLayout LLPrimarySecondary;
    @BindView(R.id.tv_primary_secondary)
    public EditText EtPrimarySecondary;
    @BindView(R.id.tv_quarantine_center)
    public TextView TvQuarantineCenter;
    @BindView(R.id.ll_quarantine_cenyer)
    public LinearLayout LLQuarantineCenyer;
    @BindView(R.id.ll_hospital)
    public LinearLayout LLHospital;
    @BindView(R.id.tv_hospital)
    public TextView TvHospital;
    @BindView(R.id.et_foreign)
    public EditText EtForeign;
    @BindView(R.id.tv_primary_contacts)
    public TextView TvPrimaryContacts;
    @BindView(R.id.ll_primary_contact)
    public LinearLayout LLPrimaryContact;
    @BindView(R.id.tv_suspect_person_type)
    public TextView TvSuspectPersonType;
    @BindView(R.id.et_otp2)
    public EditText EtOtp2;
    @BindView(R.id.ll_otp2)
    public LinearLayout LLOtp2;

    @BindView(R.id.tv_arogyasetu_installed)
    public TextView TvArogyaSetuInstalled;
    @BindView(R.id.tv_arogyasetu_not_installed)
    public TextView TvArogyaSetuNotInstalled;
    @BindView(R.id.tv_dept_staff_yes)
    public TextView TvDeptStaffYes;
    @BindView(R.id.tv_dept_staff_no)
    public TextView TvDeptStaffNo;
    @BindView(R.id.tv_first_symtom)
    public TextView TvFirstSymtom;
    @BindView(R.id.tv_frontline_worker_yes)
    public TextView TvFrontlineWorkerYes;
    @BindView(R.id.tv_frontline_worker_no)
    public TextView TvFrontlineWorkerNo;

    @BindView(R.id.tv_result_yes)
    public TextView TvResultYes;
    @BindView(R.id.tv_result_no)
    public TextView TvResultNo;
    @BindView(R.id.tv_vaccine_yes)
    public TextView TvVaccineYes;
    @BindView(R.id.tv_vaccine_no)
    public TextView TvVaccineNo;
    @BindView(R.id.tv_vaccine_type)
    public TextView TvVaccineType;
    @BindView(R.id.tv_first_dose_date)
    public TextView TvFirstDoseDate;
    @BindView(R.id.tv_second_dose_date)
    public TextView TvSecondDoseDate;
    @BindView(R.id.check_first_dose)
    public CheckBox CheckFirstDose;
    @BindView(R.id.check_second_dose)
    public CheckBox CheckSecondDose;
    @BindView(R.id.tv_transport_mode)
    public TextView TvTransportMode;

    @BindView(R.id.tv_sample_collect_date)
    public TextView TvSampleCollectDate;
    @BindView(R.id.tv_sample_collect_time)
    public TextView TvSampleCollectTime;
    @BindView(R.id.ll_select_containment_zone)
    public LinearLayout LLSelectContainmentZone;
    @BindView(R.id.ll_containment_zone)
    public LinearLayout LLContainmentZone;
    @BindView(R.id.tv_containment_zone_selection)
    public TextView TvContainmentZoneSelection;
    @BindView(R.id.tv_containment_zone_yes)
    public TextView TvContainmentZoneYes;
    @BindView(R.id.tv_containment_zone_no)
    public TextView TvContainmentZoneNo;
    @BindView(R.id.tv_containment_yes)
    public TextView TvContainmentYes;
    @BindView(R.id.tv_containment_no)
    public TextView TvContainmentNo;
    @BindView(R.id.tv_sample_collection_camp_yes)
    public TextView TvSampleCollectionCampYes;
    @BindView(R.id.tv_sample_collection_camp_no)
    public TextView TvSampleCollectionCampNo;

    @BindView(R.id.img)
    public ImageView Img;
    @BindView(R.id.ll_img)
    public LinearLayout LLImg;
    @BindView(R.id.ll_state)
    public LinearLayout LLState;
    @BindView(R.id.tv_state)
    public TextView TvState;
    @BindView(R.id.ll_district2)
    public LinearLayout LLDistrict2;
    @BindView(R.id.tv_district2)
    public TextView TvDistrict2;
    @BindView(R.id.ll_rural_urban2)
    public LinearLayout LLRuralUrban2;
    @BindView(R.id.tv_rural_urban2)
    public TextView TvRuralUrban2;
    @BindView(R.id.ll_mandal2)
    public LinearLayout LLMandal2;
    @BindView(R.id.tv_mandal2)
    public TextView TvMandal2;
    @BindView(R.id.ll_gp2)
    public LinearLayout LLGp2;
    @BindView(R.id.tv_gp_ward2)
    public TextView TvGpWard2;

    @BindView(R.id.ll_secretariat2)
    public LinearLayout LLSecretariat2;
    @BindView(R.id.tv_secretariat2)
    public TextView TvSecretariat2;
    @BindView(R.id.tv_country)
    public TextView TvCountry;
    @BindView(R.id.ll_passport_country)
    public LinearLayout LLPassportCountry;
    @BindView(R.id.tv_passport_country)
    public TextView TvPassportCountry;

    /**
     * Every field here starts as "" except sampleCollectDate, which starts as null, so readers
     * must check it for null before comparing.
     */
    public String gpName = "", gpId = "", mandal = "", patientPincode = "", areaType = "",
            districtName = "", district = "", areaTypeName = "", mandalName = "", secretariatName = "", sampleCollectDate,
            genderCode = "", mobileBelongsTo = "", idProofType = "", symptoms = "", comorbidities = "", collectionType = "", sampleSourceCode = "",
            sampleRepeated = "", diagnosisCode = "", labCode = "", frReturn = "", fromOtherPlace = "", doctorPrescription = "",
            govtEmployee = "", pregnantWoman = "", deptStaff = "", frontlineWorker = "", collectorName = "",
            arogyaSetuStatus = "", resultAvailable = "", vaccinated = "", firstDoseDate = "", secondDoseDate = "", age = "",
            ageUnit2 = "", district2Id = "", mandal2Id = "", doseCount = "",
            aadhaarNumber = "", address = "";

    /**
     * These two start as the names the country and state checks compare against. After a pick they
     * hold the option's id instead.
     */
    public String stateName = "AndhraPradesh", countryId = "INDIA", districtCode = "", hospital = "", mandalCode = "",
            containmentZoneStatus = "", sampleCollectionCamp = "", sampleCollectionMode = "", otpValue = "", otp2Value = "",
            passportCountryId = "", firstSymptomId = "", imageBase64 = "", latitude = "";
    /**
     * sampleCollectTime and firstSymptomDate start as null, unlike the "" defaults around them.
     */
    public String longitude = "", oxygenLevel = "", oxygenAfterActivity = "",
            sampleCollectTime, firstSymptomDate;
    public String remarks = "", pincode = "", primarySecondaryText = "", foreignReturnText = "",
            firstDoseChecked = "", gpNameText = "", bmiValue = "", gswsName = "", secondDoseChecked = "";
    /**
     * All option lists start empty. The address chains clear and refill them as picks change, so a
     * list can be empty between a pick and the next load.
     */
    public ArrayList<IdNamePair> districtList = new ArrayList<>(), ruralUrbanList = new ArrayList<>(), sampleSourceList = new ArrayList<>(),
            sampleTypeList = new ArrayList<>(), labList = new ArrayList<>(),
            suspectTypeList = new ArrayList<>(), mandalList = new ArrayList<>(), mandalSubOptions = new ArrayList<>(), gpSubOptions = new ArrayList<>(),
            priorityList = new ArrayList<>(), mandalList2 = new ArrayList<>(), mandalSubOptions2 = new ArrayList<>(), gpSubOptions2 = new ArrayList<>(),
            diagnosisList = new ArrayList<>(), quarantineCenterList = new ArrayList<>();
    public ArrayList<String> symptomNames = new ArrayList<>();
    /**
     * hospitalChoices is filled only from the session's hospital JSON when a district is picked.
     */
    public ArrayList<IdNamePair> primaryContactList = new ArrayList<>(), repetitionRateList = new ArrayList<>(),
            containmentZoneList = new ArrayList<>(), firstSymptomList = new ArrayList<>(),
            countryList = new ArrayList<>(), stateList = new ArrayList<>(), district2List = new ArrayList<>(),
            hospitalChoices = new ArrayList<>(), transportModeList = new ArrayList<>(),
            occupationList = new ArrayList<>(), vaccineTypeList = new ArrayList<>();

    public String verifiedMobile = "", verifiedAadhaar = "", uploadedImagePath = "", serverMessage = "";
    public ArrayList<IdNamePair> ruralUrban2List = new ArrayList<>();

    // Stores the option picked in a selection list and resets or reloads whatever depends on it.
    public static void onOptionSelected(SampleCollectionForm form, String from, IdNamePair selectedOption) {
        // Any exception, including a null from or selectedOption, lands in the catch below.
        // Updates made before the throw stay applied, so the form can be left half reset.
        try {
            // The first address chain runs district, rural/urban, mandal, GP, secretariat. Each
            // pick clears every level below it, so a stale lower id never pairs with a new upper
            // one.
            if (from.equalsIgnoreCase("district")) {

                 // Choosing a district loads no mandals. Mandals load only once rural/urban is
                 // picked, because the loader needs areaType.
                 form.district = selectedOption.id;
                 form.areaType = "";
                 form.mandal = "";
                 form.gpId = "";
                 form.patientPincode = "";

                form.TvRuralUrban.setText("");
                form.TvMandal.setText("");
                form.TvGpWard.setText("");
                form.TvSecretariat.setText("");

                form.mandalList.clear();
                form.mandalSubOptions.clear();
                form.gpSubOptions.clear();

                // Containment zones are requested with the session's district code, not the
                // district just picked.
                HashMap<String, String> params = new HashMap<>();
                params.put("getContainmentZones", "true");
                params.put("district", form.prefs.getValue("MoAp_DistCode"));
                form.sendRequest("10", params, "no");

                // The hospital list comes from JSON stored in the session, keyed by district id.
                String hospitalStr = form.prefs.getValue("Hospital_str");

                JSONObject hospitals = new JSONObject(hospitalStr);
                // getJSONArray throws if the district id is not a key, or if the value is not an
                // array. The catch then ends the method with hospitalChoices unchanged, but the
                // containment request has already been sent.
                JSONArray array = hospitals.getJSONArray(form.district);
                // An empty array for this district leaves the previous hospitalChoices in place,
                // since the list is cleared only when there is something to add.
                if (array.length() > 0) {
                    form.hospitalChoices.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        IdNamePair idNamePair = new IdNamePair();
                        idNamePair.id = object.getString("id");
                        idNamePair.name = object.getString("hospital_name");
                        form.hospitalChoices.add(idNamePair);
                    }
                }
            } else if (from.equalsIgnoreCase("rural_urban")) {
                 // areaType must be set before loadMandals(1) runs, because it decides which
                 // mandals apply.
                 form.areaType = selectedOption.id;
                 form.mandal = "";
                 form.gpId = "";
                 form.patientPincode = "";

                form.TvMandal.setText("");
                form.TvGpWard.setText("");
                form.TvSecretariat.setText("");

                form.mandalList.clear();
                form.mandalSubOptions.clear();
                form.gpSubOptions.clear();
                // The argument 1 selects the first address chain. Passing 2 drives the second
                // chain, whose state lives in the "2" fields.
                form.loadMandals(1);
            } else if (from.equalsIgnoreCase("mandal")) {
                 form.mandal = selectedOption.id;
                 form.gpId = "";
                 form.patientPincode = "";

                form.TvGpWard.setText("");
                form.TvSecretariat.setText("");

                form.mandalSubOptions.clear();
                form.gpSubOptions.clear();
                // Villages load only after mandal and all lower selections have been reset.
                form.loadVillages(1);
            } else if (from.equalsIgnoreCase("gp")) {
                 form.gpId = selectedOption.id;
                 form.patientPincode = "";
                form.TvSecretariat.setText("");

                form.gpSubOptions.clear();
                // Only "R", in any case, takes the rural loader. Any other value, including "",
                // loads urban secretariats.
                if (form.areaType.equalsIgnoreCase("R")) {
                    form.loadRuralSecretariats(1);
                } else {
                    form.loadUrbanSecretariats(1);
                }
            } else if (from.equalsIgnoreCase("secretariat")) {
                 // patientPincode receives the secretariat's id, not a typed pincode.
                 form.patientPincode = selectedOption.id;
            } else if (from.equalsIgnoreCase("samplesource")) {
                form.sampleSourceCode = selectedOption.id;
                // This branch matches on the display name, ignoring case. A name other than these
                // two hides both the quarantine center row and the hospital row.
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
                form.districtCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("hospital")) {
                 form.hospital = selectedOption.id;
            } else if (from.equalsIgnoreCase("sampletype")) {
                form.collectionType = selectedOption.id;
            } else if (from.equalsIgnoreCase("labtype")) {
                form.diagnosisCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("suspect")) {
                // The rows shown depend on the suspect id. Ids "1" and "2" show the passport
                // fields, "4" and "5" show primary/secondary, "8" shows primary contacts, and any
                // other id hides all four.
                form.frReturn = selectedOption.id;
                // Ids "1" and "2" behave the same apart from the hint text. Both clear the entry
                // and reload the country list.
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
                    form.LLPrimaryContact.setVisibility(View.GONE);
                    form.LLPrimarySecondary.setVisibility(View.VISIBLE);
                    form.EtForeign.setVisibility(View.GONE);
                    form.LLPassportCountry.setVisibility(View.GONE);
                    form.TvPrimaryContacts.setText("");
                    form.TvPrimaryContacts.setHint("Contact of +ve Case");
                } else if (selectedOption.id.equalsIgnoreCase("8")) {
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
                    form.LLPrimarySecondary.setVisibility(View.GONE);
                    form.LLPrimaryContact.setVisibility(View.GONE);
                    form.EtForeign.setVisibility(View.GONE);
                    form.LLPassportCountry.setVisibility(View.GONE);
                }
            } else if (from.equalsIgnoreCase("primarycontact")) {
                 form.mandalCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("priorities")) {
                 form.labCode = selectedOption.id;
            } else if (from.equalsIgnoreCase("diagnosis")) {
             form.collectorName = selectedOption.id;
            } else if (from.equalsIgnoreCase("sample_repetition_rate")) {
                 form.age = selectedOption.id;
            } else if (from.equalsIgnoreCase("containmenzone")) {
                 form.ageUnit2 = selectedOption.id;
            } else if (from.equalsIgnoreCase("first_symptoms") ||
                    from.equalsIgnoreCase("contrypassport")) {
                // nothing is stored for these selections
            } else if (from.equalsIgnoreCase("contry")) {
                 // Changing the country only toggles visibility. stateName and the second address
                 // ids keep their earlier values.
                 form.countryId = selectedOption.id;
                // Matches the option name "INDIA" in any case. Any other country hides the state
                // row and the whole second address chain.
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
                 // Picking a state shows or hides only the rows below it. The state row stays as
                 // the country pick left it.
                 form.stateName = selectedOption.id;
                // Only the name "AndhraPradesh", in any case, shows the district-level rows. Other
                // states hide them.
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
                 // In the second address chain, address holds the rural/urban id, mandal2Id the
                 // mandal, doseCount the GP, and aadhaarNumber the secretariat. Each level clears
                 // the ones below it, as in the first chain.
                 form.district2Id = selectedOption.id;
                 form.address = "";
                 form.mandal2Id = "";
                 form.doseCount = "";
                 form.aadhaarNumber = "";
                form.TvRuralUrban2.setText("");
                form.TvMandal2.setText("");
                form.TvGpWard2.setText("");
                form.TvSecretariat2.setText("");

                form.mandalList2.clear();
                form.mandalSubOptions2.clear();
                form.gpSubOptions2.clear();
            } else if (from.equalsIgnoreCase("rural_urban2")) {
                 // As in the first chain, mandals load only after rural/urban is chosen, and the
                 // district2 pick itself loads nothing.
                 form.address = selectedOption.id;
                 form.mandal2Id = "";
                 form.doseCount = "";
                 form.aadhaarNumber = "";
                form.TvMandal2.setText("");
                form.TvGpWard2.setText("");
                form.TvSecretariat2.setText("");

                form.mandalList2.clear();
                form.mandalSubOptions2.clear();
                form.gpSubOptions2.clear();
                form.loadMandals(2);
            } else if (from.equalsIgnoreCase("mandal2")) {
                 form.mandal2Id = selectedOption.id;
                 form.doseCount = "";
                 form.aadhaarNumber = "";
                form.TvGpWard2.setText("");
                form.TvSecretariat2.setText("");

                form.mandalSubOptions2.clear();
                form.gpSubOptions2.clear();
                form.loadVillages(2);
            } else if (from.equalsIgnoreCase("gp2")) {
                 // doseCount receives the GP id of the second address chain.
                 form.doseCount = selectedOption.id;
                 form.aadhaarNumber = "";
                form.TvSecretariat2.setText("");

                form.gpSubOptions2.clear();
                // address carries the second chain's rural/urban id. Only "R" takes the rural
                // loader.
                if (form.address.equalsIgnoreCase("R")) {
                    form.loadRuralSecretariats(2);
                } else {
                    form.loadUrbanSecretariats(2);
                }
            } else if (from.equalsIgnoreCase("secretariat2")) {
                 // aadhaarNumber receives the secretariat id of the second address chain.
                 form.aadhaarNumber = selectedOption.id;
            } else if (from.equalsIgnoreCase("transport_mode")) {
                 form.bmiValue = selectedOption.id;
            } else if (from.equalsIgnoreCase("occupation")) {
                 form.gpNameText = selectedOption.id;
            } else if (from.equalsIgnoreCase("vaccine_type")) {
                form.gswsName = selectedOption.id;
            }
        } catch (Exception e) {
            // The exception is only printed, so the caller gets no signal that the pick was partly
            // applied.
            e.printStackTrace();
        }
    }
}
