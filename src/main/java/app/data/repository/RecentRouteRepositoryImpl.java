/*
 * Keeps recently searched routes in a local table, newest first and capped at ten. add rereads the
 * stored list and ignores a route whose origin and destination already appear. Otherwise it
 * rewrites the table with the new route at the front.
 */
package app.data.repository;

import com.syvino.nationalexpress.data.persistence.PersistRecentSearchedRoutes;

import java.util.ArrayDeque;
import java.util.List;

import app.domain.gateway.Collector;
import app.mapper2.RecentRouteMapper;
import model.RecentRoute;

public class RecentRouteRepositoryImpl implements Collector {

    /**
     * Routes match when both origin and destination are equal ignoring case, so the same pair
     * typed in different case is not stored twice.
     */
    private boolean containsSameRoute(RecentRoute recentRoute, ArrayDeque<RecentRoute> recentRoutes) {
        for (RecentRoute route : recentRoutes) {
            if (recentRoute.getDestination().equalsIgnoreCase(route.getDestination()) &&
                    recentRoute.getOrigin().equalsIgnoreCase(route.getOrigin()))
                return true;
        }
        return false;
    }

    @Override
    public void add(RecentRoute route) {
        ArrayDeque<RecentRoute> recentRoutes = new ArrayDeque<>(RecentRouteMapper.toRoutes(PersistRecentSearchedRoutes.retrieveFromDatabase()));
        // A duplicate is left in its current position; it is not moved to the front.
        if (!containsSameRoute(route, recentRoutes)) {
            recentRoutes.addFirst(route);
            // With ten stored routes, the new one goes first and the oldest is dropped, so ten
            // remain.
            if (recentRoutes.size() > 10) {
                recentRoutes.removeLast();
            }

            PersistRecentSearchedRoutes.clear();
            PersistRecentSearchedRoutes.storeToDatabase(RecentRouteMapper.toPersistRoutes(recentRoutes));
        }
    }

    @Override
    public List<RecentRoute> getAll() {
        return RecentRouteMapper.toRoutes(PersistRecentSearchedRoutes.retrieveFromDatabase());
    }
}
