/*
 * Contract for appending recent routes and reading them all back.
 */
package app.domain.gateway;

import java.util.List;

import model.RecentRoute;

public interface Collector {
    void add(RecentRoute route);
    List<RecentRoute> getAll();
}
