/*
 * Hosts the fare selection step. It reads the Booking passed under the bookingDataKey extra, shows
 * a journeys header and asks a FaresPresenter to load fares each time it resumes. The presenter
 * calls the FaresView methods to show or hide the progress container, show error dialogs, or
 * deliver FareData, which is shown once in a FaresFragment. When the fragment reports a chosen
 * fare, proceedToExtras records it in the Booking and starts ExtrasSelectorActivity with it. The
 * presenter's view is detached in onDestroy.
 */
package com.syvino.nationalexpress.presentation.fares;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.widget.Toolbar;
import android.transition.Transition;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.Fare;
import com.syvino.nationalexpress.data.model.FareData;
import app.dto.Booking;
import com.syvino.nationalexpress.presentation.model.SelectedFare;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.common.NXActivity;
import com.syvino.nationalexpress.presentation.extras.ExtrasSelectorActivity;
import com.syvino.nationalexpress.presentation.journeys.JourneysSelectorHeaderFragment;
import app.util2.AlertFactory;
import app.util2.TransitionHelper;

public class FaresSelectorActivity extends NXActivity implements FaresPresenter.FaresView {

  @BindView(R.id.containerProgressBar)
  LinearLayout mContainerProgressBar;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.toolbar_title_text)
  TextView mToolbarTitle;

  @BindView(R.id.tvAction)
  TextView mTvLoading;

  // The presenter for the current activity
  private FaresPresenter presenter;

  // The child fare fragment
  private FaresFragment faresFragment;

  // The current booking data specifying user choices
  private Booking bookingData;

  // region Lifecycle

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.fares_activity_layout);

    // Animates the transition between activities
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Transition slide = android.transition.TransitionInflater.from(this).inflateTransition(R.transition.slide_from_right);
      getWindow().setEnterTransition(slide);
    }

    // Binding comes after setContentView so the lookups find the inflated layout.
    ButterKnife.bind(this);

    // Initialize presenter
    this.presenter = new FaresPresenter();
    this.presenter.init();
    // The view is attached before onResume calls loadFares, so callbacks have a target from the
    // first load.
    this.presenter.attachView(this);

    // Fetch intent data
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      bookingData = (Booking) extras.getSerializable("bookingDataKey");
    }

    // initialize uses bookingData, so it runs only after the extras are read.
    initialize();
  }

  private void initialize() {
    setupToolbar();
    addJourneysHeader();
  }

  @Override public void onBackPressed() {

    // Allow for back navigation
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      finishAfterTransition();
    }
    else {
      finish();
    }
  }

  // endregion

  // region Utils

  private void setupToolbar() {

    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The built-in title is blanked because the mToolbarTitle view shows the heading.
    getSupportActionBar().setTitle("");

    mToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });

    mToolbarTitle.setText(getString(R.string.bookingEngine_fares_title));
  }

  // endregion

  // region Journeys Selector header

  /**
   * Adds the journeys header to this activity.
   */
  private void addJourneysHeader() {
    final JourneysSelectorHeaderFragment journeysHeaderFragment = JourneysSelectorHeaderFragment.newInstance(bookingData);
    showFragment(journeysHeaderFragment, R.id.journeys_selector, false);

    // The summaries are pushed after a fixed 1000 ms delay rather than right after showFragment.
    // The return leg is added only for RETURN trips.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        journeysHeaderFragment.showOutboundJourney(bookingData.getOutboundSummary());

        if (bookingData.getFareClass() == BookingFragment.TripType.RETURN) {

          journeysHeaderFragment.showReturnJourney(bookingData.getReturnSummary());
        }
      }
    }, 1000);
  }

  // endregion

  // region Navigation

  public void proceedToExtras(Fare fare, String fareDistributionFee, String bookingFeeAmount) {

    // bookingData must be non-null here. The fare id and a SelectedFare with the price and both
    // fees are stored in it before it is sent on.
    bookingData.setFareId(fare.getId());

    SelectedFare selectedFare = new SelectedFare();
    selectedFare.setPrice(fare.getPrice());
    // The booking fee goes through a double: "0" becomes "0.0" and "2.50" becomes "2.5"; a
    // non-numeric value throws NumberFormatException.
    selectedFare.setBookingFee(String.valueOf(Double.parseDouble(bookingFeeAmount)));
    selectedFare.setDistributionFee(fareDistributionFee);
    bookingData.setSelectedFare(selectedFare);

    Intent intent = new Intent(this, ExtrasSelectorActivity.class);
    intent.putExtra("bookingDataKey", bookingData);

    // Animates the transition between activities
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

      // On Lollipop and newer the shared-element transition pairs drive the animation; older
      // versions use a slide-in override instead.
      ActivityOptionsCompat c = ActivityOptionsCompat.makeSceneTransitionAnimation(this, TransitionHelper.createTransitionPairs(this, true));
      startActivity(intent, c.toBundle());
    }
    else {
      startActivity(intent);
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_stay);
    }
  }

  // endregion

  // region Lifecycle

  @Override public void onResume() {
    super.onResume();
    // Fares are requested on every resume, but showFares adds the fragment only the first time, so
    // later loads do not replace it.
    this.presenter.loadFares(this.bookingData);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onDestroy() {
    // A request still running answers no closed screen.
    presenter.attachView(null);
    super.onDestroy();
  }

  // endregion

  // region View

  @Override public void showLoading() {
    mTvLoading.setText(getString(R.string.fare_loading));
    mContainerProgressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    mContainerProgressBar.setVisibility(View.GONE);
  }

  @Override public void showUnknownError() {
    showErrorDialog(getString(R.string.alerts_titles_attention), getString(R.string.alerts_unknownError));
  }

  @Override public void showEticketError(String message) {
    showErrorDialog(getString(R.string.fare_eticket_error_title), message);
  }

  @Override public void showConnectionError() {
    showErrorDialog(getString(R.string.alerts_titles_attention), getString(R.string.error_connection));
  }

  private void showErrorDialog(String title, String message) {

    // The progress container is hidden here too, so any error also ends the loading state.
    mContainerProgressBar.setVisibility(View.GONE);

    AlertFactory.buildAlertWithHtml(this, title, message, getString(R.string.common_actions_ok));
  }

  @Override public void showFares(FareData data) {
    // faresFragment works as a once-only guard, and a finishing activity gets no new fragment.
    if (this.faresFragment == null && !isFinishing()) {

      faresFragment = FaresFragment.newInstance(data);

      showFragment(faresFragment, R.id.fares_frame, false);
    }
  }

  @Override public void onSessionExpired() {

    MaterialDialog d = AlertFactory.buildAlertWithHtml(this, getString(R.string.alerts_titles_attention), getString(R.string.alerts_sessionExpired_message), getString(R.string.common_actions_ok));
    // If the alert comes back null, handleSessionExpired runs at once; otherwise it waits until
    // the dialog is dismissed.
    if(d != null) {
      d.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialog) {
          handleSessionExpired();
        }
      });
    }
    else {
      handleSessionExpired();
    }
  }


  // endregion
}
