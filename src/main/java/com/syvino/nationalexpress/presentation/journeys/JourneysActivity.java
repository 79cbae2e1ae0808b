/*
 * Shows the journeys for one direction of a booking, chosen by the JourneyMode extra, and lets the
 * user page to earlier or later departures and pick one. onCreate reads the mode, the Booking and
 * any preloaded list from the intent, builds the header and attaches a JourneysPresenterImpl. The
 * presenter answers through the JourneysView callbacks (loading, journeys, alerts). Earlier and
 * later taps rewrite dates and offsets on the shared bookingData, clear earlier choices and ask
 * the presenter to load again. Picking an outbound return journey opens a second instance of this
 * screen in INBOUND mode, and every other pick opens the fares selector, each carrying
 * bookingData.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvino.nationalexpress.R;
import app.dto.Booking;
import app.dto.TravelSummary;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.fares.FaresSelectorActivity;
import app.util2.DateTimeUtils;
import app.util2.AlertFactory;
import app.util2.TransitionHelper;

import java.util.ArrayList;

import org.joda.time.DateTime;

public class JourneysActivity extends NXActivity implements JourneysView {

	@BindView(R.id.tvAction)
	TextView mTvLoading;

	@BindView(R.id.containerProgressBar)
	LinearLayout mContainerProgressBar;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.toolbar_title_text)
	TextView mToolbarTitle;

	@BindView(R.id.tvEarlier)
	TextView mTvEarlier;

	@BindView(R.id.tvLater)
	TextView mTvLater;

	/**
	 * journeys holds the list shown for the current mode, and returnJourneys holds the inbound
	 * list from the last load; findJourneyAfter searches returnJourneys, and it is also handed to
	 * the inbound screen.
	 */
	private ArrayList<TravelSummary> journeys;
	private ArrayList<TravelSummary> returnJourneys;
	private JourneysSelectorHeaderFragment selectorHeaderFragment;
	private JourneysFragment journeysFragment;
	private JourneysActivity activity;
	private Booking bookingData;
	private JourneysPresenter presenter;
	private JourneyMode mode;

	public enum JourneyMode {
		OUTBOUND, INBOUND
	}

	/**
	 * Starts true so the first onResume loads. Earlier and later clicks set it again, and only
	 * setReloadPending clears it.
	 */
	private boolean reloadPending = true;

	// ----------------------------
	// Activity states
	// ----------------------------

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.journeys_activity_layout);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
			getWindow().setEnterTransition(transition);
		}
		// Must run before initViews, because setupToolbar uses the bound toolbar views.
		ButterKnife.bind(this);
		activity = this;
		presenter = new JourneysPresenterImpl();
		presenter.start();
		// The presenter is attached here, before onResume triggers the first load.
		presenter.attachView(this);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// A missing mode key falls back to OUTBOUND.
			mode = extras.containsKey("modeDataKey") ? (JourneyMode) extras.getSerializable("modeDataKey") : JourneyMode.OUTBOUND;
			bookingData = (Booking) extras.getSerializable("bookingDataKey");
			journeys = (ArrayList<TravelSummary>) extras.getSerializable("journeysDataKey");
		}
		initViews();
	}

	@Override public void onResume() {
		super.onResume();
		if (reloadPending) {
			refreshJourneys();
		}
	}

	@Override public void onPause() {
		super.onPause();
	}

	@Override public void onDestroy() {
		// A request still running answers no closed screen.
		presenter.attachView(null);
		super.onDestroy();
	}

	// ----------------------------
	// API
	// ----------------------------

	private void setNavigationEnabled(boolean enabled) {
		mTvEarlier.setEnabled(enabled);
		mTvLater.setEnabled(enabled);
	}

	private void refreshJourneys() {
		// Outbound loads only while no outbound journey has been chosen. Navigation stays disabled
		// until showJourneys re-enables it, which blocks paging during a request.
		if (mode == JourneyMode.OUTBOUND && bookingData.getOutboundSummary() == null) {
			setNavigationEnabled(false);
			if (bookingData.getOrigin() != null) {
				bookingData.setOutboundDate(DateTimeUtils.withTimeFrom(bookingData.getOrigin(),
						bookingData.getOutboundDate()));
			}
			if (bookingData.getFareClass() == BookingFragment.TripType.RETURN) {
				if (bookingData.getDepartureStop() != null) {
					bookingData.setReturnDate(DateTimeUtils.withTimeFrom(bookingData.getDepartureStop(),
							bookingData.getReturnDate()));
				}
			}
			presenter.loadJourneys(bookingData);
		}
		// Inbound mode makes no request. It shows the list passed in the extras and drops any
		// earlier return choice, so coming back from the fares screen starts afresh.
		if (mode == JourneyMode.INBOUND) {
			if (bookingData.getOutboundSummary() != null) {
				selectorHeaderFragment.showSelectedJourney(bookingData.getOutboundSummary());
			}
			bookingData.setReturnSummary(null);
			showJourneysFragment();
		}
	}

	private void initViews() {
		setupToolbar();
		addSelectorHeader();
	}

	private void addSelectorHeader() {
		selectorHeaderFragment = JourneysSelectorHeaderFragment.newInstance(bookingData);
		showFragment(selectorHeaderFragment, R.id.journeys_selector, false);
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
		mToolbarTitle.setText(getString(R.string.bookingEngine_journey_title));
	}

	@Override public void onBackPressed() {
		// On Lollipop and later the screen closes by running its exit transition; on older
		// versions it simply finishes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			finishAfterTransition();
		} else {
			finish();
		}
	}

	// ----------------------------
	// Interface methods
	// ----------------------------

	@Override
	public void hideJourneysFragment() {
		// getView is null until the fragment has created its view, so the check avoids touching a
		// view that does not exist.
		if (journeysFragment != null && journeysFragment.getView() != null) {
			journeysFragment.getView().setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoading() {
		mTvLoading.setText(getString(R.string.journey_loading));
		mContainerProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		mContainerProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void showUnavailableJourneysAlert() {
		AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention),
				getString(R.string.bookingEngine_alert_unavailableJourneys_date_title),
				getString(R.string.common_actions_ok));
	}

	@Override
	public void showJourneys(final ArrayList<TravelSummary> outboundJourneys, final ArrayList<TravelSummary> inboundJourneys) {
		setNavigationEnabled(true);
		// A null or empty outbound result leaves the current list on screen, although paging is
		// enabled again.
		if (outboundJourneys != null && !outboundJourneys.isEmpty()) {
			if (mode == JourneyMode.OUTBOUND) {
				journeys = outboundJourneys;
			} else {
				journeys = inboundJourneys;
			}
			returnJourneys = inboundJourneys;
			showJourneysFragment();
			// Warns only when no listed journey can be booked; see allJourneysUnavailable.
			if (allJourneysUnavailable()) {
				AlertFactory.buildAlertWithHtml(this, getString(R.string.bookingEngine_alert_unavailableJourneys_title),
						getString(R.string.bookingEngine_alert_unavailableJourneys_message),
						getString(R.string.common_actions_ok));
			}
		}
	}

	@Override
	public void showNoAvailabilityAlert() {
		// No dialog is shown while the activity is finishing. Dismissing the alert closes this
		// screen.
		if (!isFinishing()) {
			AlertFactory
					.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.alerts_noAvailability_message),
							getString(R.string.common_actions_ok)).setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					onBackPressed();
				}
			});
		}
	}

	@Override
	public void showNoInboundAvailabilityAlert() {
		if (!isFinishing()) {
			AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention),
					getString(R.string.alerts_noAvailability_inbound_message),
					getString(R.string.common_actions_ok)).setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					onBackPressed();
				}
			});
		}
	}

	private void showJourneysFragment() {
		if (!isFinishing()) {
			// The first result creates and adds the fragment; later results update the existing
			// one in place.
			if (journeysFragment == null) {
				try {
					if (mode == JourneyMode.OUTBOUND) {
						journeysFragment = JourneysFragment
								.newInstance(journeys, returnJourneys, bookingData, JourneysFragment.JourneyDirection.OUTBOUND);
					} else {
						journeysFragment = JourneysFragment
								.newInstance(journeys, returnJourneys, bookingData, JourneysFragment.JourneyDirection.INBOUND);
					}
					showFragment(journeysFragment, R.id.journeys_frame, false);
				} catch (IllegalArgumentException e) {
					showErrorAlert();
				}
			} else {
				journeysFragment.updateJourneys(journeys, returnJourneys);
			}
			if (journeysFragment != null && journeysFragment.getView() != null) {
				journeysFragment.getView().setVisibility(View.VISIBLE);
			}
		}
	}

	@OnClick(R.id.tvEarlier)
	public void onClickEarlier() {
		reloadPending = true;

		// Don't try to grab an earlier set if we've nothing to start from!
		if (journeys.size() > 0) {
			// The earlier page is anchored on the departure of the first leg of the first journey
			// shown.
			DateTime earlierTime = DateTimeUtils
					.parseDateTime(journeys.get(0).getLegs().get(0).getDeparture().getDateTime());

			if (mode == JourneyMode.OUTBOUND) {
				// Both fare-class branches set the same outbound date and offset. Only the return
				// branch goes on to move the return date.
				if (bookingData.getFareClass() == BookingFragment.TripType.SINGLE || bookingData
						.getFareClass() == BookingFragment.TripType.OPEN_RETURN) {
					bookingData.setOutboundDate(earlierTime);
					bookingData.setOutboundOffset(1);
				} else {
					bookingData.setOutboundDate(earlierTime);
					bookingData.setOutboundOffset(1);

					// Move the inbound date to the first inbound journey departing after the last outbound arrival
					DateTime arrivalTime = DateTimeUtils
							.parseDateTime(journeys.get(journeys.size() - 1).getEndTimestamp());
					TravelSummary inboundJourney = findJourneyAfter(arrivalTime);
					if (inboundJourney != null) {
						bookingData.setReturnDate(DateTimeUtils
								.parseDateTime(inboundJourney.getStartTimestamp()));
					}
				}
			} else {
				// Inbound paging moves only the return date, with outbound offset 0 and inbound
				// offset 1.
				bookingData.setReturnDate(earlierTime);
				bookingData.setOutboundOffset(0);
				bookingData.setInboundOffset(1);
			}

			// Clears the chosen journey and fare ids so the new request carries none from the
			// previous list.
			clearBookingSelection();
			presenter.loadJourneys(bookingData);
		}
	}

	private TravelSummary findJourneyAfter(DateTime baseJourneyTime) {
		// Depends on returnJourneys having been set by showJourneys. It returns the first inbound
		// journey departing strictly after the given time, in list order, or null if none does.
		int inboundJourneyCount = returnJourneys.size();
		for (int index = 0; index < inboundJourneyCount; index++) {
			DateTime inboundDeparture = DateTimeUtils.parseIsoDateTime(returnJourneys.get(index).getStartTimestamp());
			if (inboundDeparture.isAfter(baseJourneyTime)) {
				return returnJourneys.get(index);
			}
		}
		return null;
	}

	@OnClick(R.id.tvLater)
	public void onClickLater() {
		reloadPending = true;

		int journeyCount = journeys.size();
		// Don't try to grab a later set if we've nothing to start from!
		if (journeyCount > 0) {
			// The later page is anchored on the arrival of the last leg of the last journey shown.
			int legCount = journeys.get(journeyCount - 1).getLegs().size();
			DateTime laterTime = DateTimeUtils
					.parseDateTime(journeys.get(journeyCount - 1).getLegs().get(legCount - 1)
							.getArrival().getDateTime());

			if (mode == JourneyMode.OUTBOUND) {
				// With the outbound summary cleared, refreshJourneys will load again on a later
				// resume, since it loads only while that summary is null.
				bookingData.setOutboundSummary(null);
				bookingData.setOutboundDate(laterTime);

				if (bookingData.getFareClass() == BookingFragment.TripType.RETURN) {
					// Move the inbound date to the first inbound journey departing after the last outbound arrival
					DateTime arrivalTime = DateTimeUtils
							.parseDateTime(journeys.get(journeys.size() - 1).getEndTimestamp());
					TravelSummary inboundJourney = findJourneyAfter(arrivalTime);
					if (inboundJourney != null) {
						bookingData.setReturnDate(DateTimeUtils
								.parseDateTime(inboundJourney.getStartTimestamp()));
					}
				}
			} else {
				bookingData.setReturnDate(laterTime);
				bookingData.setInboundOffset(0);
			}

			// After a later tap, both directions reset the outbound offset to 0.
			bookingData.setOutboundOffset(0);
			clearBookingSelection();
			presenter.loadJourneys(bookingData);
		}
	}

	private void clearBookingSelection() {
		bookingData.setOutboundJourneyId(null);
		bookingData.setOutboundFareId(null);
		bookingData.setInboundJourneyId(null);
		bookingData.setInboundFareId(null);
	}

	public void selectJourney(TravelSummary journey) {
		journey.compute();
		// An outbound return pick opens the inbound list, any other outbound pick goes to fares,
		// and an inbound pick is stored as the return summary before going to fares.
		if (mode == JourneyMode.OUTBOUND && bookingData.getFareClass() == BookingFragment.TripType.RETURN) {
			bookingData.setOutboundSummary(journey);
			openInboundJourneys();
		} else if (mode == JourneyMode.OUTBOUND && bookingData.getFareClass() != BookingFragment.TripType.RETURN) {
			bookingData.setOutboundSummary(journey);
			openFaresSelector();
		} else if (mode == JourneyMode.INBOUND) {
			bookingData.setReturnSummary(journey);
			openFaresSelector();
		}
	}

	private void openFaresSelector() {
		Intent faresIntent = new Intent(activity, FaresSelectorActivity.class);
		faresIntent.putExtra("bookingDataKey", bookingData);
		// Lollipop and later use a shared-element scene transition; older versions use a slide
		// animation instead.
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			startActivity(faresIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
		} else {
			startActivity(faresIntent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
		}
	}

	private void openInboundJourneys() {
		Intent intent = new Intent(activity, JourneysActivity.class);
		intent.putExtra("modeDataKey", JourneyMode.INBOUND);
		intent.putExtra("bookingDataKey", bookingData);
		// The inbound list is passed as the next screen's journeys list, which is why INBOUND mode
		// can show it without loading.
		intent.putExtra("journeysDataKey", returnJourneys);
		if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true)).toBundle());
		} else {
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
		}
	}

	@Override
	public void showErrorAlert() {
		MaterialDialog dialog =
				AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.error_default), getString(
						R.string.common_actions_ok));
		// The dismiss listener is set only when AlertFactory returned a dialog; dismissing it
		// closes this screen.
		if (dialog != null) {
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override public void onDismiss(DialogInterface dialog) {
					onBackPressed();
				}
			});
		}
	}

	@Override
	public void showConnectionErrorAlert() {
		MaterialDialog dialog =
				AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.error_connection), getString(R.string.common_actions_ok));
		if (dialog != null) {
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override public void onDismiss(DialogInterface dialog) {
					onBackPressed();
				}
			});
		}
	}

	@Override
	public void showSessionExpiredAlert() {
		AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.alerts_sessionExpired_message),
				getString(R.string.common_actions_ok)).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				// Once the alert is dismissed, NXActivity's handleSessionExpired takes over.
				handleSessionExpired();
			}
		});
	}

	/**
	 * Returns false as soon as one journey is available, or one is unavailable with the reason
	 * "Seat Availability" (any case). Example: [unavailable "Sold out", unavailable "seat
	 * availability"] gives false. An empty list gives true.
	 */
	private boolean allJourneysUnavailable() {
		for (TravelSummary journey : journeys) {
			if (journey.getAvailable()) {
				return false;
			} else if (!journey.getAvailable()) {
				if (!TextUtils.isEmpty(journey.getUnbookableReason())) {
					if (journey.getUnbookableReason().equalsIgnoreCase("Seat Availability")) {
						return false;
					}
				}
			}
		}
		return true;
	}

	// ----------------------------
	// UI support
	// ----------------------------

	public void setReloadPending(boolean reloadPending) {
		this.reloadPending = reloadPending;
	}

	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
	public void setLaterVisibility(int visibility) {
		mTvLater.setVisibility(visibility);
	}

	public void setEarlierVisibility(int visibility) {
		mTvEarlier.setVisibility(visibility);
	}
}
