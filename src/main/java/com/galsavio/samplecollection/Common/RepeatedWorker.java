/*
 * Refreshes offline reference data in the background by chaining two requests to the same
 * endpoint. doWork prepares storage and asks for lab names under request id "8". The success
 * callback for "8" stores the lab list and issues request "25" for hospital names. The success
 * callback for "25" stores the whole response, shows a toast and clears the sync flags. Server
 * errors, failures and a missing network produce toasts only, so the worker's result reflects only
 * whether issuing the first request threw.
 */
package com.galsavio.samplecollection.Common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galsavio.samplecollection.network.ApiCallback;
import com.galsavio.samplecollection.network.ApiClient;
import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.galsavio.samplecollection.utils.AppUtils.clearSyncFlags;
import static com.galsavio.samplecollection.utils.AppUtils.isNetworkAvailable;
import static com.galsavio.samplecollection.utils.AppUtils.showToast;

public class RepeatedWorker extends Worker
{
    /**
     * Shared by doWork and the callbacks, which read the username and write the fetched lists.
     */
    public SessionManager prefs;

    public RepeatedWorker(Context context, WorkerParameters params)
    {
        super(context, params);
        prefs = new SessionManager(context);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        Context applicationContext = getApplicationContext();
        try
        {
            // Runs before any request, and a throw here skips both requests and yields failure.
            AppUtils.prepareStorage(applicationContext);

            HashMap<String, String> params = new HashMap<>();
            params.put("getLabNames", "true");
            params.put("username", prefs.getString("MoAp_Username"));

            // "8" selects the lab-name branch in onSuccess, and "no_" is passed to ApiClient as
            // the progress mode.
            fetchData("8", params, "no_", applicationContext);

            return Result.success();
        }
        catch (Throwable throwable)
        {
            // Catches Throwable, so errors as well as exceptions become a failure result rather
            // than crashing the worker.
            return Result.failure();
        }
    }

    @Override
    public void onStopped()
    {
    }

    /**
     * requestId routes the response inside onSuccess; ids other than "8" and "25" are accepted but
     * their responses are ignored.
     */
    private void fetchData(String requestId, Map<String, String> params, String progressMode, Context context)
    {
        if (isNetworkAvailable(context))
        {
            ApiClient.sendRequest(new ApiCallback()
            {
                @Override
                public void onSuccess(JSONObject response)
                {
                    try
                    {
                        if (requestId.equalsIgnoreCase("8"))
                        {
                            // A missing "Details" key throws JSONException, which the catch below
                            // prints, so "25" is never requested.
                            JSONArray details = response.getJSONArray("Details");

                            // The array is stored as its JSON text.
                            prefs.putString("LabName_str", String.valueOf(details));

                            HashMap<String, String> params = new LinkedHashMap<>();
                            params.put("getHospitalNames", "true");
                            params.put("username", prefs.getString("MoAp_Username"));
                            fetchData("25", params, "no_", context);
                        }
                        else if (requestId.equalsIgnoreCase("25"))
                        {
                            // The whole response object is stored here, not a nested array as with
                            // lab names.
                            prefs.putString("Hospital_str", String.valueOf(response));
                            showToast(getApplicationContext(), "all offline data updated");
                            // Reached only after both requests succeed, so a break anywhere in the
                            // chain leaves the sync flags set.
                            clearSyncFlags();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServerError(String error)
                {
                    showToast(getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onFailure(JSONObject response)
                {
                    try
                    {
                        // If the failure payload has no "error" key, the exception is printed and
                        // no toast appears.
                        showToast(getApplicationContext(), response.getString("error"));
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error)
                {
                    showToast(getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onSessionExpired(String response)
                {
                    // An expired session clears the stored session, so later runs read the
                    // username back from the cleared session.
                    prefs.clearSession();
                }
            }, "https://samples.example:4008/sample_collection/mobile_1.php?", params, context, progressMode);
        }
        else
        {
            // The worker still returns success in this case.
            showToast(getApplicationContext(), "Need internet connection");
        }
    }
}
