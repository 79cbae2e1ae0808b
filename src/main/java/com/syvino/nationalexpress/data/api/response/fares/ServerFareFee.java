/*
 * One fee entry with its product category code and product class, all kept as strings just as
 * parsed from JSON, and each null when its key is absent.
 */
package com.syvino.nationalexpress.data.api.response.fares;

import com.google.gson.annotations.SerializedName;

public class ServerFareFee {

    /**
     * Kept as text, not a number, so a caller must parse it before any arithmetic; parsing throws
     * on a null or non-numeric value.
     */
    @SerializedName("fee")
    private String fee;
    @SerializedName("productCategoryCode")
    private String productCategoryCode;
    @SerializedName("productClass")
    private String productClass;

    public String getFee() {
        return fee;
    }

    public String getProductCategoryCode() {
        return productCategoryCode;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setProductCategoryCode(String productCategoryCode) {
        this.productCategoryCode = productCategoryCode;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }
}
