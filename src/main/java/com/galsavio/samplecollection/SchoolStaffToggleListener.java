/*
 * Reacts to the school staff checkbox of CatQuestions by recomputing the education rows from all
 * four education boxes.
 */
package com.galsavio.samplecollection;

import android.widget.CompoundButton;

// School staff need institute type, schooling and institute name
public class SchoolStaffToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public SchoolStaffToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking this box keeps the schooling row while school children is still ticked.
        SchoolChildrenToggleListener.showEducationRows(activity);
    }
}
