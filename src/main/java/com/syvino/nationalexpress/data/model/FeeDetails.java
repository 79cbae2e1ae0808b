/*
 * Serializable fee with a type and an amount, both text, so the amount needs parsing before
 * arithmetic.
 */
package com.syvino.nationalexpress.data.model;

import java.io.Serializable;

public class FeeDetails implements Serializable {

    private String type;
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
