/*
 * Holds one ticked extra as three strings set once in the constructor; with no setters, an
 * instance keeps them for its whole life.
 */
package com.syvino.nationalexpress.presentation.model;

import java.io.Serializable;

/**
 * An extra ticked on the extras screen.
 */
public class SelectedExtra implements Serializable {

    private String id;
    private String name;
    private String price;

    public SelectedExtra(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
