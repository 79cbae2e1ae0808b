/* Stand-in for com.braintreepayments.api.models.PostalAddress (Braintree payments SDK). */
package com.braintreepayments.api.models;

public class PostalAddress {
    private final String streetAddress;
    private final String postalCode;
    private final String locality;
    private final String region;
    private final String countryCodeAlpha2;

    /**
     * The SDK's address has more fields and setters; this one is fixed when constructed.
     */
    public PostalAddress(String streetAddress, String postalCode, String locality, String region,
            String countryCodeAlpha2) {
        this.streetAddress = streetAddress;
        this.postalCode = postalCode;
        this.locality = locality;
        this.region = region;
        this.countryCodeAlpha2 = countryCodeAlpha2;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getLocality() {
        return locality;
    }

    public String getRegion() {
        return region;
    }

    public String getCountryCodeAlpha2() {
        return countryCodeAlpha2;
    }
}
