/*
 * Serializable wrapper for a list of Route, stored and returned by reference and null until set.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class RouteList implements Serializable {

    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }
}
