/*
 * Serializable bus stop with title, subtitle and status text. currentStop has a getter but no
 * setter, so it keeps its default false unless filled reflectively or by deserialisation.
 */
package com.syvino.nationalexpress.data.model;

import java.io.Serializable;

public class BusStop implements Serializable {

    private String title;
    private String subtitle;
    private String status;
    private boolean currentStop;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCurrentStop() {
        return currentStop;
    }
}
