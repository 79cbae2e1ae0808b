package form;

import android.widget.TextView;

import com.syvino.nationalexpress.presentation.booking.locations.LocationsActivity;

import app.dto.Passenger;

/**
 * Shows the origin and destination stops of the booking form (a stop's name is its email field).
 */
public class StopBinder {

    private final TextView tvFrom;
    private final TextView tvTo;

    public StopBinder(TextView tvFrom, TextView tvTo) {
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
    }

    public void setStop(LocationsActivity.LocationMode mode, Passenger stop) {
        (mode == LocationsActivity.LocationMode.FROM ? tvFrom : tvTo).setText(stop == null ? "" : stop.getEmail());
    }

    public void clearStop(LocationsActivity.LocationMode mode) {
        setStop(mode, null);
    }
}
