/*
 * Serializable wrapper around the extras list; loadExtras always supplies a new list, empty when
 * no products come back.
 */
package com.syvino.nationalexpress.data.model;

import java.io.Serializable;
import java.util.List;

public class ExtrasResponse implements Serializable {

    private List<ExtraItem> extras;

    public List<ExtraItem> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraItem> extras) {
        this.extras = extras;
    }
}
