/*
 * Sends one POST request per call on a new thread and routes the result back to the main thread.
 * sendRequest copies the parameters, adds the saved token and can show a progress dialog; the
 * worker thread then writes the form-encoded body and reads the reply. deliver sorts the status
 * and body into exactly one ApiCallback method. The progress dialog is dismissed before any
 * callback runs, whether or not it was shown.
 */
package com.galsavio.samplecollection.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galsavio.samplecollection.utils.AppUtils;
import com.galsavio.samplecollection.utils.SessionManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a form to the server off the main thread and hands the outcome to the callback on the
 * main thread. show "show" keeps a progress dialog up while the request runs ("no", "no_": none).
 */
public class ApiClient {

    public static void sendRequest(final ApiCallback callback, String url, Map<String, String> params,
                                   Context context, String show) {
        // Built on the main looper so posted results run on the UI thread, where the callbacks
        // touch views.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        final String address = AppUtils.serverUrl(url);
        // A copy, so adding the token never changes the caller's map.
        final Map<String, String> form = new LinkedHashMap<>(params);
        String token = new SessionManager(context).getString("MoAp_token");
        // An empty token, as before sign in, sends no token field at all.
        if (!token.isEmpty()) {
            form.put("token", token);
        }
        if ("show".equalsIgnoreCase(show)) {
            AppUtils.showProgress(context);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // Waits at most 15 seconds to connect and 60 seconds for data; a timeout is an
                    // IOException and ends in onError.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(60000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(encode(form).getBytes(StandardCharsets.UTF_8));
                    }
                    status = connection.getResponseCode();
                    // Statuses of 400 and above carry their body on the error stream, so the reply
                    // text is still read for them.
                    body = AppUtils.readStream(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                } catch (IOException e) {
                    final String message = "no response from server: " + e.getMessage();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.dismissProgress();
                            callback.onError(message);
                        }
                    });
                    return;
                }
                // Copied into finals so the posted runnable can use them.
                final int code = status;
                final String reply = body;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.dismissProgress();
                        deliver(callback, code, reply);
                    }
                });
            }
        }).start();
    }

    static void deliver(ApiCallback callback, int status, String body) {
        // 401 is checked first, so an expired session is never reported as a server error.
        if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
            callback.onSessionExpired(body);
            return;
        }
        // Any other status besides 200, even another 2xx, is a server error and its body is not
        // parsed.
        if (status != HttpURLConnection.HTTP_OK) {
            callback.onServerError("server error " + status);
            return;
        }
        JSONObject response;
        try {
            response = new JSONObject(body);
        } catch (JSONException e) {
            callback.onServerError("invalid response from server");
            return;
        }
        // A parsed reply with an error key goes to onFailure, whatever else it holds.
        if (response.has("error")) {
            callback.onFailure(response);
        } else {
            callback.onSuccess(response);
        }
    }

    /**
     * Joins entries in map order as key=value pairs separated by '&', with both parts URL-encoded
     * as UTF-8 and a null value sent as empty: {a: "x y", b: null} becomes a=x+y&b=.
     */
    static String encode(Map<String, String> form) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }
}
