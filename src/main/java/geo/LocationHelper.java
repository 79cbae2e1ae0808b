/*
 * Answers whether a location permission is held and returns the newest last known fix across the
 * enabled providers as a latitude and longitude pair.
 */
package geo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the device's last known position.
 */
public class LocationHelper {

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    /**
     * Either fine or coarse permission is enough for true.
     */
    public boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Latitude and longitude of the newest fix of any provider, or null without one.
     */
    public double[] getCoordinates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked; each returns a cached fix without starting a new
        // request, so the result may be stale.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Fix time alone decides; for example a GPS fix at time 5000 beats a network fix at
            // 3000 regardless of accuracy.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best == null ? null : new double[]{best.getLatitude(), best.getLongitude()};
    }
}
