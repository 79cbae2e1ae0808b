/*
 * Serializable holder of one home banner's texts, image, route ids and price. Five fields are read
 * only through the alias getters at the end of the class, so code calling getOrigin or getTime
 * receives the head subtitle or the prefix.
 */
package model;

import java.io.Serializable;

/**
 * A home banner. Its page shows the image as date, the head title as destination, the head subtitle as
 * origin, the prefix as time and the suffix as note.
 */
public class Banner implements Serializable {

    /**
     * Route endpoints by id, separate from the display texts the alias getters return.
     */
    private String destinationId;
    private String headSubtitle;
    private String headTitle;
    private String image;
    private String originId;
    private String prefix;
    /**
     * A boxed Double, so a banner without a price reads as null and unboxing it into a double
     * would throw NullPointerException.
     */
    private Double price;
    private String suffix;

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public void setHeadSubtitle(String headSubtitle) {
        this.headSubtitle = headSubtitle;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Returns the image string, not a parsed date; its format is whatever setImage stored.
     */
    public String getDate() {
        return image;
    }

    public String getDestination() {
        return headTitle;
    }

    public String getOrigin() {
        return headSubtitle;
    }

    public String getTime() {
        return prefix;
    }

    public String getNote() {
        return suffix;
    }
}
