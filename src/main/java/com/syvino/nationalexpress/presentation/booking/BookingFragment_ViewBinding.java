/*
 * Connects a booking fragment to its layout. The constructor finds each required view under the
 * source view, casts it to the declared type and stores it in the fragment's fields. It also
 * attaches click listeners that forward taps to the fragment's handler methods. Every view that
 * gets a listener is also kept here. unbind then clears the fragment's fields, detaches those
 * listeners and marks the binding as spent, so it works once per construction.
 */
package com.syvino.nationalexpress.presentation.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvino.nationalexpress.R;
import com.viewpagerindicator.CirclePageIndicator;

public class BookingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released, which is how unbind detects a second call.
   */
  private BookingFragment target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can detach that listener
   * later. Views bound only to a fragment field need no such reference, because nothing was
   * attached to them.
   */
  private View viewRadioButtonOpenReturn;

  private View viewFrom;

  private View viewIvReverse;

  private View viewRadioButtonSingle;

  private View viewRadioButtonReturn;

  private View viewTo;

  private View viewBtFindMyJourney;

  private View viewLinearLeaving;

  private View viewLinearReturning;

  private View viewBtInfoCoachcard;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes the lookup throw,
   * naming the field or method given in the description string. A layout change therefore fails
   * here at bind time, instead of leaving a null for later code to trip on.
   */
  @UiThread
  public BookingFragment_ViewBinding(final BookingFragment target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener. Each such view is found
    // once untyped, cast for the fragment field, then kept in a view* field for unbind.
    View view;
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.mImgContainer = Utils.findRequiredViewAsType(source, R.id.imgContainer, "field 'mImgContainer'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mTvVisitLabel = Utils.findRequiredViewAsType(source, R.id.tvVisitLabel, "field 'mTvVisitLabel'", TextSwitcher.class);
    target.mTvPlaceValue = Utils.findRequiredViewAsType(source, R.id.tvPlaceValue, "field 'mTvPlaceValue'", TextSwitcher.class);
    target.mTvPriceValue = Utils.findRequiredViewAsType(source, R.id.tvPriceValue, "field 'mTvPriceValue'", TextSwitcher.class);
    target.mIvBannerError = Utils.findRequiredViewAsType(source, R.id.ivBannerError, "field 'mIvBannerError'", ImageView.class);
    // The radio buttons call the fragment's handlers on click rather than through check-change
    // events. The debouncing listener ignores repeat taps in quick succession, so a double tap
    // runs the handler once.
    view = Utils.findRequiredView(source, R.id.radioButtonSingle, "field 'mRbSingle' and method 'onClickSingle'");
    target.mRbSingle = Utils.castView(view, R.id.radioButtonSingle, "field 'mRbSingle'", RadioButton.class);
    viewRadioButtonSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so it keeps the fragment reachable until unbind
        // replaces the listener with null.
        target.onClickSingle();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonReturn, "field 'mRbReturn' and method 'onClickReturn'");
    target.mRbReturn = Utils.castView(view, R.id.radioButtonReturn, "field 'mRbReturn'", RadioButton.class);
    viewRadioButtonReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonOpenReturn, "field 'mRbOpenReturn' and method 'onClickOpenReturn'");
    target.mRbOpenReturn = Utils.castView(view, R.id.radioButtonOpenReturn, "field 'mRbOpenReturn'", RadioButton.class);
    viewRadioButtonOpenReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenReturn();
      }
    });
    target.mTvFromStopValue = Utils.findRequiredViewAsType(source, R.id.tvFromStopValue, "field 'mTvFromStopValue'", TextView.class);
    target.mTvToStopValue = Utils.findRequiredViewAsType(source, R.id.tvToStopValue, "field 'mTvToStopValue'", TextView.class);
    target.mTvFromLabel = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'mTvFromLabel'", TextView.class);
    target.mTvToLabel = Utils.findRequiredViewAsType(source, R.id.tvTo, "field 'mTvToLabel'", TextView.class);
    // The leaving and returning rows are whole LinearLayouts with click listeners, so a tap
    // anywhere on the row calls the matching handler.
    view = Utils.findRequiredView(source, R.id.linearLeaving, "field 'mLinearLeaving' and method 'onClickLeaving'");
    target.mLinearLeaving = Utils.castView(view, R.id.linearLeaving, "field 'mLinearLeaving'", LinearLayout.class);
    viewLinearLeaving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaving();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearReturning, "field 'mLinearReturning' and method 'onClickReturning'");
    target.mLinearReturning = Utils.castView(view, R.id.linearReturning, "field 'mLinearReturning'", LinearLayout.class);
    viewLinearReturning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReturning();
      }
    });
    target.mTvLeaving = Utils.findRequiredViewAsType(source, R.id.tvLeaving, "field 'mTvLeaving'", TextView.class);
    target.mTvDateLeaving = Utils.findRequiredViewAsType(source, R.id.tvDateLeaving, "field 'mTvDateLeaving'", TextView.class);
    target.mTvHourLeaving = Utils.findRequiredViewAsType(source, R.id.tvHourLeaving, "field 'mTvHourLeaving'", TextView.class);
    target.mTvReturning = Utils.findRequiredViewAsType(source, R.id.tvReturning, "field 'mTvReturning'", TextView.class);
    target.mTvDateReturning = Utils.findRequiredViewAsType(source, R.id.tvDateReturning, "field 'mTvDateReturning'", TextView.class);
    target.mTvHourReturning = Utils.findRequiredViewAsType(source, R.id.tvHourReturning, "field 'mTvHourReturning'", TextView.class);
    target.mLinearPassengers = Utils.findRequiredViewAsType(source, R.id.linearPassengers, "field 'mLinearPassengers'", LinearLayout.class);
    target.mLinearCoachcards = Utils.findRequiredViewAsType(source, R.id.parentCoachcards, "field 'mLinearCoachcards'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btFindMyJourney, "field 'mBtFindMyJourney' and method 'onClickFindMyJourney'");
    target.mBtFindMyJourney = Utils.castView(view, R.id.btFindMyJourney, "field 'mBtFindMyJourney'", Button.class);
    viewBtFindMyJourney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFindMyJourney();
      }
    });
    // The swap icon is bound both as an ImageView field and as a click source for onClickReverse.
    view = Utils.findRequiredView(source, R.id.ivReverse, "field 'mIvReverse' and method 'onClickReverse'");
    target.mIvReverse = Utils.castView(view, R.id.ivReverse, "field 'mIvReverse'", ImageView.class);
    viewIvReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReverse();
      }
    });
    target.mContainerRecentSearches = Utils.findRequiredViewAsType(source, R.id.holderRecentSearches, "field 'mContainerRecentSearches'", LinearLayout.class);
    target.mAreaRecentSearches = Utils.findRequiredViewAsType(source, R.id.linearRecentSearches, "field 'mAreaRecentSearches'", LinearLayout.class);
    target.reviewPager = Utils.findRequiredViewAsType(source, R.id.review_pager, "field 'reviewPager'", ViewPager.class);
    // viewFrom, viewTo and btInfoCoachcard only receive a click listener. The fragment has no
    // field for them, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.viewFrom, "method 'onClickFrom'");
    viewFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFrom();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTo, "method 'onClickTo'");
    viewTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btInfoCoachcard, "method 'onClickInfoCoachcard'");
    viewBtInfoCoachcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfoCoachcard();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything. A second call then hits
   * the guard and throws, instead of touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookingFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object lives on. Any fragment code that reads these fields after unbind sees null.
    target.mObservableScrollView = null;
    target.mImgContainer = null;
    target.mViewPager = null;
    target.mCirclePageIndicator = null;
    target.mTvVisitLabel = null;
    target.mTvPlaceValue = null;
    target.mTvPriceValue = null;
    target.mIvBannerError = null;
    target.mRbSingle = null;
    target.mRbReturn = null;
    target.mRbOpenReturn = null;
    target.mTvFromStopValue = null;
    target.mTvToStopValue = null;
    target.mTvFromLabel = null;
    target.mTvToLabel = null;
    target.mLinearLeaving = null;
    target.mLinearReturning = null;
    target.mTvLeaving = null;
    target.mTvDateLeaving = null;
    target.mTvHourLeaving = null;
    target.mTvReturning = null;
    target.mTvDateReturning = null;
    target.mTvHourReturning = null;
    target.mLinearPassengers = null;
    target.mLinearCoachcards = null;
    target.mBtFindMyJourney = null;
    target.mIvReverse = null;
    target.mContainerRecentSearches = null;
    target.mAreaRecentSearches = null;
    target.reviewPager = null;

    // Removing each listener drops its captured reference to the fragment. Nulling the view* field
    // then stops this binding from pinning the view.
    viewRadioButtonSingle.setOnClickListener(null);
    viewRadioButtonSingle = null;
    viewRadioButtonReturn.setOnClickListener(null);
    viewRadioButtonReturn = null;
    viewRadioButtonOpenReturn.setOnClickListener(null);
    viewRadioButtonOpenReturn = null;
    viewLinearLeaving.setOnClickListener(null);
    viewLinearLeaving = null;
    viewLinearReturning.setOnClickListener(null);
    viewLinearReturning = null;
    viewBtFindMyJourney.setOnClickListener(null);
    viewBtFindMyJourney = null;
    viewIvReverse.setOnClickListener(null);
    viewIvReverse = null;
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewBtInfoCoachcard.setOnClickListener(null);
    viewBtInfoCoachcard = null;
  }
}
