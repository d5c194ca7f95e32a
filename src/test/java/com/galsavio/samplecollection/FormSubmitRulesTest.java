/*
 * Tests the sample form's submit checks by submitting after every fill and asserting the toast, so
 * both each rule and the order of the rules are checked. fillPerson and fillAddress pass whole
 * groups of checks at once so later tests start further down the chain. Other tests cover prefill
 * from questionnaire codes, the symptom chips, the select-all box, clearing of lower address
 * levels, and the dependent questions that end in the saved-sample dialog.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

// The form's submit checks, in the order a user meets them
public class FormSubmitRulesTest extends FormTestBase {

    static void submitSays(SampleCollectionForm form, String expected) {
        click(form.findViewById(R.id.BtnSubmit));
        // The latest toast is compared exactly, so the message's wording is part of what each step
        // checks.
        assertEquals(expected, toast());
    }

    @Test
    public void identityAndPersonChecksComeInOrder() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        submitSays(form, "Please enter UID");
        click(form.TvAadhaar);
        type(form.EtAadhaarMobileOther, "47775682917");
        // Eleven digits fail the length check.
        submitSays(form, "Please enter valid UID number");
        type(form.EtAadhaarMobileOther, "477756829178");
        // Twelve digits with a wrong last digit fail the checksum: a number ending in 8 is refused
        // here, and the same number ending in 7 is accepted later.
        submitSays(form, "Please enter valid UID number");
        click(form.TvMobile);
        type(form.EtAadhaarMobileOther, "98490123");
        // the mobile tab shows what is typed; only the UID tab masks it
        assertEquals("98490123", form.EtAadhaarMobileOther.getTransformationMethod()
                .getTransformation(form.EtAadhaarMobileOther.getText(), form.EtAadhaarMobileOther).toString());
        // Eight digits on the mobile tab fail for length.
        submitSays(form, "Please enter valid 10 digit mobile number");
        type(form.EtAadhaarMobileOther, "5849012345");
        // Ten digits starting with 5 are still refused.
        submitSays(form, "Please enter valid mobile number");
        click(form.TvAadhaar);
        // Switching back to the UID tab with a valid number moves the checks on to the person
        // fields.
        type(form.EtAadhaarMobileOther, "477756829177");
        submitSays(form, "Please enter Name");
        type(form.EtName, "Ravi 2");
        // A digit in the name is refused.
        submitSays(form, "Please enter only alphabets in the name");
        type(form.EtName, "Ravi Kumar");
        submitSays(form, "Please enter age");
        type(form.EtAge, "0");
        submitSays(form, "Age should be greather than 0 and less than 120");
        type(form.EtAge, "121");
        // Both 0 and 121 get the same range message; 34 passes.
        submitSays(form, "Age should be greather than 0 and less than 120");
        type(form.EtAge, "34");
        submitSays(form, "Please select gender");
        pick(form.TvGender, "Male");
        submitSays(form, "Please enter father name");
        type(form.EtFatherName, "Kommu Rao");
        submitSays(form, "Please select occupation");
        pick(form.TvOccupation, "police");
        submitSays(form, "Please enter mobile");
        type(form.EtMobile, "98490");
        // Five digits fail for length, and then a leading 5 is refused, as on the mobile tab
        // above.
        submitSays(form, "Please enter 10 digit mobile number");
        type(form.EtMobile, "5849012345");
        submitSays(form, "Please enter valid mobile number");
        type(form.EtMobile, "9849012345");
        submitSays(form, "Please select mobile belongs");
        pick(form.TvMobileBelongs, "Self");
        submitSays(form, "Please enter address");
        type(form.EtAddress, "H 1");
        // A three-character address gets the same message as an empty one.
        submitSays(form, "Please enter address");
        type(form.EtAddress, "1-23, Main Road");
        submitSays(form, "Please select district");
    }

    @Test
    public void questionnaireCodesPrefillTheFormAndTheAboveSixtyCategoryNeedsSixty() {
        SampleCollectionForm form = openForm(formIntent("0", "cat").putExtra("selection", ",02,05,06").putExtra("CASES", "2"));
        assertEquals("SARI", form.TvDiagnosis.getText().toString());
        // With class "cat" and these codes, CASES "2" shows SARI as the diagnosis and locks it.
        // The None condition box is locked too.
        assertFalse(form.TvDiagnosis.isEnabled());
        assertFalse(form.CBNone.isEnabled());
        click(form.TvAadhaar);
        type(form.EtAadhaarMobileOther, "477756829177");
        type(form.EtName, "Ravi Kumar");
        type(form.EtAge, "59");
        // One of the passed codes is the above-sixty category: 59 is refused and 60 accepted, so
        // 60 is the lowest age allowed.
        submitSays(form, "Age cannot be less than 60");
        type(form.EtAge, "60");
        submitSays(form, "Please select gender");
    }

    @Test
    public void symptomChipsAndComorbidityBoxes() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // With no chip tapped, the list holds only "SymptomsNone".
        assertEquals(Arrays.asList("SymptomsNone"), form.symptomNames);
        click(form.SFever);
        click(form.SCough);
        // Chips are recorded in tap order, and a chosen chip gets the light-blue background.
        assertEquals(Arrays.asList("Fever", "Cough"), form.symptomNames);
        assertEquals(R.drawable.liteblue_background, shadowOf(form.SFever.getBackground()).getCreatedFromResId());
        click(form.SFever);
        assertEquals(Arrays.asList("Cough"), form.symptomNames);
        // The first-symptom list offers only the chosen chips, so here it has one row, Cough.
        assertEquals(1, openList(form.TvFirstSymtom).getItemCount());
        click(form.SCough);
        assertTrue(form.symptomNames.isEmpty());
        click(form.TvFirstSymtom);
        // With no chip chosen, the first-symptom list refuses to open.
        assertEquals("Please select symptoms", toast());
        click(form.TvSymptomsAll);
        assertEquals(Arrays.asList("SymptomsAll"), form.symptomNames);
        pick(form.TvFirstSymtom, "ChestPain");
        // a chip tapped after "All" is the one taken out
        click(form.SFever);
        // After "All", tapping Fever removes both Fever and the "SymptomsAll" marker.
        assertFalse(form.symptomNames.contains("Fever") || form.symptomNames.contains("SymptomsAll"));
        // The list then offers the remaining twelve symptoms.
        assertEquals(12, openList(form.TvFirstSymtom).getItemCount());
        click(form.TvSymptomsNone);
        assertEquals(Arrays.asList("SymptomsNone"), form.symptomNames);
        // None resets the list and clears the first symptom chosen earlier.
        assertEquals("", form.TvFirstSymtom.getText().toString());

        form.CBSelectALL.setChecked(true);
        // Select-all unticks None and ticks all eleven condition boxes; unticking it clears them
        // again.
        assertFalse(form.CBNone.isChecked());
        for (CheckBox box : new CheckBox[]{form.CBAsthma, form.CBBronchitis, form.CBCancer, form.CBCardio,
                form.CBDiabetes, form.CBHiv, form.CBHyperTension, form.CBImmunosuppression, form.CBKidney, form.CBLiver,
                form.CBPulmonary}) {
            assertTrue(box.isChecked());
        }
        form.CBSelectALL.setChecked(false);
        assertFalse(form.CBAsthma.isChecked());
    }

    @Test
    public void addressAndPincodeChecksFollowTheChain() throws Exception {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        fillPerson(form);
        submitSays(form, "Please select district");
        pick(form.TvDistrict, "Krishna");
        submitSays(form, "Please select rural/urban");
        pick(form.TvRuralUrban, "Rural");
        submitSays(form, "Please select mandal/ulb");
        pick(form.TvMandal, "Gannavaram");
        submitSays(form, "Please select gp/ward");
        pick(form.TvGpWard, "Kesarapalli");
        submitSays(form, "Please select secretariat");
        pick(form.TvSecretariat, "Kesarapalli Secretariat 1");
        submitSays(form, "Please enter pincode");
        type(form.EtPincode, "52110a");
        // A letter in the pincode gets its own message before the format check runs.
        submitSays(form, "Please enter only numbers in pincode");
        type(form.EtPincode, "052110");
        // Six digits starting with 0 fail the format check.
        submitSays(form, "Please enter valid pincode");
        type(form.EtPincode, "521101");
        submitSays(form, "Please select source of sample");

        // a new district clears every level below it, and offers only its own hospitals
        JSONObject hospitals = new JSONObject(form.prefs.getString("Hospital_str"));
        // Gives district 506 an empty hospital list in the cached JSON. Guntur's secretariat code
        // 250651002 below carries 506 in the same way Krishna's codes carry 505.
        hospitals.getJSONObject("data").put("506", new JSONArray());
        form.prefs.putString("Hospital_str", hospitals.toString());
        // Waits until the form holds hospital choices before the district change is made.
        waitFor(() -> form.hospitalChoices.size() > 0);
        pick(form.TvDistrict, "Guntur");
        click(form.TvHospital);
        assertEquals("List is empty", toast());
        // All four lower levels, and the mandal text, are emptied by the new district.
        assertEquals("", form.areaType + form.mandal + form.gpId + form.secretariatCode);
        assertEquals("", form.TvMandal.getText().toString());
        // Rural/urban is asked for again because the district change cleared it.
        submitSays(form, "Please select rural/urban");
        pick(form.TvRuralUrban, "Urban");
        pick(form.TvMandal, "Guntur Municipal Corporation");
        pick(form.TvGpWard, "Ward 1");
        pick(form.TvSecretariat, "Ward Secretariat 2");
        assertEquals("250651002", form.secretariatCode);
        submitSays(form, "Please select source of sample");
    }

    /**
     * Answers every person check in the order of the first test, so the next submit asks for the
     * district.
     */
    static void fillPerson(SampleCollectionForm form) {
        click(form.TvAadhaar);
        type(form.EtAadhaarMobileOther, "477756829177");
        type(form.EtName, "Ravi Kumar");
        type(form.EtAge, "34");
        pick(form.TvGender, "Male");
        type(form.EtFatherName, "Kommu Rao");
        pick(form.TvOccupation, "police");
        type(form.EtMobile, "9849012345");
        pick(form.TvMobileBelongs, "Self");
        type(form.EtAddress, "1-23, Main Road");
    }

    /**
     * Completes the address chain through the pincode, which leaves source of sample as the next
     * check.
     */
    static void fillAddress(SampleCollectionForm form) {
        pick(form.TvDistrict, "Krishna");
        pick(form.TvRuralUrban, "Rural");
        pick(form.TvMandal, "Gannavaram");
        pick(form.TvGpWard, "Kesarapalli");
        pick(form.TvSecretariat, "Kesarapalli Secretariat 1");
        type(form.EtPincode, "521101");
    }

    @Test
    public void sampleSuspectAndAnswerChecksIncludingTheDependentOnes() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        fillPerson(form);
        fillAddress(form);
        pick(form.TvSourceofSample, "hospital");
        submitSays(form, "Please select hospitals");
        // Hospitals and containment clusters both arrive asynchronously, so the test waits for
        // both before picking from them.
        waitFor(() -> form.hospitalChoices.size() > 0 && form.clusters.size() > 0);
        pick(form.TvHospital, "GGH Vijayawada");
        submitSays(form, "Please select suspect person type");
        pick(form.TvSuspectPersonType, "Foreign Returnee (Passport)");
        // A passport returnee type adds a required passport number.
        submitSays(form, "Please enter passport number");
        type(form.EtForeign, "P1234567");
        submitSays(form, "Please select containment yes or no");
        click(form.TvContainmentYes);
        submitSays(form, "Please select doctor prescription");
        click(form.TvDoctPrescriptionNo);
        submitSays(form, "Please select arogya setu app installed or not");
        click(form.TvArogyaSetuNotInstalled);
        submitSays(form, "Please enter remarks");
        type(form.EtRemarks, "fever since monday");
        submitSays(form, "Please select person healthy department person or not");
        click(form.TvDeptStaffYes);
        submitSays(form, "Please select person fronline worker or not");
        click(form.TvFrontlineWorkerYes);
        submitSays(form, "Please select pregnant women/near labour");
        click(form.TvPregnantWomenNo);
        click(form.SFever);
        // Tapping a chip makes the first symptom required.
        submitSays(form, "Please select first symptom");
        pick(form.TvFirstSymtom, "Fever");
        submitSays(form, "Please select first symptom date");
        // OK on the date picker writes the field that asked
        click(form.TvDateFirstSymptom);
        // The form shows the picker under this tag. Its OK button keeps the picker's default date,
        // which is today.
        DatePickerDialog picker = (DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar today = Calendar.getInstance();
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // The date field is written as dd-MM-yyyy.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(today.getTime()), form.TvDateFirstSymptom.getText().toString());
        submitSays(form, "Please select Diagnosis");
        pick(form.TvDiagnosis, "ILI");
        // With symptoms and diagnosis set, at least one condition box must be ticked.
        submitSays(form, "Please select atleat one per-exxisting health problems");
        click(form.CBDiabetes);
        submitSays(form, "Please select government Employee or not");
        click(form.TvGovtEmployeeYes);
        submitSays(form, "Please select repeated sample yes or no");
        click(form.TvRepeatedSampleYes);
        // Answering yes to repeated sample adds a required repeat rate.
        submitSays(form, "Please select sample repeat rate");
        pick(form.TvSampleRepetition, "Repeat 1(14 days)");
        submitSays(form, "Please select Sample Collection camp yes or no");
        click(form.TvSampleCollectionCampYes);
        submitSays(form, "Please select containment zone at bottom");
        click(form.TvContainmentZoneYes);
        submitSays(form, "Please select containment zone are");
        // Answering yes to containment zone needs an area, chosen from the clusters loaded
        // earlier.
        pick(form.TvContainmentZoneSelection, form.clusters.get(0).name);
        submitSays(form, "Please select person has arrived from other placce or not");
        click(form.TvFromOtherPlaceYes);
        // Arriving from another place needs a second full address chain, which is checked level by
        // level.
        submitSays(form, "Please select district for person came from other place");
        pick(form.TvDistrict2, "Guntur");
        submitSays(form, "Please select rural/urban  for person came from other place");
        pick(form.TvRuralUrban2, "Rural");
        submitSays(form, "Please select mandal/ulb  for person came from other place");
        pick(form.TvMandal2, "Tenali");
        submitSays(form, "Please select gp/ward for person came from other place ");
        pick(form.TvGpWard2, "Kolakaluru");
        submitSays(form, "Please select secretariat  for person came from other place");
        pick(form.TvSecretariat2, "Kolakaluru Secretariat 2");
        submitSays(form, "Please select pool or individual");
        click(form.TvSampleCTypePool);
        submitSays(form, "Please select lab");
        pick(form.TvLab, "VRDL Guntur Medical College");
        submitSays(form, "Please select sample type");
        pick(form.TvSampleType, "Oropharyngeal swab");
        submitSays(form, "Please select priority");
        pick(form.TvPriority, "Medium");
        submitSays(form, "Please select Transportmode");
        pick(form.TvTransportMode, "Two-wheeler");
        submitSays(form, "Please select vaccination done or not");
        click(form.TvVaccineYes);
        submitSays(form, "Please select vaccination type");
        pick(form.TvVaccineType, "Covishield");
        // Answering yes to vaccination needs the type, then the first-dose box and its date. A
        // ticked second dose needs its own date.
        submitSays(form, "Please select first dose and enter date of first dose");
        form.CheckFirstDose.setChecked(true);
        submitSays(form, "Please select first dose date");
        click(form.TvFirstDoseDate);
        // onDateSet is called directly on the earlier picker and writes the field last clicked.
        // Month 11 shows as 12 because Calendar months count from 0.
        form.onDateSet(picker, 2026, 11, 16);
        assertEquals("16-12-2026", form.TvFirstDoseDate.getText().toString());
        form.CheckSecondDose.setChecked(true);
        submitSays(form, "Please select Second dose date");
        click(form.TvSecondDoseDate);
        form.onDateSet(picker, 2026, 11, 17);
        assertEquals("17-12-2026", form.TvSecondDoseDate.getText().toString());
        click(form.findViewById(R.id.BtnSubmit));
        // With every check passed, the result dialog appears asynchronously, so the test waits for
        // it before reading its status text.
        waitFor(() -> dialogWith(R.id.BtnOK) != null);
        Dialog saved = dialogWith(R.id.BtnOK);
        assertTrue(((TextView) saved.findViewById(R.id.TvStatus)).getText().toString().startsWith("Sample saved"));
    }
}
