/*
 * Map screen that shows every stop as a clustered marker and opens a stop's details when its
 * marker is tapped. The presenter's stop load and the asynchronous map can finish in either order:
 * showStops caches the list and onMapReady replays it, so the stops are drawn once both are ready.
 * Tapping the search field opens a stop list, and the id it returns is looked up in the cached
 * stops to move the camera. Load and connection errors show an alert that closes the screen when
 * dismissed.
 */
package com.syvino.nationalexpress.presentation.coachtracker.searchStops;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import clustering.Cluster;
import clustering.ClusterManager;

import clusterview.ClusterRenderer;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.coachtracker.searchStops.stops.StopsActivity;
import com.syvino.nationalexpress.presentation.coachtracker.stopDetails.StopDetailsActivity;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import app.dto.Address;
import app.dto.MapMarker;

import java.util.ArrayList;
import java.util.List;

import locations.LocationsCallbacks;
import locations.LocationsPresenter;
import locations.SearchStopsView;

import maps.CameraUpdateFactory;
import maps.GoogleMap;
import maps.OnMapReadyCallback;

import app.util2.AlertFactory;
import app.util2.BusPointIcons;

public class SearchStopsActivity extends NXActivity implements SearchStopsView, OnMapReadyCallback {
    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;

    private LocationsCallbacks presenter;
    /**
     * Last list received from the presenter; findStopById and the info window read it.
     */
    private ArrayList<MapMarker> stops;
    private ArrayList<Address> markerItems;
    private GoogleMap map;
    private ClusterManager<MapMarker> clusterManager;
    /**
     * Tags the stop list request so onActivityResult can recognise its answer.
     */
    private int requestCode = 100;
    /**
     * Set through setUserLocation; when present, showStops centres on it instead of fitting all
     * stops.
     */
    private LatLng userLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachtracker_searchstop_activity_layout);
        ButterKnife.bind(this);
        // Stops start loading before the map is ready. showStops keeps results while map is
        // null and onMapReady shows them.
        setupPresenter();
        // setupMap also sets up the toolbar before requesting the map.
        setupMap();
    }

    private void setupMap() {
        setupToolbar();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with the map, so map stays null until then.
        mapFragment.getMapAsync(this);
    }

    private void setupPresenter() {
        presenter = new LocationsPresenter();
        presenter.init();
        presenter.attachView(this);
        presenter.loadStops();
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
        mToolbarTitle.setText(getString(R.string.coachTracker_stopSelector_title));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.clear();
        // The my-location layer and the location load are enabled only if fine location permission
        // is already granted; no permission is requested here.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            presenter.loadLocation();
        }
        // The cluster manager exists only once the map is ready, which is why showStops checks map
        // before touching it.
        clusterManager = new ClusterManager<MapMarker>(this, map);
        clusterManager.setOnClusterItemClickListener(clusterClickListener);
        clusterManager.setRenderer(new StopClusterRenderer(this, map, clusterManager));
        // The cluster manager receives map clicks here and camera changes below.
        map.setOnMapClickListener(clusterManager);
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(model.MapMarker marker) {
                // The marker snippet carries the stop id set by the renderer; a marker without one
                // gets null instead of the custom window.
                if (!TextUtils.isEmpty(marker.getSnippet())) {
                    View v = getLayoutInflater().inflate(R.layout.map_info_window_search_stop_layout, null);
                    populateInfoWindow(v, marker.getSnippet());
                    return v;
                } else {
                    return null;
                }
            }
            @Override
            public View getInfoContents(model.MapMarker marker) {
                return null;
            }
        });
        map.setOnCameraChangeListener(clusterManager);
        // Stops that arrived before the map are drawn now.
        if (stops != null) {
            showStops(stops);
        }
    }

    /**
     * markerId comes from the marker snippet; if no cached stop matches, the inflated layout keeps
     * its default text.
     */
    private void populateInfoWindow(View view, String markerId) {
        TextView title = view.findViewById(R.id.tv_info_title);
        TextView snippet = view.findViewById(R.id.tv_info_subtitle);
        MapMarker stopMarker = findStopById(markerId);
        if (stopMarker != null) {
            title.setText(stopMarker.getMarkerTitle());
            // The window's subtitle is the stop's own snippet, not the id that the marker snippet
            // carries.
            snippet.setText(stopMarker.getSnippet());
        }
    }

    /**
     * Scans the cached stops in order and returns the first whose id equals markerId, or null when
     * nothing is cached or nothing matches.
     */
    public MapMarker findStopById(String markerId) {
        if (stops != null) {
            for (MapMarker stop: stops) {
                if(stop.getMarkerId().equals(markerId)) {
                    return stop;
                }
            }
        }
        return null;
    }


    @Override
    public void setUserLocation(double[] coordinates) {
        // Index 0 is latitude and index 1 is longitude. The value is only stored, so it moves the
        // camera on the next showStops call, not now.
        userLocation = new LatLng(coordinates[0], coordinates[1]);
    }

    @Override
    public void showDefaultError() {
        Dialog d = AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_default),
                getString(R.string.common_actions_ok));
        // The alert may be null; when it exists, dismissing it closes the screen.
        if (d != null)
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
    }

    @Override
    public void showConnectionError() {
        Dialog d = AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_connection),
                getString(R.string.common_actions_ok));
        if (d != null)
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
    }

    @Override
    public void showStops(List<MapMarker> stops) {
        // A null list keeps the earlier cache and draws nothing.
        if (stops != null) {
            // The cast requires the presenter to pass an ArrayList. This list is what findStopById
            // searches, and what onMapReady shows when the map comes later.
            this.stops = (ArrayList<MapMarker>)stops;
        }
        // Drawing needs both the map and a list; without the map, the list waits in the cache for
        // onMapReady.
        if (map != null && stops != null) {
            map.clear();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Items are cleared first so that a repeated call, such as the onMapReady replay, does
            // not add every stop twice.
            clusterManager.clearItems();
            markerItems = new ArrayList<>();
            for (MapMarker stop : stops) {
                markerItems.add(toMarkerItem(stop));
                clusterManager.addItem(stop);
                // Coordinates are strings; parseDouble throws NumberFormatException for text that
                // is not a number and NullPointerException for null.
                builder.include(new LatLng(Double.parseDouble(stop.getLatitude()),
                        Double.parseDouble(stop.getLongitude())));
            }
            clusterManager.cluster();
            // A known user location wins, with zoom 11 around it. Otherwise the camera fits all
            // stops with no padding; an empty list skips this, because building bounds with no
            // points throws IllegalStateException.
            if (userLocation != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 11));
            } else if (!stops.isEmpty()) {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
            }
        }
    }

    /**
     * Copies the icon code into postcode, the marker id into street and the category into city.
     */
    private Address toMarkerItem(MapMarker marker) {
        Address a = new Address();
        a.setPostcode(marker.getIconCode());
        a.setStreet(marker.getMarkerId());
        a.setCity(marker.getCategory());
        return a;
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
    public void showLoadError() {
        Dialog d = AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_default),
                getString(R.string.common_actions_ok));
        if (d != null)
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
    }

    /**
     * Only single-item clicks are handled; the listener is set on the cluster manager in
     * onMapReady.
     */
    private ClusterManager.ClusterItemClickListener<MapMarker> clusterClickListener =
            new ClusterManager.ClusterItemClickListener<MapMarker>() {
                @Override
                public void onClusterItemClick(MapMarker marker) {
                    openStopDetails(marker);

            }
    };

    private void openStopDetails(MapMarker stopItem) {
        // A stop without an id opens nothing.
        if(stopItem != null && !TextUtils.isEmpty(stopItem.getMarkerId())) {
            Intent intent = new Intent(this, StopDetailsActivity.class);
            intent.putExtra("stopIdFromKey", stopItem.getMarkerId());
            intent.putExtra("stopTitleFromKey", stopItem.getMarkerTitle());
            intent.putExtra("stopSubtitleFromKey", stopItem.getSnippet());
            // Latitude, longitude and icon code are passed as the strings the stop holds,
            // alongside a fixed true flag.
            intent.putExtra("stopLatFromKey", stopItem.getLatitude());
            intent.putExtra("stopLonFromKey", stopItem.getLongitude());
            intent.putExtra("stopDirectionFromKey", stopItem.getIconCode());
            intent.putExtra("stopIsFromScreenStopFromKey", true);
            startActivity(intent);
        }
    }

    /**
     * Zoom 15 is closer than the zoom 11 used for the user location; map must already be set.
     */
    private void moveCamera(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
}

    @OnClick(R.id.tvSearchStops)
    public void onClickSearchStops() {
        Intent stopsIntent = new Intent(this, StopsActivity.class);
        // The request code is checked in onActivityResult.
        startActivityForResult(stopsIntent, requestCode);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_stay);
    }

    /**
     * Cluster rendering and the decision to cluster are left to the base class; only single
     * markers are customised.
     */
    private class StopClusterRenderer extends ClusterRenderer<MapMarker> {

        public StopClusterRenderer(Context context, GoogleMap map, ClusterManager<MapMarker> clusterManager) {

            super(context, map, clusterManager);

        }

        @Override

        protected void onBeforeClusterRendered(Cluster<MapMarker> cluster,

                                               MarkerOptions markerOptions) {

            super.onBeforeClusterRendered(cluster, markerOptions);

        }

        @Override

        protected boolean shouldRenderAsCluster(Cluster<MapMarker> cluster) {

            return super.shouldRenderAsCluster(cluster);

        }

        @Override

        protected void onBeforeClusterItemRendered(MapMarker stop,

                                                   MarkerOptions markerOptions) {

            LatLng markerPosition = stop.getPosition();

            // Starts empty, so a null marker id yields an empty snippet, which makes the info
            // window adapter return null.
            String id = "";

            if (stop.getMarkerId() != null) id += stop.getMarkerId();

            markerOptions.title(stop.getMarkerTitle());

            // The snippet holds the stop id, not display text; the info window looks the stop up
            // by it.
            markerOptions.snippet(id);

            markerOptions.icon(BusPointIcons.getDirectionIcon(stop.getIconCode()));

            markerOptions.position(markerPosition);


            super.onBeforeClusterItemRendered(stop, markerOptions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the stop list request moves the camera.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // An id that is missing or not among the cached stops is ignored.
            if (extras != null && extras.getString("stopId") != null) {
                MapMarker stop = findStopById(extras.getString("stopId"));
                if (stop != null) {
                    moveCamera(Double.parseDouble(stop.getLatitude()),
                            Double.parseDouble(stop.getLongitude()));
                }
            }
        }
    }
}
