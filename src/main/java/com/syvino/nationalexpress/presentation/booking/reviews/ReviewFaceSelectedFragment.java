/*
 * Shows the follow-up page after a face is picked in the review prompt; the picture, title and
 * button text depend on the face code. Code 0 opens the app's store listing. Every other code
 * opens an email chooser with device details prefilled. Either action turns the prompt off through
 * ReviewPrefs and ReviewStore and then asks the booking screen to hide the review pages. The face
 * code is also kept in the saved instance state, and setFace lets the owner change it and redraw.
 */
package com.syvino.nationalexpress.presentation.booking.reviews;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;

import base.BaseFragment;

import app.prefs.ReviewPrefs;

import store.ReviewStore;

public class ReviewFaceSelectedFragment extends BaseFragment {

    /**
     * openStore opens this listing with ACTION_VIEW.
     */
    private final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.syvino.nationalexpress";

    /**
     * This is the face code sent by ReviewFacesFragment. It is read when the views are drawn and
     * again when the button is clicked.
     */
    private int face;

    /**
     * This is set only by newInstance, so it is null after recreation; hideReviewPages then falls
     * back to the parent fragment.
     */
    private BookingFragment bookingFragment;

    @BindView(R.id.face_selected)
    ImageView imageFaceSelected;

    @BindView(R.id.button_review_action)
    Button reviewAction;

    @BindView(R.id.review_title)
    TextView tvTitle;

    @BindView(R.id.review_title_margin)
    TextView tvTitleMargin;

    private static final String STATE_FACE = "face";

    /**
     * bookingFragment and face live in fields, not in arguments; face is also kept in the saved
     * instance state so it survives recreation.
     */
    public static ReviewFaceSelectedFragment newInstance(BookingFragment bookingFragment, int face) {
        ReviewFaceSelectedFragment fragment = new ReviewFaceSelectedFragment();
        fragment.bookingFragment = bookingFragment;
        fragment.face = face;
        return fragment;
    }

    private void updateView() {
        String title;
        String buttonText;
        Drawable faceDrawable;

        // Codes other than 1 or 2 get the same picture, title and button text as code 0, so 0 and
        // the default branch must be kept in step.
        switch (face) {
            case 0:
                faceDrawable = getResources().getDrawable(R.drawable.ic_happy_face);
                title = getResources().getString(R.string.review_happy_title);
                buttonText = getResources().getString(R.string.review_button_rateApp);
                break;

            case 1:
                faceDrawable = getResources().getDrawable(R.drawable.ic_normal_face);
                title = getResources().getString(R.string.review_normal_title);
                buttonText = getResources().getString(R.string.review_button_sendOpinion);
                break;

            case 2:
                faceDrawable = getResources().getDrawable(R.drawable.ic_unhappy_face);
                title = getResources().getString(R.string.review_unhappy_title);
                buttonText = getResources().getString(R.string.review_button_sendOpinion);
                break;

            default:
                faceDrawable = getResources().getDrawable(R.drawable.ic_happy_face);
                title = getResources().getString(R.string.review_happy_title);
                buttonText = getResources().getString(R.string.review_button_rateApp);
                break;

        }

        imageFaceSelected.setImageDrawable(faceDrawable);
        tvTitle.setText(title);
        tvTitleMargin.setText(title);
        reviewAction.setText(buttonText);
        // The listener reads face when clicked, not when created. A later setFace therefore
        // changes the action: only 0 opens the store, and any other value sends feedback.
        reviewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (face == 0)
                    openStore();
                else
                    sendFeedback();
            }
        });
    }

    /**
     * Opens the store and then switches the prompt off both in preferences and in ReviewStore, so
     * the prompt stays off after the listing is opened.
     */
    public void openStore() {
        Uri marketUri = Uri.parse(playStoreUrl);
        startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        ReviewPrefs.setShowReview(getContext(), false);
        ReviewStore.getInstance().dismissForever();
        hideReviewPages();
    }

    public void sendFeedback() {
        String to = getResources().getString(R.string.email_opinion_mailTo);
        String title = getResources().getString(R.string.email_opinion_subject);
        // The body carries device details for the reply. For example, on a device reporting SDK
        // level 30 the second line reads "Operating System: Android 30". The body ends with a
        // prompt the user writes after.
        String body = "Device model: " +
                Build.MANUFACTURER +
                " " +
                Build.MODEL +
                "\n" +
                "Operating System: Android " +
                Build.VERSION.SDK_INT +
                "\n" +
                "Coach App version: " +
                "4.3.1" +
                "\n" +
                "Please, write your comment: ";

        // Uri.Builder percent-encodes each query value, so spaces and newlines in the body survive
        // inside the mailto URI.
        Uri mailtoUri = Uri.parse("mailto:")
                .buildUpon()
                .appendQueryParameter("to", to)
                .appendQueryParameter("subject", title)
                .appendQueryParameter("body", body)
                .build();

        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto links; the chooser
        // lists them under the review title.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, mailtoUri);
        startActivity(Intent.createChooser(emailIntent, getText(R.string.review_value_title)));
        ReviewPrefs.setShowReview(getContext(), false);
        ReviewStore.getInstance().dismissForever();
        hideReviewPages();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.dynamic_reviews_face_selected_layout, container, false);
        ButterKnife.bind(this, view);
        // A saved code replaces the one from newInstance. The fallback keeps the current field if
        // the key is absent.
        if (savedInstanceState != null)
            face = savedInstanceState.getInt(STATE_FACE, face);
        // updateView uses the bound views, so it must come after ButterKnife.bind.
        updateView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_FACE, face);
    }

    /**
     * The parent fragment is cached into bookingFragment when it is a BookingFragment. If neither
     * reference is available, nothing is hidden.
     */
    private void hideReviewPages() {
        Object parent = getParentFragment();
        if (bookingFragment == null && parent instanceof BookingFragment)
            bookingFragment = (BookingFragment) parent;
        if (bookingFragment != null)
            bookingFragment.hideReviewPages();
    }

    /**
     * updateView touches the bound views, so call this only after onCreateView has run.
     */
    public void setFace(int face) {
        this.face = face;
        updateView();
    }
}
