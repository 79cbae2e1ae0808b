/*
 * Hosts the passenger details step of a booking: it reads the booking and an optional passenger
 * from the launching intent, shows the total price in the toolbar, and asks a PassengerPresenter
 * for location lists and, when no passenger came in, a saved one. The presenter answers through
 * onLocationListsLoaded and onPassengerLoaded, and both paths end in showPassengerFragment
 * building the form. On continue, the form's details are saved or cleared through the presenter
 * and copied into the booking, along with PayPal data for PayPal payments. The booking then goes
 * to PaymentActivity.
 */
package com.syvino.nationalexpress.presentation.passenger;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.Locations;
import com.syvino.nationalexpress.data.model.Location;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import app.dto.Booking;
import com.syvino.nationalexpress.presentation.model.PassengerData;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.payment.PaymentActivity;
import com.syvino.nationalexpress.presentation.summary.SummaryActivity;
import app.util2.AlertFactory;
import app.util2.TransitionHelper;

public class PassengerActivity extends NXActivity implements PassengerPresenter.PassengerView {

    private PassengerPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_price)
    TextView mToolbarPrice;
    @BindView(R.id.tvAction)
    TextView mTvLoading;
    @BindView(R.id.containerProgressBar)
    LinearLayout mContainerProgressBar;
    @BindView(R.id.btContinue)
    Button continueButton;
    /**
     * Read from the "bookingDataKey" extra; setupToolbar and clickContinue use it with no null
     * check.
     */
    private Booking bookingData;
    /**
     * Starts as the intent's passenger and may be replaced by a saved one in onPassengerLoaded;
     * clickContinue reads the PayPal fields from it.
     */
    private PassengerData passenger;
    /**
     * Null until showPassengerFragment succeeds; clickContinue calls collectDetails on it.
     */
    private PassengerFragment passengerFragment;
    private Locations locationLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passenger_activity_layout);
        // Window transitions exist only from Lollipop on; older versions open without the slide.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Transition t = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
            getWindow().setEnterTransition(t);
        }
        // Binding has to happen before setupToolbar and the presenter callbacks, which all touch
        // the bound views.
        ButterKnife.bind(this);
        presenter = new PassengerPresenter();
        presenter.initialize();
        presenter.attachView(this);
        // onLocationListsLoaded decides between the intent passenger and a saved one by checking
        // the passenger field.
        presenter.loadLocationLists();

        // With no extras, bookingData and passenger both stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bookingData = (Booking) extras.getSerializable("bookingDataKey");
            passenger = (PassengerData) extras.getSerializable("passenger");
        }
        setupToolbar();
    }

    @Override
    public void onBackPressed() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // finishAfterTransition plays the reverse window transition before the activity
            // closes.
            finishAfterTransition();
        } else {
            finish();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(getString(R.string.bookingEngine_passengerDetails_title));
        // The price is the pound string followed by the basket total text, so a total of "12.50"
        // is shown as the pound sign then "12.50".
        mToolbarPrice.setText(getString(R.string.pound).concat(bookingData.getBasket().getTotalPrice()));
        mToolbarPrice.setVisibility(View.VISIBLE);
    }

    private void showPassengerFragment() {
        try {
            passengerFragment = PassengerFragment.newInstance(locationLists, passenger, bookingData.getPaymentMethod());
            this.showFragment(passengerFragment, R.id.passenger_frame, false);
        } catch (IllegalArgumentException e) {
            showErrorDialog();
        }
    }

    @OnClick(R.id.btContinue)
    public void clickContinue() {
        PassengerData passengerData = passengerFragment.collectDetails();
        // A null result from the form means nothing is saved and no navigation happens.
        if (passengerData != null) {
            // Saving or clearing runs on every continue, so the stored passenger follows the
            // latest save choice.
            if (passengerData.isSaveData()) {
                presenter.savePassenger(passengerData);
            } else {
                presenter.clearSavedPassenger(passengerData);
            }
            // trim removes the joining space when a part is empty; for example, name "Ann" with an
            // empty last name gives "Ann " and then "Ann".
            String fullName = passengerData.getName().concat(" ").concat(passengerData.getLastName()).trim();
            bookingData.setPassengerName(fullName);
            // PayPal details come from the passenger passed in with the intent
            if (bookingData.getPaymentMethod() == PaymentMethod.PAYPAL) {
                passengerData.setPaypalEmail(passenger.getPaypalEmail());
                passengerData.setPaypalPayerId(passenger.getPaypalPayerId());
                passengerData.setPaypalToken(passenger.getPaypalToken());
            }
            // Set after the PayPal copy so that the booking carries those fields to
            // PaymentActivity.
            bookingData.setPassenger(passengerData);
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("bookingDataKey", bookingData);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
            } else {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
            }
        }
    }

    @Override
    public void onLocationListsLoaded(Locations locationLists) {
        this.locationLists = locationLists;
        // With no intent passenger the presenter is asked for a saved one; otherwise the intent's
        // passenger is used and the form is shown at once.
        if (passenger == null) {
            presenter.loadPassenger();
        } else {
            showPassengerFragment();
        }
    }

    @Override
    public void onPassengerLoaded(PassengerData passenger) {
        // A null result keeps whatever passenger is already held, which at this point is null,
        // before the form is shown.
        if (passenger != null) {
            this.passenger = passenger;
        }
        showPassengerFragment();
    }

    @Override
    public void showLoading() {
        mTvLoading.setText(getString(R.string.countries_loading));
        mContainerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mContainerProgressBar.setVisibility(View.GONE);
    }

    public void showErrorDialog() {
        MaterialDialog materialDialog = AlertFactory.buildAlertWithHtml(this,
                getString(R.string.alerts_titles_attention),
                getString(R.string.error_default),
                getString(R.string.common_actions_ok));
        // The dismiss handler is attached only when the factory returns a dialog, and dismissing
        // it goes back.
        if (materialDialog != null) {
            materialDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    onBackPressed();
                }
            });
        }

    }

    /**
     * Country and county lookups both go through the presenter's findLocation with the given code.
     */
    public Location findCountry(String code) {
        return presenter.findLocation(code);
    }

    public Location findCounty(String code) {
        return presenter.findLocation(code);
    }

    /**
     * Opens SummaryActivity in SUMMARY mode with the current booking, choosing the transition by
     * platform version the same way clickContinue does.
     */
    public void goToSummary(View view) {
        Intent intent = new Intent(this, SummaryActivity.class);
        intent.putExtra("bookingDataKey", bookingData);
        intent.putExtra("summaryType", SummaryActivity.SummaryType.SUMMARY);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }
    }

    /**
     * Validity is decided by the presenter; this activity only forwards the call.
     */
    public boolean isFormValid() {
        return presenter.isFormValid();
    }

    public void updateFormState(boolean enabled) {
        presenter.updateFormState(enabled);
    }

    public void setContinueEnabled(boolean enabled) {
        // Enables or disables the continue button, which bind linked to clickContinue.
        this.continueButton.setEnabled(enabled);
    }
}
