/*
 * Converts a ServerRoutes response into a RouteList model. toRouteList walks the response's routes
 * in order, turns each into a Route through toModel, and sets the resulting new list on the
 * RouteList.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.response.routes.ServerRoute;
import com.syvino.nationalexpress.data.api.response.routes.ServerRoutes;

import java.util.ArrayList;
import java.util.List;

import model.Route;
import model.RouteList;

public class RouteMapper {

    /**
     * Only direction, colour, service name and the arrival and departure names carry over; any
     * other server field is dropped.
     */
    private static Route toModel(ServerRoute serverRoute) {
        Route route = new Route();
        route.setDirection(serverRoute.getDirection());
        route.setColour(serverRoute.getColour());
        route.setServiceName(serverRoute.getServiceName());
        route.setArrivalName(serverRoute.getArrivalName());
        route.setDepartName(serverRoute.getDepartName());
        return route;
    }

    public static RouteList toRouteList(ServerRoutes response) {
        RouteList models = new RouteList();
        List<Route> modelsList = new ArrayList<>();
        for (ServerRoute sr: response.getRoutes()) {
            Route model = toModel(sr);
            modelsList.add(model);
        }
        models.setRoutes(modelsList);
        return models;
    }

}
