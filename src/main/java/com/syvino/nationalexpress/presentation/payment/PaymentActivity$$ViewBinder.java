/*
 * Binds PaymentActivity's views by looking up each required id in the source, casting it to the
 * field's declared type and assigning it straight onto the target. The PayPal and continue buttons
 * also get click listeners that call the activity's onCheckoutPaypalClick and
 * onPaymentButtonContinue. bind returns a holder that keeps the target and both clicked views, so
 * unbind can null every bound field and detach both listeners. unbind works once per bind; a
 * second call finds the target already cleared and throws.
 */
package com.syvino.nationalexpress.presentation.payment;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,
            final T target, Object source) {
        // The holder is created before any lookup so it can record each click view as soon as that
        // view is bound.
        PaymentActivityViewsHolder<T> viewsHolder = createHolder(target);
        View view;
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mToolbarTitle'"), R.id.toolbar_title_text, "field 'mToolbarTitle'");
        target.mToolbarPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_price, "field 'mToolbarPrice'"), R.id.toolbar_price, "field 'mToolbarPrice'");
        target.mTvLoading = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvAction, "field 'mTvLoading'"), R.id.tvAction, "field 'mTvLoading'");
        target.mContainerProgressBar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.containerProgressBar, "field 'mContainerProgressBar'"), R.id.containerProgressBar, "field 'mContainerProgressBar'");
        target.totalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_price_value, "field 'totalPrice'"), R.id.total_price_value, "field 'totalPrice'");
        target.switchTerms = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.payment_switch_terms, "field 'switchTerms'"), R.id.payment_switch_terms, "field 'switchTerms'");
        // One lookup serves both the field and the click target, so the view is kept in a local
        // instead of being looked up twice.
        view = (View) finder.findRequiredView(source, R.id.payment_button_paypal, "field 'buttonPaypal' and method 'onCheckoutPaypalClick'");
        target.buttonPaypal = (ImageButton) finder.castView(view, R.id.payment_button_paypal, "field 'buttonPaypal'");
        // Recorded so that unbind can remove this listener later.
        viewsHolder.paypalClickView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
        // onCheckoutPaypalClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheckoutPaypalClick();
            }
        });
        // The local view is reused for the second clickable button; the PayPal view is already
        // saved in the holder, so overwriting the local loses nothing.
        view = (View) finder.findRequiredView(source, R.id.payment_button_continue, "field 'buttonContinue' and method 'onPaymentButtonContinue'");
        target.buttonContinue = (Button) finder.castView(view, R.id.payment_button_continue, "field 'buttonContinue'");
        // Recorded for unbind, like the PayPal view above.
        viewsHolder.continueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPaymentButtonContinue();
            }
        });
        // paypalShadow is declared as a plain View, so the found view is assigned without a cast.
        target.paypalShadow = (View) finder.findRequiredView(source, R.id.button_paypal_shadow, "field 'paypalShadow'");
        target.buttonInfoTerms = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.payment_info_terms, "field 'buttonInfoTerms'"), R.id.payment_info_terms, "field 'buttonInfoTerms'");
        target.tvOr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_or_buttons, "field 'tvOr'"), R.id.payment_or_buttons, "field 'tvOr'");
        target.mPbPaypal = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbPaypalLoading, "field 'mPbPaypal'"), R.id.pbPaypalLoading, "field 'mPbPaypal'");
        return viewsHolder;
    }

    /**
     * Protected so that a subclass binder can supply its own holder type.
     */
    protected PaymentActivityViewsHolder<T> createHolder(T target) {
        return new PaymentActivityViewsHolder(target);
    }

    /**
     * Holds what unbind needs: the target whose fields it clears and the two views that carry
     * click listeners.
     */
    protected static class PaymentActivityViewsHolder<T extends PaymentActivity> implements Unbinder {
        View continueClickView;
        private T target;
        View paypalClickView;

        protected PaymentActivityViewsHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means unbind has already run, so a repeated call fails here rather
            // than touching the cleared views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mToolbar = null;
            target.mToolbarTitle = null;
            target.mToolbarPrice = null;
            target.mTvLoading = null;
            target.mContainerProgressBar = null;
            target.totalPrice = null;
            target.switchTerms = null;
            target.buttonPaypal = null;
            target.buttonContinue = null;
            target.paypalShadow = null;
            target.buttonInfoTerms = null;
            target.tvOr = null;
            target.mPbPaypal = null;
            // Each listener is removed before its reference is dropped, so a later tap cannot call
            // back into an activity that has been unbound.
            paypalClickView.setOnClickListener(null);
            paypalClickView = null;
            continueClickView.setOnClickListener(null);
            continueClickView = null;
            // The target is cleared last; the guard at the top of unbind relies on this null to
            // detect a second call.
            target = null;
        }
    }
}
