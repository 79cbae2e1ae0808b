/*
 * Picks a map marker icon for a bus stop from its compass direction string.
 */
package app.util2;

import android.text.TextUtils;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.syvino.nationalexpress.R;

public class BusPointIcons {
	/**
	 * Matching is exact and case-sensitive over the eight points N, NE, E, SE, S, SW, W and NW.
	 * Null, empty or any other string such as "n" or "NNE" falls back to bus_point_09. The
	 * numbered drawables 01 to 08 start at S and go anticlockwise through SE, E, NE, N, NW and W
	 * to SW.
	 */
	public static BitmapDescriptor getDirectionIcon(String direction) {
		BitmapDescriptor icon;
		int defaultIcon = R.drawable.bus_point_09;
		if (TextUtils.isEmpty(direction)) {
			icon = BitmapDescriptorFactory.fromResource(defaultIcon);
		} else {
			switch (direction) {
				case "N":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_05);
					break;
				case "NE":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_04);
					break;
				case "E":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_03);
					break;
				case "SE":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_02);
					break;
				case "S":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_01);
					break;
				case "SW":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_08);
					break;
				case "W":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_07);
					break;
				case "NW":
					icon = BitmapDescriptorFactory.fromResource(R.drawable.bus_point_06);
					break;
				default:
					icon = BitmapDescriptorFactory.fromResource(defaultIcon);
			}
		}
		return icon;
	}
}
