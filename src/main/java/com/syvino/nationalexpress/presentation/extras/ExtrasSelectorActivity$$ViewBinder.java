/*
 * Wires the extras screen's views by id onto an ExtrasSelectorActivity and connects the continue
 * and PayPal buttons to clickContinue and clickPaypalCheckout. bind finds, casts and assigns each
 * view in turn, and a missing required view fails at its own lookup. The returned unbinder nulls
 * every field, removes both click listeners and may run only once.
 */
package com.syvino.nationalexpress.presentation.extras;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class ExtrasSelectorActivity$$ViewBinder<T extends ExtrasSelectorActivity> implements ViewBinder<T> {
	@SuppressWarnings("unchecked")
	@Override public Unbinder bind(final Finder finder, final T target, Object source) {
		ExtrasSelectorUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
		target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mToolbarTitle'");
		target.mToolbarTitle = finder.castView(view, R.id.toolbar_title_text, "field 'mToolbarTitle'");
		view = finder.findRequiredView(source, R.id.toolbar_price, "field 'mToolbarPrice'");
		target.mToolbarPrice = finder.castView(view, R.id.toolbar_price, "field 'mToolbarPrice'");
		view = finder.findRequiredView(source, R.id.tvAction, "field 'mTvLoading'");
		target.mTvLoading = finder.castView(view, R.id.tvAction, "field 'mTvLoading'");
		view = finder.findRequiredView(source, R.id.payment_or_buttons, "field 'mTvOr'");
		target.mTvOr = finder.castView(view, R.id.payment_or_buttons, "field 'mTvOr'");
		view = finder.findRequiredView(source, R.id.containerProgressBar, "field 'mContainerProgressBar'");
		target.mContainerProgressBar = finder.castView(view, R.id.containerProgressBar, "field 'mContainerProgressBar'");
		view = finder.findRequiredView(source, R.id.rvExtras, "field 'rvExtras'");
		target.rvExtras = finder.castView(view, R.id.rvExtras, "field 'rvExtras'");
		// The description names both the field and the method, so a failed lookup reports both
		// uses of this view.
		view = finder.findRequiredView(source, R.id.extras_button_continue, "field 'btnContinue' and method 'clickContinue'");
		target.btnContinue = finder.castView(view, R.id.extras_button_continue, "field 'btnContinue'");
		unbinder.continueButtonView = view;
		// ButterKnife's DebouncingOnClickListener filters taps that come in quick succession, so a
		// double tap calls clickContinue once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.clickContinue();
			}
		});
		view = finder.findRequiredView(source, R.id.extras_button_paypal, "field 'btnPaypal' and method 'clickPaypalCheckout'");
		target.btnPaypal = finder.castView(view, R.id.extras_button_paypal, "field 'btnPaypal'");
		unbinder.paypalButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.clickPaypalCheckout();
			}
		});
		view = finder.findRequiredView(source, R.id.pbPaypalLoading, "field 'mPbPaypal'");
		target.mPbPaypal = finder.castView(view, R.id.pbPaypalLoading, "field 'mPbPaypal'");
		view = finder.findRequiredView(source, R.id.button_paypal_shadow, "field 'mPaypalShadow'");
		// The shadow field is a plain View, so it is assigned without a cast.
		target.mPaypalShadow = view;
		return unbinder;
	}

	/**
	 * Subclasses can override this to supply their own unbinder.
	 */
	protected ExtrasSelectorUnbinder<T> createUnbinder(T target) {
		return new ExtrasSelectorUnbinder<T>(target);
	}

	protected static class ExtrasSelectorUnbinder<T extends ExtrasSelectorActivity>
			implements Unbinder {
		private T target;

		/**
		 * These keep the two clickable views reachable after unbind has nulled the target's button
		 * fields, so their listeners can still be removed.
		 */
		View continueButtonView;
		View paypalButtonView;

		protected ExtrasSelectorUnbinder(T target) {
			this.target = target;
		}

		@Override public void unbind() {
			T target = this.target;
			// A second unbind fails here, so each unbinder clears its activity only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			target.mToolbar = null;
			target.mToolbarTitle = null;
			target.mToolbarPrice = null;
			target.mTvLoading = null;
			target.mTvOr = null;
			target.mContainerProgressBar = null;
			target.rvExtras = null;
			target.btnContinue = null;
			target.btnPaypal = null;
			target.mPbPaypal = null;
			target.mPaypalShadow = null;

			// Removing the listeners drops their hold on the target, which each one reaches
			// through the captured final parameter.
			continueButtonView.setOnClickListener(null);
			continueButtonView = null;
			paypalButtonView.setOnClickListener(null);
			paypalButtonView = null;

			this.target = null;
		}
	}
}
