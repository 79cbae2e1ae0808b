/*
 * Extends ScrollView to report every scroll change as an x and y delta to one optional listener.
 */
package com.syvino.nationalexpress.presentation.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrolled(int dx, int dy);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Reports deltas, not positions. Scrolling from y=120 to y=150 reports dy=30, and
            // scrolling back reports dy=-30.
            scrollListener.onScrolled(l - oldl, t - oldt);
        }
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setOnScrollChangedListener(@Nullable OnScrollChangedListener listener) {
        scrollListener = listener;
    }
}
