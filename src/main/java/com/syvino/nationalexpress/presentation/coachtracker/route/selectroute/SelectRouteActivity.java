/*
 * Lists the routes between a departure and an arrival stop and opens a service details screen for
 * the one the user taps. onCreate reads both stop names from the launching intent, creates and
 * attaches the presenter, and sets up the list, toolbar and header fragment. onResume then empties
 * the list and asks the presenter to load routes. The presenter answers through the
 * SelectRouteView callbacks, toggling the progress box and handing results to the adapter. The
 * activity is also the row click listener, so every route row leads to onClick.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url.ServiceDetailsUrlActivity;

import java.util.ArrayList;
import java.util.List;

import model.Route;

public class SelectRouteActivity extends NXActivity implements SelectRoutePresenter.SelectRouteView,
        android.view.View.OnClickListener {

    /**
     * Created in onCreate before onResume runs, since onResume and showRoutes both use it.
     */
    private RoutesAdapter routesAdapter;
    private SelectRoutePresenter presenter;
    private String routeDeparture;
    private String routeArrival;
    private RouteSelectorHeaderFragment headerFragment;

    @BindView(R.id.recycler_routes)
    RecyclerView mRecyclerRoutes;

    @BindView(R.id.tvAction)
    TextView mTvLoading;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;

    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;

    private void addHeaderFragment(){
        headerFragment = RouteSelectorHeaderFragment.newInstance(routeDeparture,
                routeArrival);
        // The fragment receives the names read in onCreate, so this has to run after the intent
        // extras are read.
        showFragment(headerFragment, R.id.route_selector, false);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Blank so that only the custom title TextView set below shows text.
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // The navigation icon acts like the back key and closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(getString(R.string.coachTracker_coachSelector_title));
    }

    @Override
    public void hideProgress() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRoutesError() {
    }

    @Override
    public void showNoRoutes() {
    }

    @Override
    public void showRoutes(List<Route> routes) {
        // Swaps in the presenter's list by reference, then redraws every row.
        routesAdapter.setRoutes(routes);
        routesAdapter.notifyDataSetChanged();
    }


    @Override
    public void showProgress() {
        mTvLoading.setText(getString(R.string.locations_loading));
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, ServiceDetailsUrlActivity.class);
        // The adapter tagged the row on bind, so this is the Route shown in the tapped row.
        Route route = (Route) view.getTag();
        // Passes the route's service name, direction and both end stops under these keys.
        intent.putExtra("serviceNameKey", route.getServiceName());
        intent.putExtra("directionKey", route.getDirection());
        intent.putExtra("serviceFromKey", route.getFrom());
        intent.putExtra("serviceToKey", route.getTo());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachtracker_select_routes_layout);
        ButterKnife.bind(this);
        // Extras may be absent; then both names stay null and go on as null to the header and to
        // the loader.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            routeDeparture = bundle.getString("routeDeparture");
            routeArrival = bundle.getString("routeArrival");
        }

        // init must precede loadRoutes, which uses the loader and repository it creates;
        // attachView must precede any callback, as each callback calls the view.
        presenter = new SelectRoutePresenter();
        presenter.init();
        presenter.attachView(this);

        routesAdapter = new RoutesAdapter(this);
        mRecyclerRoutes.setAdapter(routesAdapter);
        mRecyclerRoutes.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that item changes do not alter its own size.
        mRecyclerRoutes.setHasFixedSize(true);
        mRecyclerRoutes.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        setupToolbar();
        addHeaderFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears rows from an earlier visit so old routes do not show while the new load runs.
        routesAdapter.setRoutes(new ArrayList<Route>());
        routesAdapter.notifyDataSetChanged();
        presenter.loadRoutes(routeDeparture, routeArrival);
    }

}
