package com.syvino.nationalexpress.data.api.response.countries;

import d3.c_2;

import java.util.List;

public class ServerCountriesResponse {

    /**
     * The "counties" and "countries" lists are separate, both of ServerCountry, and either may be
     * null.
     */
    @c_2("counties")
    private List<ServerCountry> counties;
    @c_2("countries")
    private List<ServerCountry> countries;

    public List<ServerCountry> getCounties() {
        return counties;
    }

    public List<ServerCountry> getCountries() {
        return countries;
    }
}
