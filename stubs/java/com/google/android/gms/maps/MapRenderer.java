// Stand-in for Google's map renderer (the Play services maps module): implements the project's map
// delegates; keeps markers, camera and listeners and draws nothing.
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import delegates.CameraChangeCallback;
import delegates.CameraUpdateFactoryDelegate;
import delegates.GoogleMapDelegate;
import delegates.InfoWindowAdapterCallback;
import delegates.InfoWindowClickCallback;
import delegates.MapClickCallback;
import delegates.MapsCreator;
import delegates.MarkerClickCallback;
import delegates.MarkerDragCallback;
import delegates.ProjectionDelegate;
import dynamic.ObjectWrappers;
import dynamic.WrappedObject;
import remote.MarkerDelegate;

public final class MapRenderer implements GoogleMapDelegate {

    public static final MapsCreator CREATOR = new MapsCreator() {
        @Override
        public CameraUpdateFactoryDelegate cameraUpdateFactory() {
            return new CameraUpdateFactoryDelegate() {
                @Override
                public WrappedObject newLatLngBounds(LatLngBounds bounds, int padding) {
                    return ObjectWrappers.wrap(new BoundsUpdate(bounds, padding));
                }

                @Override
                public WrappedObject newLatLngZoom(LatLng latLng, float zoom) {
                    return ObjectWrappers.wrap(new CameraPosition(latLng, zoom));
                }
            };
        }

        @Override
        public WrappedObject modelFactory() {
            return ObjectWrappers.wrap(null);
        }
    };

    private static final class BoundsUpdate {
        final LatLngBounds bounds;
        final int padding;

        BoundsUpdate(LatLngBounds bounds, int padding) {
            this.bounds = bounds;
            this.padding = padding;
        }
    }

    /** A marker kept by the renderer. */
    public static final class Marker implements MarkerDelegate {
        public final MarkerOptions options;

        Marker(MarkerOptions options) {
            this.options = options;
        }

        @Override
        public String getSnippet() {
            return options.getSnippet();
        }
    }

    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private CameraChangeCallback cameraChangeCallback;
    private MapClickCallback mapClickCallback;
    private MarkerClickCallback markerClickCallback;
    private InfoWindowAdapterCallback infoWindowAdapter;
    private View infoWindow;

    MapRenderer(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public MarkerDelegate addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    @Override
    public ProjectionDelegate getProjection() {
        final CameraPosition at = camera;
        return new ProjectionDelegate() {
            @Override
            public VisibleRegion getVisibleRegion() {
                double scale = 256 * Math.pow(2, at.zoom);
                double halfX = widthDp() / scale / 2, halfY = heightDp() / scale / 2;
                double x = toX(at.target.longitude), y = toY(at.target.latitude);
                return new VisibleRegion(new LatLngBounds(
                        new LatLng(toLat(y + halfY), (x - halfX - 0.5) * 360),
                        new LatLng(toLat(y - halfY), (x + halfX - 0.5) * 360)));
            }
        };
    }

    @Override
    public void moveCamera(WrappedObject cameraUpdate) {
        Object update = ObjectWrappers.unwrap(cameraUpdate);
        if (update instanceof BoundsUpdate) {
            LatLngBounds b = ((BoundsUpdate) update).bounds;
            double pad = 2 * ((BoundsUpdate) update).padding / density();
            double dx = Math.abs(toX(b.northeast.longitude) - toX(b.southwest.longitude));
            double dy = Math.abs(toY(b.southwest.latitude) - toY(b.northeast.latitude));
            double zoom = Math.min(log2((widthDp() - pad) / 256 / dx), log2((heightDp() - pad) / 256 / dy));
            camera = new CameraPosition(new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2), (float) Math.max(2, Math.min(21, zoom)));
        } else {
            camera = (CameraPosition) update;
        }
        if (cameraChangeCallback != null) {
            cameraChangeCallback.onCameraChange(camera);
        }
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        // Only the flag is kept here; Google Maps throws a SecurityException when the app holds no
        // location permission, and it draws a location dot, which this renderer never does.
        myLocationEnabled = enabled;
    }

    @Override
    public void setOnCameraChangeListener(CameraChangeCallback callback) {
        cameraChangeCallback = callback;
    }

    @Override
    public void setOnMapClickListener(MapClickCallback callback) {
        mapClickCallback = callback;
    }

    /**
     * The listener is dropped, so taps on an info window never reach it, unlike Google Maps, which
     * calls it.
     */
    @Override
    public void setOnInfoWindowClickListener(InfoWindowClickCallback callback) {
    }

    @Override
    public void setOnMarkerClickListener(MarkerClickCallback callback) {
        markerClickCallback = callback;
    }

    /**
     * The listener is dropped, and markers can't be dragged here, so no drag events are ever sent.
     */
    @Override
    public void setOnMarkerDragListener(MarkerDragCallback callback) {
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapterCallback callback) {
        infoWindowAdapter = callback;
    }

    /** The markers on the map now. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The info window shown for the last tapped marker, or null. */
    public View getInfoWindow() {
        return infoWindow;
    }

    /** A user's tap on a marker: the click listeners hear of it, then its info window opens. */
    public void tap(Marker marker) {
        // Google Maps also centres the camera on the marker when the listener returns false; here
        // the camera stays where it is.
        if (markerClickCallback != null && markerClickCallback.onMarkerClick(marker)) {
            return;
        }
        if (mapClickCallback != null) {
            mapClickCallback.onMapClick(marker);
        }
        if (infoWindowAdapter != null) {
            infoWindow = (View) ObjectWrappers.unwrap(infoWindowAdapter.getInfoWindow(marker));
        }
    }

    private float density() {
        return fragment.getResources().getDisplayMetrics().density;
    }

    private double widthDp() {
        View view = fragment.getView();
        DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
        // Before layout the view has no size, so the display size stands in. Google Maps throws on
        // a bounds camera update before its view is laid out.
        return (view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels) / metrics.density;
    }

    private double heightDp() {
        View view = fragment.getView();
        DisplayMetrics metrics = fragment.getResources().getDisplayMetrics();
        return (view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels) / metrics.density;
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static double toX(double longitude) {
        return longitude / 360 + 0.5;
    }

    private static double toY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double toLat(double y) {
        return 90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
    }
}
