package res;

import com.google.maps.android.R;

/**
 * Resource ids of the map marker bubble: the bubble's text view (android-maps-utils resources).
 */
public final class IdRes {

    public static final int text = R.id.amu_text;

    private IdRes() {
    }
}
