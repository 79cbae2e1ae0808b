/*
 * Holds one tracked action: fixed name, attribute, value, page, timestamp and personalization
 * criteria, plus a row id, configuration id and configuration object that are set after
 * construction.
 */
package model;

import java.util.Date;

/**
 * A tracked action waiting to be sent, with the configuration it is sent under.
 */
public class Action {

    private final String name;
    private final String attribute;
    private final int value;
    private final String page;
    /**
     * The Date is stored and returned as given, so a caller changing it alters this action.
     */
    private final Date timestamp;
    private final String personalizationCriteria;
    /**
     * Both ids stay 0 until their setters run.
     */
    private long id;
    private long configurationId;
    /**
     * Set independently of configurationId; this class does not keep the two consistent.
     */
    private Configuration configuration;

    public Action(String name, String attribute, int value, String page, Date timestamp,
                  String personalizationCriteria) {
        this.name = name;
        this.attribute = attribute;
        this.value = value;
        this.page = page;
        this.timestamp = timestamp;
        this.personalizationCriteria = personalizationCriteria;
    }

    public String getName() {
        return name;
    }

    public String getAttribute() {
        return attribute;
    }

    public int getValue() {
        return value;
    }

    public String getPage() {
        return page;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getPersonalizationCriteria() {
        return personalizationCriteria;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getConfigurationId() {
        return configurationId;
    }

    public void setConfigurationId(long configurationId) {
        this.configurationId = configurationId;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }
}
