/*
 * Reacts to the school children checkbox and holds the shared rule for the three education rows,
 * which the school staff listener and both higher education listeners also call.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.CompoundButton;

// School children need institute type, schooling and institute name
public class SchoolChildrenToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public SchoolChildrenToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        showEducationRows(activity);
    }

    // School categories (18, 19) ask the school, college ones (20, 21) the college; all the institute
    static void showEducationRows(CatQuestions activity) {
        boolean school = activity.CBSchollChildren.isChecked() || activity.CBSchollStaff.isChecked();
        boolean college = activity.CBHigherEducationStudents.isChecked() || activity.CBHigherEducationStaff.isChecked();
        // Example: with only higher education staff ticked, LL_Education and LL_HigherEducation
        // show and LL_Schooling hides; a school box and a college box together show all three.
        activity.LL_Education.setVisibility(school || college ? View.VISIBLE : View.GONE);
        activity.LL_Schooling.setVisibility(school ? View.VISIBLE : View.GONE);
        activity.LL_HigherEducation.setVisibility(college ? View.VISIBLE : View.GONE);
    }
}
