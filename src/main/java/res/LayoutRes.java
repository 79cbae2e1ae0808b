package res;

import com.google.maps.android.R;

/**
 * Resource ids of the map marker bubble: the text bubble layout (android-maps-utils resources).
 */
public final class LayoutRes {

    public static final int textBubble = R.layout.amu_text_bubble;

    private LayoutRes() {
    }
}
