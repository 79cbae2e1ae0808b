package res;

import com.google.maps.android.R;

/**
 * Shapes of the map marker bubble (android-maps-utils resources): the tinted bubble and the
 * shadowed outline drawn over it.
 */
public final class DrawableRes2 {

    public static final int bubbleShape = R.drawable.amu_bubble_mask;
    public static final int arrowShape = R.drawable.amu_bubble_shadow;

    private DrawableRes2() {
    }
}
