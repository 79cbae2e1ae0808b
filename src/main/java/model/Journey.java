/*
 * Serializable journey option filled field by field through setters, holding its Fare and an
 * ArrayList of JourneyLeg by reference. Availability, stock and duration are boxed types and stay
 * null until set, while dayCount and computed are primitives that start at 0 and false. Dates and
 * timestamps are kept as raw strings, and nothing here parses them.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A priced journey with its legs. The duration is in minutes.
 */
public class Journey implements Serializable {

    private String id;
    /**
     * Boxed, so an unset stock reads as null rather than 0; unboxing it into an int while null
     * throws NullPointerException.
     */
    private Integer availableStock;
    private Boolean available;
    private Boolean fastest;
    /**
     * getDurationMinutes returns this same field, so both duration getters can return null.
     */
    private Integer duration;
    private Fare fare;
    private String unbookableReason;
    private ArrayList<JourneyLeg> legs;
    private String title;
    /**
     * Primitive, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private long dayCount;
    private String endDate;
    private String startTimestamp;
    private String endTimestamp;
    private String endTime;
    /**
     * This class only stores the flag; nothing in it sets the flag to true.
     */
    private boolean computed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getAvailableStock() {
        return availableStock;
    }

    public void setAvailableStock(Integer availableStock) {
        this.availableStock = availableStock;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getFastest() {
        return fastest;
    }

    public void setFastest(Boolean fastest) {
        this.fastest = fastest;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Fare getFare() {
        return fare;
    }

    public void setFare(Fare fare) {
        this.fare = fare;
    }

    public String getUnbookableReason() {
        return unbookableReason;
    }

    public void setUnbookableReason(String unbookableReason) {
        this.unbookableReason = unbookableReason;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes legs changes
     * this journey for every holder of it.
     */
    public ArrayList<JourneyLeg> getLegs() {
        return legs;
    }

    public void setLegs(ArrayList<JourneyLeg> legs) {
        this.legs = legs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDayCount() {
        return dayCount;
    }

    public void setDayCount(long dayCount) {
        this.dayCount = dayCount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public String getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean getComputed() {
        return computed;
    }

    public void setComputed(boolean computed) {
        this.computed = computed;
    }

    public Integer getDurationMinutes() {
        return duration;
    }
}
