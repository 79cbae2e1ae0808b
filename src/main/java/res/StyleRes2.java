package res;

import com.google.maps.android.R;

/**
 * Text styles of the map marker bubble (android-maps-utils resources): dark text on the white
 * bubble, light text on the coloured ones.
 */
public final class StyleRes2 {

    public static final int defaultTextStyle = R.style.amu_Bubble_TextAppearance_Dark;
    public static final int coloredTextStyle = R.style.amu_Bubble_TextAppearance_Light;

    private StyleRes2() {
    }
}
