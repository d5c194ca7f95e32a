/*
 * Applies one page of the samples reply to SubmittedSampleRapidTest. It fills or extends the
 * shared samples list, then installs a fresh SamplesListAdapter or tells the existing one which
 * rows were added, and finally switches between the list and the no-data view. offset is the
 * position where the new rows begin. Every outcome except an expired session hides the progress
 * bar.
 */
package com.galsavio.samplecollection;

import android.content.Intent;
import android.view.View;

import com.galsavio.samplecollection.adapter.SamplesListAdapter;
import com.galsavio.samplecollection.model.SampleItem;
import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the samples list. index "0" starts the list again (first load or a search); any
 * other index appends the page that began at offset.
 */
public class SamplesCallback implements ApiCallback {
    private final SubmittedSampleRapidTest activity;
    private final String index;
    private final int offset;

    public SamplesCallback(SubmittedSampleRapidTest activity, String index, int offset) {
        this.activity = activity;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.progressBar.setVisibility(View.GONE);
        try {
            JSONArray details = response.getJSONArray("Details");
            // A first page or a search replaces the list instead of adding to it, so old rows
            // never mix with the new result.
            if (index.equalsIgnoreCase("0")) {
                activity.samples.clear();
            }
            for (int i = 0; i < details.length(); i++) {
                activity.samples.add(new SampleItem(details.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no adapter there is nothing to notify, so a fresh one is made even for a later
        // page.
        if (index.equalsIgnoreCase("0") || activity.adapter == null) {
            activity.adapter = new SamplesListAdapter(activity.samples, activity);
            activity.RvSamplesRapid.setAdapter(activity.adapter);
        } else {
            // Only the new tail is announced: with offset 20 and 30 samples now held, rows 20 to
            // 29 are reported as inserted.
            activity.adapter.notifyItemRangeInserted(offset, activity.samples.size() - offset);
        }
        boolean empty = activity.samples.isEmpty();
        activity.LLNOData.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.RvSamplesRapid.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(JSONObject response) {
        activity.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(activity.getApplicationContext(), response.optString("error"));
    }

    @Override
    public void onSessionExpired(String message) {
        activity.prefs.clearSession();
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onError(String message) {
        activity.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(activity.getApplicationContext(), "unable to get data from server");
    }

    @Override
    public void onServerError(String message) {
        activity.progressBar.setVisibility(View.GONE);
        AppUtils.showToast(activity.getApplicationContext(), "unable to get data from server");
    }
}
