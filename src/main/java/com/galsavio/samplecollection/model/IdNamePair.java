/*
 * A plain holder with public fields and setters; StateResponseListener fills it and PickerAdapter
 * shows its name.
 */
package com.galsavio.samplecollection.model;

// One option of a pick list: the id the form keeps and the name it shows
public class IdNamePair {
    public String id;
    public String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
