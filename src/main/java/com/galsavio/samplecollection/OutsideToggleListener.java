/*
 * Shows the state row of CatQuestions while the outside checkbox is ticked and hides it when the
 * box is unticked.
 */
package com.galsavio.samplecollection;

import android.view.View;
import android.widget.CompoundButton;

// A person from outside needs the state they came from
public class OutsideToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final CatQuestions activity;

    public OutsideToggleListener(CatQuestions activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        activity.LLState.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
