/*
 * Shows the fares from a FareData in a list, with a footer for the booking and distribution fees,
 * and passes the user's choice to the hosting FaresSelectorActivity. onCreateView inflates the
 * layout and the fee footer, binds views, then fills the list; the footer is added before
 * setAdapter. A fare tap collects the fare and its fee amounts for proceedToExtras. An info tap
 * opens an alert with the fare's description.
 */
package com.syvino.nationalexpress.presentation.fares;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.FeeDetails;
import com.syvino.nationalexpress.data.model.Fare;
import com.syvino.nationalexpress.data.model.FareData;
import base.BaseFragment;
import app.util2.AlertFactory;
import com.syvino.nationalexpress.utils.JourneyUtils;

public class FaresFragment extends BaseFragment implements FaresAdapter.FareActionListener {

  @BindView(R.id.listViewFares)
  ListView mListViewFares;

  // The fares and fees to be displayed
  private FareData fares;
  /**
   * Inflated in each onCreateView with no parent, then attached as the list footer.
   */
  View feeView;


  public static FaresFragment newInstance(FareData fares) {
    FaresFragment f = new FaresFragment();

    // fares is set only here, so an instance made any other way has null fares and setupFaresList
    // leaves the list empty.
    f.fares = fares;

    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View layout = inflater.inflate(R.layout.fares_fragment_layout, container, false);
    this.feeView = inflater.inflate(R.layout.fares_fee_layout, null);
    ButterKnife.bind(this, layout);

    setupFaresList();

    return layout;
  }


  /**
   * Displays the fares list with the fees as its footer.
   */
  private void setupFaresList() {
    if (this.fares != null) {

      FaresAdapter adapter = new FaresAdapter(this.fares.getFares(), this);
      mListViewFares.addFooterView(this.feeView);
      mListViewFares.setAdapter(adapter);

      bindBookingFee(feeView);

      TextView fareDistributionFeeName = (TextView)ButterKnife.findById(this.feeView, R.id.fare_distribution_fee_name);
      TextView fareDistributionFeePrice = (TextView)ButterKnife.findById(this.feeView, R.id.fare_distribution_fee_price);
      bindFees(fares.getDistributionFee(), fareDistributionFeeName, fareDistributionFeePrice);
    }
  }

  private void bindBookingFee(View feeView) {
    View bookingFee = ButterKnife.findById(feeView, R.id.fare_booking_fee);

    // Also bind a separator view
    View bookingFeeSeparator = ButterKnife.findById(feeView, R.id.fare_booking_fee_separator);


    // A missing booking fee hides both the row and its separator with GONE, so the footer
    // collapses. The distribution fee row is bound whenever fares is set.
    if (this.fares.getBookingFee() != null) {
      bookingFee.setVisibility(View.VISIBLE);
      bookingFeeSeparator.setVisibility(View.VISIBLE);

      TextView bookingFeeName = (TextView)ButterKnife.findById(feeView, R.id.fare_booking_fee_name);
      TextView bookingFeePrice = (TextView)ButterKnife.findById(feeView, R.id.fare_booking_fee_price);

      bindFees(fares.getBookingFee(), bookingFeeName, bookingFeePrice);

    }
    else {
      bookingFee.setVisibility(View.GONE);
      bookingFeeSeparator.setVisibility(View.GONE);
    }
  }

  private void bindFees(FeeDetails feeDetails, TextView nameView, TextView priceView) {

    // An empty type or amount leaves that TextView with what the layout gives it.
    if (!feeDetails.getType().isEmpty()) {
      setFeeLabel(nameView, feeDetails.getType());
    }

    if (!feeDetails.getAmount().isEmpty()) {
      setFeeAmount(priceView, feeDetails.getAmount());
    }

  }

  private void setFeeLabel(TextView textView, String feeType) {
    String label = "";
    // Fee types other than these two codes get an empty label.
    if ("BOOKINGFEE".equals(feeType)) {
      label = "Booking fee";
    }
    else if ("ETICKET".equals(feeType)) {
      label = "e-Ticket";
    }
    textView.setText(label);
  }

  private void setFeeAmount(TextView textView, String feeAmount) {
    String amountString = "";

    // Only the exact string "0.00" reads as Free. Any other value is parsed and reformatted: e.g.
    // "12.5" parses to 12.5, String.valueOf gives "12.5", and that goes through formatPrice before
    // the pound prefix is added.
    if ("0.00".equals(feeAmount)) {
      amountString = "Free";
    }
    else {
      Double amount = Double.parseDouble(feeAmount);
      amountString = getContext().getString(R.string.pound).concat(JourneyUtils.formatPrice(String.valueOf(amount)));

    }
    textView.setText(amountString);
  }

  @Override public void onFareSelected(int position) {
    Fare fare = this.fares.getFares().get(position);
    String fareDistributionFee = this.fares.getDistributionFee().getAmount();
    // Without a booking fee the amount "0" is passed, which proceedToExtras turns into "0.0".
    String bookingFee = this.fares.getBookingFee() != null ? this.fares.getBookingFee().getAmount() : "0";
    ((FaresSelectorActivity) getActivity()).proceedToExtras(fare, fareDistributionFee, bookingFee);
  }

  @Override public void onFareInfoClicked(Fare fare) {
    // The alert shows the fare's description as HTML, with a localized title and OK button.
    AlertFactory.buildAlertWithHtml(getContext(), getActivity().getResources().getString(R.string.bookingEngine_alerts_title_info), fare.getDescription(), getString(R.string.common_actions_ok));
  }
}
