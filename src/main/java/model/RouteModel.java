/*
 * Serializable title and description pair; getCode returns title and getLabel returns description,
 * and neither alias has a setter of its own.
 */
package model;

import java.io.Serializable;

public class RouteModel implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return title;
    }

    public String getLabel() {
        return description;
    }
}
