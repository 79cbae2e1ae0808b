/*
 * Turns RouteModel entries into Destination DTOs carrying the code and label; the list method
 * converts each route in turn, keeps input order and returns an empty list for an empty input.
 */
package app.mapper;

import app.dto.Destination;

import java.util.ArrayList;

import model.RouteModel;

public class RouteMapper
{

    public static Destination toDto(RouteModel mRouteModel)
    {
        Destination model = new Destination();

        model.setCode(mRouteModel.getCode());
        model.setLabel(mRouteModel.getLabel());

        return model;
    }

    public static ArrayList<Destination> toDtoList(ArrayList<RouteModel> mRouteModel)
    {
        ArrayList<Destination> routeDestination = new ArrayList<>();

        for (RouteModel route : mRouteModel)
        {
            Destination modelR = toDto(route);
            routeDestination.add(modelR);
        }

        return routeDestination;
    }
}
