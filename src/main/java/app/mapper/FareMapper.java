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
    public static TravelSummary toDto(Journey fare)
    {
        TravelSummary summary = new TravelSummary();

        summary.setDuration(fare.getDuration());
        summary.setTitle(fare.getTitle());
        summary.setDayCount(fare.getDayCount());
        summary.setEndDate(fare.getEndDate());
        summary.setStartTimestamp(fare.getStartTimestamp());
        summary.setEndTimestamp(fare.getEndTimestamp());
        summary.setEndTime(fare.getEndTime());
        summary.setComputed(fare.getComputed());
        summary.setLegs(fare.getLegs());
        summary.setId(fare.getId());
        summary.setFare(fare.getFare());
        summary.setAvailable(fare.getAvailable());
        summary.setAvailableStock(fare.getAvailableStock());
        summary.setFastest(fare.getFastest());
        summary.setUnbookableReason(fare.getUnbookableReason());
        summary.compute();

        return summary;
    }

    /**
     * One summary per journey, in input order; empty input gives an empty list.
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
