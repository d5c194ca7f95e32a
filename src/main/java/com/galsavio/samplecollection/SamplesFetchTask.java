/*
 * Takes the current length of the samples list on the main thread, carries it through the
 * background step as text, then asks SubmittedSampleRapidTest for the page that starts there.
 */
package com.galsavio.samplecollection;

import android.os.AsyncTask;
import android.view.View;

// Loads the next page of the samples list, from the offset the list has reached
public class SamplesFetchTask extends AsyncTask<Void, Void, String> {
    private final SubmittedSampleRapidTest activity;
    private int offset;

    public SamplesFetchTask(SubmittedSampleRapidTest activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // onPreExecute runs on the main thread, where the list is changed; with 40 samples held,
        // the request asks from position "40".
        offset = activity.samples.size();
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public String doInBackground(Void... voids) {
        return String.valueOf(offset);
    }

    @Override
    public void onPostExecute(String position) {
        SubmittedSampleRapidTest.requestSamples(activity, position, "1");
    }
}
