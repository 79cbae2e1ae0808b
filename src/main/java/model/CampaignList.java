/*
 * Mutable list of campaigns plus a storage id that stays 0 until set.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The experience of one configuration: its campaigns.
 */
public class CampaignList {

    /**
     * Returned directly, so callers fill it through getCampaigns.
     */
    private final List<Campaign> campaigns = new ArrayList<Campaign>();
    private long id;

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
