package com.syvino.nationalexpress.presentation.passenger;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.syvino.nationalexpress.data.model.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner rows of the passenger form: country or county names, or plain strings (the titles).
 * Addresses in the United Kingdom also need a county.
 */
public class LocationSpinnerAdapter extends ArrayAdapter<String> {

    private static final String COUNTY_COUNTRY_CODE = "GB";

    private List<Location> locations = new ArrayList<>();

    public LocationSpinnerAdapter(Context context, int layout) {
        super(context, layout);
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
        clear();
        for (Location location : locations) {
            add(location.getName());
        }
    }

    public void setStringItems(List<String> items) {
        this.locations = new ArrayList<>();
        clear();
        addAll(items);
    }

    public boolean requiresCounty(int position) {
        return position >= 0 && position < locations.size()
                && COUNTY_COUNTRY_CODE.equalsIgnoreCase(locations.get(position).getCode());
    }
}
