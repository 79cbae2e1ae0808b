package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.c_2;

import com.syvino.nationalexpress.R;

/**
 * Assigns tvTitle and tvMessage like the two-button binder does, but sets only the
 * start-new-booking listener.
 */
public class PaymentFailedNewBookingFragment$$ViewBinder<T extends PaymentFailedNewBookingFragment> implements c_2<T> {
  @Override public Unbinder a(b_2 finder, final T target, Object source) {
    PaymentFailedNewBookingFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.tvPaymentFailedTitle, "field 'tvTitle'");
    target.tvTitle = finder.a(view, R.id.tvPaymentFailedTitle, "field 'tvTitle'");
    view = finder.a(source, R.id.tvPaymentFailedMessage, "field 'tvMessage'");
    target.tvMessage = finder.a(view, R.id.tvPaymentFailedMessage, "field 'tvMessage'");
    view = finder.a(source, R.id.btStartNewBooking, "method 'onClickStartNewBooking'");
    unbinder.startNewBookingButton = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view
      ) {
        target.onClickStartNewBooking();
      }
    });
    return unbinder;
  }

  protected PaymentFailedNewBookingFragmentUnbinder<T> createUnbinder(T target) {
    return new PaymentFailedNewBookingFragmentUnbinder<T>(target);
  }

  protected static class PaymentFailedNewBookingFragmentUnbinder<T extends PaymentFailedNewBookingFragment> implements Unbinder {
    private T target;

    /**
     * Only one button view is held, matching the single click binding.
     */
    View startNewBookingButton;

    protected PaymentFailedNewBookingFragmentUnbinder(T target) {
      this.target = target;
    }

  }
}
