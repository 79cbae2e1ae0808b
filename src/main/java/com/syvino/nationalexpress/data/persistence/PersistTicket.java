/*
 * Maps one ticket to a row of the Tickets table through ActiveAndroid, and holds the static
 * helpers that save, delete, count, clear and query those rows. Dates are kept as text, so the
 * past and upcoming queries format the current time in the same pattern and compare strings in
 * SQL. encryptTicketsOfDataBase reads every row, passes each with the given Encoder to
 * TicketMapper.transformTicket and saves whatever comes back, one transaction per row. The ticket
 * number column is unique with REPLACE on conflict, so saving another object with a number already
 * stored overwrites that row instead of adding a second one.
 */
package com.syvino.nationalexpress.data.persistence;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import crypto.Encoder;
import app.mapper2.TicketMapper;

@Table(name = "Tickets")
public class PersistTicket extends Model {

    @Column(name = "ticketNumber",  onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    private String mTicketNumber;

    @Column(name = "journeyType")
    private String mJourneyType;

    /**
     * Stored as text in the pattern the date queries use; ordering and the past/upcoming filters
     * only hold if every stored value uses that same zero-padded pattern.
     */
    @Column(name = "outboundDate")
    private String mOutboundDate;

    /**
     * Also text; it may be NULL, which changes how a row falls into the past and upcoming queries
     * below.
     */
    @Column(name = "inboundDate")
    private String mInboundDate;

    /**
     * A Boolean object rather than a primitive, so the column and its getter can hold null when
     * never set.
     */
    @Column(name = "isOpenReturn")
    private Boolean mIsOpenReturn;

    /**
     * Passenger counts are primitives, so an unset count is saved as 0 rather than NULL.
     */
    @Column(name = "passengersAdults")
    private int mPassengersAdults;

    @Column(name = "passengersChildren")
    private int mPassengersChildren;

    @Column(name = "passengersYoungPersons")
    private int mPassengersYoungPersons;

    @Column(name = "passengersSeniors")
    private int mPassengersSeniors;

    @Column(name = "passengersConcessionary")
    private int mPassengersConcessionary;

    @Column(name = "passengersInfants")
    private int mPassengersInfants;

    /**
     * All price columns are kept as text exactly as set, with no numeric parsing here.
     */
    @Column(name = "totalPaidPrice")
    private String mTotalPaidPrice;

    @Column(name = "leadPassenger")
    private String mLeadPassenger;

    @Column(name = "email")
    private String mEmail;

    @Column(name = "priceBooking")
    private String mPriceBooking;

    @Column(name = "priceFareGross")
    private String mPriceFareGross;

    @Column(name = "priceFareNet")
    private String mPriceFareNet;

    @Column(name = "priceDistributionName")
    private String mPriceDistributionName;

    @Column(name = "priceDistributionPrice")
    private String mPriceDistributionPrice;

    @Column(name = "qrCode")
    private String mQrCode;


    /**
     * Model.save inserts when the object has no id yet and updates the existing row otherwise; the
     * single save runs inside its own transaction that is marked successful before it ends.
     */
    public static void storeToDatabase(PersistTicket ticket) {
        ActiveAndroid.beginTransaction();
        ticket.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The full list is read before the loop starts, so saving rows does not change what is
     * iterated; each row is saved in its own transaction, so a failure part way leaves the earlier
     * rows already rewritten.
     */
    public static void encryptTicketsOfDataBase(Encoder encoder){
        for (PersistTicket ticket: retrieveFromDatabase()) {
            storeToDatabase(TicketMapper.transformTicket(ticket, encoder));
        }
    }

    public static void removeFromDatabase(PersistTicket ticket){
        ActiveAndroid.beginTransaction();
        ticket.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Plain select with no where or order clause, so rows come back in whatever order SQLite
     * returns them; an empty table yields an empty list.
     */
    public static List<PersistTicket> retrieveFromDatabase() {
        return new Select()
                .from(PersistTicket.class)
                .execute();
    }

    /**
     * A ticket counts as past only when both outbound and inbound dates are before now; a row with
     * a NULL inboundDate never matches, because a SQL comparison with NULL is not true. Results
     * are newest outbound first.
     */
    public static List<PersistTicket> retrievePastTicketsFromDatabase(){
        // The pattern is fixed-width and zero-padded from year down to second, so string order
        // equals time order, e.g. month "03" sorts before "11" because '0' < '1'. The time is
        // formatted in the device's default time zone, with no zone suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String now = sdf.format(new Date());

        return new Select()
                .from(PersistTicket.class)
                .where("outboundDate < ? AND inboundDate < ?", now, now)
                .orderBy("outboundDate DESC")
                .execute();
    }

    /**
     * A ticket counts as upcoming when either leg is after now, so a return whose outbound has
     * passed but whose inbound is ahead appears here; with a NULL inboundDate only the outbound
     * test decides. No ordering is applied, and a row whose dates equal now exactly lands in
     * neither this list nor the past one.
     */
    public static List<PersistTicket> retrieveUpcomingTicketsFromDatabase(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String now = sdf.format(new Date());

        return new Select()
                .from(PersistTicket.class)
                .where("outboundDate > ? OR inboundDate > ?", now, now)
                .execute();
    }

    /**
     * Counts rows instead of loading them; true for one or more rows.
     */
    public static Boolean areTicketsInDataBase() {
        long rowCount = new Select()
                .from(PersistTicket.class)
                .count();

        return rowCount > 0;
    }

    /**
     * Deletes every row in one statement without the transaction wrapper used by the single-row
     * helpers; extras and journeys declare cascade on their ticket column.
     */
    public static void clear() {
        new Delete().from(PersistTicket.class).execute();
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmInboundDate() {
        return mInboundDate;
    }

    /**
     * May return null, since the field is a Boolean object.
     */
    public Boolean getmIsOpenReturn() {
        return mIsOpenReturn;
    }

    public String getmJourneyType() {
        return mJourneyType;
    }

    public String getmLeadPassenger() {
        return mLeadPassenger;
    }

    public String getmOutboundDate() {
        return mOutboundDate;
    }

    public int getmPassengersAdults() {
        return mPassengersAdults;
    }

    public int getmPassengersChildren() {
        return mPassengersChildren;
    }

    public int getmPassengersConcessionary() {
        return mPassengersConcessionary;
    }

    public int getmPassengersInfants() {
        return mPassengersInfants;
    }

    public int getmPassengersSeniors() {
        return mPassengersSeniors;
    }

    public int getmPassengersYoungPersons() {
        return mPassengersYoungPersons;
    }

    public String getmPriceBooking() {
        return mPriceBooking;
    }

    public String getmPriceDistributionName() {
        return mPriceDistributionName;
    }

    public String getmPriceDistributionPrice() {
        return mPriceDistributionPrice;
    }

    public String getmPriceFareGross() {
        return mPriceFareGross;
    }

    public String getmPriceFareNet() {
        return mPriceFareNet;
    }

    public String getmQrCode() {
        return mQrCode;
    }

    public String getmTicketNumber() {
        return mTicketNumber;
    }

    public String getmTotalPaidPrice() {
        return mTotalPaidPrice;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmInboundDate(String mInboundDate) {
        this.mInboundDate = mInboundDate;
    }

    public void setmIsOpenReturn(Boolean mIsOpenReturn) {
        this.mIsOpenReturn = mIsOpenReturn;
    }

    public void setmJourneyType(String mJourneyType) {
        this.mJourneyType = mJourneyType;
    }

    public void setmLeadPassenger(String mLeadPassenger) {
        this.mLeadPassenger = mLeadPassenger;
    }

    public void setmOutboundDate(String mOutboundDate) {
        this.mOutboundDate = mOutboundDate;
    }

    public void setmPassengersAdults(int mPassengersAdults) {
        this.mPassengersAdults = mPassengersAdults;
    }

    public void setmPassengersChildren(int mPassengersChildren) {
        this.mPassengersChildren = mPassengersChildren;
    }

    public void setmPassengersConcessionary(int mPassengersConcessionary) {
        this.mPassengersConcessionary = mPassengersConcessionary;
    }

    public void setmPassengersInfants(int mPassengersInfants) {
        this.mPassengersInfants = mPassengersInfants;
    }

    public void setmPassengersSeniors(int mPassengersSeniors) {
        this.mPassengersSeniors = mPassengersSeniors;
    }

    public void setmPassengersYoungPersons(int mPassengersYoungPersons) {
        this.mPassengersYoungPersons = mPassengersYoungPersons;
    }

    public void setmPriceBooking(String mPriceBooking) {
        this.mPriceBooking = mPriceBooking;
    }

    public void setmPriceDistributionName(String mPriceDistributionName) {
        this.mPriceDistributionName = mPriceDistributionName;
    }

    public void setmPriceDistributionPrice(String mPriceDistributionPrice) {
        this.mPriceDistributionPrice = mPriceDistributionPrice;
    }

    public void setmPriceFareGross(String mPriceFareGross) {
        this.mPriceFareGross = mPriceFareGross;
    }

    public void setmPriceFareNet(String mPriceFareNet) {
        this.mPriceFareNet = mPriceFareNet;
    }

    public void setmQrCode(String mQrCode) {
        this.mQrCode = mQrCode;
    }

    public void setmTicketNumber(String mTicketNumber) {
        this.mTicketNumber = mTicketNumber;
    }

    public void setmTotalPaidPrice(String mTotalPaidPrice) {
        this.mTotalPaidPrice = mTotalPaidPrice;
    }
}
