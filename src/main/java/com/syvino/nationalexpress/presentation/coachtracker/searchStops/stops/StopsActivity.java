/*
 * Lets the user pick a stop from sectioned lists loaded by a presenter, and returns the chosen
 * stop's id to the calling screen as the activity result. onCreate binds the views, attaches the
 * presenter, asks it to load stops and sets up the toolbar. The presenter answers through
 * showStops, showProgress, hideProgress and showError. Each showStops call builds a fresh adapter
 * for the current mode and reveals search. Focusing the search field switches to SEARCH mode and
 * shows one section, which the query text then filters; closing search goes back to LIST mode and
 * reloads.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stopselection.StopsPresenter;
import stopselection.StopsPresenterContract;
import stopselection.StopsView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.stops.StopsAdapter;

import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import app.dto.MapMarker;

import java.util.ArrayList;

import app.util2.AlertFactory;

public class StopsActivity extends NXActivity implements StopsView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerStops)
    RecyclerView mRecyclerStops;
    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;

    private StopsPresenterContract presenter;
    private StopsAdapter adapter;
    /**
     * Mode handed to each new StopsAdapter; it stays SEARCH from the moment the search field gains
     * focus until search is closed.
     */
    public enum ViewMode {LIST, SEARCH};
    private ViewMode mode = ViewMode.LIST;
    private SearchView searchView;
    /**
     * Both are assigned only in onCreateOptionsMenu, and setSearchVisible dereferences both.
     */
    private MenuItem searchMenuItem;

    /**
     * Latest sections received in showStops, one inner list per section, kept so the search focus
     * handler can pick one without reloading.
     */
    private ArrayList<ArrayList<MapMarker>> stops;

    /**
     * The presenter is initialised before the view is attached, and onCreate runs this before
     * loadStops so that any callback finds a view.
     */
    private void initPresenter(){
        presenter = new StopsPresenter();
        presenter.init();
        presenter.attachView(this);
    }

    private void setupToolbar(){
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
        mToolbarTitle.setText(getString(R.string.coachTracker_stopSelector_title));
    }

    private void setupViews(){
        setupToolbar();
    }

    /**
     * The caller reads the stop's marker id under "stopId" with RESULT_OK, and finish then closes
     * this screen.
     */
    private void returnSelectedStop(MapMarker stop){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("stopId",stop.getMarkerId());
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    private void setSearchVisible(boolean visible){
        searchMenuItem.setVisible(visible);
        if (visible)
            searchView.setVisibility(View.VISIBLE);
        else
            searchView.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter on every call, so the current mode and sections decide the rows, and
     * any filter applied to the old adapter is dropped.
     */
    private void displayStops(ArrayList<ArrayList<MapMarker>> stops){
        adapter = new StopsAdapter(this, stops, mode,new StopsAdapter.StopClickListener() {
            @Override
            public void onStopClicked(MapMarker stop) {
                // The presenter hears of the selection before the stop is returned and the screen
                // closes.
                presenter.onStopSelected(stop);
                returnSelectedStop(stop);
            }
        });
        mRecyclerStops.setAdapter(adapter);
        mRecyclerStops.invalidate();

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        // The span lookup is rebuilt around the new adapter, so it reads the sections actually
        // displayed.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));
        mRecyclerStops.setLayoutManager(manager);

    }

    @Override
    public void showStops(ArrayList<ArrayList<MapMarker>> stops) {
        this.stops = stops;
        displayStops(stops);
        // Search is offered only once stops have arrived.
        setSearchVisible(true);
    }

    @Override
    public void hideProgress() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        Dialog dialog= AlertFactory.buildAlertWithHtml(StopsActivity.this,getString(R.string.alerts_titles_attention),getString(R.string.error_default),getString(R.string.common_actions_ok));
        // The dismiss listener, which backs out of the screen, is attached only when a dialog
        // object comes back.
        if(dialog!=null){
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachtracker_stops_activity_layout);
        ButterKnife.bind(this);
        initPresenter();
        stops = new ArrayList<>();
        presenter.loadStops();
        setupViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // Search stays hidden until showStops reveals it.
        setSearchVisible(false);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus gain shows a single section, the one at index 2 of the stored list.
                // For example, with sections A, B and C, only C is displayed, and the screen is in
                // SEARCH mode.
                if (hasFocus){
                    if (mode == ViewMode.LIST)
                        mode = ViewMode.SEARCH;
                    ArrayList<ArrayList<MapMarker>> stops = new ArrayList<>();
                    ArrayList<MapMarker> markers = StopsActivity.this.stops.get(2);
                    stops.add(markers);
                    displayStops(stops);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // When an adapter exists, the query filters it and the change is reported as
                // handled; otherwise returning false leaves SearchView to its default handling.
                if (adapter != null && query != null) {
                    adapter.filter(query);
                    return true;
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returns to LIST mode; the reload's showStops call rebuilds the full sectioned
                // list. Returning false keeps SearchView's own close handling.
                if (mode == ViewMode.SEARCH)
                    mode = ViewMode.LIST;
                presenter.loadStops();
                return false;
            }
        });

        return true;
    }

}
