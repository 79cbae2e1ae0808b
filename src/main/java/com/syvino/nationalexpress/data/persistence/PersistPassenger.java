/*
 * ActiveAndroid model for the Passengers table, holding a passenger's title, names, phone, email,
 * a home address, and a second set of billing address fields. Static helpers check whether any row
 * exists, wipe the table, delete by email, read all rows, and save one row in its own transaction.
 * encryptPassengersOfDataBase first reads every row. Then, inside one transaction, it wipes the
 * table and stores copies that PassengerTransformer produces with the given Encoder. If any step
 * throws before the commit, the wipe and the new rows are rolled back together.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

import crypto.Encoder;
import app.mapper.PassengerTransformer;

@Table(name = "Passengers")
public class PersistPassenger extends Model {

    @Column(name = "title")
    private String mTitle;

    @Column(name = "titleName")
    private String mTitleName;

    @Column(name = "name")
    private String mName;

    @Column(name = "lastname")
    private String mLastName;

    @Column(name = "address")
    private String mAddress;

    @Column(name = "town")
    private String mTown;

    @Column(name = "countyCode")
    private String mCountyCode;

    @Column(name = "countyName")
    private String mCountyName;

    @Column(name = "postcode")
    private String mPostcode;

    @Column(name = "countryCode")
    private String mCountryCode;

    @Column(name = "countryName")
    private String mCountryName;

    @Column(name = "phone")
    private String mPhone;

    @Column(name = "email")
    private String mEmail;

    /**
     * Ids for country and county are stored next to their code and name columns; this class does
     * nothing to keep them consistent.
     */
    @Column(name = "idCountry")
    private String mIdCountry;

    @Column(name = "idCounty")
    private String mIdCounty;

    /**
     * A boxed Boolean, so it is null when never set, not false.
     */
    @Column(name = "sameBillingAddress")
    private Boolean mSameBillingAddress;

    /**
     * The billing columns mirror the home address columns one for one.
     */
    @Column(name = "billingAddress")
    private String mBillingAddress;

    @Column(name = "billingTown")
    private String mBillingTown;

    @Column(name = "billingCountyCode")
    private String mBillingCountyCode;

    @Column(name = "billingCountyName")
    private String mBillingCountyName;

    @Column(name = "billingPostcode")
    private String mBillingPostcode;

    @Column(name = "billingCountryCode")
    private String mBillingCountryCode;

    @Column(name = "billingCountryName")
    private String mBillingCountryName;

    @Column(name = "billingIdCountry")
    private String mBillingIdCountry;

    @Column(name = "billingIdCounty")
    private String mBillingIdCounty;

    public static Boolean arePassengerInDataBase() {
        // count() runs a COUNT query without loading any rows; the result is true when at least
        // one passenger is stored.
        return new Select().from(PersistPassenger.class).count() > 0;
    }

    public static void clear() {
        // Deletes every passenger in one statement and opens no transaction of its own.
        new Delete().from(PersistPassenger.class).execute();
    }

    // Replaces every stored passenger with a copy whose fields were transformed by the encoder.
    public static void encryptPassengersOfDataBase(Encoder encoder) {
        // The rows are read before the wipe, since after clear() there would be nothing left to
        // transform.
        List<PersistPassenger> passengerList = retrieveFromDatabase();
        ActiveAndroid.beginTransaction();
        try {
            // Deleting first matters because the table has no unique column, so saving the
            // transformed copies would otherwise leave them next to the old rows.
            clear();
            for (PersistPassenger passenger : passengerList) {
                // storeToDatabase opens its own transaction, which nests inside this one, so the
                // outer commit decides whether the rows stay.
                storeToDatabase(PassengerTransformer.transformFields(passenger, encoder));
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            // Placed in finally, so the transaction closes even when a transform or save throws.
            // Without setTransactionSuccessful having run, the wipe and every save are rolled
            // back.
            ActiveAndroid.endTransaction();
        }
    }

    public static void removeFromDatabase(PersistPassenger passenger) {

        // Every row whose email equals this passenger's is deleted, so passengers sharing an email
        // all go. No transaction wraps this delete.
        new Delete()
                .from(PersistPassenger.class).where("email = ?", passenger.getmEmail())
                .execute();
    }

    public static List<PersistPassenger> retrieveFromDatabase() {
        // Returns all passengers; no order clause is given.
        return new Select().from(PersistPassenger.class)
                .execute();
    }

    public static void storeToDatabase(PersistPassenger passenger) {
        ActiveAndroid.beginTransaction();
        // Committed only because setTransactionSuccessful runs before endTransaction. When called
        // from encryptPassengersOfDataBase, this runs as a nested transaction.
        passenger.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    public String getmAddress() {
        return mAddress;
    }

    public String getmBillingAddress() {
        return mBillingAddress;
    }

    public String getmBillingCountryCode() {
        return mBillingCountryCode;
    }

    public String getmBillingCountryName() {
        return mBillingCountryName;
    }

    public String getmBillingCountyCode() {
        return mBillingCountyCode;
    }

    public String getmBillingCountyName() {
        return mBillingCountyName;
    }

    public String getmBillingIdCountry() {
        return mBillingIdCountry;
    }

    public String getmBillingIdCounty() {
        return mBillingIdCounty;
    }

    public String getmBillingPostcode() {
        return mBillingPostcode;
    }

    public String getmBillingTown() {
        return mBillingTown;
    }

    public String getmCountryCode() {
        return mCountryCode;
    }

    public String getmCountryName() {
        return mCountryName;
    }

    public String getmCountyCode() {
        return mCountyCode;
    }

    public String getmCountyName() {
        return mCountyName;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmIdCountry() {
        return mIdCountry;
    }

    public String getmIdCounty() {
        return mIdCounty;
    }

    public String getmLastName() {
        return mLastName;
    }

    public String getmName() {
        return mName;
    }

    public String getmPhone() {
        return mPhone;
    }

    public String getmPostcode() {
        return mPostcode;
    }

    public Boolean getmSameBillingAddress() {
        return mSameBillingAddress;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmTitleName() {
        return mTitleName;
    }

    public String getmTown() {
        return mTown;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setmBillingAddress(String mBillingAddress) {
        this.mBillingAddress = mBillingAddress;
    }

    public void setmBillingCountryCode(String mBillingCountryCode) {
        this.mBillingCountryCode = mBillingCountryCode;
    }

    public void setmBillingCountryName(String mBillingCountryName) {
        this.mBillingCountryName = mBillingCountryName;
    }

    public void setmBillingCountyCode(String mBillingCountyCode) {
        this.mBillingCountyCode = mBillingCountyCode;
    }

    public void setmBillingCountyName(String mBillingCountyName) {
        this.mBillingCountyName = mBillingCountyName;
    }

    public void setmBillingIdCountry(String mBillingIdCountry) {
        this.mBillingIdCountry = mBillingIdCountry;
    }

    public void setmBillingIdCounty(String mBillingIdCounty) {
        this.mBillingIdCounty = mBillingIdCounty;
    }

    public void setmBillingPostcode(String mBillingPostcode) {
        this.mBillingPostcode = mBillingPostcode;
    }

    public void setmBillingTown(String mBillingTown) {
        this.mBillingTown = mBillingTown;
    }

    public void setmCountryCode(String mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public void setmCountryName(String mCountryName) {
        this.mCountryName = mCountryName;
    }

    public void setmCountyCode(String mCountyCode) {
        this.mCountyCode = mCountyCode;
    }

    public void setmCountyName(String mCountyName) {
        this.mCountyName = mCountyName;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmIdCountry(String mIdCountry) {
        this.mIdCountry = mIdCountry;
    }

    public void setmIdCounty(String mIdCounty) {
        this.mIdCounty = mIdCounty;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmPhone(String mPhone) {
        this.mPhone = mPhone;
    }

    public void setmPostcode(String mPostcode) {
        this.mPostcode = mPostcode;
    }

    public void setmSameBillingAddress(Boolean mSameBillingAddress) {
        this.mSameBillingAddress = mSameBillingAddress;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmTitleName(String mTitleName) {
        this.mTitleName = mTitleName;
    }

    public void setmTown(String mTown) {
        this.mTown = mTown;
    }
}
