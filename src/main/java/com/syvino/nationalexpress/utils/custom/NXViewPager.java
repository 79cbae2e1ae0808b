/*
 * Both touch hooks return false while paging is off, so the pager neither scrolls on drags nor
 * takes touches away from its children. Paging starts enabled, and pages can still be changed from
 * code with setCurrentItem.
 */
package com.syvino.nationalexpress.utils.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off, so pages change only from code.
 */
public class NXViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public NXViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuits: while disabled, ViewPager's own handling is not called at all.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
