/*
 * Wraps the "routes" JSON array as a list of ServerRoute; the list is null when that key is
 * missing.
 */
package com.syvino.nationalexpress.data.api.response.routes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerRoutes {
    @SerializedName("routes")
    public List<ServerRoute> routes;

    public List<ServerRoute> getRoutes() {
        return routes;
    }
}
