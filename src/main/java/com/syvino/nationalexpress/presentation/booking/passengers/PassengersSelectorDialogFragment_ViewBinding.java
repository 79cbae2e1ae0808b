/*
 * Connects the passenger dialog's fields and its Done button to views in the inflated layout. The
 * constructor looks up each required view by id, casting it to the field's type, and wires the
 * Done button to onClickDone. unbind then clears those fields and the listener, so the fragment no
 * longer holds views from the old layout.
 */
package com.syvino.nationalexpress.presentation.booking.passengers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;
import com.wefika.horizontalpicker.HorizontalPicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassengersSelectorDialogFragment_ViewBinding implements Unbinder {
  private PassengersSelectorDialogFragment target;

  private View viewDone;

  @UiThread
  public PassengersSelectorDialogFragment_ViewBinding(final PassengersSelectorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mTvTypeSelector = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvTypeSelector'", TextView.class);
    target.mTvDescriptionSelector = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'mTvDescriptionSelector'", TextView.class);
    target.mHorizontalPicker = Utils.findRequiredViewAsType(source, R.id.horizontalPicker, "field 'mHorizontalPicker'", HorizontalPicker.class);
    view = Utils.findRequiredView(source, R.id.btDone, "method 'onClickDone'");
    viewDone = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onClickDone only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDone();
      }
    });
  }

  @CallSuper
  public void unbind() {
    PassengersSelectorDialogFragment target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTypeSelector = null;
    target.mTvDescriptionSelector = null;
    target.mHorizontalPicker = null;

    // Removing the listener drops its reference to the fragment held by the button.
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
