/*
 * Serializable extra product shown to the user. ExtrasPresenter fills it from the server product,
 * putting the server code in id; price stays the server's text.
 */
package com.syvino.nationalexpress.data.model;

import java.io.Serializable;

public class ExtraItem implements Serializable {

    private String id;
    private String name;
    private String description;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
