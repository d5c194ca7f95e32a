/*
 * Handles the OK button of a dialog shown over SampleCollectionForm by closing the dialog and then
 * replaying a back key press on the form.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

// OK of the success dialog: the sample is saved, so the form is left as back leaves it
public class DialogButtonListener implements View.OnClickListener {
    private final SampleCollectionForm form;
    private final Dialog dialog;

    public DialogButtonListener(SampleCollectionForm form, Dialog dialog) {
        this.form = form;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first so the form's own back handling runs with the dialog
        // already closed.
        dialog.dismiss();
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
