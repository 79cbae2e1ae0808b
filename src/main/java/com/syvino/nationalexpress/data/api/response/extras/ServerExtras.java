/*
 * Carries the list parsed from the "additionalProducts" JSON array. Its setter replaces the list
 * reference as a whole and does not copy the elements, so the caller and this object share one
 * list.
 */
package com.syvino.nationalexpress.data.api.response.extras;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerExtras {

    @SerializedName("additionalProducts")
    private List<ServerExtrasAdditionalProduct> additionalProducts;

    public List<ServerExtrasAdditionalProduct> getAdditionalProducts() {
        return additionalProducts;
    }

    public void setAdditionalProducts(List<ServerExtrasAdditionalProduct> additionalProducts) {
        this.additionalProducts = additionalProducts;
    }
}
