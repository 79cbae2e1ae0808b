/*
 * Turns recent routes into Stop DTOs that carry only the stop code and name; the list method
 * converts each route in input order and returns an empty list for an empty input.
 */
package app.mapper;

import app.dto.Stop;

import java.util.ArrayList;
import java.util.List;

import model.RecentRoute;

public class CardMapper
{

    public static Stop toDto(RecentRoute route)
    {
        Stop model = new Stop();

        model.setStopCode(route.getStopCode());
        model.setStopName(route.getStopName());

        return model;
    }

    public static List<Stop> toDtoList(List<RecentRoute> routes)
    {
        List<Stop> stops = new ArrayList<>();

        for (RecentRoute route : routes)
        {
            stops.add(toDto(route));
        }

        return stops;
    }

}
