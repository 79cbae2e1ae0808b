package com.daltetra.mcmsdk.datamodel;

/**
 * Respuesta de la comprobacion de version: update "none", "optional" o "forced"
 */
public class VersionData {

    public static final String UPDATE_OPTIONAL = "optional";
    public static final String UPDATE_FORCED = "forced";

    private String update;
    private String message;
    private String url;

    public String getUpdate() {
        return update;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
