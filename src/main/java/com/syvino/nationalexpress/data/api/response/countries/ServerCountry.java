package com.syvino.nationalexpress.data.api.response.countries;

import d3.c_2;

public class ServerCountry {

    /**
     * Package-private fields, so classes in this package can read and set them without getters.
     */
    @c_2("code")
    String code;
    @c_2("name")
    String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
