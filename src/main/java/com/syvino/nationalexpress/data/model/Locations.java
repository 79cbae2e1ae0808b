/*
 * Serializable pair of lists built from the same Location type: one for countries and one for
 * counties. Either stays null until set.
 */
package com.syvino.nationalexpress.data.model;

import java.io.Serializable;
import java.util.List;

public class Locations implements Serializable {

    private List<Location> countries;
    private List<Location> counties;

    public List<Location> getCountries() {
        return countries;
    }

    public void setCountries(List<Location> countries) {
        this.countries = countries;
    }

    public List<Location> getCounties() {
        return counties;
    }

    public void setCounties(List<Location> counties) {
        this.counties = counties;
    }
}
