package com.galsavio.samplecollection;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import common.core.app.model.IdNamePair;
import common.core.app.util.AadhaarValidator;
import common.core.app.util.AppUtils;
import common.core.app.util.SessionManager;
import c.d.a.a.c.j.d_2;
import c.d.a.a.c.j.e_2;
import app.datepicker.model.g;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SampleCollectionForm extends AppCompatActivity implements g.b_2, d_2, e_2 {

    public SessionManager prefs;

    @BindView(R.id.LLMain) public LinearLayout LLMain;

    // Toggle button groups
    @BindView(R.id.TvContainmentYes) public TextView TvContainmentYes;
    @BindView(R.id.TvContainmentNo) public TextView TvContainmentNo;
    @BindView(R.id.TvArogyaSetuInstalled) public TextView TvArogyaSetuInstalled;
    @BindView(R.id.TvArogyaSetuNotInstalled) public TextView TvArogyaSetuNotInstalled;
    @BindView(R.id.TvFromOtherPlaceYes) public TextView TvFromOtherPlaceYes;
    @BindView(R.id.TvFromOtherPlaceNo) public TextView TvFromOtherPlaceNo;
    @BindView(R.id.TvPregnantWomenYes) public TextView TvPregnantWomenYes;
    @BindView(R.id.TvPregnantWomenNo) public TextView TvPregnantWomenNo;
    @BindView(R.id.TvSampleCollectionCampYes) public TextView TvSampleCollectionCampYes;
    @BindView(R.id.TvSampleCollectionCampNo) public TextView TvSampleCollectionCampNo;
    @BindView(R.id.TvFrontlineWorkerYes) public TextView TvFrontlineWorkerYes;
    @BindView(R.id.TvFrontlineWorkerNo) public TextView TvFrontlineWorkerNo;
    @BindView(R.id.TvDoctPrescriptionYes) public TextView TvDoctPrescriptionYes;
    @BindView(R.id.TvDoctPrescriptionNo) public TextView TvDoctPrescriptionNo;
    @BindView(R.id.TvGovtEmployeeYes) public TextView TvGovtEmployeeYes;
    @BindView(R.id.TvGovtEmployeeNo) public TextView TvGovtEmployeeNo;
    @BindView(R.id.TvDeptStaffYes) public TextView TvDeptStaffYes;
    @BindView(R.id.TvDeptStaffNo) public TextView TvDeptStaffNo;
    @BindView(R.id.TvContainmentZoneYes) public TextView TvContainmentZoneYes;
    @BindView(R.id.TvContainmentZoneNo) public TextView TvContainmentZoneNo;
    @BindView(R.id.TvRepeatedSampleYes) public TextView TvRepeatedSampleYes;
    @BindView(R.id.TvRepeatedSampleNo) public TextView TvRepeatedSampleNo;
    @BindView(R.id.TvVaccineYes) public TextView TvVaccineYes;
    @BindView(R.id.TvVaccineNo) public TextView TvVaccineNo;
    @BindView(R.id.TvResultYes) public TextView TvResultYes;
    @BindView(R.id.TvResultNo) public TextView TvResultNo;
    @BindView(R.id.TvSampleCTypeIndividual) public TextView TvSampleCTypeIndividual;
    @BindView(R.id.TvSampleCTypePool) public TextView TvSampleCTypePool;

    // Symptoms checkboxes (TextView based)
    @BindView(R.id.SAbdominalPain) public TextView SAbdominalPain;
    @BindView(R.id.SBodyAche) public TextView SBodyAche;
    @BindView(R.id.SChestPain) public TextView SChestPain;
    @BindView(R.id.SCough) public TextView SCough;
    @BindView(R.id.SDiaria) public TextView SDiaria;
    @BindView(R.id.SFever) public TextView SFever;
    @BindView(R.id.SHaemoptysis) public TextView SHaemoptysis;
    @BindView(R.id.SNasalDischarge) public TextView SNasalDischarge;
    @BindView(R.id.SNausea) public TextView SNausea;
    @BindView(R.id.SOther) public TextView SOther;
    @BindView(R.id.SShortnessBreathe) public TextView SShortnessBreathe;
    @BindView(R.id.SSorethroat) public TextView SSorethroat;
    @BindView(R.id.SSputum) public TextView SSputum;
    @BindView(R.id.SVomting) public TextView SVomting;
    @BindView(R.id.TvSymptomsAll) public TextView TvSymptomsAll;
    @BindView(R.id.TvSymptomsNone) public TextView TvSymptomsNone;

    // Spinner-like TextViews
    @BindView(R.id.TvState) public TextView TvState;
    @BindView(R.id.TvDistrict) public TextView TvDistrict;
    @BindView(R.id.TvDistrict2) public TextView TvDistrict2;
    @BindView(R.id.TvMandal) public TextView TvMandal;
    @BindView(R.id.TvMobileBelongs) public TextView TvMobileBelongs;
    @BindView(R.id.TvCountry) public TextView TvCountry;
    @BindView(R.id.TvMandal2) public TextView TvMandal2;
    @BindView(R.id.TvRuralUrban) public TextView TvRuralUrban;
    @BindView(R.id.TvRuralUrban2) public TextView TvRuralUrban2;
    @BindView(R.id.TvGpWard) public TextView TvGpWard;
    @BindView(R.id.TvGpWard2) public TextView TvGpWard2;
    @BindView(R.id.TvSecretariat) public TextView TvSecretariat;
    @BindView(R.id.TvSecretariat2) public TextView TvSecretariat2;
    @BindView(R.id.TvFirstSymtom) public TextView TvFirstSymtom;
    @BindView(R.id.TvDiagnosis) public TextView TvDiagnosis;
    @BindView(R.id.TvTransportMode) public TextView TvTransportMode;
    @BindView(R.id.TvPrimaryContacts) public TextView TvPrimaryContacts;
    @BindView(R.id.TvQuarantineCenter) public TextView TvQuarantineCenter;
    @BindView(R.id.TvGender) public TextView TvGender;
    @BindView(R.id.TvVaccineType) public TextView TvVaccineType;
    @BindView(R.id.TvLab) public TextView TvLab;
    @BindView(R.id.TvOccupation) public TextView TvOccupation;
    @BindView(R.id.TvSourceofSample) public TextView TvSourceofSample;
    @BindView(R.id.TvHospital) public TextView TvHospital;
    @BindView(R.id.TvSampleType) public TextView TvSampleType;
    @BindView(R.id.TvSampleRepetition) public TextView TvSampleRepetition;
    @BindView(R.id.TvPriority) public TextView TvPriority;
    @BindView(R.id.TvSuspectPersonType) public TextView TvSuspectPersonType;
    @BindView(R.id.TvPassportCountry) public TextView TvPassportCountry;
    @BindView(R.id.TvContainmentZoneSelection) public TextView TvContainmentZoneSelection;


    // EditTexts
    @BindView(R.id.EtAadhaarMobileOther) public EditText EtAadhaarMobileOther;
    @BindView(R.id.EtPrimarySecondary) public EditText EtPrimarySecondary;

    // Layouts
    @BindView(R.id.LLFromOtherPlace) public LinearLayout LLFromOtherPlace;
    @BindView(R.id.LLVaccinatedYes) public LinearLayout LLVaccinatedYes;
    @BindView(R.id.LLContainmentZone) public LinearLayout LLContainmentZone;
    @BindView(R.id.LLSelectContainmentZone) public LinearLayout LLSelectContainmentZone;
    @BindView(R.id.LLSampleRepetition) public LinearLayout LLSampleRepetition;
    @BindView(R.id.LLOtp) public LinearLayout LLOtp;
    @BindView(R.id.LLOtp2) public LinearLayout LLOtp2;
    @BindView(R.id.LLBottom) public LinearLayout LLBottom;
    @BindView(R.id.EtOtp) public EditText EtOtp;@BindView(R.id.EtOtp2) public EditText EtOtp2;


    // Variables
    public String idType = "", district = "", ageValue = "", fatherNameValue = "", pincodeValue = "", doctorName = "", frReturn = "", containmentArea = "", arogyaSetuApp = "", capturedImagePath, collectionId, apiStatus = "", frontlineValue = "";


    @OnClick({R.id.SAbdominalPain, R.id.SBodyAche, R.id.SChestPain, R.id.SCough, R.id.SDiaria, R.id.SFever, R.id.SHaemoptysis, R.id.SNasalDischarge, R.id.SNausea, R.id.SOther, R.id.SShortnessBreathe, R.id.SSorethroat, R.id.SSputum, R.id.SVomting, R.id.TvFromOtherPlaceYes, R.id.TvFromOtherPlaceNo, R.id.TvGender, R.id.TvPregnantWomenYes, R.id.TvPregnantWomenNo, R.id.TvSampleCollectionCampYes, R.id.TvSampleCollectionCampNo, R.id.TvFrontlineWorkerYes, R.id.TvFrontlineWorkerNo, R.id.TvDoctPrescriptionYes, R.id.TvDoctPrescriptionNo, R.id.TvGovtEmployeeYes, R.id.TvGovtEmployeeNo, R.id.TvDeptStaffYes, R.id.TvDeptStaffNo, R.id.TvFirstSymtom, R.id.TvDateFirstSymptom, R.id.TvDiagnosis, R.id.TvCountry, R.id.TvMandal, R.id.TvMobileBelongs, R.id.TvRuralUrban, R.id.TvContainmentYes, R.id.TvContainmentNo, R.id.TvContainmentZoneYes, R.id.TvContainmentZoneNo, R.id.TvSecretariat, R.id.TvSecretariat2, R.id.TvTransportMode, R.id.TvContainmentZoneSelection, R.id.TvVaccineYes, R.id.TvVaccineNo, R.id.TvFirstDoseDate, R.id.TvSecondDoseDate, R.id.TvRepeatedSampleYes, R.id.TvRepeatedSampleNo, R.id.TvSampleType, R.id.TvSampleRepetition, R.id.TvPriority, R.id.TvSuspectPersonType, R.id.TvPassportCountry, R.id.TvPrimaryContacts, R.id.TvResultYes, R.id.TvResultNo, R.id.TvAadhaar, R.id.TvMobile, R.id.Tvother, R.id.Img, R.id.TvArogyaSetuInstalled, R.id.TvArogyaSetuNotInstalled, R.id.BtnGetAadhaarDetails, R.id.BtnSubmit, R.id.TvDistrict,R.id.TvSymptomsAll,R.id.TvSymptomsNone,R.id.TvDistrict2,R.id.TvMandal2,R.id.BtnOtpVerify,R.id.BtnOtpVerify2,R.id.TvLab,R.id.TvGpWard,R.id.TvGpWard2,R.id.BtnSearch,R.id.TvHospital,R.id.TvRuralUrban2,R.id.TvSampleCTypeIndividual,R.id.TvSampleCTypePool,R.id.TvSourceofSample, R.id.TvVaccineType,R.id.TvOccupation,R.id.TvState,R.id.TvQuarantineCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
                if (priorityOptions.size() > 0) {
                    showSelectionDialog(TvState, priorityOptions, "state");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvDistrict2:
                if (districtOptions2.size() > 0) {
                    showSelectionDialog(TvDistrict2, districtOptions2, "district2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvDistrict:
                if (districtOptions2.size() > 0) {
                    showSelectionDialog(TvDistrict, districtOptions2, "district");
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
            case R.id.TvGpWard2:
                if (mandal2Options.size() > 0) {
                    showSelectionDialog(TvGpWard2, mandal2Options, "gp2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSecretariat2:
                if (gp2Options.size() > 0) {
                    showSelectionDialog(TvSecretariat2, gp2Options, "secretariat2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvGpWard:
                if (mandalSubOptions.size() > 0) {
                    showSelectionDialog(TvGpWard, mandalSubOptions, "gp");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSecretariat:
                if (gpSubOptions.size() > 0) {
                    showSelectionDialog(TvSecretariat, gpSubOptions, "secretariat");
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
                if (containmentOptions.size() > 0) {
                    showSelectionDialog(TvTransportMode, containmentOptions, "transport_mode");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvMandal2:
                if (district2Options.size() > 0) {
                    showSelectionDialog(TvMandal2, district2Options, "mandal2");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.Img:
                capturePhoto();
                break;
            case R.id.TvPrimaryContacts:
                if (primaryContacts.size() > 0) {
                    showSelectionDialog(TvPrimaryContacts, primaryContacts, "primarycontact");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvQuarantineCenter:
                if (diagnosisOptions.size() > 0) {
                    showSelectionDialog(TvQuarantineCenter, diagnosisOptions, "quarantine");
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
                if (districtOptions.size() > 0) {
                    showSelectionDialog(TvSampleType, districtOptions, "sampletype");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvPriority:
                if (mandalOptions.size() > 0) {
                    showSelectionDialog(TvPriority, mandalOptions, "priorities");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvSuspectPersonType:
                if (suspectOptions.size() > 0) {
                    showSelectionDialog(TvSuspectPersonType, suspectOptions, "suspect");
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");
                }
                break;
            case R.id.TvOccupation:
                if (labNames.size() > 0) {
                    boolean frontline_occ =false;

                    for(IdNamePair identity : labNames){
                        if(identity.name.equalsIgnoreCase("police")){
                            frontline_occ = true;
                        }
                    }
                    if (frontline_occ){
                        showSelectionDialog(TvOccupation, labNames, "occupation");
                    } else {
                        prefs.clear();
                        finish();
                        Intent intent = new Intent(SampleCollectionForm.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    AppUtils.showToast(getApplicationContext(), "List is empty");}
                break;
            case R.id.TvSourceofSample:
                if (countryOptions.size() > 0) {
                    boolean frontline_source =false;

                    for(IdNamePair identity : countryOptions){
                        if(identity.name.equalsIgnoreCase("hospital")){
                            frontline_source = true;
                        }
                    }
                    if (frontline_source){
                        showSelectionDialog(TvSourceofSample, countryOptions, "samplesource");
                    } else {
                        prefs.clear();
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
            case R.id.TvFirstDoseDate:
                showDatePicker("TvFirstDoseDate");
                break;
            case R.id.TvSecondDoseDate:
                showDatePicker("TvSecondDoseDate");
                break;
            case R.id.TvVaccineType:
                if (extraOptions.size() > 0) {
                    showSelectionDialog(TvVaccineType,extraOptions,"vaccine_type");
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
            case R.id.BtnGetAadhaarDetails:
                String pattern = "\\d{12}";
                Pattern p = Pattern.compile(pattern);
                String EtMobile = EtAadhaarMobileOther.getText().toString().trim();
                if (!idType.equalsIgnoreCase("")) {
                    if (EtMobile.isEmpty() || EtMobile.equalsIgnoreCase("") || EtMobile.length() < 1) {
                        AppUtils.showToast(getApplicationContext(), "Please enter Selection value");
                    } else if (idType.equalsIgnoreCase("1") && !p.matcher(EtMobile).matches() || idType.equalsIgnoreCase("1") && EtMobile.length() != 12 || idType.equalsIgnoreCase("1") && !AadhaarValidator.isValid(EtMobile)) {
                        AppUtils.showToast(getApplicationContext(), "Please enter valid UID number");
                    } else if (idType.equalsIgnoreCase("2") && EtMobile.length() != 10) {
                        AppUtils.showToast(getApplicationContext(), "Please enter valid 10 digit mobile number");
                    } else if (idType.equalsIgnoreCase("2") && !EtMobile.matches("^([6-7-8-9]{1}[0-9]{9})+$")) {
                        AppUtils.showToast(getApplicationContext(), "Please enter valid mobile number");
                    } else if (idType.equalsIgnoreCase("3")) {
                        if (AppUtils.isOnline(getApplicationContext())) {
                            Map<String, String> map = new LinkedHashMap<>();
                            map.put("sendOtp", "true");
                            map.put("username", prefs.getString("MoAp_Username"));
                            map.put("district", district);
                            map.put("search_value", EtMobile);
                            sendRequest("22", map, "show");
                        } else {
                            AppUtils.showToast(getApplicationContext(), "need internet connection");
                        }
                    } else {
                        if (AppUtils.isOnline(getApplicationContext())) {
                            Map<String, String> map = new LinkedHashMap<>();
                            map.put("searchData", "true");
                            map.put("username", prefs.getString("MoAp_Username"));
                            map.put("search_type", idType);
                            map.put("search_value", EtMobile);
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
                if (hospitalOptions.size() > 0) {
                    showSelectionDialog(TvFirstSymtom, hospitalOptions, "first_symptoms");}else{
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
            case R.id.BtnOtpVerify:
                String otp = EtOtp.getText().toString().trim();
                if (otp.isEmpty() || otp.equalsIgnoreCase("")) {
                    AppUtils.showToast(getApplicationContext(), "Please enter received OTP");
                } else if (apiStatus.equalsIgnoreCase(otp)) {
                    LLMain.setVisibility(View.VISIBLE);
                    LLOtp.setVisibility(View.GONE);
                    AppUtils.showToast(getApplicationContext(), "Otp verification successfull");
                } else {
                    EtOtp.setText("");
                    AppUtils.showToast(getApplicationContext(), "entered Otp is wrong");
                }
                break;
            case R.id.BtnOtpVerify2:
                String otp2 = EtOtp2.getText().toString().trim();
                if (otp2.isEmpty() || otp2.equalsIgnoreCase("")) {
                    AppUtils.showToast(getApplicationContext(), "Please enter received OTP");
                } else if (frontlineValue.equalsIgnoreCase(otp2)) {
                    LLOtp2.setVisibility(View.GONE);
                    LLBottom.setVisibility(View.VISIBLE);
                    AppUtils.showToast(getApplicationContext(), "Otp verification successfull");
                } else {
                    EtOtp2.setText("");
                    AppUtils.showToast(getApplicationContext(), "entered Otp is wrong");
                }
                break;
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

}
