/*
 * Runs the payment step of a booking: it reads the Booking passed under "bookingDataKey", shows
 * its price and journeys, and enables the card and PayPal buttons only while the terms switch is
 * on. Button taps hand the booking to a PaymentPresenter, which answers through the PaymentView
 * methods here. A Braintree token starts a PayPal one-time payment whose nonce goes back to the
 * presenter, and a URL opens PaymentWebViewActivity for the card flow. The final result opens
 * either the summary or the failure screen. bookingData is the shared state: its payment method
 * and reference change along the way, and it is passed on to the next screen.
 */
package com.syvino.nationalexpress.presentation.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.domain.model.TermsConditions;
import app.dto.Booking;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysSelectorHeaderFragment;
import com.syvino.nationalexpress.presentation.summary.SummaryActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;
import app.util2.AlertFactory;
import app.util2.TransitionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends NXActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, PaymentMethodNonceCreatedListener, TermsConditionDialogAdapter.OnTermClickListener, PaymentView {

    //Includes
    @BindView(R.id.toolbar) Toolbar mToolbar;
    /**
     * Bound fields are package-private, not private, because the binder in the same package
     * assigns them directly.
     */
    @BindView(R.id.toolbar_title_text) TextView mToolbarTitle;
    @BindView(R.id.toolbar_price) TextView mToolbarPrice;
    @BindView(R.id.tvAction) TextView mTvLoading;
    @BindView(R.id.containerProgressBar) LinearLayout mContainerProgressBar;

    //Views
    @BindView(R.id.total_price_value)
    TextView totalPrice;
    @BindView(R.id.payment_switch_terms)
    SwitchCompat switchTerms;
    @BindView(R.id.payment_button_paypal)
    ImageButton buttonPaypal;
    @BindView(R.id.payment_button_continue) Button buttonContinue;
    @BindView(R.id.button_paypal_shadow)
    View paypalShadow;
    @BindView(R.id.payment_info_terms)
    ImageButton buttonInfoTerms;
    @BindView(R.id.payment_or_buttons)
    TextView tvOr;
    @BindView(R.id.pbPaypalLoading) ProgressBar mPbPaypal;

    //Data
    private PaymentPresenter presenter;
    /**
     * Read from the intent in onCreate. Most handlers below read or change it, and it travels on
     * to the summary and failure screens.
     */
    private Booking bookingData;
    /**
     * Pound string followed by the basket total, so a total of "12.50" gives the pound string plus
     * "12.50". It is shown in the toolbar and the total field, and startBraintree reads the
     * toolbar copy back.
     */
    private String priceText;
    /**
     * Created anew on each startBraintree call from the token the presenter supplies.
     */
    private BraintreeFragment braintreeFragment;
    /**
     * Stays null until showTerms builds it; onClick passes it to the alert as it stands.
     */
    private TermsConditionDialogAdapter termsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity_layout);
        // Window enter transitions exist only from API 21, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
            getWindow().setEnterTransition(transition);
        }
        //Bind views and extras
        ButterKnife.bind(this);
        // The booking must arrive under "bookingDataKey", because the price line below reads its
        // basket directly.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bookingData = (Booking) extras.getSerializable("bookingDataKey");
        }
        //Data preparing
        priceText = getString(R.string.pound).concat(bookingData.getBasket().getTotalPrice());
        // The presenter is created, initialized and attached before any request, so its results
        // can be delivered through the PaymentView methods of this activity.
        presenter = new PaymentPresenterImpl();
        presenter.initialize();
        presenter.attachView(this);
        presenter.loadTerms();
        //Init views and input handling
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first. It re-enables the switch and sets both
        // buttons from its state, which undoes showPaypalLoading after the user comes back from
        // PayPal or the web view.
        restoreButtons();
    }

    /**
     * Init views and input handling
     */
    private void initViews() {
        //Set fields
        setupToolbar();
        showJourneysSelector();
        // Reads the booking's payment method, so it must run after bookingData is set in onCreate.
        updatePaymentButtons();
        totalPrice.setText(priceText);
        //Set listeners
        buttonInfoTerms.setOnClickListener(this);
        // Attaching the listener does not fire it. The buttons' starting enabled state comes from
        // restoreButtons in onResume, not from here.
        switchTerms.setOnCheckedChangeListener(this);
    }
    private void setupToolbar() {
        // Sets the Toolbar to act as the ActionBar for this Activity.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar title is blanked because mToolbarTitle shows the visible title.
        getSupportActionBar().setTitle("");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The navigation arrow behaves exactly like the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToolbarTitle.setText(getString(R.string.bookingEngine_payment_title));
        mToolbarPrice.setText(priceText);
        mToolbarPrice.setVisibility(View.VISIBLE);
    }

    private void updatePaymentButtons() {
        // The PayPal button is always shown. The card button and the "or" label appear only for
        // BARCLAYS and are hidden for PAYPAL; any other method leaves them as the layout set them.
        PaymentMethod paymentMethod = bookingData.getPaymentMethod();
        buttonPaypal.setVisibility(View.VISIBLE);
        if (paymentMethod == PaymentMethod.BARCLAYS) {
            buttonContinue.setVisibility(View.VISIBLE);
            tvOr.setVisibility(View.VISIBLE);
        } else if (paymentMethod == PaymentMethod.PAYPAL) {
            buttonContinue.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the journeys header fragment and fills in the journeys after a delay
     */
    private void showJourneysSelector() {
        final JourneysSelectorHeaderFragment frag = JourneysSelectorHeaderFragment.newInstance(bookingData);
        showFragment(frag, R.id.journeys_selector, false);
        // The journeys are filled in one second later on the main thread, after the fragment has
        // been handed to showFragment. The return leg is shown only when the fare class is RETURN.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                frag.showOutboundJourney(bookingData.getOutboundSummary());
                if (bookingData.getFareClass() == BookingFragment.TripType.RETURN) {
                    frag.showReturnJourney(bookingData.getReturnSummary());
                }
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // Only the terms info button is registered with this listener; other ids fall through and
        // do nothing.
        switch (v.getId()){
            case R.id.payment_info_terms:
                AlertFactory.buildAlertWithAdapter(this, "Terms and conditions", termsAdapter);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonContinue.setEnabled(true);
            buttonPaypal.setEnabled(true);
            paypalShadow.setVisibility(View.INVISIBLE);
        } else {
            buttonContinue.setEnabled(false);
            buttonPaypal.setEnabled(false);
            paypalShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTerms(TermsConditions terms) {
        // Keys and values are filled in the same iteration, so index i in both lists comes from
        // the same map entry. Their order is whatever order the terms map iterates in.
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, String> entry : terms.getTerms().entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        termsAdapter = new TermsConditionDialogAdapter(this, keys, values);
        // The info button appears only once an adapter exists; hideTermsInfo hides it again.
        buttonInfoTerms.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTermsInfo() {
        buttonInfoTerms.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.payment_button_continue)
    public void onPaymentButtonContinue() {
        // The switch is checked again here, even though the button is disabled while it is off, so
        // a tap that slips through does nothing.
        if (switchTerms.isChecked()) {
            // The method is reset to BARCLAYS before paying, so a later PayPal tap takes the token
            // path again.
            bookingData.setPaymentMethod(PaymentMethod.BARCLAYS);
            presenter.payWithCard(bookingData);
        }
    }

    @OnClick(R.id.payment_button_paypal)
    public void onCheckoutPaypalClick() {
        if (switchTerms.isChecked()) {
            // Coming from BARCLAYS, the first tap asks for a Braintree token, and startBraintree
            // then begins PayPal checkout. The method becomes PAYPAL on either path, so a second
            // tap goes straight to payWithPaypal.
            if(bookingData.getPaymentMethod() == PaymentMethod.BARCLAYS){
                bookingData.setPaymentMethod(PaymentMethod.PAYPAL);
                presenter.requestBraintreeToken();
            } else {
                bookingData.setPaymentMethod(PaymentMethod.PAYPAL);
                presenter.payWithPaypal(bookingData);
            }
        }
    }

    @Override
    public void onNonceReceived(String ticketNumber) {
        // The ticket number is stored as the payment reference before the summary opens, because
        // the summary receives bookingData.
        bookingData.setPaymentReference(ticketNumber);
        openSummary();
    }

    @Override
    public void startBraintree(String token) {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, token);
            // The amount is the toolbar price with the pound string removed, so a toolbar reading
            // the pound string plus "12.50" sends "12.50" in the configured currency.
            PayPalRequest request = new PayPalRequest(mToolbarPrice.getText().toString().replace(getString(R.string.pound), ""))
                    .currencyCode(getString(R.string.currency))
                    .intent(PayPalRequest.INTENT_SALE);
            PayPal.requestOneTimePayment(braintreeFragment, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(this, PaymentWebViewActivity.class);
        intent.putExtra("url_webview", url);
        // Request code 100 is the value onActivityResult matches to pick up the web view's result.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            // On RESULT_OK, the "url_webview" extra returned by the web view becomes the payment
            // reference before the summary opens. Nothing happens when the result has no extras.
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String urlWebview = extras.getString("url_webview");
                    bookingData.setPaymentReference(urlWebview);
                    openSummary();
                }
            } else if (resultCode == RESULT_FIRST_USER) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    openFailedScreen(-1);
                }
            }
        }
    }

    private void openSummary() {
        Intent intent = new Intent(this, SummaryActivity.class);
        intent.putExtra("bookingDataKey", bookingData);
        intent.putExtra("summaryType", SummaryActivity.SummaryType.BOOKING);
        // CLEAR_TOP finishes the activities above an existing SummaryActivity in the task instead
        // of stacking a new one over them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the screen opens with a shared-element scene transition; older devices
            // use a slide animation.
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }
    }

    /**
     * Unlike openSummary, this opens the summary in SUMMARY mode and sets no CLEAR_TOP, so this
     * screen stays below it.
     */
    public void goToSummary(View view) {
        Intent intent = new Intent(this, SummaryActivity.class);
        intent.putExtra("bookingDataKey", bookingData);
        intent.putExtra("summaryType", SummaryActivity.SummaryType.SUMMARY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }
    }

    @Override
    public void showPaypalLoading() {
        // Locks the switch and both buttons while PayPal loads, so a second payment cannot be
        // started; restoreButtons reverses this.
        switchTerms.setEnabled(false);
        buttonContinue.setEnabled(false);
        buttonPaypal.setEnabled(false);
        mPbPaypal.setVisibility(View.VISIBLE);
        paypalShadow.setVisibility(View.VISIBLE);
        // MULTIPLY tints the spinner's indeterminate drawable with the primary colour.
        mPbPaypal.getIndeterminateDrawable().setColorFilter(this.getResources()
                .getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public void restoreButtons() {
        switchTerms.setEnabled(true);
        // Both buttons follow the switch. Here the shadow is GONE when the switch is checked,
        // while onCheckedChanged makes it INVISIBLE.
        buttonContinue.setEnabled(switchTerms.isChecked());
        buttonPaypal.setEnabled(switchTerms.isChecked());
        if(switchTerms.isChecked()) {
            paypalShadow.setVisibility(View.GONE);
        } else {
            paypalShadow.setVisibility(View.VISIBLE);
        }
        mPbPaypal.setVisibility(View.GONE);
    }

    @Override
    public void showSessionExpired() {
        // Dismissing the alert in any way, not only through its button, calls
        // handleSessionExpired.
        AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.alerts_sessionExpired_message), getString(R.string.common_actions_ok))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handleSessionExpired();
            }
        });
    }

    private void openFailedScreen(int error) {
        Intent intent = new Intent(this, PaymentFailedActivity.class);
        intent.putExtra("bookingDataKey", bookingData);
        // PaymentFailedActivity reads this code to pick which failure fragment to show.
        intent.putExtra("errorCode", error);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
        } else {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
        }
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The controls are restored first, so the screen is usable again while the presenter
        // handles the PayPal payment.
        restoreButtons();
        // The cast throws ClassCastException for any nonce that is not a PayPal account nonce. The
        // only request made here is a PayPal one-time payment.
        PayPalAccountNonce payPalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;
        // The payer id, email and nonce are written into the booking's payment details, which
        // payWithPaypal receives below.
        bookingData.getPaymentDetails().setPayerId(payPalAccountNonce.getPayerId());
        bookingData.getPaymentDetails().setPayerEmail(payPalAccountNonce.getEmail());
        bookingData.getPaymentDetails().setPaymentNonce(payPalAccountNonce.getNonce());
        // Setting PAYPAL here means a later onPaymentError opens the failure screen with 5555555
        // rather than -1.
        bookingData.setPaymentMethod(PaymentMethod.PAYPAL);
        presenter.payWithPaypal(bookingData);
    }

    @Override
    public void onTermClick(String title, String url, int position) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url_webview", url);
        intent.putExtra("toolbar_text", title);
        startActivity(intent);
    }

    @Override
    public void onPaymentError() {
        // The code depends on the last method set: BARCLAYS gives -1 and the default fragment,
        // while anything else gives 5555555, which PaymentFailedActivity maps to its own title and
        // message.
        if (bookingData.getPaymentMethod() == PaymentMethod.BARCLAYS) {
            openFailedScreen(-1);
        } else {
            openFailedScreen(5555555);
        }
    }

    @Override
    public void onPaymentFailed(int error) {
        // The code is forwarded unchanged, so its value alone decides which fragment
        // PaymentFailedActivity shows.
        openFailedScreen(error);
    }
}
