/*
 * Screen for picking a journey location. The start mode and the from/to locations come in as
 * intent extras, and the presenter is asked to load sectioned lists. The sections come back
 * through showLocations or updateLocations and are shown through a LocationsAdapter in a sectioned
 * grid. Selecting an item saves it as recent and ends the activity with the chosen section index
 * and item as the result. currentMode and previousMode hold the screen's state: the header action,
 * search focus, search close and back press move between normal, edit and search states, and each
 * change updates the toolbar title and the adapter mode.
 */
package com.syvino.nationalexpress.presentation.booking.locations;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import adapter.LocationsAdapter;
import app.dto.Passenger;
import locations.LocationsView;
import app.util2.AlertFactory;

import java.util.ArrayList;

public class LocationsActivity extends NXActivity implements LocationsView {

    public enum LocationMode {
        FROM,
        TO,
        SEARCH,
        EDIT,
        EDIT_SEARCH
    }

    private LocationsPresenter presenter;
    private LocationMode currentMode;
    private LocationMode previousMode;
    private Passenger fromLocation;
    private Passenger toLocation;
    private LocationsAdapter adapter;
    /**
     * Latest sections from the presenter. They are kept so that closing the search can show the
     * full lists again.
     */
    private ArrayList<ArrayList<Passenger>> sections;
    /**
     * Three flags, all false, passed unchanged to the presenter on every load.
     */
    private final boolean[] sectionFlags;

    private MenuItem searchMenuItem;
    private SearchView searchView;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text) TextView mToolbarTitle;
    @BindView(R.id.recyclerLocations) RecyclerView mRecyclerLocations;
    @BindView(R.id.containerProgressBar) LinearLayout mContainerProgressBar;
    @BindView(R.id.tvAction) TextView mTvLoading;

    public LocationsActivity() {
        this.sectionFlags = new boolean[]{false, false, false};
    }

    /**
     * Both the menu item and the search view stay null until onCreateOptionsMenu runs, so each is
     * checked before use.
     */
    private void setSearchVisible(boolean visible) {
        if (searchMenuItem != null){
            searchMenuItem.setVisible(visible);
        }
        if (searchView != null && visible){
            searchView.setVisibility(View.VISIBLE);
        } else if (searchView != null) {
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * EDIT and EDIT_SEARCH have no title of their own, so in those modes the current title stays
     * as it is.
     */
    private void setToolbarTitleForMode(LocationMode mode){
        if (mode == LocationMode.FROM){
            mToolbarTitle.setText(getString(R.string.ticket_legend_from));
        } else if (mode == LocationMode.TO){
            mToolbarTitle.setText(getString(R.string.ticket_legend_to));
        } else if (mode == LocationMode.SEARCH){
            mToolbarTitle.setText(getString(R.string.coachTracker_searchByTicket_search));
        }
    }

    private void switchToEditMode(){
        currentMode = LocationMode.EDIT;
        adapter.setMode(LocationsAdapter.Mode.EDIT);
    }

    /**
     * Does nothing until some sections are loaded. The picker modes FROM and TO use the plain
     * search adapter mode; every other mode searches inside edit mode.
     */
    private void updateSearchMode(){
        if (sections != null && !sections.isEmpty()) {
            if (currentMode == LocationMode.FROM || currentMode == LocationMode.TO){
                adapter.setMode(LocationsAdapter.Mode.SEARCH);
            } else {
                adapter.setMode(LocationsAdapter.Mode.EDIT_SEARCH);
            }
        }
    }

    private void finishWithoutResult(){
        setResult(RESULT_CANCELED,new Intent());
        finish();
    }


    /**
     * The action bar title is blanked so that only the custom title view shows text. The
     * navigation click goes through onBackPressed, so the up arrow follows the same mode rules as
     * the back key.
     */
    private void setupToolbar() {
        this.setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setToolbarTitleForMode(currentMode);
    }

    /**
     * A null list leaves the current adapter in place. Otherwise a new adapter is built on each
     * call, so any filter or edit state held by the old one is dropped.
     */
    private void setupRecyclerView(ArrayList<ArrayList<Passenger>> sections) {
        if (sections != null) {
            adapter = new LocationsAdapter(this, sections,
                    new LocationsAdapter.Listener() {
                        @Override
                        public void onAddClick(Passenger passenger) {
                            adapter.addFavourite(passenger);
                        }

                        @Override
                        public void onFavouritesFull(Context context) {
                            AlertFactory.buildAlertWithHtml(context, getString(R.string.alerts_titles_attention),
                                    getString(R.string.alerts_maxFavouriteCities_message), getString(R.string.common_actions_ok));
                        }

                        @Override
                        public void onRemoveClick(Passenger passenger) {
                            adapter.removeFavourite(passenger);
                        }

                        @Override
                        public void onAlreadyFavourite(Context context, String cityName) {
                            AlertFactory.buildAlertWithHtml(context,
                                    getString(R.string.alerts_titles_attention),
                                    "\"".concat(cityName).concat("\" ").concat(getString(R.string.alerts_favouriteCityAlreadySaved)),
                                    getString(R.string.common_actions_ok)
                            );
                        }

                        @Override
                        public void onHeaderActionClick(int sectionIndex) {
                            // Only the favourites header starts editing. The current mode is kept
                            // in previousMode so that onBackPressed can go back to it. For
                            // example, FROM becomes SEARCH here and goes back to FROM on back.
                            if (sectionIndex == LocationsAdapter.Section.FAVORITES.ordinal()) {
                                previousMode = currentMode;
                                currentMode = LocationMode.SEARCH;
                                setToolbarTitleForMode(currentMode);
                                adapter.setMode(LocationsAdapter.Mode.EDIT);
                            }
                        }

                        @Override
                        public void onFooterClick(int sectionIndex) {
                            adapter.toggleSection(sectionIndex);
                        }

                        @Override
                        public void onItemClick(int sectionIndex, Passenger passenger) {
                            // The location is saved as recent before the result is returned,
                            // because returnSelection finishes the activity.
                            presenter.saveRecentLocation(passenger);
                            returnSelection(sectionIndex, false, passenger);
                        }
                    }
            );

            mRecyclerLocations.setAdapter(adapter);
            mRecyclerLocations.invalidate();

            // One column; SectionedSpanSizeLookup gives the adapter's headers and footers their
            // span.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));

            this.mRecyclerLocations.setLayoutManager(layoutManager);
        }
    }

    /**
     * The caller reads the extras under these three keys. The footer flag is false for every item
     * click shown here.
     */
    private void returnSelection(int sectionIndex, boolean footer, Passenger passenger) {
        Intent intent = new Intent();
        intent.putExtra("locationsSectionKey", sectionIndex);
        intent.putExtra("locationsFooterKey", footer);
        intent.putExtra("locationsItemKey", passenger);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showLocations(ArrayList<ArrayList<Passenger>> sections) {
        this.sections = sections;
        setupRecyclerView(sections);
        setSearchVisible(true);
    }

    @Override
    public void updateLocations(ArrayList<ArrayList<Passenger>> sections) {
        if (currentMode == LocationMode.SEARCH
                || currentMode == LocationMode.EDIT
                || currentMode == LocationMode.EDIT_SEARCH){
            this.sections = sections;
            switchToEditMode();
        } else {
            showLocations(sections);
        }
    }

    @Override
    public void showConnectionError() {
        Dialog dialog = AlertFactory.buildAlertWithHtml(
                this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_connection),
                getString(R.string.common_actions_ok)
        );
        // When the alert is dismissed the activity closes. If no dialog was built, the activity
        // stays open.
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        mTvLoading.setText(getString(R.string.locations_loading));
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // From the picker modes, back cancels the screen. From any other mode it goes back to
        // previousMode, leaves edit mode in the adapter and asks the presenter to reload the
        // recent list using the adapter's current favourites.
        if (currentMode == LocationMode.FROM || currentMode == LocationMode.TO){
            finishWithoutResult();
        } else {
            currentMode = previousMode;
            setToolbarTitleForMode(currentMode);
            adapter.setMode(LocationsAdapter.Mode.NORMAL);
            presenter.showRecentLocations(adapter.getFavourites());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_locations_activity_layout);

        // The explode enter transition is only set on API 21 and above, where window transitions
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Transition transition = TransitionInflater.from(this)
                    .inflateTransition(R.transition.explode);
            getWindow().setEnterTransition(transition);
        }

        // Binding has to come before setupToolbar, which uses the bound toolbar and title views.
        ButterKnife.bind(this);

        presenter = new LocationsPresenter2();
        presenter.init();
        presenter.attachView(this);

        final Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null){
            // Without extras, currentMode stays null, so no title is set and back follows the
            // non-picker branch.
            currentMode = (LocationMode) extras.getSerializable("typeCalendar");
            fromLocation = (Passenger) extras.getSerializable("locationFromKey");
            toLocation = (Passenger) extras.getSerializable("locationToKey");
        }

        setupToolbar();

        // The second argument is showLoading.
        presenter.loadLocations(sectionFlags,
                true,
                currentMode,
                fromLocation,
                toLocation
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // The search action starts hidden; showLocations makes it visible once lists exist.
        setSearchVisible(false);

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Focusing the search field while editing switches to EDIT_SEARCH, and then the
                // adapter takes the matching search mode.
                if (hasFocus){
                    if (currentMode == LocationMode.EDIT){
                        currentMode = LocationMode.EDIT_SEARCH;
                    }
                    updateSearchMode();
                }
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens on each text change.
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null && newText != null) {
                    adapter.filter(newText);
                    return true;
                } else {
                    return false;
                }
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing a search started in edit mode goes back to EDIT through updateLocations.
                // Any other mode rebuilds the full lists from the stored sections, which removes
                // the filter. Returning false lets the SearchView go ahead with its own close
                // handling.
                if (currentMode == LocationMode.EDIT_SEARCH){
                    currentMode = LocationMode.EDIT;
                    updateLocations(sections);
                } else {
                    showLocations(sections);
                }
                return false;
            }
        });

        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup is tied to the activity lifecycle: destroy here and pause in onPause.
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void hideLoading() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        // A null or empty message falls back to the generic error string.
        if (!TextUtils.isEmpty(error)){
            AlertFactory.buildAlertWithHtml(this,
                    getString(R.string.alerts_titles_attention),
                    error,
                    getString(R.string.common_actions_ok)
            );
        } else {
            AlertFactory.buildAlertWithHtml(this,
                    getString(R.string.alerts_titles_attention),
                    getString(R.string.error_default),
                    getString(R.string.common_actions_ok)
            );
        }
    }
}
