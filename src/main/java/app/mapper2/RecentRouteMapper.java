/*
 * Converts recent searched routes between their persisted form and the domain RecentRoute, copying
 * only departure and arrival.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.persistence.PersistRecentSearchedRoutes;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import model.RecentRoute;

public class RecentRouteMapper {
    /**
     * Builds a new route for each persisted row, in list order; the list must be non-null.
     */
    public static List<RecentRoute> toRoutes(List<PersistRecentSearchedRoutes> recentSearchedRoutes){
        List<RecentRoute> routes =new ArrayList<>();
        for (PersistRecentSearchedRoutes searches : recentSearchedRoutes) {
            RecentRoute route = new RecentRoute();
            route.setDeparture(searches.getmDeparture());
            route.setArrival(searches.getmArrival());
            routes.add(route);
        }
        return routes;
    }

    /**
     * Creates a fresh persisted row holding the route's departure and arrival.
     */
    public static PersistRecentSearchedRoutes toPersistRoute(RecentRoute route){
        PersistRecentSearchedRoutes searches=new PersistRecentSearchedRoutes();
        searches.setmDeparture(route.getDeparture());
        searches.setmArrival(route.getArrival());
        return searches;
    }

    /**
     * Iterates the deque from head to tail, so the first element of the persisted list is the
     * deque's head.
     */
    public static List<PersistRecentSearchedRoutes> toPersistRoutes(ArrayDeque<RecentRoute> routes) {
        List<PersistRecentSearchedRoutes> result=new ArrayList<>();
        for (RecentRoute recentRoute : routes) {
            result.add(toPersistRoute(recentRoute));
        }
        return result;
    }
}
