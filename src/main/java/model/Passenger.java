/*
 * Serializable bag of contact, address and payment strings filled through setters. All eighteen
 * fields are plain strings that stay null until set, and no getter checks, trims or formats them.
 */
package model;

import java.io.Serializable;

/**
 * The lead passenger of a booking, with the home and billing addresses and the PayPal payer data.
 */
public class Passenger implements Serializable {

    private String email;
    private String phone;
    private String firstName;
    private String lastName;
    /**
     * title and titleLabel are independent fields; setting one leaves the other unchanged.
     */
    private String title;
    private String titleLabel;
    private String town;
    private String country;
    private String county;
    /**
     * Only one address line is kept for the home address.
     */
    private String addressLine1;
    private String postcode;
    /**
     * Billing fields start null and are never filled from the home address fields above; a caller
     * wanting them equal has to set each billing field as well.
     */
    private String billingTown;
    private String billingCountry;
    private String billingCounty;
    /**
     * Only one address line is kept for the billing address too.
     */
    private String billingAddressLine1;
    private String billingPostcode;
    /**
     * Stored exactly as given, with no validation or format check.
     */
    private String payerId;
    /**
     * Not marked transient, so it is written out along with every other field when the passenger
     * is serialized.
     */
    private String paymentNonce;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleLabel() {
        return titleLabel;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getBillingTown() {
        return billingTown;
    }

    public void setBillingTown(String billingTown) {
        this.billingTown = billingTown;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public String getBillingCounty() {
        return billingCounty;
    }

    public void setBillingCounty(String billingCounty) {
        this.billingCounty = billingCounty;
    }

    public String getBillingAddressLine1() {
        return billingAddressLine1;
    }

    public void setBillingAddressLine1(String billingAddressLine1) {
        this.billingAddressLine1 = billingAddressLine1;
    }

    public String getBillingPostcode() {
        return billingPostcode;
    }

    public void setBillingPostcode(String billingPostcode) {
        this.billingPostcode = billingPostcode;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getPaymentNonce() {
        return paymentNonce;
    }

    public void setPaymentNonce(String paymentNonce) {
        this.paymentNonce = paymentNonce;
    }
}
