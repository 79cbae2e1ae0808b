/*
 * One fare option as Gson reads it: code, name, description and price, each kept as text, so any
 * arithmetic on the price needs parsing first.
 */
package com.syvino.nationalexpress.data.api.response.fares;

import com.google.gson.annotations.SerializedName;

public class ServerFareInfo {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("price")
    private String price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
