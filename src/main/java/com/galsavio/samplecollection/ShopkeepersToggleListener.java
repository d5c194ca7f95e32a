/*
 * Reacts to the shopkeepers checkbox of CatQuestions by recomputing the work location row from all
 * three boxes that share it.
 */
package com.galsavio.samplecollection;

import android.widget.CompoundButton;

// Shopkeepers need the work location chain
public class ShopkeepersToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public ShopkeepersToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored; the shared rule reads the boxes themselves.
        SaleMarketToggleListener.showLocationRow(activity);
    }
}
