/*
 * Reacts to the higher education students checkbox of CatQuestions by recomputing the education
 * rows from all four education boxes.
 */
package com.galsavio.samplecollection;

import android.widget.CompoundButton;

// Higher education students need institute type, college and institute name
public class HigherStudentsToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public HigherStudentsToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking this box keeps the college row while higher education staff is still ticked.
        SchoolChildrenToggleListener.showEducationRows(activity);
    }
}
