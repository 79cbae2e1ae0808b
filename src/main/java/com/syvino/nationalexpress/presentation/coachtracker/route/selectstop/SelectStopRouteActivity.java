/*
 * Screen that lists stop names for the user to pick from and returns the picked name to its
 * caller. onCreate reads the mode and a known route end from the intent, wires up the presenter
 * and adapter, then asks the presenter to load routes; the presenter calls back into the show and
 * hide methods here. The search box filters the loaded list in place. Tapping a stop finishes with
 * RESULT_OK and going back finishes with RESULT_CANCELED.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectstop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import java.util.List;

import model.Route;

import app.util2.AlertFactory;

public class SelectStopRouteActivity extends NXActivity implements View.OnClickListener,
        SelectStopPresenter.SelectStopView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerStops)
    RecyclerView mRecyclerStops;
    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;
    private StopsRoutesAdapter adapter;
    SelectStopPresenter presenter;
    private StopSelectMode mode;
    private String departureName;
    private String arrivalName;

    /**
     * Only FROM, TO and SEARCH set a toolbar title; the search box focus and close listeners
     * switch between EDIT and EDIT_SEARCH.
     */
    public enum StopSelectMode {
        FROM,
        TO,
        SEARCH,
        EDIT,
        EDIT_SEARCH
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachtracker_select_routes_activity_layout);
        // Window enter transitions exist only from API 21, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = TransitionInflater
                    .from(this)
                    .inflateTransition(R.transition.explode);
            getWindow().setEnterTransition(enterTransition);
        }
        // Binding must come before setupToolbar and the recycler setup, which use the bound views.
        ButterKnife.bind(this);
        presenter = new SelectStopPresenter();
        presenter.init();
        presenter.attachView(this);
        Bundle parameters = getIntent().getExtras();
        if (parameters != null) {
            // In FROM mode the arrival is known and the departure is left empty; every other mode
            // keeps the departure and empties the arrival.
            mode = (StopSelectMode) parameters.getSerializable("modeType");
            if(mode.equals(StopSelectMode.FROM)) {
                departureName = "";
                arrivalName = parameters.getString("routeArrival");
            } else {
                departureName = parameters.getString("routeDeparture");
                arrivalName = "";
            }
        }
        setupToolbar();
        adapter = new StopsRoutesAdapter(this);
        mRecyclerStops.setAdapter(adapter);
        mRecyclerStops.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerStops.setHasFixedSize(true);
        // Loading starts last because its callbacks use adapter and mode, both set above.
        presenter.loadRoutes(departureName, arrivalName);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title depends on mode, so setupToolbar must run after the extras are read.
        updateToolbarTitle(mode);
    }

    private void updateToolbarTitle(StopSelectMode mode) {
        if (mode == StopSelectMode.FROM) {
            mToolbarTitle.setText(getString(R.string.ticket_legend_from));
        } else if (mode == StopSelectMode.TO) {
            mToolbarTitle.setText(getString(R.string.ticket_legend_to));
        } else if (mode == StopSelectMode.SEARCH) {
            mToolbarTitle.setText(getString(R.string.coachTracker_searchByTicket_search));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem mSearchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(mSearchMenuItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // Focusing the search box moves EDIT to EDIT_SEARCH, and onClose below moves
                    // it back; other modes are not touched.
                    if(mode == StopSelectMode.EDIT) {
                        mode = StopSelectMode.EDIT_SEARCH;
                    }
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering only happens once stops are loaded; otherwise returning false leaves
                // the query to the SearchView's default handling.
                if(adapter.hasStops()){
                    adapter.filterStops(newText);
                    return true;
                } else return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, since filtering already follows each text change.
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (mode == StopSelectMode.EDIT_SEARCH) {
                    mode = StopSelectMode.EDIT;
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public void showDefaultError() {
        // No dismiss listener is set here, so the screen stays open behind the alert.
        AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_default),
                getString(R.string.common_actions_ok));
    }

    @Override
    public void hideProgress() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showStops(List<Route> stops) {
        // The flag is true only in FROM mode, which makes the adapter list departure names; every
        // other mode lists arrival names. Example: in TO mode, routes A to B and A to C give the
        // list B, C.
        adapter.setStops(stops, mode.equals(StopSelectMode.FROM));
        // setStops does not notify the adapter itself, so the redraw is triggered here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRoutesError() {
        AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.coachTracker_routes_fail),
                getString(R.string.common_actions_ok));
    }

    @Override
    public void showConnectionError() {
        AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_connection),
                getString(R.string.common_actions_ok));
    }

    @Override
    public void showProgress() {
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar arrow, returns RESULT_CANCELED with an empty intent.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent result = new Intent();
        // The clicked view is an item's stop TextView, so its text is the chosen stop name, sent
        // back as a CharSequence under stopSelected.
        result.putExtra("stopSelected", ((TextView) v).getText());
        setResult(RESULT_OK, result);
        finish();
    }
}
