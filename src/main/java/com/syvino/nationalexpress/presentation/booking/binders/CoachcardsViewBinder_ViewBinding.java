/*
 * Connects the coachcard views to a CoachcardsViewBinder. The container and the manager are looked
 * up as required views of their stated types. The add button is both assigned to its field and
 * wired so that a click calls addCoachcard. The button is also kept here so unbind can remove its
 * listener; unbind then nulls the three fields and throws if called again.
 */
package com.syvino.nationalexpress.presentation.booking.binders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvino.nationalexpress.R;

public class CoachcardsViewBinder_ViewBinding implements Unbinder {
  private CoachcardsViewBinder target;

  private View viewBtAddCoachcard;

  @UiThread
  public CoachcardsViewBinder_ViewBinding(final CoachcardsViewBinder target, View source) {
    this.target = target;

    View view;
    target.mContainerCoachcards = Utils.findRequiredViewAsType(source, R.id.containerCoachcards, "field 'mContainerCoachcards'", LinearLayout.class);
    target.mCoachcardManager = Utils.findRequiredViewAsType(source, R.id.relativeCoachcard, "field 'mCoachcardManager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btAddCoachcard, "field 'mButtonAddCoachCard' and method 'addCoachcard'");
    target.mButtonAddCoachCard = Utils.castView(view, R.id.btAddCoachcard, "field 'mButtonAddCoachCard'", ImageButton.class);
    viewBtAddCoachcard = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap calls
    // addCoachcard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCoachcard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw.
    CoachcardsViewBinder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainerCoachcards = null;
    target.mCoachcardManager = null;
    target.mButtonAddCoachCard = null;

    viewBtAddCoachcard.setOnClickListener(null);
    viewBtAddCoachcard = null;
  }
}
