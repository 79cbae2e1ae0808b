/*
 * Shows a payment-failure screen with a caller-supplied title and message and two buttons, one to
 * try again and one to start a new booking. newInstance stores the text in the argument bundle,
 * and onCreateView binds the views, reloads the text from the arguments and writes it to the
 * screen. Both buttons delegate to the hosting activity, which must be a PaymentFailedActivity or
 * the cast throws.
 */
package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvino.nationalexpress.R;
import base.BaseFragment;
import com.syvino.nationalexpress.presentation.payment.PaymentFailedActivity;

public class PaymentFailed2ButtonsFragment extends BaseFragment {

  @BindView(R.id.tvPaymentFailedTitle)
  TextView tvTitle;
  @BindView(R.id.tvPaymentFailedMessage)
  TextView tvMessage;

  private String title;
  private String message;

  private static final String ARG_TITLE = "title";
  private static final String ARG_MESSAGE = "message";

  /**
   * Title and message are kept in fragment arguments and read back into the fields. They reach
   * the screen only through populateViews when the view is created.
   */
  public static  PaymentFailed2ButtonsFragment newInstance(String title, String message) {
    PaymentFailed2ButtonsFragment fragment = new PaymentFailed2ButtonsFragment();
    // onCreateView overwrites these fields whenever arguments exist, and the bundle copy is what
    // survives when the system recreates the fragment.
    fragment.title = title;
    fragment.message = message;
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_MESSAGE, message);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.payment_failed_2buttons_fragment_layout,container,false);
    ButterKnife.bind(this, view);

    Bundle args = getArguments();
    if (args != null) {
      title = args.getString(ARG_TITLE);
      message = args.getString(ARG_MESSAGE);
    }

    // This call must follow bind, because populateViews dereferences tvTitle and tvMessage; a null
    // title or message just leaves that text empty.
    populateViews();

    return view;
  }

  private void populateViews() {
    tvTitle.setText(title);
    tvMessage.setText(message);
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
