/*
 * Tests the questionnaire screen reached from the main screen's surveillance tile. Ticking a
 * category reveals its section, and location is picked level by level. Submit reports the first
 * missing answer as a toast. A complete submit starts the sample form with the chosen codes as
 * extras and finishes the questionnaire. Each test first signs in through the real sign-in screen
 * so the session is saved.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

// Job 9: the surveillance questionnaire
public class CatQuestionsTest extends FormTestBase {

    CatQuestions openQuestions() {
        signIn(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.RLMainSentinelSurveillannce));
        Intent intent = nextStarted();
        assertEquals(CatQuestions.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent so it gets the same extras the app would
        // pass.
        return Robolectric.buildActivity(CatQuestions.class, intent).setup().get();
    }

    static void submitSays(CatQuestions questions, String expected) {
        click(questions.findViewById(R.id.BtnSubmit));
        // The latest toast must equal the message exactly, which pins down which rule failed
        // first.
        assertEquals(expected, toast());
    }

    @Test
    public void answeredQuestionsOpenTheFormWithEveryCode() {
        CatQuestions questions = openQuestions();
        click(questions.CBSari);
        // Ticking SARI reveals the SARI/ILI/ARDS row. Tapping ILI highlights it and leaves SARI
        // grey, checked through the drawable resource each background was made from.
        assertEquals(View.VISIBLE, questions.LLSARIliArds.getVisibility());
        click(questions.TvIli);
        assertEquals(R.drawable.rounded_dark_green, shadowOf(questions.TvIli.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.border_grey, shadowOf(questions.TvSari.getBackground()).getCreatedFromResId());
        click(questions.CBSaleMarket);
        assertEquals(View.VISIBLE, questions.LLDistrMand.getVisibility());
        pick(questions.TvDistrict, "Krishna");
        pick(questions.TvRuralUrban, "Urban");
        pick(questions.TvMandal, "Vijayawada Municipal Corporation");
        pick(questions.TvGpWard, "Ward 2");
        pick(questions.TvSecretariat, "Ward Secretariat 3");
        click(questions.CBOutside);
        assertEquals(View.VISIBLE, questions.LLState.getVisibility());
        click(questions.TvState);
        // The state list appears in a dialog only after a wait, so its row is chosen straight from
        // that dialog's adapter.
        waitFor(() -> dialogWith(R.id.Rv_Selection) != null);
        choose(((RecyclerView) dialogWith(R.id.Rv_Selection).findViewById(R.id.Rv_Selection)).getAdapter(), "AndhraPradesh");
        click(questions.CBHigherEducationStaff);
        assertEquals(View.VISIBLE, questions.LL_HigherEducation.getVisibility());
        // Ticking higher-education staff shows the higher-education row and keeps the schooling
        // row hidden.
        assertEquals(View.GONE, questions.LL_Schooling.getVisibility());
        pick(questions.TvInstitute, "Government");
        pick(questions.TvHigherEducation, "ITI College");
        type(questions.EtInstitutename, "Govt ITI Vijayawada");
        click(questions.findViewById(R.id.BtnSubmit));

        Intent form = nextStarted();
        assertEquals(SampleCollectionForm.class.getName(), form.getComponent().getClassName());
        // Each chosen category code is sent with a comma before it, hence the leading comma.
        assertEquals(",02,07,08,21", form.getStringExtra("selection"));
        assertEquals("49", form.getStringExtra("selection_final"));
        assertEquals("3", form.getStringExtra("CASES"));
        assertEquals("505", form.getStringExtra("WORK_DIST_CODE"));
        assertEquals("U", form.getStringExtra("WORK_RURAL_URBAN"));
        // Location codes nest: district 505 starts mandal 50551, which starts gram panchayat
        // 5055102. The secretariat code 250551003 carries 50551 after its first digit.
        assertEquals("50551", form.getStringExtra("WORK_MANDAL_CODE"));
        assertEquals("5055102", form.getStringExtra("WORK_GP_CODE"));
        assertEquals("250551003", form.getStringExtra("WORK_SEC_CODE"));
        // The state goes out as the name that was picked, not as a code.
        assertEquals("AndhraPradesh", form.getStringExtra("STATE_CODE"));
        assertEquals("Govt ITI Vijayawada", form.getStringExtra("institute_name"));
        assertEquals("cat", form.getStringExtra("class"));
        // The questionnaire finishes after starting the form, so back from the form does not
        // return to it.
        assertTrue(questions.isFinishing());
    }

    @Test
    public void submitChecksCategoriesCaseLocationLevelByLevelAndState() {
        CatQuestions questions = openQuestions();
        submitSays(questions, "Please select atleast one option");
        click(questions.CBSari);
        // Each submit names only the first unmet rule; the next fill moves the message on to the
        // following rule.
        submitSays(questions, "Please select SARI/ILI and ARDS");
        click(questions.TvArds);
        click(questions.CBHealthCare);
        submitSays(questions, "Please select district");
        pick(questions.TvDistrict, "Guntur");
        submitSays(questions, "Please select rural/urban");
        pick(questions.TvRuralUrban, "Rural");
        submitSays(questions, "Please select mandal");
        pick(questions.TvMandal, "Tenali");
        submitSays(questions, "Please select village");
        pick(questions.TvGpWard, "Nandivelugu");
        submitSays(questions, "Please select secretariat");
        // a higher pick clears the levels below it
        pick(questions.TvRuralUrban, "Urban");
        // Concatenating the three codes to "" shows that the rural/urban change emptied all of
        // them.
        assertEquals("", questions.mandalCode + questions.gramPanchayatCode + questions.secretariatCode);
        submitSays(questions, "Please select mandal");
        pick(questions.TvMandal, "Tenali Municipality");
        pick(questions.TvGpWard, "Ward 1");
        pick(questions.TvSecretariat, "Ward Secretariat 1");
        click(questions.CBOutside);
        submitSays(questions, "Please select state");

        // the pick list filters from three letters
        openList(questions.TvDistrict);
        EditText search = dialogWith(R.id.Rv_Selection).findViewById(R.id.EtSearch);
        RecyclerView rows = dialogWith(R.id.Rv_Selection).findViewById(R.id.Rv_Selection);
        type(search, "kr");
        // With two letters the list stays unfiltered and shows both districts. The third letter
        // narrows it to one.
        assertEquals(2, rows.getAdapter().getItemCount());
        type(search, "kri");
        assertEquals(1, rows.getAdapter().getItemCount());

        // Back from the questionnaire returns to the main screen.
        questions.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(MainActivity.class);
    }

    @Test
    public void educationCategoriesNeedTheirTypesAndNameAndMapToTheFinalCode() {
        CatQuestions questions = openQuestions();
        click(questions.CBSchollChildren);
        assertEquals(View.VISIBLE, questions.LL_Schooling.getVisibility());
        submitSays(questions, "Please select institute type");
        pick(questions.TvInstitute, "Private");
        submitSays(questions, "Please select schooling");
        pick(questions.TVSchooling, "High School");
        submitSays(questions, "Please enter institute name");
        type(questions.EtInstitutename, "ZP High School");
        click(questions.findViewById(R.id.BtnSubmit));
        assertEquals("23", nextStarted().getStringExtra("selection_final"));

        // A fresh screen, built without the sign-in intent, starts each education case with no
        // answers.
        questions = Robolectric.buildActivity(CatQuestions.class).setup().get();
        click(questions.CBHigherEducationStudents);
        pick(questions.TvInstitute, "Private");
        submitSays(questions, "Please select higher education college");
        pick(questions.TvHigherEducation, "Degree College");
        type(questions.EtInstitutename, "SRR Degree College");
        click(questions.findViewById(R.id.BtnSubmit));
        assertEquals("31", nextStarted().getStringExtra("selection_final"));

        // picking another institute type drops the earlier school choice
        questions = Robolectric.buildActivity(CatQuestions.class).setup().get();
        click(questions.CBSchollStaff);
        pick(questions.TvInstitute, "Government");
        pick(questions.TVSchooling, "Primary School");
        pick(questions.TvInstitute, "Private");
        type(questions.EtInstitutename, "ZP School");
        // The institute name is filled, yet submit asks for schooling again because changing the
        // institute type dropped the earlier choice.
        submitSays(questions, "Please select schooling");
        pick(questions.TVSchooling, "Primary School");
        click(questions.findViewById(R.id.BtnSubmit));
        // Each education category and choice gives its own final code, here 23, 31 and 26.
        assertEquals("26", nextStarted().getStringExtra("selection_final"));
    }
}
