/*
 * Runs the booking step where the user picks extras, keeps the toolbar total in step with those
 * picks, and moves on either directly or through PayPal. onResume has the presenter load the
 * extras once, then fills the adapter with the extras already in the basket preselected; each
 * toggle updates the total and rewrites the basket's extras. The continue button sets a fixed
 * payment method and opens the passenger screen. The PayPal button asks the presenter for a token
 * and starts a one-time payment; once a nonce arrives, the payer's details go into a PassengerData
 * for the next screen. The selected-position list is shared with the adapter, and every path reads
 * bookingData from the launching intent.
 */
package com.syvino.nationalexpress.presentation.extras;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.braintreepayments.api.models.PostalAddress;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.ExtraItem;
import com.syvino.nationalexpress.data.model.ExtrasResponse;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import app.dto.Booking;
import com.syvino.nationalexpress.presentation.model.PassengerData;
import com.syvino.nationalexpress.presentation.model.SelectedExtra;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.passenger.PassengerActivity;
import com.syvino.nationalexpress.presentation.summary.SummaryActivity;
import app.util2.AlertFactory;
import app.util2.TransitionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExtrasSelectorActivity extends NXActivity implements
		View.OnClickListener, BraintreeCancelListener, BraintreeErrorListener,
		PaymentMethodNonceCreatedListener,
		ExtrasAdapter.ExtraSelectionListener, ExtrasPresenter.ExtrasView {
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.toolbar_title_text)
	TextView mToolbarTitle;
	@BindView(R.id.toolbar_price)
	TextView mToolbarPrice;
	@BindView(R.id.tvAction)
	TextView mTvLoading;
	@BindView(R.id.payment_or_buttons)
	TextView mTvOr;
	@BindView(R.id.containerProgressBar)
	LinearLayout mContainerProgressBar;
	@BindView(R.id.rvExtras)
	RecyclerView rvExtras;
	@BindView(R.id.extras_button_continue)
	Button btnContinue;
	@BindView(R.id.extras_button_paypal)
	ImageButton btnPaypal;
	@BindView(R.id.pbPaypalLoading)
	ProgressBar mPbPaypal;
	@BindView(R.id.button_paypal_shadow)
	View mPaypalShadow;
	private ExtrasAdapter adapter;
	private Booking bookingData;
	private BraintreeFragment braintreeFragment;
	/**
	 * This is the same list object the adapter changes on each toggle, so buildSelectedExtras sees
	 * the adapter's picks without a copy.
	 */
	private List<Integer> selectedPositions;
	/**
	 * It starts empty so the first onResume triggers a load; once it is filled, later resumes
	 * reuse it.
	 */
	private List<ExtraItem> extras;
	private ExtrasPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.extras_activity_layout);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Transition enterTrans = TransitionInflater.from(this)
					.inflateTransition(R.transition.slide_from_right);
			getWindow().setEnterTransition(enterTrans);
			// On these versions the price slides in when the enter transition ends. setupToolbar
			// handles older versions.
			getWindow().getEnterTransition()
					.addListener(new Transition.TransitionListener() {
						@Override
						public void onTransitionStart(Transition transition) {
						}

						@Override
						public void onTransitionEnd(Transition transition) {
							animatePrice();
						}

						@Override
						public void onTransitionCancel(Transition transition) {
						}

						@Override
						public void onTransitionPause(Transition transition) {
						}

						@Override
						public void onTransitionResume(Transition transition) {
						}
					});
		}

		// Binding must come before any use of the view fields, including setupToolbar and
		// setButtonsEnabled below.
		ButterKnife.bind(this);
		presenter = new ExtrasPresenter();
		presenter.initialize();
		presenter.attachView(this);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// If the intent lacks this extra, bookingData stays null, and animatePrice and the
			// basket lookups dereference it.
			bookingData = (Booking) bundle.getSerializable("bookingDataKey");
		}
		// setData runs only after the extras load. Until then the adapter's list is empty, so no
		// row binds and none reads the selected list, which is still unset.
		adapter = new ExtrasAdapter();
		rvExtras.setLayoutManager(new LinearLayoutManager(this));
		rvExtras.setAdapter(adapter);
		extras = new ArrayList<>();

		setupToolbar();
		// The screen starts with both buttons enabled and the PayPal spinner and shadow hidden.
		setButtonsEnabled(true);
	}

	private void setupToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mToolbarTitle.setText(getString(R.string.bookingEngine_extras_title));

		// Older versions have no enter transition to wait for, so the price animates at once.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			animatePrice();
		}
	}

	private void animatePrice() {
		Animation slideInRightPrice = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_right_price);
		// Shows the basket total after the pound prefix. onExtraAdded and onExtraRemoved parse
		// this same text back, so it must stay a plain number after the prefix.
		mToolbarPrice
				.setText(getString(R.string.pound).concat(bookingData.getBasket().getTotalPrice()));
		mToolbarPrice.startAnimation(slideInRightPrice);
		mToolbarPrice.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshExtras();
	}

	private void refreshExtras() {
		// The first resume loads through the presenter. Later resumes rebuild the adapter from the
		// cached list, which also recomputes the preselection from the basket.
		if (extras.isEmpty()) {
			presenter.loadExtras(bookingData);
		} else {
			populateAdapter();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Keeps the adapter's list; populateAdapter replaces it with a fresh preselection on the
		// next resume.
		selectedPositions = adapter.getSelectedPositions();
	}

	@Override
	public void onDestroy() {
		// A request still running answers no closed screen.
		presenter.attachView(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			finishAfterTransition();
		} else {
			finish();
		}
	}

	@Override
	public void showLoading() {
		mTvLoading.setText(getString(R.string.extras_loading));
		btnContinue.setVisibility(View.GONE);
		btnPaypal.setVisibility(View.GONE);
		mContainerProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		mContainerProgressBar.setVisibility(View.GONE);
		btnContinue.setVisibility(View.VISIBLE);
		btnPaypal.setVisibility(View.VISIBLE);
		mTvOr.setVisibility(View.VISIBLE);
	}

	@Override
	public void showUnknownError() {
		mPbPaypal.setVisibility(View.GONE);
		btnPaypal.setEnabled(true);
		// Resets the PayPal spinner and button before the alert so the user can try again;
		// showAlert also hides the progress container.
		showAlert("", getString(R.string.alerts_unknownError));
	}

	@Override
	public void showConnectionError() {
		mPbPaypal.setVisibility(View.GONE);
		btnPaypal.setEnabled(true);
		showAlert("", getString(R.string.error_connection));
	}

	private void showAlert(String title, String message) {
		mContainerProgressBar.setVisibility(View.GONE);
		AlertFactory.buildAlertWithHtml(this, title, message, getString(R.string.common_actions_ok));
	}

	@Override
	public void onExtrasLoaded(ExtrasResponse response) {
		extras = response.getExtras();
		populateAdapter();
	}

	/**
	 * Has the same button, spinner and shadow effect as setButtonsEnabled, and also tints the
	 * PayPal spinner with the primary colour on each call.
	 */
	@Override
	public void setContinueEnabled(boolean enabled) {
		btnContinue.setEnabled(enabled);
		btnPaypal.setEnabled(enabled);
		if (!enabled) {
			mPaypalShadow.setVisibility(View.VISIBLE);
			mPbPaypal.setVisibility(View.VISIBLE);
		} else {
			mPaypalShadow.setVisibility(View.GONE);
			mPbPaypal.setVisibility(View.GONE);
		}
		mPbPaypal
				.getIndeterminateDrawable()
				.setColorFilter(getResources().getColor(R.color.colorPrimary),
						PorterDuff.Mode.MULTIPLY);
	}

	public void setButtonsEnabled(boolean enable) {
		btnContinue.setEnabled(enable);
		btnPaypal.setEnabled(enable);
		if (enable) {
			mPbPaypal.setVisibility(View.GONE);
			mPaypalShadow.setVisibility(View.GONE);
		} else {
			mPbPaypal.setVisibility(View.VISIBLE);
			mPaypalShadow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSessionExpired() {
		AlertFactory
				.buildAlertWithHtml(this,
						getString(R.string.alerts_titles_attention),
						getString(R.string.alerts_sessionExpired_message),
						getString(R.string.common_actions_ok))
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						// handleSessionExpired runs only after the user dismisses the alert.
						handleSessionExpired();
					}
				});
	}

	private void populateAdapter() {
		// This activity serves as both the info click listener and the selection listener.
		adapter.setData(extras, this, this);
		selectedPositions = findPreselectedExtras();
		adapter.setSelectedPositions(selectedPositions);
		adapter.notifyDataSetChanged();
		rvExtras.setAdapter(adapter);
	}

	/**
	 * Compares every loaded extra with every basket extra by id, ignoring case, and returns the
	 * matching positions in list order. For example, loaded ids [a, B, c] and basket [b] give [1].
	 * A basket that holds the same id twice adds that position twice.
	 */
	private List<Integer> findPreselectedExtras() {
		List<Integer> preselected = new ArrayList<>();
		for (int i = 0; i < extras.size(); i++) {
			for (SelectedExtra selectedExtra : bookingData.getBasket().getExtras()) {
				if (extras.get(i).getId()
						.equalsIgnoreCase(selectedExtra.getId())) {
					preselected.add(i);
				}
			}
		}
		return preselected;
	}

	@Override
	public void onClick(View view) {
		// The adapter's bindInfo sets this tag, and it hides the button whenever the tag would be
		// null.
		ExtraItem item = (ExtraItem) view.getTag();
		AlertFactory.buildAlertWithHtml(this, item.getName(), item.getDescription(), getString(R.string.common_actions_ok));
	}

	/**
	 * Rebuilds the basket extras from the positions list on each call and replaces whatever the
	 * basket held.
	 */
	private void saveSelectedExtras() {
		List<SelectedExtra> selectedExtras = buildSelectedExtras();
		bookingData.getBasket().setExtras(selectedExtras);
	}

	@Override
	public void onExtraAdded(String price) {
		// Works from the shown total, not a stored number: it strips the pound prefix, adds the
		// price as a float and formats with two decimals in the UK locale, so the decimal mark is
		// a dot. For example, a shown total of 12.50 and a price of 3 give 15.50.
		String total = mToolbarPrice.getText().toString()
				.replace(getString(R.string.pound), "");
		String newTotal = String.format(Locale.UK, "%.02f", Float.parseFloat
				(total) + Float.parseFloat(price));
		String totalText = getString(R.string.pound).concat(newTotal);
		mToolbarPrice.setText(totalText);
		saveSelectedExtras();
	}

	@Override
	public void onExtraRemoved(String price) {
		String total = mToolbarPrice.getText().toString()
				.replace(getString(R.string.pound), "");
		// Mirrors onExtraAdded with subtraction, so 15.50 minus 3.00 shows 12.50.
		String newTotal = String.format(Locale.UK, "%.02f", Float.parseFloat
				(total) - Float.parseFloat(price));
		String totalText = getString(R.string.pound).concat(newTotal);
		mToolbarPrice.setText(totalText);
		saveSelectedExtras();
	}

	@OnClick(R.id.extras_button_continue)
	public void clickContinue() {
		saveSelectedExtras();
		// Passes no passenger data, so the intent carries no passenger extra.
		bookingData.setPaymentMethod(PaymentMethod.BARCLAYS);
		navigateToPassenger(null);
	}

	private List<SelectedExtra> buildSelectedExtras() {
		List<SelectedExtra> selectedExtras = new ArrayList<>();
		// Reads the shared list the adapter fills. Its positions index into extras, so both must
		// come from the same load.
		for (Integer position : this.selectedPositions) {
			ExtraItem extraItem = extras.get(position);
			SelectedExtra selectedExtra = new SelectedExtra(extraItem.getId(),
					extraItem.getName(), extraItem.getPrice());
			selectedExtras.add(selectedExtra);
		}
		return selectedExtras;
	}

	@OnClick(R.id.extras_button_paypal)
	public void clickPaypalCheckout() {
		// The payment itself starts in startPayPal, which receives a token.
		presenter.requestPayPalToken();
	}

	@Override
	public void startPayPal(String token) {
		try {
			braintreeFragment = BraintreeFragment.newInstance(this, token);
			// The amount is the toolbar text without the pound prefix, so it already includes
			// every selected extra. The currency code comes from a string resource, and the intent
			// is a sale.
			PayPalRequest request = new PayPalRequest(mToolbarPrice.getText()
					.toString().replace(getString(R.string.pound), ""))
					.currencyCode(getString(R.string.currency)).intent("sale");
			PayPal.requestOneTimePayment(braintreeFragment, request);
		} catch (Exception e) {
			// Any failure while building the fragment or the request resets the PayPal button and
			// shows the generic error.
			e.printStackTrace();
			showUnknownError();
		}
	}

	@Override
	public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
		// The cast assumes a PayPal nonce; the only payment started here is a PayPal one-time
		// payment.
		PayPalAccountNonce paypalAccountNonce = (PayPalAccountNonce) paymentMethodNonce;
		PassengerData passengerData = new PassengerData();
		passengerData.setName(paypalAccountNonce.getFirstName());
		passengerData.setLastName(paypalAccountNonce.getLastName());
		passengerData.setEmail(paypalAccountNonce.getEmail());
		// Strips dashes from the phone number, so 123-456 becomes 123456.
		passengerData.setPhoneNumber(paypalAccountNonce.getPhone().replace("-", ""));

		if (paypalAccountNonce.getBillingAddress() != null) {
			PostalAddress address = paypalAccountNonce.getBillingAddress();
			passengerData.setAddress(address.getStreetAddress());
			passengerData.setPostCode(address.getPostalCode());
			passengerData.setTown(address.getLocality());
			// The country code is stored only when both it and the region are present, and the
			// region becomes the county code only for GB addresses.
			if ((address.getCountryCodeAlpha2() != null) && (address
					.getRegion() != null)) {
				passengerData.setCountryCode(address.getCountryCodeAlpha2());
				if (address.getCountryCodeAlpha2().equalsIgnoreCase("GB")) {
					passengerData.setCountyCode(address.getRegion());
				}
			}
		}
		passengerData.setPaypalPayerId(paypalAccountNonce.getPayerId());
		passengerData.setPaypalEmail(paypalAccountNonce.getEmail());
		passengerData.setPaypalToken(paypalAccountNonce.getNonce());
		// Marks the booking as paid through PayPal before it is passed on with the payer's
		// details.
		bookingData.setPaymentMethod(PaymentMethod.PAYPAL);
		navigateToPassenger(passengerData);
		setButtonsEnabled(true);
	}

	@Override
	public void onError(Exception exception) {
		setButtonsEnabled(true);
		showUnknownError();
	}

	@Override
	public void onCancel(int requestCode) {
		// A cancelled PayPal flow only re-enables the buttons and shows no alert.
		setButtonsEnabled(true);
	}

	private void navigateToPassenger(PassengerData passengerData) {
		Intent intent = new Intent(this, PassengerActivity.class);
		// The booking travels under the same key that onCreate reads.
		intent.putExtra("bookingDataKey", bookingData);
		if (passengerData != null) {
			intent.putExtra("passenger", passengerData);
		}
		// Newer versions use a shared scene transition; on older ones the next screen slides in
		// while this one stays.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ActivityOptionsCompat options = ActivityOptionsCompat
					.makeSceneTransitionAnimation(
							this, TransitionHelper.createTransitionPairs(this, true));
			startActivity(intent, options.toBundle());
		} else {
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
		}
	}

	public void goToSummary(View view) {
		// Disables the list, then opens the summary with the booking and the SUMMARY type, using
		// the same transitions as navigateToPassenger.
		rvExtras.setEnabled(false);
		Intent intent = new Intent(this,
				SummaryActivity.class);
		intent.putExtra("bookingDataKey", bookingData);
		intent.putExtra("summaryType", SummaryActivity.SummaryType.SUMMARY);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ActivityOptionsCompat options = ActivityOptionsCompat
					.makeSceneTransitionAnimation(
							this, TransitionHelper.createTransitionPairs(this, true));
			startActivity(intent, options.toBundle());
		} else {
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
		}
	}
}
