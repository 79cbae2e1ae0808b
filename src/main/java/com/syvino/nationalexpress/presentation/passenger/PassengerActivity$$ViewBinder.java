/*
 * Binds a PassengerActivity's toolbar, title, price, loading text, progress container and continue
 * button to their layout views by ID, and wires the continue button to clickContinue. bind returns
 * a ViewUnbinder that holds the target and the button, so a later unbind call can detach the
 * listener and drop both references.
 */
package com.syvino.nationalexpress.presentation.passenger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class PassengerActivity$$ViewBinder<T extends PassengerActivity> implements ViewBinder<T> {

    /**
     * Keeps the bound target and the view that carries the click listener.
     */
    protected static class ViewUnbinder<T extends PassengerActivity> implements Unbinder {
        /**
         * Set by bind to the continue button; it stays null if bind never got that far, which is
         * why unbind checks it.
         */
        View buttonView;
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (buttonView != null) {
                buttonView.setOnClickListener(null);
                buttonView = null;
            }
            // Clearing the target lets the activity be released after unbinding; a second unbind
            // finds buttonView null and only reassigns null.
            target = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so that the button view can be recorded on it before it is returned.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_text, "field 'mToolbarTitle'"), R.id.toolbar_title_text, "field 'mToolbarTitle'");
        target.mToolbarPrice = finder.castView(finder.findRequiredView(source, R.id.toolbar_price, "field 'mToolbarPrice'"), R.id.toolbar_price, "field 'mToolbarPrice'");
        target.mTvLoading = finder.castView(finder.findRequiredView(source, R.id.tvAction, "field 'mTvLoading'"), R.id.tvAction, "field 'mTvLoading'");
        target.mContainerProgressBar = finder.castView(finder.findRequiredView(source, R.id.containerProgressBar, "field 'mContainerProgressBar'"), R.id.containerProgressBar, "field 'mContainerProgressBar'");
        // Looked up once into view because it serves as both the field and the click target; the
        // description names both uses if the view is missing.
        view = finder.findRequiredView(source, R.id.btContinue, "field 'continueButton' and method 'clickContinue'");
        target.continueButton = finder.castView(view, R.id.btContinue, "field 'continueButton'");
        unbinder.buttonView = view;
        // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a rapid
        // double tap runs clickContinue once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.clickContinue();
            }
        });
        return unbinder;
    }

    /**
     * Protected factory so a subclass can supply its own ViewUnbinder.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }
}
