/*
 * Reacts to the sale market checkbox and holds the shared rule for the work location row, which
 * the shopkeepers and health care listeners also call.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.CompoundButton;

// Sale market needs the work location chain
public class SaleMarketToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public SaleMarketToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showLocationRow(activity);
    }

    // Sale market (07), shopkeepers (09) and health care (15) need where the person works
    static void showLocationRow(CatQuestions activity) {
        // The row stays while any of the three boxes is ticked; unticking sale market with
        // shopkeepers still ticked leaves it visible.
        boolean needed = activity.CBSaleMarket.isChecked() || activity.CBShopkeepers.isChecked()
                || activity.CBHealthCare.isChecked();
        activity.LLDistrMand.setVisibility(needed ? View.VISIBLE : View.GONE);
    }
}
