/*
 * Watches the search box of SubmittedSampleRapidTest and reloads the list once the box becomes
 * empty; the before-change and on-change hooks do nothing.
 */
package com.galsavio.samplecollection;

import android.text.Editable;
import android.text.TextWatcher;

// Emptying the search box brings the whole list back; a word is searched with the search button
public class SearchWatcher implements TextWatcher {
    private final SubmittedSampleRapidTest activity;

    public SearchWatcher(SubmittedSampleRapidTest activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, including clearing the box in code, but only a length of zero
        // reloads.
        if (editable.length() == 0) {
            activity.loadSamples("0", "0");
        }
    }
}
