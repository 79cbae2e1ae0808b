/*
 * Connects PaymentFailedNewBookingFragment to its layout. bind assigns the title and message text
 * views to tvTitle and tvMessage and wires the single start-new-booking button to
 * onClickStartNewBooking through a DebouncingOnClickListener. The unbinder holds that button so
 * that unbind can remove its listener and null the text view fields, and a repeat call then
 * throws. No try-again button is looked up, so the layout need not contain one.
 */
package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class PaymentFailedNewBookingFragment$$ViewBinder<T extends PaymentFailedNewBookingFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    PaymentFailedNewBookingFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvPaymentFailedTitle, "field 'tvTitle'");
    // castView checks the found view against the field type, so a view at this id that is not a
    // TextView fails here rather than at the first setText.
    target.tvTitle = finder.castView(view, R.id.tvPaymentFailedTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPaymentFailedMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvPaymentFailedMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.btStartNewBooking, "method 'onClickStartNewBooking'");
    unbinder.startNewBookingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view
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

    View startNewBookingButton;

    protected PaymentFailedNewBookingFragmentUnbinder(T target) {
      this.target = target;
    }


    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.tvMessage = null;
      startNewBookingButton.setOnClickListener(null);
      startNewBookingButton = null;
      target = null;
    }
  }
}
