/*
 * Reacts to the higher education staff checkbox of CatQuestions by recomputing the education rows
 * through the shared rule.
 */
package com.galsavio.samplecollection;

import android.widget.CompoundButton;

// Higher education staff need institute type, college and institute name
public class HigherStaffToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public HigherStaffToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The rows follow all four education boxes together, not this box alone.
        SchoolChildrenToggleListener.showEducationRows(activity);
    }
}
