/*
 * One campaign: fixed name and content-seen name, its elements and scripts, and a storage id set
 * later.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Campaign {

    private final String name;
    private final String contentSeenName;
    /**
     * Final but mutable: callers add elements and scripts through the getters, which return these
     * very lists.
     */
    private final List<CampaignElement> elements = new ArrayList<CampaignElement>();
    private final List<CampaignScript> scripts = new ArrayList<CampaignScript>();
    /**
     * 0 until setId runs.
     */
    private long id;

    public Campaign(String name, String contentSeenName) {
        this.name = name;
        this.contentSeenName = contentSeenName;
    }

    public String getName() {
        return name;
    }

    public String getContentSeenName() {
        return contentSeenName;
    }

    public List<CampaignElement> getElements() {
        return elements;
    }

    public List<CampaignScript> getScripts() {
        return scripts;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
