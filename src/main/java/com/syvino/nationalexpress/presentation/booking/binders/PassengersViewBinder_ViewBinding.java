/*
 * Binds the passenger-count screen of a PassengersViewBinder to a source view by looking up views
 * by id and writing them into the target's fields. Six passenger groups each get a ViewGroup
 * container, a plain layer view, and three TextViews for the number, label and info. Six row views
 * also get click listeners that call the matching onClick method on the target. Those rows are
 * kept in this object's own fields, so unbind can later detach their listeners. unbind clears the
 * target reference, nulls every bound field and removes the listeners; a second call throws.
 */
package com.syvino.nationalexpress.presentation.booking.binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassengersViewBinder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how a repeated unbind
   * is detected.
   */
  private PassengersViewBinder target;

  /**
   * The clickable rows have no field on the target, so they are held here only for unbind to reach
   * them and remove their listeners.
   */
  private View adultsView;

  private View seniorView;

  private View childrenView;

  private View babyView;

  private View disabledView;

  private View youngPersonView;

  @UiThread
  public PassengersViewBinder_ViewBinding(final PassengersViewBinder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not a ViewGroup. The layout must therefore hold every id
    // looked up below, or construction fails.
    target.mContainerAdults = Utils.findRequiredViewAsType(source, R.id.frameAdults, "field 'mContainerAdults'", ViewGroup.class);
    target.mContainerSenior = Utils.findRequiredViewAsType(source, R.id.frameSenior, "field 'mContainerSenior'", ViewGroup.class);
    target.mContainerChildren = Utils.findRequiredViewAsType(source, R.id.frameChildren, "field 'mContainerChildren'", ViewGroup.class);
    target.mContainerBaby = Utils.findRequiredViewAsType(source, R.id.frameBaby, "field 'mContainerBaby'", ViewGroup.class);
    target.mContainerDisabled = Utils.findRequiredViewAsType(source, R.id.frameDisabled, "field 'mContainerDisabled'", ViewGroup.class);
    target.mContainerYoungPerson = Utils.findRequiredViewAsType(source, R.id.frameYoungPerson, "field 'mContainerYoungPerson'", ViewGroup.class);
    // Layers are bound as plain View with no cast, so any view type in the layout is accepted for
    // them.
    target.mLayerAdults = Utils.findRequiredView(source, R.id.layerAdults, "field 'mLayerAdults'");
    target.mLayerSenior = Utils.findRequiredView(source, R.id.layerSenior, "field 'mLayerSenior'");
    target.mLayerChildren = Utils.findRequiredView(source, R.id.layerChildren, "field 'mLayerChildren'");
    target.mLayerBaby = Utils.findRequiredView(source, R.id.layerBaby, "field 'mLayerBaby'");
    target.mLayerDisabled = Utils.findRequiredView(source, R.id.layerDisabled, "field 'mLayerDisabled'");
    target.mLayerYoungPerson = Utils.findRequiredView(source, R.id.layerYoungPerson, "field 'mLayerYoungPerson'");
    target.mTvAdultsNum = Utils.findRequiredViewAsType(source, R.id.tvAdultsNum, "field 'mTvAdultsNum'", TextView.class);
    // The ids use the singular "Senior" while the fields use "Seniors"; the binding pairs them by
    // this explicit mapping, not by name, so renaming one side needs this line changed too.
    target.mTvSeniorsNum = Utils.findRequiredViewAsType(source, R.id.tvSeniorNum, "field 'mTvSeniorsNum'", TextView.class);
    target.mTvChildrenNum = Utils.findRequiredViewAsType(source, R.id.tvChildrenNum, "field 'mTvChildrenNum'", TextView.class);
    target.mTvBabyNum = Utils.findRequiredViewAsType(source, R.id.tvBabyNum, "field 'mTvBabyNum'", TextView.class);
    target.mTvDisabledNum = Utils.findRequiredViewAsType(source, R.id.tvDisabledNum, "field 'mTvDisabledNum'", TextView.class);
    target.mTvYoungPersonNum = Utils.findRequiredViewAsType(source, R.id.tvYoungPersonNum, "field 'mTvYoungPersonNum'", TextView.class);
    target.mTvAdultsLabel = Utils.findRequiredViewAsType(source, R.id.tvAdultsLabel, "field 'mTvAdultsLabel'", TextView.class);
    target.mTvSeniorsLabel = Utils.findRequiredViewAsType(source, R.id.tvSeniorLabel, "field 'mTvSeniorsLabel'", TextView.class);
    target.mTvChildrenLabel = Utils.findRequiredViewAsType(source, R.id.tvChildrenLabel, "field 'mTvChildrenLabel'", TextView.class);
    target.mTvBabyLabel = Utils.findRequiredViewAsType(source, R.id.tvBabyLabel, "field 'mTvBabyLabel'", TextView.class);
    target.mTvDisabledLabel = Utils.findRequiredViewAsType(source, R.id.tvDisabledLabel, "field 'mTvDisabledLabel'", TextView.class);
    target.mTvYoungPersonLabel = Utils.findRequiredViewAsType(source, R.id.tvYoungPersonLabel, "field 'mTvYoungPersonLabel'", TextView.class);
    target.mTvAdultsInfo = Utils.findRequiredViewAsType(source, R.id.tvAdultsInfo, "field 'mTvAdultsInfo'", TextView.class);
    target.mTvSeniorsInfo = Utils.findRequiredViewAsType(source, R.id.tvSeniorInfo, "field 'mTvSeniorsInfo'", TextView.class);
    target.mTvChildrenInfo = Utils.findRequiredViewAsType(source, R.id.tvChildrenInfo, "field 'mTvChildrenInfo'", TextView.class);
    target.mTvBabyInfo = Utils.findRequiredViewAsType(source, R.id.tvBabyInfo, "field 'mTvBabyInfo'", TextView.class);
    target.mTvDisabledInfo = Utils.findRequiredViewAsType(source, R.id.tvDisabledInfo, "field 'mTvDisabledInfo'", TextView.class);
    target.mTvYoungPersonInfo = Utils.findRequiredViewAsType(source, R.id.tvYoungPersonInfo, "field 'mTvYoungPersonInfo'", TextView.class);
    // The quoted text names the click method and is only used in the error message if linearAdults
    // is missing.
    view = Utils.findRequiredView(source, R.id.linearAdults, "method 'onClickAdults'");
    adultsView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a double tap does not
    // call onClickAdults twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target directly rather than reading this.target, so it keeps
        // working until unbind removes it.
        target.onClickAdults();
      }
    });
    // The remaining five rows follow the same pattern: find the row, remember it for unbind, and
    // route debounced clicks to the target's matching method.
    view = Utils.findRequiredView(source, R.id.linearSenior, "method 'onClickSenior'");
    seniorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSenior();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearChildren, "method 'onClickChildren'");
    childrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChildren();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearBaby, "method 'onClickBaby'");
    babyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBaby();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearDisabled, "method 'onClickDisabled'");
    disabledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDisabled();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearYoungPerson, "method 'onClickYoungPerson'");
    youngPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYoungPerson();
      }
    });
  }

  /**
   * The order matters: the target is detached first so a second call fails fast, then the fields
   * are nulled, then the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    PassengersViewBinder target = this.target;
    // Unbinding twice is a usage error and is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the view hierarchy be collected even if the target
    // object lives on.
    target.mContainerAdults = null;
    target.mContainerSenior = null;
    target.mContainerChildren = null;
    target.mContainerBaby = null;
    target.mContainerDisabled = null;
    target.mContainerYoungPerson = null;
    target.mLayerAdults = null;
    target.mLayerSenior = null;
    target.mLayerChildren = null;
    target.mLayerBaby = null;
    target.mLayerDisabled = null;
    target.mLayerYoungPerson = null;
    target.mTvAdultsNum = null;
    target.mTvSeniorsNum = null;
    target.mTvChildrenNum = null;
    target.mTvBabyNum = null;
    target.mTvDisabledNum = null;
    target.mTvYoungPersonNum = null;
    target.mTvAdultsLabel = null;
    target.mTvSeniorsLabel = null;
    target.mTvChildrenLabel = null;
    target.mTvBabyLabel = null;
    target.mTvDisabledLabel = null;
    target.mTvYoungPersonLabel = null;
    target.mTvAdultsInfo = null;
    target.mTvSeniorsInfo = null;
    target.mTvChildrenInfo = null;
    target.mTvBabyInfo = null;
    target.mTvDisabledInfo = null;
    target.mTvYoungPersonInfo = null;

    // Each anonymous listener holds the target, so the listeners must be removed from the rows for
    // the rows to stop referencing the target.
    adultsView.setOnClickListener(null);
    adultsView = null;
    seniorView.setOnClickListener(null);
    seniorView = null;
    childrenView.setOnClickListener(null);
    childrenView = null;
    babyView.setOnClickListener(null);
    babyView = null;
    disabledView.setOnClickListener(null);
    disabledView = null;
    youngPersonView.setOnClickListener(null);
    youngPersonView = null;
  }
}
