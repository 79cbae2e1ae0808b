/*
 * A named script of a campaign with its content and a later-set id.
 */
package model;

public class CampaignScript {

    private final String name;
    private final String content;
    /**
     * Only settable here; 0 until setId runs.
     */
    private long id;

    public CampaignScript(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setId(long id) {
        this.id = id;
    }
}
