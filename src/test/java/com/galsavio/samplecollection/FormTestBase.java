/*
 * Helpers that open SampleCollectionForm under Robolectric with the extras it is started with, and
 * drive its pick lists with real touches. openForm signs in and hands over to startForm, which
 * builds the activity and then waits until the master data are in place. pick joins openList and
 * choose: openList clicks a field and finds the dialog that holds Rv_Selection, and choose binds
 * each adapter position in turn, finds the row with the wanted text and taps it. RecordingCallback
 * keeps a static count, so tests compare against the count they saw before sending, not against
 * zero.
 */
package com.galsavio.samplecollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavio.samplecollection.adapter.PickerAdapter;
import com.galsavio.samplecollection.network.ApiCallback;

import java.time.Duration;

import org.json.JSONObject;

import org.robolectric.Robolectric;

// Opening the form as the main screen does, and picking from its lists as a user does
public abstract class FormTestBase extends AppTestBase {

    /**
     * Every extra the form reads is an empty string except index and class, so a test varies only
     * those two; the tests pass "main" or "cat" as class and check that back returns to
     * MainActivity or CatQuestions to match.
     */
    public static Intent formIntent(String index, String caller) {
        return new Intent().putExtra("CASES", "").putExtra("WORK_DIST_CODE", "").putExtra("WORK_RURAL_URBAN", "")
                .putExtra("WORK_MANDAL_CODE", "").putExtra("WORK_GP_CODE", "").putExtra("WORK_SEC_CODE", "")
                .putExtra("STATE_CODE", "").putExtra("selection", "").putExtra("index", index)
                .putExtra("selection_final", "").putExtra("class", caller);
    }

    // A signed-in form; the first one downloads the master data it needs
    public SampleCollectionForm openForm(Intent intent) {
        signIn(USER, PASSWORD);
        return startForm(intent);
    }

    /**
     * This can be used without signIn when a test is already signed in, as the back-navigation
     * test does for its second form.
     */
    public SampleCollectionForm startForm(Intent intent) {
        // The component is set on the caller's own Intent, so the Intent passed in is changed.
        intent.setClassName(app, SampleCollectionForm.class.getName());
        SampleCollectionForm form = Robolectric.buildActivity(SampleCollectionForm.class, intent).setup().get();
        // Setup alone is not enough, because the lists arrive later. The helper waits for
        // transport modes to load and for the stored Hospital_str to pass 10 characters, the same
        // threshold the download test uses.
        waitFor(() -> form.transportModeList.size() > 0 && form.prefs.getString("Hospital_str").length() > 10);
        return form;
    }

    // The rows the pick list of this field offers
    public static RecyclerView.Adapter<PickerAdapter.ViewHolder> openList(TextView field) {
        click(field);
        // The list is found as the showing dialog that contains Rv_Selection. The assertion fails
        // the test when the click opened none.
        Dialog dialog = dialogWith(R.id.Rv_Selection);
        assertNotNull("no pick list opened", dialog);
        // The cast is unchecked; choose relies on it to read each row's TvPickerName.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<PickerAdapter.ViewHolder> adapter = ((RecyclerView) dialog.findViewById(R.id.Rv_Selection)).getAdapter();
        return adapter;
    }

    // A finger's tap on the named row: down and up at its centre, sent to the list's window
    public static void choose(RecyclerView.Adapter<PickerAdapter.ViewHolder> adapter, String name) {
        // The dialog is looked up again rather than passed in, so choose acts on whichever pick
        // list is showing, even after a search has swapped its adapter.
        Dialog dialog = dialogWith(R.id.Rv_Selection);
        RecyclerView list = dialog.findViewById(R.id.Rv_Selection);
        // Each position is bound to a fresh off-screen holder, because only laid-out rows have
        // views. The first row whose text equals name exactly, case included, wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PickerAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            if (row.TvPickerName.getText().toString().equals(name)) {
                // Scrolling brings the row on screen, so that after the next frame
                // findViewHolderForAdapterPosition returns a laid-out holder rather than null.
                list.scrollToPosition(i);
                // the frame that lays the shown rows out
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                View shown = list.findViewHolderForAdapterPosition(i).itemView;
                int[] at = new int[2];
                shown.getLocationInWindow(at);
                // The tap point is the row's centre in window coordinates. For example, a row at
                // (0, 320) that is 720 by 96 is tapped at (360, 368).
                float x = at[0] + shown.getWidth() / 2f, y = at[1] + shown.getHeight() / 2f;
                long down = SystemClock.uptimeMillis();
                dialog.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                // Up comes 50 ms after down, well inside the long-press timeout, so the gesture
                // reads as a click.
                dialog.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Running the queued main-thread work lets the click handler fill the field and
                // dismiss the dialog before the check.
                shadowOf(Looper.getMainLooper()).idle();
                // A dialog that is still showing means the tap hit no row's handler.
                assertFalse("the tap on " + name + " picked nothing", dialog.isShowing());
                return;
            }
        }
        // This is reached when no text matched, for example a name differing in case or a list
        // that is still empty.
        fail("no row " + name);
    }

    /**
     * Fails the test if no list opens or no row matches.
     */
    public static void pick(TextView field, String name) {
        choose(openList(field), name);
    }

    // Counts the successful replies to requests a test sends itself
    static class RecordingCallback implements ApiCallback {
        /**
         * The count is static, so it carries across instances and tests. Callers take replies + 1
         * before sending and wait for exactly that value.
         */
        static int replies;

        public void onSuccess(JSONObject response) {
            replies++;
        }

        /**
         * Failures and errors are not counted, so a test waiting for a reply that failed never
         * sees its target.
         */
        public void onFailure(JSONObject response) {
        }

        public void onSessionExpired(String message) {
        }

        public void onError(String message) {
        }

        public void onServerError(String message) {
        }
    }
}
