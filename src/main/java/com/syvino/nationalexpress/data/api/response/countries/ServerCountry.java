/*
 * One code and name pair read from JSON. The fields are package-private, so classes in this
 * package can also read or set them directly.
 */
package com.syvino.nationalexpress.data.api.response.countries;

import com.google.gson.annotations.SerializedName;

public class ServerCountry {

    @SerializedName("code")
    String code;
    @SerializedName("name")
    String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
