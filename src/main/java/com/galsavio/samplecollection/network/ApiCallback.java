/*
 * Lets each screen react to a request's outcome; ApiClient.deliver picks the method from the HTTP
 * status and the reply body.
 */
package com.galsavio.samplecollection.network;

import org.json.JSONObject;

// The outcomes of one request to the server; ApiClient calls exactly one of them on the main thread
public interface ApiCallback {
    /**
     * The reply parsed as a JSON object, with status 200 and no error key.
     */
    void onSuccess(JSONObject response);

    // The server answered with its error object, {"error": ...}
    void onFailure(JSONObject response);

    // The server no longer knows the saved session
    void onSessionExpired(String message);

    // No answer: the server could not be reached
    void onError(String message);

    // An answer that is not a reply: an unexpected status or unreadable content
    void onServerError(String message);
}
