/*
 * Wraps one private preferences file as string keys. Every write goes through apply, and
 * clearSession wipes the whole file.
 */
package com.galsavio.samplecollection.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The signed-in user's session and the app's cached data, kept in SharedPreferences. A key never
 * saved reads as "".
 */
public class SessionManager {
    public final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("MoAp_session", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    // Saves the user fields of the login reply under the MoAp_* keys the screens read
    public void saveUserData(JSONObject data) {
        // optString gives "" for a missing field, so an absent field is saved as "" rather than
        // skipped.
        putString("MoAp_Username", data.optString("username"));
        putString("MoAp_Mobile", data.optString("mobile"));
        putString("MoAp_PhcName", data.optString("phc_name"));
        putString("MoAp_DistCode", data.optString("dist_code"));
    }

    public void clearSession() {
        // This clears every key in the file, the cached data as well as the user fields.
        preferences.edit().clear().apply();
    }
}
