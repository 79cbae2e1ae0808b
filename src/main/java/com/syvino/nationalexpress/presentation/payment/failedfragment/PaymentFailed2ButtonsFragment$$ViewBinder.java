/*
 * Connects PaymentFailed2ButtonsFragment to its inflated layout. bind looks up the two text views
 * and assigns them to tvTitle and tvMessage, then attaches click handlers to the try-again and
 * start-new-booking buttons that call the fragment's matching methods. The returned unbinder keeps
 * both buttons so that unbind can detach their listeners and null every reference, releasing the
 * view tree.
 */
package com.syvino.nationalexpress.presentation.payment.failedfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class PaymentFailed2ButtonsFragment$$ViewBinder<T extends PaymentFailed2ButtonsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    PaymentFailed2ButtonsFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvPaymentFailedTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvPaymentFailedTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPaymentFailedMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvPaymentFailedMessage, "field 'tvMessage'");
    // The button is held only by the unbinder, not by the fragment, so unbind needs this reference
    // to remove the listener.
    view = finder.findRequiredView(source, R.id.btTryAgain, "method 'onClickTryAgain'");
    unbinder.tryAgainButton = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a rapid
    // double tap calls onClickTryAgain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view
      ) {
        target.onClickTryAgain();
      }
    });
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

  protected PaymentFailed2ButtonsFragmentUnbinder<T> createUnbinder(T target) {
    return new PaymentFailed2ButtonsFragmentUnbinder<T>(target);
  }

  protected static class PaymentFailed2ButtonsFragmentUnbinder<T extends PaymentFailed2ButtonsFragment> implements Unbinder {
    private T target;

    View tryAgainButton;
    View startNewBookingButton;

    protected PaymentFailed2ButtonsFragmentUnbinder(T target) {
      this.target = target;
    }


    @Override
    public void unbind() {
      // Calling unbind a second time throws, since target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.tvMessage = null;
      tryAgainButton.setOnClickListener(null);
      tryAgainButton = null;
      startNewBookingButton.setOnClickListener(null);
      startNewBookingButton = null;
      target = null;
    }
  }
}
