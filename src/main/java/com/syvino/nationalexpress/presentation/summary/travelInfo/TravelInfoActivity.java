/*
 * On create, reads the origin and destination ids from the intent, searches the travel information
 * for that pair through Dispatchers, and posts the result back to the main thread. Each RouteModel
 * found becomes one title/description row in the container. A failed search builds an error alert
 * instead of rows. The progress view is hidden in both cases.
 */
package com.syvino.nationalexpress.presentation.summary.travelInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import java.util.ArrayList;

import app.action.BaseAction;
import app.data.repository.TravelInfoRepositoryImpl;
import app.util2.AlertFactory;
import model.RouteModel;
import repository.Dispatchers;

/**
 * The travel information for the booked trip's origin and destination (opened from the summary's
 * "important info" with the extras "originId" and "destinationId").
 */
public class TravelInfoActivity extends NXActivity {

    private LinearLayout container;
    private View progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_info_activity_layout);
        container = findViewById(R.id.travel_info_container);
        progress = findViewById(R.id.containerProgressBar);
        // Either extra may be missing, and a null id is passed to the search as it is.
        final String originId = getIntent().getStringExtra("originId");
        final String destinationId = getIntent().getStringExtra("destinationId");
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                ArrayList<RouteModel> found = null;
                // Any exception from the search becomes null, which showInformation treats as
                // failure.
                try {
                    found = new TravelInfoRepositoryImpl().search(originId, destinationId);
                } catch (Exception e) {
                    found = null;
                }
                // Copied into a final local so the posted Runnable can capture it.
                final ArrayList<RouteModel> information = found;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        showInformation(information);
                    }
                });
            }
        });
    }

    /**
     * Touches views, so it runs only from the Runnable posted to mainThread. Rows are appended
     * without clearing the container first.
     */
    private void showInformation(ArrayList<RouteModel> information) {
        progress.setVisibility(View.GONE);
        // An empty list is not an error: it adds no rows and builds no alert, leaving a blank
        // screen.
        if (information == null) {
            AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.error_default),
                    getString(R.string.common_actions_ok));
            return;
        }
        for (RouteModel item : information) {
            // Inflated with attachToRoot false so the container's layout params apply; addView
            // below then attaches it.
            View row = getLayoutInflater().inflate(R.layout.summary_ticket_info_item, container, false);
            ((TextView) row.findViewById(R.id.item_key)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.item_value)).setText(item.getDescription());
            container.addView(row);
        }
    }
}
