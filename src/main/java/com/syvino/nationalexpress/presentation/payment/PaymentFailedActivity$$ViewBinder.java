/*
 * Binds the toolbar and its title view onto PaymentFailedActivity and returns a holder whose
 * unbind nulls both fields. With no click bindings, the holder needs only the target. Calling
 * unbind twice throws.
 */
package com.syvino.nationalexpress.presentation.payment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class PaymentFailedActivity$$ViewBinder<T extends PaymentFailedActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder,
            T target, Object source) {
        // The holder is created before the fields are bound and returned as the Unbinder for this
        // target.
        PaymentFailedViewsHolder<T> viewsHolder = createHolder(target);
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mToolbarTitle'"), R.id.toolbar_title_text, "field 'mToolbarTitle'");
        return viewsHolder;
    }

    protected PaymentFailedViewsHolder<T> createHolder(T target) {
        return new PaymentFailedViewsHolder(target);
    }

    protected static class PaymentFailedViewsHolder<T extends PaymentFailedActivity> implements Unbinder {
        private T target;

        protected PaymentFailedViewsHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means these bindings were already cleared, so a repeated unbind fails
            // here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mToolbar = null;
            target.mToolbarTitle = null;
            // Clearing the target is what makes the guard above reject a second call.
            target = null;
        }
    }
}
