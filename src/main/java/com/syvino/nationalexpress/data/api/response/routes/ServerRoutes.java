package com.syvino.nationalexpress.data.api.response.routes;

import d3.c_2;

import java.util.List;

public class ServerRoutes {
    @c_2("routes")
    public List<ServerRoute> routes;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<ServerRoute> getRoutes() {
        return routes;
    }
}
