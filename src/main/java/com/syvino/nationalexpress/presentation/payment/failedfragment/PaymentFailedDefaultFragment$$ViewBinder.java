package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;
import butterknife.a.c_2;

import com.syvino.nationalexpress.R;

/**
 * Sets only click listeners, for try again and start new booking. No TextView fields are assigned
 * because the fragment declares none.
 */
public class PaymentFailedDefaultFragment$$ViewBinder<T extends PaymentFailedDefaultFragment> implements c_2<T> {
  @Override public Unbinder a(b_2 finder, final T target, Object source) {
    PaymentFailedDefaultFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.btTryAgain, "method 'onClickTryAgain'");
    unbinder.tryAgainButton = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view
      ) {
        target.onClickTryAgain();
      }
    });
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

  protected PaymentFailedDefaultFragmentUnbinder<T> createUnbinder(T target) {
    return new PaymentFailedDefaultFragmentUnbinder<T>(target);
  }

  /**
   * Holds the target and the two button views that received listeners.
   */
  protected static class PaymentFailedDefaultFragmentUnbinder<T extends PaymentFailedDefaultFragment> implements Unbinder {
    private T target;

    View tryAgainButton;
    View startNewBookingButton;

    protected PaymentFailedDefaultFragmentUnbinder(T target) {
      this.target = target;
    }

  }
}
