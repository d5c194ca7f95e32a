/*
 * Copies the fields of one reply item into public strings that SamplesListAdapter puts on a row.
 */
package com.galsavio.samplecollection.model;

import org.json.JSONObject;

// One submitted sample as the samples list shows it
public class SampleItem {
    public String sampleId, name, uid, mobile, sampleDate, status;

    public SampleItem(JSONObject json) {
        // optString gives an empty string for a missing key, so a partial item still builds.
        sampleId = json.optString("SAMPLE_ID");
        name = json.optString("NAME");
        uid = json.optString("UID_NUM");
        mobile = json.optString("MOBILE");
        sampleDate = json.optString("SAMPLE_DATE");
        status = json.optString("STATUS");
    }
}
