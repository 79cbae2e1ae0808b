/*
 * Checks GPS and location permission synchronously and reports one of three outcomes to a
 * listener.
 */
package app.location;

import com.syvino.nationalexpress.NXApplication;

import app.util2.AppUtils;

import geo.LocationHelper;

import app.action.ActionListener;
import app.action.BaseAction;

public class PermissionLocationPresenter extends BaseAction {

    private CoordinatesListener listener;

    private LocationHelper locationHelper = new LocationHelper(NXApplication.getInstance());

    @Override
    protected void execute() {

        // GPS being off is reported as onPermissionDenied, the same callback as missing
        // permission, so the listener cannot tell them apart.
        if (AppUtils.isGpsEnabled(NXApplication.getInstance())) {
            // If hasPermissions or getCoordinates throws a SecurityException, it is reported as
            // onPermissionDenied.
            try {
                boolean allPermissionsAllowed = locationHelper.hasPermissions();
                if (allPermissionsAllowed) {
                    double[] coordinates = locationHelper.getCoordinates();
                    // Permission granted but no coordinates leads to onNoLocation; the array is
                    // passed on as is.
                    if (coordinates != null) {
                        listener.onLocationsReceived(coordinates);
                    } else {
                        listener.onNoLocation();
                    }
                } else {
                    listener.onPermissionDenied();
                }
            }catch (SecurityException e){
                listener.onPermissionDenied();
            }
        } else {
            listener.onPermissionDenied();
        }


    }

    /**
     * Must be called before execute, which calls the listener on every path.
     */
    public void setListener(CoordinatesListener listener) {
        this.listener = listener;
    }

    public interface CoordinatesListener extends ActionListener {
        void onPermissionDenied();

        void onLocationsReceived(double[] latLong);

        void onNoLocation();
    }
}
