/*
 * Extends the model Journey with display fields taken from its legs. compute must run before the
 * getters here return anything: it takes the first leg's departure and the last leg's arrival
 * timestamps, parses them, and fills the start and end dates and times, a day key and an optional
 * duration text.
 */
package app.dto;

import model.Journey;

import app.util2.DateTimeUtils;

import org.joda.time.DateTime;

public class TravelSummary extends Journey {

    private String startDate;
    private String startTimestamp;
    private String endTimestamp;
    private long   dayCount;

    public String getStartDate() {
        return startDate;
    }

    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    private String endDate;
    private String endTime;
    private String duration;
    private String title;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    private boolean computed;

    public void compute() {
        // An empty leg list makes lastLoc -1, and get(0) then throws, so compute needs at least
        // one leg. With one leg, start and end both come from that leg.
        int lastLoc = getLegs().size() - 1;
        startTimestamp = getLegs().get(0).getDeparture().getDateTime();
        endTimestamp = getLegs().get(lastLoc).getArrival().getDateTime();

        DateTime startDateTime = DateTimeUtils.parseIsoDateTime(startTimestamp);

        DateTime endDateTime = DateTimeUtils.parseIsoDateTime(endTimestamp);
        startDate = DateTimeUtils.formatDayDate(startDateTime);
        endDate = DateTimeUtils.formatDayDate(endDateTime);

        dayCount = DateTimeUtils.toDateKey(startDateTime);

        startTime = DateTimeUtils.formatTimeOf(startDateTime);
        endTime = DateTimeUtils.formatTimeOf(endDateTime);

        // duration stays null when the journey has no duration minutes.
        if (null != getDurationMinutes()) {
            duration = DateTimeUtils.formatMinutes(getDurationMinutes());
        }

        // Set only after every step succeeds, so a parse failure leaves it false.
        computed = true;
    }

    public String getEndTimestamp() {
        return endTimestamp;
    }

    @Override
    public String getStartTimestamp() {
        return startTimestamp;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public long getDayCount() {
        return dayCount;
    }
}
