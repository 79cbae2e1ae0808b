/*
 * Holds the passenger form as a plain bean: contact details, a home address and a billing address,
 * with each country and county kept three ways, as spinner position, shown name and code.
 * PassengerPresenter copies it into PersistPassenger through toPersistPassenger before storing it.
 * It builds it back in toPassengerData by decrypting each stored text field and setting saveData
 * on. That mapping stores neither saveData nor the PayPal fields, so a reloaded passenger has no
 * PayPal data and has saveData on.
 */
package com.syvino.nationalexpress.presentation.model;

import java.io.Serializable;

/**
 * The passenger's details as the passenger form collects them (PassengerDetails is the same class):
 * the positions are the spinner positions, kept to restore a saved form; the PayPal fields come
 * from a PayPal approval made before the form.
 */
public class PassengerData implements Serializable {

    /**
     * With no serialVersionUID declared, adding, removing or retyping a field changes the computed
     * one, and serialized copies made before then fail to read back.
     */
    private String email;
    private String title;
    /**
     * A spinner position stored as text, not as a number. PersistPassenger keeps it in mTitle and
     * the title text in mTitleName.
     */
    private String titlePosition;
    private String name;
    private String lastName;
    private String address;
    private String town;
    private String postCode;
    private String phoneNumber;
    /**
     * Position in the country spinner, where PassengerPresenter puts its no-choice entry at 0.
     */
    private String countryPosition;
    private String countryName;
    /**
     * The code that findLocation and LocationSpinnerAdapter compare case-insensitively; a GB code
     * makes the county fields needed.
     */
    private String countryCode;
    /**
     * County fields follow the same position, name and code pattern as the country ones.
     */
    private String countyPosition;
    private String countyName;
    private String countyCode;
    /**
     * Not copied by toPersistPassenger; toPassengerData sets it true on every passenger it
     * rebuilds.
     */
    private boolean saveData;
    /**
     * Only a flag: turning it on leaves the billing fields as they were.
     */
    private boolean sameBillingAddress;
    /**
     * Billing fields mirror the home address ones and are stored the same way.
     */
    private String billingAddress;
    private String billingTown;
    private String billingPostCode;
    private String billingCountryPosition;
    private String billingCountryName;
    private String billingCountryCode;
    private String billingCountyPosition;
    private String billingCountyName;
    private String billingCountyCode;
    /**
     * Filled from the PayPal approval and not copied by toPersistPassenger, so they live only in
     * memory and in serialized copies.
     */
    private String paypalEmail;
    private String paypalPayerId;
    private String paypalToken;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCountryPosition() {
        return countryPosition;
    }

    public void setCountryPosition(String countryPosition) {
        this.countryPosition = countryPosition;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountyPosition() {
        return countyPosition;
    }

    public void setCountyPosition(String countyPosition) {
        this.countyPosition = countyPosition;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public boolean isSaveData() {
        return saveData;
    }

    /**
     * Records the form's choice; PassengerPresenter keeps its own saveData flag apart from this
     * one.
     */
    public void setSaveData(boolean saveData) {
        this.saveData = saveData;
    }

    public boolean isSameBillingAddress() {
        return sameBillingAddress;
    }

    public void setSameBillingAddress(boolean sameBillingAddress) {
        this.sameBillingAddress = sameBillingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingTown() {
        return billingTown;
    }

    public void setBillingTown(String billingTown) {
        this.billingTown = billingTown;
    }

    public String getBillingPostCode() {
        return billingPostCode;
    }

    public void setBillingPostCode(String billingPostCode) {
        this.billingPostCode = billingPostCode;
    }

    public String getBillingCountryPosition() {
        return billingCountryPosition;
    }

    public void setBillingCountryPosition(String billingCountryPosition) {
        this.billingCountryPosition = billingCountryPosition;
    }

    public String getBillingCountryName() {
        return billingCountryName;
    }

    public void setBillingCountryName(String billingCountryName) {
        this.billingCountryName = billingCountryName;
    }

    public String getBillingCountryCode() {
        return billingCountryCode;
    }

    public void setBillingCountryCode(String billingCountryCode) {
        this.billingCountryCode = billingCountryCode;
    }

    public String getBillingCountyPosition() {
        return billingCountyPosition;
    }

    public void setBillingCountyPosition(String billingCountyPosition) {
        this.billingCountyPosition = billingCountyPosition;
    }

    public String getBillingCountyName() {
        return billingCountyName;
    }

    public void setBillingCountyName(String billingCountyName) {
        this.billingCountyName = billingCountyName;
    }

    public String getBillingCountyCode() {
        return billingCountyCode;
    }

    public void setBillingCountyCode(String billingCountyCode) {
        this.billingCountyCode = billingCountyCode;
    }

    public String getPaypalEmail() {
        return paypalEmail;
    }

    public void setPaypalEmail(String paypalEmail) {
        this.paypalEmail = paypalEmail;
    }

    public String getPaypalPayerId() {
        return paypalPayerId;
    }

    public void setPaypalPayerId(String paypalPayerId) {
        this.paypalPayerId = paypalPayerId;
    }

    public String getPaypalToken() {
        return paypalToken;
    }

    /**
     * Like every setter here, stores what it is given, null included, with no check.
     */
    public void setPaypalToken(String paypalToken) {
        this.paypalToken = paypalToken;
    }
}
