package com.syvino.nationalexpress.data.api.response.extras;

import d3.c_2;

import java.util.List;

public class ServerExtras {

    @c_2("additionalProducts")
    private List<ServerExtrasAdditionalProduct> additionalProducts;

    /**
     * Returns the stored list, not a copy; the setter likewise keeps the caller's list.
     */
    public List<ServerExtrasAdditionalProduct> getAdditionalProducts() {
        return additionalProducts;
    }

    public void setAdditionalProducts(List<ServerExtrasAdditionalProduct> additionalProducts) {
        this.additionalProducts = additionalProducts;
    }
}
