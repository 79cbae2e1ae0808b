/*
 * Connects PaymentFailedDefaultFragment to its layout with no field bindings. bind finds the
 * try-again and start-new-booking buttons, wraps each click in a DebouncingOnClickListener that
 * calls onClickTryAgain or onClickStartNewBooking on the fragment, and records both buttons in the
 * unbinder. unbind removes the two listeners and drops every reference, and a second call throws
 * because target is already null. If either button is missing from the layout, bind fails
 * immediately.
 */
package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class PaymentFailedDefaultFragment$$ViewBinder<T extends PaymentFailedDefaultFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    PaymentFailedDefaultFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btTryAgain, "method 'onClickTryAgain'");
    unbinder.tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view
      ) {
        target.onClickTryAgain();
      }
    });
    // Reusing the view variable is safe here because the first button is already saved in the
    // unbinder.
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

  protected PaymentFailedDefaultFragmentUnbinder<T> createUnbinder(T target) {
    return new PaymentFailedDefaultFragmentUnbinder<T>(target);
  }

  protected static class PaymentFailedDefaultFragmentUnbinder<T extends PaymentFailedDefaultFragment> implements Unbinder {
    private T target;

    View tryAgainButton;
    View startNewBookingButton;

    protected PaymentFailedDefaultFragmentUnbinder(T target) {
      this.target = target;
    }


    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      tryAgainButton.setOnClickListener(null);
      tryAgainButton = null;
      startNewBookingButton.setOnClickListener(null);
      startNewBookingButton = null;
      target = null;
    }
  }
}
