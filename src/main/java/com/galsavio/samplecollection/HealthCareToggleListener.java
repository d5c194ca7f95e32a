/*
 * Reacts to the health care checkbox of CatQuestions by recomputing the work location row from all
 * three boxes that share it.
 */
package com.galsavio.samplecollection;

import android.widget.CompoundButton;

// Health care workers need the work location chain
public class HealthCareToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public HealthCareToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored, so unticking this box keeps the row while sale market or
        // shopkeepers is still ticked.
        SaleMarketToggleListener.showLocationRow(activity);
    }
}
