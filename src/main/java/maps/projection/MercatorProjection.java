/*
 * Converts between latitude/longitude and Web Mercator coordinates on a square world worldSize
 * units wide, with x growing east and y growing south.
 */
package maps.projection;

import com.google.android.gms.maps.model.LatLng;

import app.geometry.DoublePoint;

public class MercatorProjection {

	final double worldSize;

	public MercatorProjection(double worldSize) {
		this.worldSize = worldSize;
	}

	/**
	 * Inverse of toPoint: y at worldSize/2 gives atan(1) * 2 = 90 degrees, so latitude is 0.
	 */
	public LatLng toLatLng(DoublePoint point) {
		double x = point.x;
		double y = point.y;

		double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - y / worldSize) * 2 * Math.PI)) * 2);
		double lng = (x / worldSize - 0.5) * 360;

		return new LatLng(lat, lng);
	}

	/**
	 * With worldSize 256, LatLng(0, 0) maps to (128, 128) and longitude 180 to x = 256; a latitude
	 * of ±90 makes the log term infinite.
	 */
	public ProjectedPoint toPoint(LatLng latLng) {
		double lat = latLng.latitude;
		double lng = latLng.longitude;

		double x = (lng / 360 + 0.5);
		double siny = Math.sin(Math.toRadians(lat));

		double y = 0.5 + 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI);

		return new ProjectedPoint(x * worldSize, y * worldSize);
	}
}
