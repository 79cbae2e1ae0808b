package app.dto;

import com.syvino.nationalexpress.presentation.model.SelectedExtra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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

    private List<SelectedExtra> extras = new ArrayList<>();

    public List<SelectedExtra> getExtras() {
        return extras;
    }

    public void setExtras(List<SelectedExtra> extras) {
        this.extras = extras;
    }
}
