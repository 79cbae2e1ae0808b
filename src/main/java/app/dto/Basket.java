package app.dto;

import com.syvino.nationalexpress.presentation.model.SelectedExtra;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the booking costs so far: the total the toolbars of the extras, passenger and payment
 * screens show.
 */
public class Basket implements Serializable {

    private String totalPrice;

    /** The fare with its fees, and the extras ticked. */
    public String getTotalPrice() {
        double total = Double.parseDouble(totalPrice);
        for (SelectedExtra extra : extras) {
            total += Double.parseDouble(extra.getPrice());
        }
        return String.format(Locale.UK, "%.2f", total);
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
