/*
 * Maps one leg of a ticket's journey to a row of the TicketJourneys table, with static helpers to
 * save, delete, count, clear and query those rows. Each leg points at its owning PersistTicket
 * through the ticket column, which declares cascade on update and delete, and carries a journey
 * type and a position. The per-ticket query uses those to return one ticket's legs of a given type
 * in position order. encryptTicketsJourneyOfDataBase rewrites every stored leg through
 * TicketMapper.transformJourney, one transaction per row.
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
import app.mapper2.TicketMapper;

@Table(name = "TicketJourneys")
public class PersistTicketJourney extends Model {

    /**
     * Stored as the id of the referenced ticket row, which the per-ticket query matches against.
     */
    @Column(name = "ticket", onUpdate = Column.ForeignKeyAction.CASCADE, onDelete = Column.ForeignKeyAction.CASCADE)
    private PersistTicket ticket;

    /**
     * Matched by LIKE in the per-ticket query, so its value and the requested type are compared
     * without regard to ASCII letter case.
     */
    @Column(name = "typeJourney")
    private String typeJourney;

    /**
     * Sort key for legs within one ticket and type; an Integer, so it can be NULL, and SQLite
     * sorts NULL before any number in ascending order.
     */
    @Column(name = "position")
    private Integer position;

    /**
     * Dates here are plain text as set, and no query in this class compares them.
     */
    @Column(name = "departureDate")
    private String departureDate;

    @Column(name = "flightService")
    private String flightService;

    @Column(name = "flightBrand")
    private String flightBrand;

    @Column(name = "flightCode")
    private String flightCode;

    @Column(name = "arrivalDate")
    private String arrivalDate;

    @Column(name = "departureLocationId")
    private String departureLocationId;

    @Column(name = "departureLocationName")
    private String departureLocationName;

    @Column(name = "departureStopId")
    private String departureStopId;

    @Column(name = "departureStopDescription")
    private String departureStopDescription;

    @Column(name = "arrivalLocationId")
    private String arrivalLocationId;

    @Column(name = "arrivalLocationName")
    private String arrivalLocationName;

    @Column(name = "arrivalStopId")
    private String arrivalStopId;

    @Column(name = "arrivalStopDescription")
    private String arrivalStopDescription;

    @Column(name = "webViewUrl")
    private String webViewUrl;

    /**
     * Model.save inserts when the leg has no id yet and updates its row otherwise, inside a
     * transaction of its own.
     */
    public static void storeToDatabase(PersistTicketJourney journey) {
        ActiveAndroid.beginTransaction();
        journey.save();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * The full list is loaded before any save, so rewriting rows does not disturb the iteration;
     * since each save commits alone, a failure part way leaves the earlier legs already rewritten.
     */
    public static void encryptTicketsJourneyOfDataBase(Encoder encoder){
        for (PersistTicketJourney journey: retrieveFromDatabase()){
            storeToDatabase(TicketMapper.transformJourney(journey, encoder));
        }
    }

    /**
     * No filter or order, so legs of all tickets come back in whatever order SQLite returns them.
     */
    public static List<PersistTicketJourney> retrieveFromDatabase() {
        return new Select()
                .from(PersistTicketJourney.class)
                .execute();
    }

    /**
     * Both conditions use LIKE: the ticket id must match as a whole value (5 matches 5, not 15),
     * and the type matches ignoring ASCII case, while a '%' or '_' in journeyType would act as a
     * wildcard. Legs are returned by position ascending, so the order they were numbered in is the
     * order the caller gets.
     */
    public static List<PersistTicketJourney> retrieveFromDatabase(PersistTicket ticket, String journeyType) {
        return new Select()
                .from(PersistTicketJourney.class)
                .where("ticket LIKE ? and typeJourney LIKE ?", ticket.getId(), journeyType)
                .orderBy("position ASC")
                .execute();
    }

    public static void removeFromDatabase(PersistTicketJourney persistTicketJourney){
        ActiveAndroid.beginTransaction();
        persistTicketJourney.delete();
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * Counts rows instead of loading them; true for one or more legs.
     */
    public static Boolean areTicketsJourneyInDataBase() {
        long rowCount = new Select()
                .from(PersistTicketJourney.class)
                .count();

        return rowCount > 0;
    }

    /**
     * Removes every leg of every ticket in one statement, without the transaction wrapper the
     * single-row helpers use.
     */
    public static void clear() {
        new Delete().from(PersistTicketJourney.class).execute();
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalLocationId() {
        return arrivalLocationId;
    }

    public String getArrivalLocationName() {
        return arrivalLocationName;
    }

    public String getArrivalStopDescription() {
        return arrivalStopDescription;
    }

    public String getArrivalStopId() {
        return arrivalStopId;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureLocationId() {
        return departureLocationId;
    }

    public String getDepartureLocationName() {
        return departureLocationName;
    }

    public String getDepartureStopDescription() {
        return departureStopDescription;
    }

    public String getDepartureStopId() {
        return departureStopId;
    }

    public String getFlightBrand() {
        return flightBrand;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFlightService() {
        return flightService;
    }

    /**
     * May return null when no position was set, and such legs sort first in the per-ticket query.
     */
    public Integer getPosition() {
        return position;
    }

    public PersistTicket getTicket() {
        return ticket;
    }

    public String getTypeJourney() {
        return typeJourney;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalLocationId(String arrivalLocationId) {
        this.arrivalLocationId = arrivalLocationId;
    }

    public void setArrivalLocationName(String arrivalLocationName) {
        this.arrivalLocationName = arrivalLocationName;
    }

    public void setArrivalStopDescription(String arrivalStopDescription) {
        this.arrivalStopDescription = arrivalStopDescription;
    }

    public void setArrivalStopId(String arrivalStopId) {
        this.arrivalStopId = arrivalStopId;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureLocationId(String departureLocationId) {
        this.departureLocationId = departureLocationId;
    }

    public void setDepartureLocationName(String departureLocationName) {
        this.departureLocationName = departureLocationName;
    }

    public void setDepartureStopDescription(String departureStopDescription) {
        this.departureStopDescription = departureStopDescription;
    }

    public void setDepartureStopId(String departureStopId) {
        this.departureStopId = departureStopId;
    }

    public void setFlightBrand(String flightBrand) {
        this.flightBrand = flightBrand;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setFlightService(String flightService) {
        this.flightService = flightService;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setTicket(PersistTicket ticket) {
        this.ticket = ticket;
    }

    public void setTypeJourney(String typeJourney) {
        this.typeJourney = typeJourney;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }
}
