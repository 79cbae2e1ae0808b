/*
 * Holds two separate lists of ServerCountry, parsed from the "counties" and "countries" JSON
 * arrays. Either getter returns null when its key is missing.
 */
package com.syvino.nationalexpress.data.api.response.countries;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerCountriesResponse {

    @SerializedName("counties")
    private List<ServerCountry> counties;
    @SerializedName("countries")
    private List<ServerCountry> countries;

    public List<ServerCountry> getCounties() {
        return counties;
    }

    public List<ServerCountry> getCountries() {
        return countries;
    }
}
