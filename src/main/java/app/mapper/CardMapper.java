package app.mapper;

import app.dto.Stop;

import java.util.ArrayList;
import java.util.List;

import model.RecentRoute;

public class CardMapper
{

    /**
     * Only the stop code and stop name are carried over.
     */
    public static Stop toDto(RecentRoute mRecentRote)
    {
        Stop model = new Stop();

        model.setStopCode(mRecentRote.getStopCode());
        model.setStopName(mRecentRote.getStopName());

        return model;
    }

    /**
     * Keeps input order, with one Stop per route; empty input gives an empty list.
     */
    public static List<Stop> toDtoList(List<RecentRoute> mBannerModel)
    {
        List<Stop> model = new ArrayList<>();

        for (RecentRoute journey : mBannerModel)
        {
            model.add(toDto(journey));
        }

        return model;
    }

}
