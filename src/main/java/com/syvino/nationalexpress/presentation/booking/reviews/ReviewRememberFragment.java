/*
 * Shows the last review page, which asks whether to be reminded later or never. Each button first
 * records the choice in ReviewStore, postponing or dismissing for good, and then asks the booking
 * screen to hide the review pages.
 */
package com.syvino.nationalexpress.presentation.booking.reviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;

import base.BaseFragment;

import store.ReviewStore;

public class ReviewRememberFragment extends BaseFragment {

    /**
     * This is set only by newInstance and is lost on recreation, which is why hideReviewPages can
     * also use the parent fragment.
     */
    private BookingFragment bookingFragment;

    public static ReviewRememberFragment newInstance(BookingFragment bookingFragment) {
        ReviewRememberFragment fragment = new ReviewRememberFragment();
        fragment.bookingFragment = bookingFragment;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.dynamic_reviews_remember_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The two buttons differ only in postpone versus dismissForever. Both use the bookingFragment
     * set by newInstance, or the parent BookingFragment after recreation.
     */
    @OnClick(R.id.button_review_later)
    public void rememberLater() {
        // The choice is recorded before the pages are hidden, so it is stored even if no booking
        // screen can be found.
        ReviewStore.getInstance().postpone();
        hideReviewPages();
    }

    @OnClick(R.id.button_review_never)
    public void rememberNever() {
        ReviewStore.getInstance().dismissForever();
        hideReviewPages();
    }

    private void hideReviewPages() {
        // The parent is cached into the field when it is a BookingFragment. With neither reference
        // available, the pages stay visible.
        if (bookingFragment == null && getParentFragment() instanceof BookingFragment) {
            bookingFragment = (BookingFragment) getParentFragment();
        }
        if (bookingFragment != null) {
            bookingFragment.hideReviewPages();
        }
    }
}
