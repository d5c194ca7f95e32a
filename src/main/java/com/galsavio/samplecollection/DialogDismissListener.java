/*
 * Closes the dialog it was built for when its button is tapped; unlike DialogButtonListener, it
 * leaves the form where it is.
 */
package com.galsavio.samplecollection;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    private final SampleCollectionForm form;
    private final Dialog dialog;

    public DialogDismissListener(SampleCollectionForm form, Dialog dialog) {
        this.form = form;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
