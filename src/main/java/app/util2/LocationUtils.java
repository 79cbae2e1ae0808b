/*
 * Turns latitude and longitude strings into a two-element array and measures the distance between
 * two such arrays with android.location.Location.
 */
package app.util2;

import android.location.Location;
import android.text.TextUtils;

public class LocationUtils {

	/**
	 * Returns {lat, lon}, or null when either string is null or empty; a non-numeric string throws
	 * NumberFormatException.
	 */
	public static double[] parseLatLng(String lat, String lon) {
		if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
			return new double[]{Double.parseDouble(lat), Double.parseDouble(lon)};
		} else {
			return null;
		}
	}

	/**
	 * Get distance using Android Native API in meters
	 */
	public static double distanceBetween(double[] start, double[] end) {
		double distance = 0;
		// Index 0 is latitude and index 1 longitude; a null array on either side yields 0 rather
		// than an error.
		if (start != null && end != null) {
			Location startPoint = new Location("A");
			startPoint.setLatitude(start[0]);
			startPoint.setLongitude(start[1]);

			Location endPoint = new Location("B");
			endPoint.setLatitude(end[0]);
			endPoint.setLongitude(end[1]);

			distance = startPoint.distanceTo(endPoint);
		}
		return distance;
	}
}
