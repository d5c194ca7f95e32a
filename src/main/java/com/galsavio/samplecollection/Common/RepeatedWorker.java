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
            AppUtils.prepareStorage(applicationContext);

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("getLabNames", "true");
            hashMap.put("username", prefs.getString("MoAp_Username"));

            fetchData("8", hashMap, "no_", applicationContext);

            return Result.success();
        }
        catch (Throwable throwable)
        {
            String str = "Error applying blur" + throwable;
            return Result.failure();
        }
    }

    @Override
    public void onStopped()
    {
    }

    private void fetchData(String requestId, Map<String, String> hashMap, String progressMode, Context context)
    {
        if (isNetworkAvailable(context))
        {
            ApiClient.sendRequest(new ApiCallback()
            {
                @Override
                public void onSuccess(JSONObject response)
                {
                    String str = "response : " + response;
                    try
                    {
                        if (requestId.equalsIgnoreCase("8"))
                        {
                            JSONArray details = response.getJSONArray("Details");

                            prefs.putString("LabName_str", String.valueOf(details));

                            HashMap<String, String> hashMap = new LinkedHashMap<>();
                            hashMap.put("getHospitalNames", "true");
                            hashMap.put("username", prefs.getString("MoAp_Username"));
                            fetchData("25", hashMap, "no_", context);
                        }
                        else if (requestId.equalsIgnoreCase("25"))
                        {
                            prefs.putString("Hospital_str", String.valueOf(response));
                            showToast(getApplicationContext(), "all offline data updated");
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
                    String.valueOf(requestId);
                    showToast(getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onFailure(JSONObject response)
                {
                    try
                    {
                        String.valueOf(requestId);
                        response.getString("error");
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
                    String.valueOf(requestId);
                    showToast(getApplicationContext(), "unable to get data from server");
                }

                @Override
                public void onSessionExpired(String response)
                {
                    prefs.clearSession();
                }
            }, "https://samples.example:4008/sample_collection/mobile_1.php?", hashMap, context, progressMode);
        }
        else
        {
            showToast(getApplicationContext(), "Need internet connection");
        }
    }
}
