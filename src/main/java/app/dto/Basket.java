package app.dto;

import java.io.Serializable;

/**
 * What the booking costs so far: the total the toolbars of the extras, passenger and payment
 * screens show.
 */
public class Basket implements Serializable {

    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
