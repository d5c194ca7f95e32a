/*
 * Robolectric tests of the master-data download and SampleCollectionForm, run against the test
 * backend with the FormTestBase helpers. Most tests open the form, look a person up by UID, mobile
 * or other id, and follow the resulting dialogs and toasts. answerTheRest fills every remaining
 * field through its own control so that a submit can succeed. sentOtp reads the code held by a
 * dialog's OK listener by reflection, so a test can type the right OTP. One test sends its own
 * save request to create a pending sample before looking it up.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavio.samplecollection.adapter.PickerAdapter;
import com.galsavio.samplecollection.model.IdNamePair;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.SessionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

// Jobs 8 and 10: the master data download and the sample collection form
public class SampleCollectionFormTest extends FormTestBase {
    /**
     * The UID the backend resolves to Ravi Kumar Kommu. It is used both for the lookup and as the
     * expected primaryContact.
     */
    static final String RAVI_UID = "477756829177";

    @Test
    public void sampleCollectionDownloadsTheNineListsThenOpensTheForm() {
        signIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.RLMain_SampleCollection));
        // The first toast shows at once; the completion toast comes after all nine downloads.
        assertEquals("please wait getting data...", toast());
        waitForToast("all offline data updated");
        SessionManager session = new SessionManager(app);
        for (String list : new String[]{"Occupation_str", "SampleSources_str", "SampleType_str", "Suspect_str",
                "Priority_str", "LabName_str", "Diagnosis_str", "Transport_str", "Hospital_str"}) {
            // A length over 10 separates a stored list from an empty or near-empty value.
            assertTrue(list, session.getString(list).length() > 10);
        }
        // The first click only downloads; the form opens only on a second click, once the lists
        // are stored.
        assertEquals(null, nextStarted());
        click(main.findViewById(R.id.RLMain_SampleCollection));
        Intent form = nextStarted();
        assertEquals(SampleCollectionForm.class.getName(), form.getComponent().getClassName());
        assertEquals("main", form.getStringExtra("class"));
        assertEquals("0", form.getStringExtra("index"));
    }

    // Everything a sample needs beyond the person: each answer through its own control
    static void answerTheRest(SampleCollectionForm form) {
        type(form.EtFatherName, "Kommu Rao");
        // List answers go through pick. Yes/No answers are separate TextViews that are clicked
        // directly.
        pick(form.TvOccupation, "police");
        pick(form.TvMobileBelongs, "Self");
        type(form.EtPincode, "521101");
        pick(form.TvSourceofSample, "quarantine center");
        // The center is taken from the form's own loaded list, so this holds whichever centers the
        // backend returns.
        pick(form.TvQuarantineCenter, form.quarantineCenterList.get(0).name);
        pick(form.TvSuspectPersonType, "Others");
        click(form.TvContainmentNo);
        click(form.TvDoctPrescriptionYes);
        click(form.TvArogyaSetuInstalled);
        type(form.EtRemarks, "collected at PHC");
        click(form.TvDeptStaffNo);
        click(form.TvFrontlineWorkerNo);
        click(form.TvPregnantWomenNo);
        pick(form.TvDiagnosis, "SARI");
        click(form.CBNone);
        click(form.TvGovtEmployeeNo);
        click(form.TvRepeatedSampleNo);
        click(form.TvSampleCollectionCampNo);
        click(form.TvFromOtherPlaceNo);
        click(form.TvSampleCTypeIndividual);
        pick(form.TvLab, "VRDL Siddhartha Medical College Vijayawada");
        pick(form.TvSampleType, "Nasopharyngeal swab");
        pick(form.TvPriority, "High");
        pick(form.TvTransportMode, "Ambulance");
        click(form.TvVaccineNo);
    }

    @Test
    public void aFoundPersonFillsTheFormWhichIsSavedAndLeft() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // The location is stored before submitting; the later latitude check shows the form read
        // latest_lat.
        new SessionManager(app).putString("latest_lat", "16.5062");
        new SessionManager(app).putString("latest_long", "80.6480");
        click(form.TvAadhaar);
        type(form.EtAadhaarMobileOther, RAVI_UID);
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        // The lookup replies later. A filled name marks its arrival, after which the name is
        // locked against editing.
        waitFor(() -> !form.EtName.getText().toString().isEmpty());
        assertEquals("Ravi Kumar Kommu", form.EtName.getText().toString());
        assertFalse(form.EtName.isEnabled());
        assertEquals("34", form.EtAge.getText().toString());
        assertEquals("9849012345", form.EtMobile.getText().toString());
        assertEquals("Krishna", form.TvDistrict.getText().toString());
        assertEquals("Rural", form.TvRuralUrban.getText().toString());
        assertEquals("Gannavaram", form.TvMandal.getText().toString());
        assertEquals("Kesarapalli", form.TvGpWard.getText().toString());
        // The district and secretariat codes came with the address, not just the display names.
        assertEquals("505", form.district);
        assertEquals("150501011", form.secretariatCode);

        answerTheRest(form);
        click(form.findViewById(R.id.BtnSubmit));
        waitFor(() -> dialogWith(R.id.TvStatus) != null);
        Dialog success = dialogWith(R.id.TvStatus);
        assertTrue(((TextView) success.findViewById(R.id.TvStatus)).getText().toString().startsWith("Sample saved, id "));
        assertEquals("16.5062", form.latitude);
        // OK on the saved dialog finishes the form and returns to the main screen.
        click(success.findViewById(R.id.BtnOK));
        assertTrue(form.isFinishing());
        assertStarted(MainActivity.class);
    }

    @Test
    public void unknownPersonsAreEnteredByHandAndOtherIdsNeedTheSentOtp() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // With no id type chosen, and then with no value typed, the form refuses before calling
        // the server, so the toasts are read at once.
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        assertEquals("Please select UID/Mobile/Other", toast());
        click(form.TvMobile);
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        assertEquals("Please enter Selection value", toast());
        type(form.EtAadhaarMobileOther, "9000000001");
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        // An unknown mobile opens the form for manual entry, with the name left editable.
        waitForToast("No data found");
        assertEquals(View.VISIBLE, form.LLMain.getVisibility());
        assertTrue(form.EtName.isEnabled());

        // Another kind of id calls for an OTP. The bottom panel stays hidden until the OTP is
        // verified.
        click(form.Tvother);
        type(form.EtAadhaarMobileOther, "VOTER-ID-1234");
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        waitFor(() -> form.LLOtp2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.LLBottom.getVisibility());
        assertEquals(6, form.otp2Value.length());
        // This picks a wrong code that surely differs from the real one: 000000, unless that is
        // the real code, in which case 111111.
        type(form.EtOtp2, "000000".equals(form.otp2Value) ? "111111" : "000000");
        click(form.findViewById(R.id.BtnOtpVerify2));
        assertEquals("entered Otp is wrong", toast());
        type(form.EtOtp2, form.otp2Value);
        click(form.findViewById(R.id.BtnOtpVerify2));
        assertEquals("Otp verification successfull", toast());
        assertEquals(View.GONE, form.LLOtp2.getVisibility());
        assertEquals(View.VISIBLE, form.LLBottom.getVisibility());
    }

    /**
     * Reads element 0 of the String[] field otp on the OK button's listener. If the listener is
     * not an OtpVerifyListener, Field.get throws IllegalArgumentException.
     */
    static String sentOtp(Dialog dialog) throws Exception {
        Object verify = shadowOf((View) dialog.findViewById(R.id.BtnOK)).getOnClickListener();
        Field otp = OtpVerifyListener.class.getDeclaredField("otp");
        otp.setAccessible(true);
        return ((String[]) otp.get(verify))[0];
    }

    @Test
    public void aRecentNegativeSampleNeedsTheOtpAndAPendingOneIsReported() throws Exception {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        click(form.TvMobile);
        type(form.EtAadhaarMobileOther, "7702345678");
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        // A recent negative sample opens a dialog that holds an OTP field. The sent OTP is
        // announced by a separate toast.
        waitFor(() -> dialogWith(R.id.TvOtp) != null);
        Dialog previous = dialogWith(R.id.TvOtp);
        assertTrue(((TextView) previous.findViewById(R.id.TvStatus)).getText().toString()
                .endsWith("result is negative wait until completion of 14 days"));
        waitForToast("OTP sent");
        click(previous.findViewById(R.id.BtnOK));
        // Empty and too-short codes are rejected locally, and the dialog stays open.
        assertEquals("Please enter received OTP", toast());
        type(previous.findViewById(R.id.EtOtp), "12");
        click(previous.findViewById(R.id.BtnOK));
        assertEquals("entered Otp is wrong", toast());
        assertTrue(previous.isShowing());
        type(previous.findViewById(R.id.EtOtp), sentOtp(previous));
        click(previous.findViewById(R.id.BtnOK));
        assertEquals("Otp verification successfull", toast());
        assertFalse(previous.isShowing());

        // a negative sample older than 14 days needs nothing
        type(form.EtAadhaarMobileOther, "8919876543");
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        waitForToast("No of days are less than 14");

        // a sample waiting for its result: only the notice
        click(form.TvAadhaar);
        type(form.EtAadhaarMobileOther, "536392771277");
        // These fields save an individual through the same endpoint, so the next lookup finds a
        // sample that has no result yet.
        Map<String, String> save = new HashMap<>();
        save.put("saveIndividualData", "true");
        save.put("Name", "Lakshmi Devi Pothuri");
        save.put("UidNo", "536392771277");
        save.put("Mobileno", "9701122334");
        // The target is taken before sending, so the wait ends on this reply even when earlier
        // tests raised the static count. For example, a count of 3 means waiting for 4.
        int saved = RecordingCallback.replies + 1;
        ApiClient.sendRequest(new RecordingCallback(), "https://samples.example:4008/sample_collection/mobile_1.php?", save, form, "no");
        waitFor(() -> RecordingCallback.replies == saved);
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        // Excluding previous keeps the earlier OTP dialog from being taken for the new notice.
        waitFor(() -> dialogWith(R.id.TvToken) != null && dialogWith(R.id.TvToken) != previous);
        Dialog pending = dialogWith(R.id.TvToken);
        assertTrue(((TextView) pending.findViewById(R.id.TvStatus)).getText().toString().endsWith("waiting for result."));
        // A pending sample only informs, so no OTP field is shown.
        assertEquals(View.GONE, pending.findViewById(R.id.EtOtp).getVisibility());
        click(pending.findViewById(R.id.BtnOK));
        assertFalse(pending.isShowing());
    }

    @Test
    public void pickListsFilterFromThreeLettersAndSuspectTypesShowTheirRows() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        RecyclerView.Adapter<PickerAdapter.ViewHolder> list = openList(form.TvDistrict);
        // Two districts are offered before any search.
        assertEquals(2, list.getItemCount());
        EditText search = dialogWith(R.id.Rv_Selection).findViewById(R.id.EtSearch);
        RecyclerView rows = dialogWith(R.id.Rv_Selection).findViewById(R.id.Rv_Selection);
        // Two letters do not filter, so 2 rows remain; from three letters on, "gun" leaves 1.
        type(search, "gu");
        assertEquals(2, rows.getAdapter().getItemCount());
        type(search, "gun");
        assertEquals(1, rows.getAdapter().getItemCount());
        // A search with no match toasts and keeps the last result of one row rather than emptying
        // the list.
        type(search, "xyz");
        assertEquals("data not found", toast());
        assertEquals(1, rows.getAdapter().getItemCount());
        type(search, "");
        assertEquals(2, rows.getAdapter().getItemCount());
        // The current adapter is passed, because searching may have replaced the one openList
        // returned.
        choose(rows.getAdapter(), "Krishna");
        assertEquals("Krishna", form.TvDistrict.getText().toString());
        assertEquals("505", form.district);

        pick(form.TvSuspectPersonType, "Primary Contact");
        assertEquals(View.VISIBLE, form.LLPrimarySecondary.getVisibility());
        // An empty search word is refused before any request.
        click(form.findViewById(R.id.BtnSearch));
        assertEquals("Please enter search word", toast());
        type(form.EtPrimarySecondary, "kommu");
        click(form.findViewById(R.id.BtnSearch));
        waitFor(() -> form.LLPrimaryContact.getVisibility() == View.VISIBLE);
        pick(form.TvPrimaryContacts, "Ravi Kumar Kommu");
        // Picking a contact stores that person's UID, not the shown name.
        assertEquals(RAVI_UID, form.primaryContact);

        // Delhi Returnee hides the search panel yet still loads two contacts without a search
        // word.
        pick(form.TvSuspectPersonType, "Delhi Returnee");
        assertEquals(View.GONE, form.LLPrimarySecondary.getVisibility());
        waitFor(() -> form.primaryContacts.size() == 2);
        pick(form.TvPrimaryContacts, "Venkata Rao Gadde");

        // A foreign return shows the foreign fields and loads countries and states before the
        // country can be picked.
        pick(form.TvSuspectPersonType, "Fr.Return");
        assertEquals(View.VISIBLE, form.EtForeign.getVisibility());
        waitFor(() -> form.countries.size() > 0 && form.stateList.size() > 0);
        pick(form.TvPassportCountry, "INDIA");
    }

    @Test
    public void theOtherPlaceOfTheOtherKindAllSymptomsAndPastDatesCanBeChosen() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // an urban home, arrived from a rural place: the rural chain down to its secretariat
        pick(form.TvDistrict, "Krishna");
        pick(form.TvRuralUrban, "Urban");
        click(form.TvFromOtherPlaceYes);
        pick(form.TvDistrict2, "Guntur");
        pick(form.TvRuralUrban2, "Rural");
        pick(form.TvMandal2, "Tenali");
        pick(form.TvGpWard2, "Kolakaluru");
        pick(form.TvSecretariat2, "Kolakaluru Secretariat 2");
        // The secretariat's id is kept apart from the home address codes.
        assertEquals("150601012", form.secretariat2Id);

        // "All" offers each symptom once as the first symptom
        click(form.TvSymptomsAll);
        Set<String> symptoms = new HashSet<>();
        for (IdNamePair symptom : form.selectedSymptoms) {
            // Set.add returns false on a repeat, so a duplicate symptom fails with its name.
            assertTrue(symptom.name + " twice", symptoms.add(symptom.name));
        }
        // "Diaria" is spelled as the list offers it; choose matches exact text.
        pick(form.TvFirstSymtom, "Diaria");

        // dates of past events: yesterday can be picked, tomorrow cannot
        click(form.TvDateFirstSymptom);
        // The date picker is found by the fragment tag the form shows it under.
        DatePickerDialog picker = (DatePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        assertFalse(picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE)));
        // Adding 2 days to yesterday gives tomorrow, which must fall outside the allowed range.
        day.add(Calendar.DATE, 2);
        assertTrue(picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE)));
    }

    @Test
    public void aPhotoIsCompressedUploadedAndShown() throws Exception {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // The external storage directory is given 100000 blocks, 50000 of them free and available,
        // so any StatFs query on it finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        click(form.Img);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's output location comes from EXTRA_OUTPUT, and the test writes the photo
        // there itself.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        // A plain blue 1280 by 960 JPEG stands for the camera's photo.
        Bitmap picture = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data Intent, so the form must read the file at the path it chose.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        waitForToast("image/video upload is successfull");
        // The uploaded name equals the file's name.
        assertEquals(photo.getName(), form.imageName);
        // Glide shows the image the server serves back at the path it returned
        waitFor(() -> form.Img.getDrawable() != null && form.Img.getDrawable().getIntrinsicWidth() > 48);
    }

    @Test
    public void backLeavesForWhereTheFormWasOpenedFromAndAnEndedSessionSignsOut() {
        SampleCollectionForm form = openForm(formIntent("0", "main"));
        // Back from a form opened by "main" starts MainActivity.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(MainActivity.class);
        // The test is still signed in, so startForm is enough here; class "cat" makes back lead to
        // CatQuestions.
        SampleCollectionForm fromQuestions = startForm(formIntent("0", "cat"));
        fromQuestions.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(CatQuestions.class);

        // With the token ended, the countries request made for Fr.Return meets an ended session,
        // which clears the token and starts login.
        new SessionManager(app).putString("MoAp_token", "ended");
        click(fromQuestions.TvCountry);
        pick(fromQuestions.TvSuspectPersonType, "Fr.Return");
        waitFor(() -> new SessionManager(app).getString("MoAp_token").isEmpty());
        assertStarted(LoginActivity.class);
    }
}
