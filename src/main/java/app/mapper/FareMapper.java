/*
 * Copies a Journey model into a TravelSummary DTO field by field and then has the summary compute
 * its derived values; the list method does this for each journey in order.
 */
package app.mapper;

import app.dto.TravelSummary;

import java.util.ArrayList;

import model.Journey;

public class FareMapper
{

    /**
     * Eight fields are copied with the legs before compute runs, so it works on the copied values.
     * Calling it earlier would see an unset summary.
     */
    public static TravelSummary toDto(Journey journey)
    {
        TravelSummary summary = new TravelSummary();

        summary.setDuration(journey.getDuration());
        summary.setTitle(journey.getTitle());
        summary.setDayCount(journey.getDayCount());
        summary.setEndDate(journey.getEndDate());
        summary.setStartTimestamp(journey.getStartTimestamp());
        summary.setEndTimestamp(journey.getEndTimestamp());
        summary.setEndTime(journey.getEndTime());
        summary.setComputed(journey.getComputed());
        summary.setLegs(journey.getLegs());
        summary.setId(journey.getId());
        summary.setFare(journey.getFare());
        summary.setAvailable(journey.getAvailable());
        summary.setAvailableStock(journey.getAvailableStock());
        summary.setFastest(journey.getFastest());
        summary.setUnbookableReason(journey.getUnbookableReason());
        summary.compute();

        return summary;
    }

    /**
     * The output keeps the input's size and order, and a null journey in the list throws
     * NullPointerException at its first getter.
     */
    public static ArrayList<TravelSummary> toDtoList(ArrayList<Journey> journeys)
    {
        ArrayList<TravelSummary> summaries = new ArrayList<>();

        for (Journey journey : journeys)
        {
            summaries.add(toDto(journey));
        }

        return summaries;

    }
}
