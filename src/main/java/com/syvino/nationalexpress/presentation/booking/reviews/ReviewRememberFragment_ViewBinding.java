/*
 * Wires the two buttons of the reminder page to rememberNever and rememberLater, and removes those
 * listeners in unbind. No fields are bound; the two views are kept only so that unbind can reach
 * them.
 */
package com.syvino.nationalexpress.presentation.booking.reviews;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewRememberFragment_ViewBinding implements Unbinder {
  private ReviewRememberFragment target;

  private View viewNever;

  private View viewLater;

  @UiThread
  public ReviewRememberFragment_ViewBinding(final ReviewRememberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the button id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.button_review_never, "method 'rememberNever'");
    viewNever = view;
    // The debouncing listener ignores rapid repeat taps, so one tap records a single choice in
    // ReviewStore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rememberNever();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_review_later, "method 'rememberLater'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rememberLater();
      }
    });
  }

  @CallSuper
  public void unbind() {
    ReviewRememberFragment target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listeners drops their references to the fragment.
    viewNever.setOnClickListener(null);
    viewNever = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
  }
}
