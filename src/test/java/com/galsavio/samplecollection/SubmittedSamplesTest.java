/*
 * Drives the completed-samples list, SubmittedSampleRapidTest, which is opened from MainActivity's
 * drawer. One test saves a sample through SampleCollectionForm and finds it at the top of the
 * list. The other saves twelve samples directly through ApiClient, then checks the empty-search
 * toast, search results served ten at a time, loading the rest by scrolling, and the no-data
 * panel. Both sign in as the Guntur user first.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.galsavio.samplecollection.model.SampleItem;
import com.galsavio.samplecollection.network.ApiClient;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;

// Job 11: the list of the user's submitted samples
public class SubmittedSamplesTest extends FormTestBase {
    static final String GUNTUR_USER = "grt_user", GUNTUR_PASSWORD = "Guntur@123";

    /**
     * Robolectric only records the intent the drawer tap starts, so the list activity is built by
     * hand from that recorded intent.
     */
    SubmittedSampleRapidTest openListFromTheDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.LLNaviRegSamplesCollection));
        Intent intent = nextStarted();
        return Robolectric.buildActivity(SubmittedSampleRapidTest.class, intent).setup().get();
    }

    // Scrolls to the end, as a user does, until the list holds this many samples
    static void scrollUntil(SubmittedSampleRapidTest list, int count) {
        waitFor(() -> {
            // Scrolling to the last loaded item is what asks for the next page; idling 16 ms lets
            // the looper run the scroll and any reply that has arrived.
            list.RvSamplesRapid.scrollToPosition(list.samples.size() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return list.samples.size() == count;
        });
    }

    @Test
    public void aSampleSavedThroughTheFormIsListed() {
        signIn(GUNTUR_USER, GUNTUR_PASSWORD);
        SampleCollectionForm form = startForm(formIntent("0", "main"));
        // The Aadhaar lookup fills the name from the server, so the wait on the name must finish
        // before the rest of the form is answered.
        click(form.TvAadhaar);
        type(form.EtAadhaarMobileOther, "298933944266");
        click(form.findViewById(R.id.BtnGetAadhaarDetails));
        waitFor(() -> form.EtName.getText().toString().equals("Venkata Rao Gadde"));
        SampleCollectionFormTest.answerTheRest(form);
        click(form.findViewById(R.id.BtnSubmit));
        // The OK dialog shows that the save finished before the list is opened.
        waitFor(() -> dialogWith(R.id.BtnOK) != null);

        SubmittedSampleRapidTest list = openListFromTheDrawer();
        waitFor(() -> !list.samples.isEmpty());
        assertEquals("Completed Sample Collection", list.TvTitle.getText().toString());
        assertEquals("Venkata Rao Gadde", list.samples.get(0).name);
        assertEquals("298933944266", list.samples.get(0).uid);
        assertEquals(View.GONE, list.LLNOData.getVisibility());
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(MainActivity.class);
    }

    @Test
    public void theListPagesSearchesAndShowsNoDataWhenNothingMatches() {
        signIn(GUNTUR_USER, GUNTUR_PASSWORD);
        // Counts on from the replies already recorded: if 3 had come in before, the wait below
        // ends at 15, once all twelve new ones have answered.
        int saved = RecordingCallback.replies + 12;
        for (int i = 0; i < 12; i++) {
            Map<String, String> sample = new HashMap<>();
            sample.put("saveIndividualData", "true");
            // Names Pager Person a to l and mobiles 9000000010 to 9000000021 keep the twelve
            // samples distinct.
            sample.put("Name", "Pager Person " + (char) ('a' + i));
            sample.put("Mobileno", "90000000" + (10 + i));
            ApiClient.sendRequest(new RecordingCallback(),
                    "https://samples.example:4008/sample_collection/mobile_1.php?", sample, app, "no");
        }
        waitFor(() -> RecordingCallback.replies == saved);
        SubmittedSampleRapidTest list = openListFromTheDrawer();
        waitFor(() -> list.samples.size() > 0);
        click(list.findViewById(R.id.BtnSearch));
        assertEquals("Please enter search word", toast());

        // A lower-case search still finds the names, and the first page holds exactly ten.
        type(list.EtSearch, "pager person");
        click(list.findViewById(R.id.BtnSearch));
        waitFor(() -> list.samples.size() == 10 && list.samples.get(0).name.startsWith("Pager"));
        // The extra idle after the last page gives any duplicate page time to arrive, and the
        // twelve distinct names prove none was added.
        scrollUntil(list, 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(12, list.samples.size());
        Set<String> names = new HashSet<>();
        for (SampleItem sample : list.samples) {
            names.add(sample.name);
        }
        assertEquals(12, names.size());

        // A search with no match empties the list and shows the LLNOData panel.
        type(list.EtSearch, "nobody has this name");
        click(list.findViewById(R.id.BtnSearch));
        waitFor(() -> list.samples.isEmpty());
        assertEquals(View.VISIBLE, list.LLNOData.getVisibility());

        // emptying the box brings the whole list back
        type(list.EtSearch, "");
        waitFor(() -> list.samples.size() == 10);
        assertTrue(list.LLNOData.getVisibility() == View.GONE);
    }
}
