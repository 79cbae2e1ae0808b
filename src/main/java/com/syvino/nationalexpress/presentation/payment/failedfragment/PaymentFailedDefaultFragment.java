/*
 * Shows a fixed payment-failure screen with no custom text. onCreateView inflates the default
 * layout and binds the two button handlers. Try again opens extras and start new booking opens
 * home, each through the hosting activity, which must be a PaymentFailedActivity or the cast
 * throws ClassCastException.
 */
package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import base.BaseFragment;
import com.syvino.nationalexpress.presentation.payment.PaymentFailedActivity;

public class PaymentFailedDefaultFragment extends BaseFragment {

  /**
   * Takes no arguments, and nothing is set on the instance beyond construction.
   */
  public static PaymentFailedDefaultFragment newInstance() {
    PaymentFailedDefaultFragment fragment = new PaymentFailedDefaultFragment();
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.payment_failed_default_fragment_layout,container,false);
    ButterKnife.bind(this, view);
    return view;
  }

  @OnClick(R.id.btTryAgain)
  public void onClickTryAgain() {
    ((PaymentFailedActivity) getActivity()).openExtras();
  }

  @OnClick(R.id.btStartNewBooking)
  public void onClickStartNewBooking() {
    ((PaymentFailedActivity) getActivity()).openHome();
  }

}
