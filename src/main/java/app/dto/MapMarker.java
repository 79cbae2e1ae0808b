/*
 * Holds one map point's id, title, snippet, category, address, icon code and coordinates, and
 * serves it to the clustering code through ClusterItem. Latitude and longitude are kept as
 * strings, and getPosition parses them again on every call rather than storing a position.
 */
package app.dto;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

import clustering.ClusterItem;

/**
 * Map marker with coordinates stored as strings. The ClusterItem members are met by delegating to the
 * title and snippet.
 */
public class MapMarker implements ClusterItem, Serializable {

    private String markerId;
    private String title;
    private String snippet;
    private String category;
    private String latitude;
    private String longitude;
    private String address;

    public String getIconCode() {
        return iconCode;
    }

    private String iconCode;

    public String getMarkerId() {
        return markerId;
    }

    @Override
    @Nullable
    public String getTitle() {
        return getMarkerTitle();
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCategory() {
        return category;
    }

    public String getAddress() {
        return address;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getMarkerTitle() {
        return title;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setMarkerTitle(String title) {
        this.title = title;
    }

    @Nullable
    public String p() {
        return getSnippet();
    }

    @Override
    public LatLng getPosition() {
        // Starts null so that a failed parse returns null; callers of getPosition must allow for a
        // marker with no position.
        LatLng position = null;
        try {
            // Double.parseDouble throws NullPointerException for a null string and
            // NumberFormatException for text that is not a number, and the catch turns either case
            // into a null result. For example "51.5" and "-0.12" give a LatLng at 51.5 and -0.12
            // degrees.
            position = new LatLng(Double.parseDouble(getLatitude()), Double.parseDouble(getLongitude()));
        } catch (Exception e) {
            // missing or non-numeric coordinates give no position
        }
        return position;
    }
}
