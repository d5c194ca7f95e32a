/*
 * Receives the option a user tapped in a PickerAdapter list.
 */
package com.galsavio.samplecollection.adapter;

import com.galsavio.samplecollection.model.IdNamePair;

public interface PickerItemListener {
    void onItemSelected(IdNamePair item);
}
