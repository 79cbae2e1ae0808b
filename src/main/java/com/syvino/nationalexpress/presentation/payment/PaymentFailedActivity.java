/*
 * Shows why a payment failed. It reads the booking and an integer error code from the intent, sets
 * up a toolbar with a title only, and puts one fragment chosen by the code into the frame. Codes
 * 509, 515, 521 to 527, 5555555 and 6666666 get specific title and message pairs; any other value,
 * including the -1 that PaymentActivity sends, gets the default fragment. openExtras and openHome
 * carry the booking on to the next screen, and the back key always goes home.
 */
package com.syvino.nationalexpress.presentation.payment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import base.BaseFragment;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.extras.ExtrasSelectorActivity;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import app.dto.Booking;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailed2ButtonsFragment;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailedDefaultFragment;
import com.syvino.nationalexpress.presentation.payment.failedfragment.PaymentFailedNewBookingFragment;
import app.util2.TransitionHelper;

public class PaymentFailedActivity extends NXActivity {
    //Includes
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text) TextView mToolbarTitle;

    //Data
    private Booking bookingData;
    /**
     * Stays 0 when the intent has no extras, and 0 falls to the default fragment.
     */
    private int errorCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_failed_activity_layout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
            getWindow().setEnterTransition(transition);
        }
        //Bind views and extras
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bookingData = (Booking) extras.getSerializable("bookingDataKey");
            // getInt returns 0 when the key is missing, so a booking sent without a code also ends
            // up on the default fragment.
            errorCode = extras.getInt("errorCode");
        }
        loadFailureFragment();
    }

    /**
     * Sets up the toolbar
     */
    private void setupToolbar() {
        // Sets the Toolbar to act as the ActionBar for this Activity.
        setSupportActionBar(mToolbar);
        // The Up arrow is hidden, so leaving this screen goes through onBackPressed or the
        // fragment's own actions.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The navigation listener calls onBackPressed, which goes home rather than back to
        // payment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(getString(R.string.bookingEngine_paymentFailed_title));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadFailureFragment() {
        // The toolbar is set up before the fragment is added; both run once, from onCreate.
        setupToolbar();
        showFailureFragment();
    }

    /**
     * Adds the fragment matching the error code to the container
     */
    private void showFailureFragment() {
        BaseFragment failureFragment;
        switch (errorCode) {
            // 509 is the only code that uses the new-booking fragment; the other specific codes
            // use the two-button fragment.
            case 509:
                failureFragment = PaymentFailedNewBookingFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_noSeatStockPrePayment_title), getString(R.string.bookingEngine_paymentFailed_noSeatStockPrePayment_message));
                break;
            case 515:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paymentDeclined_title), getString(R.string.bookingEngine_paymentFailed_paymentDeclined_message));
                break;
            // 521 and 527 use the same title and message strings.
            case 521:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paymentError_title), getString(R.string.bookingEngine_paymentFailed_paymentError_message));
                break;
            case 522:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_noSeatStockAfterPayment_title), getString(R.string.bookingEngine_paymentFailed_noSeatStockAfterPayment_message));
                break;
            case 523:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paypalDuplicate_title), getString(R.string.bookingEngine_paymentFailed_paypalDuplicate_message));
                break;
            case 524:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paypalNoFunds_title), getString(R.string.bookingEngine_paymentFailed_paypalNoFunds_message));
                break;
            case 525:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paypalUnavailable_title), getString(R.string.bookingEngine_paymentFailed_paypalUnavailable_message));
                break;
            case 526:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paypalPaymentDeclined_title), getString(R.string.bookingEngine_paymentFailed_paypalPaymentDeclined_message));
                break;
            case 527:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paymentError_title), getString(R.string.bookingEngine_paymentFailed_paymentError_message));
                break;
            // PaymentActivity sends 5555555 from onPaymentError whenever the booking's method is
            // not BARCLAYS.
            case 5555555:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paypalNotRespondingBuyNow_title), getString(R.string.bookingEngine_paymentFailed_paypalNotRespondingBuyNow_message));
                break;
            case 6666666:
                failureFragment = PaymentFailed2ButtonsFragment.newInstance(getString(R.string.bookingEngine_paymentFailed_paypalNotRespondingCheckout_title), getString(R.string.bookingEngine_paymentFailed_paypalNotRespondingCheckout_message));
                break;
            default:
                // Every unlisted code lands here, including -1 and 0.
                failureFragment = PaymentFailedDefaultFragment.newInstance();
                break;
        }
        // The container is payment_failed_frame in this layout, with the same false flag that
        // PaymentActivity passes for its header fragment.
        showFragment(failureFragment, R.id.payment_failed_frame, false);
    }

    /**
     * Public, so other classes can send the user back to the extras screen with the same booking.
     * CLEAR_TOP finishes the activities above an existing ExtrasSelectorActivity in the task.
     */
    public void openExtras() {
        Intent intent = new Intent(this, ExtrasSelectorActivity.class);
        intent.putExtra("bookingDataKey", bookingData);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }
    }

    /**
     * The booking is passed to HomeActivity as well, and CLEAR_TOP finishes the booking screens
     * above an existing home activity.
     */
    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("bookingDataKey", bookingData);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }
    }

    @Override
    public void onBackPressed() {
        // return to Home screen
        openHome();
    }
}
