package app.util2;

import android.text.TextUtils;

import com.syvino.nationalexpress.R;

public class BusPointIcons {
	/**
	 * Matching is case-sensitive; null, empty or unknown directions use bus_point_09.
	 */
	public static u0.a_2 getDirectionIcon(String direction) {
		u0.a_2 icon;
		int defaultIcon = R.drawable.bus_point_09;
		if (TextUtils.isEmpty(direction)) {
			icon = u0.b_2.b(defaultIcon);
		} else {
			// The drawable numbers run from 01 at S through SE, E, NE, N, NW and W to 08 at SW.
			switch (direction) {
				case "N":
					icon = u0.b_2.b(R.drawable.bus_point_05);
					break;
				case "NE":
					icon = u0.b_2.b(R.drawable.bus_point_04);
					break;
				case "E":
					icon = u0.b_2.b(R.drawable.bus_point_03);
					break;
				case "SE":
					icon = u0.b_2.b(R.drawable.bus_point_02);
					break;
				case "S":
					icon = u0.b_2.b(R.drawable.bus_point_01);
					break;
				case "SW":
					icon = u0.b_2.b(R.drawable.bus_point_08);
					break;
				case "W":
					icon = u0.b_2.b(R.drawable.bus_point_07);
					break;
				case "NW":
					icon = u0.b_2.b(R.drawable.bus_point_06);
					break;
				default:
					icon = u0.b_2.b(defaultIcon);
			}
		}
		return icon;
	}
}
