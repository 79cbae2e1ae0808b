package com.syvino.nationalexpress.data.api.response.servicetimes;

import d3.c_2;

import java.util.List;

public class ServerServiceTimes {
    @c_2("serviceTimes")
    public List<ServerServiceTimesData> serviceTimes;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<ServerServiceTimesData> getServiceTimes() {
        return serviceTimes;
    }
}
