package com.syvino.nationalexpress.presentation.booking.binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import viewbinding.ClickListener;
import viewbinding.ViewFinder;

/**
 * Binds the views and click rows of a PassengersViewBinder. Each passenger type (adults, senior,
 * children, baby, disabled, young person) gets the same set of container, layer, count, label,
 * info and row.
 */
public class PassengersViewBinder_ViewBinding implements Unbinder {
  private PassengersViewBinder target;

  /**
   * The clickable row views are kept in fields and are assigned only in the constructor.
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

    // Reused for each clickable row before its view is stored in the matching field.
    View view;
    // Containers are looked up as ViewGroup. The layers below stay plain View.
    target.mContainerAdults = ViewFinder.findRequiredViewAsType(source, R.id.frameAdults, "field 'mContainerAdults'", ViewGroup.class);
    target.mContainerSenior = ViewFinder.findRequiredViewAsType(source, R.id.frameSenior, "field 'mContainerSenior'", ViewGroup.class);
    target.mContainerChildren = ViewFinder.findRequiredViewAsType(source, R.id.frameChildren, "field 'mContainerChildren'", ViewGroup.class);
    target.mContainerBaby = ViewFinder.findRequiredViewAsType(source, R.id.frameBaby, "field 'mContainerBaby'", ViewGroup.class);
    target.mContainerDisabled = ViewFinder.findRequiredViewAsType(source, R.id.frameDisabled, "field 'mContainerDisabled'", ViewGroup.class);
    target.mContainerYoungPerson = ViewFinder.findRequiredViewAsType(source, R.id.frameYoungPerson, "field 'mContainerYoungPerson'", ViewGroup.class);
    target.mLayerAdults = ViewFinder.findRequiredView(source, R.id.layerAdults, "field 'mLayerAdults'");
    target.mLayerSenior = ViewFinder.findRequiredView(source, R.id.layerSenior, "field 'mLayerSenior'");
    target.mLayerChildren = ViewFinder.findRequiredView(source, R.id.layerChildren, "field 'mLayerChildren'");
    target.mLayerBaby = ViewFinder.findRequiredView(source, R.id.layerBaby, "field 'mLayerBaby'");
    target.mLayerDisabled = ViewFinder.findRequiredView(source, R.id.layerDisabled, "field 'mLayerDisabled'");
    target.mLayerYoungPerson = ViewFinder.findRequiredView(source, R.id.layerYoungPerson, "field 'mLayerYoungPerson'");
    target.mTvAdultsNum = ViewFinder.findRequiredViewAsType(source, R.id.tvAdultsNum, "field 'mTvAdultsNum'", TextView.class);
    // Some ids differ from their field names, as with tvSeniorNum and mTvSeniorsNum. Renaming one
    // side does not rename the other.
    target.mTvSeniorsNum = ViewFinder.findRequiredViewAsType(source, R.id.tvSeniorNum, "field 'mTvSeniorsNum'", TextView.class);
    target.mTvChildrenNum = ViewFinder.findRequiredViewAsType(source, R.id.tvChildrenNum, "field 'mTvChildrenNum'", TextView.class);
    target.mTvBabyNum = ViewFinder.findRequiredViewAsType(source, R.id.tvBabyNum, "field 'mTvBabyNum'", TextView.class);
    target.mTvDisabledNum = ViewFinder.findRequiredViewAsType(source, R.id.tvDisabledNum, "field 'mTvDisabledNum'", TextView.class);
    target.mTvYoungPersonNum = ViewFinder.findRequiredViewAsType(source, R.id.tvYoungPersonNum, "field 'mTvYoungPersonNum'", TextView.class);
    target.mTvAdultsLabel = ViewFinder.findRequiredViewAsType(source, R.id.tvAdultsLabel, "field 'mTvAdultsLabel'", TextView.class);
    target.mTvSeniorsLabel = ViewFinder.findRequiredViewAsType(source, R.id.tvSeniorLabel, "field 'mTvSeniorsLabel'", TextView.class);
    target.mTvChildrenLabel = ViewFinder.findRequiredViewAsType(source, R.id.tvChildrenLabel, "field 'mTvChildrenLabel'", TextView.class);
    target.mTvBabyLabel = ViewFinder.findRequiredViewAsType(source, R.id.tvBabyLabel, "field 'mTvBabyLabel'", TextView.class);
    target.mTvDisabledLabel = ViewFinder.findRequiredViewAsType(source, R.id.tvDisabledLabel, "field 'mTvDisabledLabel'", TextView.class);
    target.mTvYoungPersonLabel = ViewFinder.findRequiredViewAsType(source, R.id.tvYoungPersonLabel, "field 'mTvYoungPersonLabel'", TextView.class);
    target.mTvAdultsInfo = ViewFinder.findRequiredViewAsType(source, R.id.tvAdultsInfo, "field 'mTvAdultsInfo'", TextView.class);
    target.mTvSeniorsInfo = ViewFinder.findRequiredViewAsType(source, R.id.tvSeniorInfo, "field 'mTvSeniorsInfo'", TextView.class);
    target.mTvChildrenInfo = ViewFinder.findRequiredViewAsType(source, R.id.tvChildrenInfo, "field 'mTvChildrenInfo'", TextView.class);
    target.mTvBabyInfo = ViewFinder.findRequiredViewAsType(source, R.id.tvBabyInfo, "field 'mTvBabyInfo'", TextView.class);
    target.mTvDisabledInfo = ViewFinder.findRequiredViewAsType(source, R.id.tvDisabledInfo, "field 'mTvDisabledInfo'", TextView.class);
    target.mTvYoungPersonInfo = ViewFinder.findRequiredViewAsType(source, R.id.tvYoungPersonInfo, "field 'mTvYoungPersonInfo'", TextView.class);
    // Each linear row forwards clicks to the matching onClick method of the target passed in. The
    // target is captured as final by every listener.
    view = ViewFinder.findRequiredView(source, R.id.linearAdults, "method 'onClickAdults'");
    adultsView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdults();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.linearSenior, "method 'onClickSenior'");
    seniorView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSenior();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.linearChildren, "method 'onClickChildren'");
    childrenView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChildren();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.linearBaby, "method 'onClickBaby'");
    babyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBaby();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.linearDisabled, "method 'onClickDisabled'");
    disabledView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDisabled();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.linearYoungPerson, "method 'onClickYoungPerson'");
    youngPersonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYoungPerson();
      }
    });
  }
}
