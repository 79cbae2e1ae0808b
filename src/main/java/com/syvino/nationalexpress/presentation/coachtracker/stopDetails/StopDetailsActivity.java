/*
 * Shows one coach stop: its title, subtitle, a map marker, the services calling there and a
 * favourite toggle. onCreate reads the stop id, texts, coordinates, direction and a
 * from-stop-screen flag from intent extras, binds the views and attaches a
 * StopDetailsPresenterImpl. onResume then asks the presenter either to load the stop or, once it
 * is held, to refresh it. The presenter answers through the StopDetailsView methods, which update
 * the views, show alerts or close the screen. The marker needs both the map, which arrives
 * asynchronously, and the coordinates, so it is redrawn whenever either one arrives.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.common.NXActivity;

import app.mapper.ProductMapper;

import app.util2.AlertFactory;
import app.util2.ApplicationSetup;
import app.util2.BusPointIcons;

import com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url.ServiceDetailsUrlActivity;

import presenters.StopDetailsPresenter;

import model.ServiceRoute;
import model.StopDetails;

import maps.CameraUpdateFactory;
import maps.GoogleMap;
import maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class StopDetailsActivity extends NXActivity implements StopDetailsView,
        OnMapReadyCallback,
        StopDetailsServicesAdapter.OnServiceClickListener,
        ApplicationSetup.ConnectivityListener{

    /**
     * Assigned by ButterKnife.bind in onCreate and null before it; package-private so the binding
     * class in this package can set them.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;
    @BindView(R.id.coachtracker_stop_details_subtitle)
    TextView mSubtitle;
    @BindView(R.id.btAddToFav)
    Button mBtAddToFav;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;

    StopDetailsPresenter presenter;

    /**
     * Null until onMapReady delivers the map; updateMapMarker does nothing while it is null.
     */
    private GoogleMap map;

    /**
     * Mirrors the button drawable: onClickAddToFav flips it at once, then updateFavouriteState or
     * setNotFavourite overwrite it when the presenter answers.
     */
    private boolean isFavourite;
    /**
     * Set by markForReload and consumed by the next onResume, which then loads the stop again even
     * though stopInfo is held.
     */
    private boolean needsReload;

    private String stopId;
    private String direction;
    /**
     * Kept as strings, first from the extras and later from the loaded stop; they are parsed only
     * when the marker is drawn.
     */
    private String latitude;
    private String longitude;

    /**
     * Passed to the services adapter as its clickable flag, so rows open service details only when
     * this is true.
     */
    private boolean fromStopScreen;

    /**
     * Null until the first load delivers a stop; while null, favourite clicks are ignored and
     * onResume loads instead of refreshing.
     */
    private StopDetails stopInfo;

    /**
     * Draws the single marker, with an icon picked by BusPointIcons from direction, and centres
     * the camera on it at zoom 11. It runs from both onMapReady and showStopDetails, so the marker
     * appears whichever of the two comes last. A non-numeric latitude or longitude makes
     * Double.parseDouble throw NumberFormatException.
     */
    private void updateMapMarker() {
        // the map may not be ready yet; onMapReady draws the marker later
        if (map == null) {
            return;
        }
        // Removes the earlier marker so a reload leaves only one; with blank coordinates the map
        // ends up empty.
        map.clear();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            BitmapDescriptor icon = BusPointIcons.getDirectionIcon(direction);
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            map.addMarker(new MarkerOptions().position(latLng).icon(icon));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11f));
        }
    }

    /**
     * Runs after ButterKnife.bind because it uses the bound views. It also requests the map
     * asynchronously with this activity as callback and gives the list its layout manager and row
     * dividers.
     */
    private void setupToolbar(String title, String subtitle) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Blanked because the title and subtitle are shown in mToolbarTitle and mSubtitle instead.
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(title);
        mSubtitle.setText(subtitle);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void markForReload() {
        needsReload = true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        updateMapMarker();
    }

    /**
     * Dismissing the alert closes the screen; if AlertFactory returns no dialog, no listener is
     * set and the screen stays open.
     */
    @Override
    public void showNotFoundDialog() {
        Dialog dialog = AlertFactory.buildAlertWithHtml(
                this, getString(R.string.alerts_titles_attention),
                getString(R.string.coachtracker_stops_details_fail),
                getString(R.string.common_actions_ok));
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * A non-null stop is sent back to the presenter through refreshStop, sets the title and
     * subtitle only where its values are non-blank (so the extras' text otherwise stays), updates
     * coordinates and direction, redraws the marker and replaces the adapter. A null stop shows
     * the same failure alert as showNotFoundDialog.
     */
    @Override
    public void showStopDetails(StopDetails stop) {
        stopInfo = stop;

        if (stop != null) {
            presenter.refreshStop(ProductMapper.toDto(stopId, stop));
            if (!TextUtils.isEmpty(stop.getName())) {
                mToolbarTitle.setText(stop.getName());
            }
            if (!TextUtils.isEmpty(stop.getSubtitle())) {
                mSubtitle.setText(stop.getSubtitle());
            }
            // Coordinates change only when the stop supplies both, so a stop with latitude "51.6"
            // but a blank longitude keeps the pair from the extras; the inner test only checks
            // whether either value differs.
            if (!TextUtils.isEmpty(stop.getLatitude()) && !TextUtils.isEmpty(stop.getLongitude())) {
                if (TextUtils.isEmpty(latitude) ||
                        TextUtils.isEmpty(longitude) ||
                        !latitude.equals(stop.getLatitude()) ||
                        !longitude.equals(stop.getLongitude())) {
                    latitude = stop.getLatitude();
                    longitude = stop.getLongitude();
                }
            }
            // Unlike the coordinates, direction is always taken from the stop, even when null or
            // blank.
            direction = stop.getDirection();
            updateMapMarker();
            mRecyclerView.setAdapter(
                    new StopDetailsServicesAdapter(this, stop.getServices() , fromStopScreen, this));
        } else {
            Dialog dialog = AlertFactory.buildAlertWithHtml(
                    this , getString(R.string.alerts_titles_attention) ,
                    getString(R.string.coachtracker_stops_details_fail),
                    getString(R.string.common_actions_ok));
            if (dialog != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Reached through the presenter's onLimitReached; it resets the flag and drawable without
     * touching stopInfo.
     */
    @Override
    public void setNotFavourite() {
        isFavourite = false;
        mBtAddToFav.setBackgroundResource(R.drawable.stop_favourite_off);
    }

    @Override
    public void showLoadFailureDialog() {
        Dialog dialog = AlertFactory.buildAlertWithHtml(
                this , getString(R.string.alerts_titles_attention) ,
                getString(R.string.coachtracker_stops_details_fail),
                getString(R.string.common_actions_ok));
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void showConnectionError() {
        Dialog dialog = AlertFactory.buildAlertWithHtml(
                this , getString(R.string.alerts_titles_attention) ,
                getString(R.string.alerts_connectionError_message),
                getString(R.string.common_actions_ok));
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                   onBackPressed();
                }
            });
        }
    }

    /**
     * The presenter hides this in onItemLoaded, onNotFound, onRequestFailed and
     * onConnectionFailed; only loadStop shows it.
     */
    @Override
    public void hideProgress() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter's reported state replaces whatever onClickAddToFav set, keeping the flag and
     * drawable in step.
     */
    @Override
    public void updateFavouriteState(boolean isAdded) {
        isFavourite = isAdded;

        if (isFavourite) {
            mBtAddToFav.setBackgroundResource(R.drawable.stop_favourite_on);
        } else {
            mBtAddToFav.setBackgroundResource(R.drawable.stop_favourite_off);
        }
    }

    /**
     * Changes the button before the presenter answers: with isFavourite false it calls
     * addFavourite, shows the on drawable and sets the flag true; the next click removes it again.
     * Both calls build their marker from stopId and stopInfo.
     */
    @OnClick(R.id.btAddToFav)
    public void onClickAddToFav() {
        if (stopInfo == null) {
            return;
        }

        if (!isFavourite) {
            presenter.addFavourite(ProductMapper.toDto(stopId, stopInfo));
            mBtAddToFav.setBackgroundResource(R.drawable.stop_favourite_on);
        } else {
            presenter.removeFavourite(ProductMapper.toDto(stopId, stopInfo));
            mBtAddToFav.setBackgroundResource(R.drawable.stop_favourite_off);
        }
        isFavourite = !isFavourite;
    }

    /**
     * Order matters: the layout is set and bound before setupToolbar touches the views, and the
     * presenter is initialized and attached before onResume calls loadStop or refreshStop. Without
     * extras stopId stays null, so the first onResume closes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachtracker_stop_details_activity);
        ButterKnife.bind(this);
        String title = "";
        String subtitle = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            stopId = extras.getString("stopIdFromKey");
            title = extras.getString("stopTitleFromKey");
            subtitle = extras.getString("stopSubtitleFromKey");

            latitude = extras.getString("stopLatFromKey");
            longitude = extras.getString("stopLonFromKey");
            direction = extras.getString("stopDirectionFromKey");
            fromStopScreen = extras.getBoolean("stopIsFromScreenStopFromKey");
        }
        presenter = new StopDetailsPresenterImpl();
        presenter.initialize();
        presenter.attachView(this);
        // Paired with removeListener in onDestroy; onConnectivityChanged does nothing.
        ApplicationSetup.getInstance().addListener(this);
        needsReload = false;

        setupToolbar(title, subtitle);
    }

    /**
     * The first resume, or any after markForReload, loads the stop by id with progress shown, and
     * a blank id closes the screen; later resumes pass the held stop to refreshStop.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (stopInfo == null || needsReload) {
            needsReload = false;
            if (!TextUtils.isEmpty(stopId)) {
                presenter.loadStop(stopId);
            } else {
                onBackPressed();
            }
        } else {
            if(stopInfo != null)
                presenter.refreshStop(ProductMapper.toDto(stopId, stopInfo));
        }
    }

    @Override
    protected void onDestroy() {
        ApplicationSetup.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Reachable only when fromStopScreen is true, because the adapter attaches row click listeners
     * only then.
     */
    @Override
    public void onServiceClick(ServiceRoute route) {
        // Passes the route's from, to, name and direction as extras to ServiceDetailsUrlActivity.
        Intent detailsIntent = new Intent(this, ServiceDetailsUrlActivity.class);
        detailsIntent.putExtra("serviceFromKey", route.getFrom());
        detailsIntent.putExtra("serviceToKey", route.getTo());
        detailsIntent.putExtra("serviceNameKey", route.getServiceName());
        detailsIntent.putExtra("directionKey", route.getDirection());

        startActivity(detailsIntent);
    }

    @Override
    public void onConnectivityChanged() {
        /* Not implemented */
    }

}
