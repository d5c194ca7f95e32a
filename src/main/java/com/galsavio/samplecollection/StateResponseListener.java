/*
 * Turns the state list from the server into pick-list options in CatQuestions.extraItems and opens
 * the selection dialog for TvState. Failure and connection errors only show a toast; an expired
 * session clears the session through dataHelper and returns to sign in.
 */
package com.galsavio.samplecollection;

import android.content.Intent;

import com.galsavio.samplecollection.model.IdNamePair;
import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The states from the server, offered in the state pick list of the questionnaire
public class StateResponseListener implements ApiCallback {
    private final CatQuestions activity;
    // The index under which the screen sent the request
    private final String requestIndex;

    public StateResponseListener(CatQuestions activity, String requestIndex) {
        this.activity = activity;
        this.requestIndex = requestIndex;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONArray details = response.getJSONArray("Details");
            // The list is cleared first so options from an earlier request never remain, and this
            // same list is what the dialog shows.
            activity.extraItems.clear();
            for (int i = 0; i < details.length(); i++) {
                IdNamePair state = new IdNamePair();
                // Ids are 1-based positions, not server values: a reply of two states gives them
                // ids "1" and "2" in reply order.
                state.setId(String.valueOf(i + 1));
                state.setName(details.getJSONObject(i).getString("STATE"));
                activity.extraItems.add(state);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty or unreadable Details array opens no dialog and shows a toast instead.
        if (activity.extraItems.size() > 0) {
            activity.showSelectionDialog(activity.TvState, activity.extraItems, "state");
        } else {
            AppUtils.showToast(activity.getApplicationContext(), "List is empty");
        }
    }

    @Override
    public void onFailure(JSONObject response) {
        AppUtils.showToast(activity.getApplicationContext(), response.optString("error"));
    }

    @Override
    public void onSessionExpired(String message) {
        activity.dataHelper.clearSession();
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onError(String message) {
        AppUtils.showToast(activity.getApplicationContext(), "unable to get data from server");
    }

    @Override
    public void onServerError(String message) {
        AppUtils.showToast(activity.getApplicationContext(), "unable to get data from server");
    }
}
