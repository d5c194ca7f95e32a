/*
 * Shows the SARI case button row of CatQuestions while the SARI checkbox is ticked and hides it
 * otherwise.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.CompoundButton;

// SARI shows the case buttons ARDS, SARI, ILI and ARI
public class SariToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public SariToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Follows this box alone, so no other checkbox can keep the row visible.
        activity.LLSARIliArds.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
