/*
 * Looks up the eleven views of one journey row in a source view, casts each to its field type and
 * assigns it to a JourneysAdapter.ViewHolder, then returns an Unbinder that clears the same
 * fields. The Unbinder keeps the target until unbind runs. The public unbind refuses repeat calls
 * and delegates the per-field clearing to an overridable method.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class JourneysAdapter$ViewHolder$$ViewBinder<T extends JourneysAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each lookup below is required: a view absent from source makes findRequiredView fail, with
    // the quoted field description in the message, instead of leaving the field null.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvHourDepar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHourDepar, "field 'tvHourDepar'"), R.id.tvHourDepar,
        "field 'tvHourDepar'");
    target.tvHourArrive = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHourArrive, "field 'tvHourArrive'"),
        R.id.tvHourArrive, "field 'tvHourArrive'");
    target.tvFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFrom, "field 'tvFrom'"), R.id.tvFrom, "field 'tvFrom'");
    target.tvPriceNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPriceNumber, "field 'tvPriceNumber'"),
        R.id.tvPriceNumber, "field 'tvPriceNumber'");
    target.tvDuration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'"), R.id.tvDuration,
        "field 'tvDuration'");
    target.tvFastest = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFastest, "field 'tvFastest'"), R.id.tvFastest,
        "field 'tvFastest'");
    target.tvLegs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLegs, "field 'tvLegs'"), R.id.tvLegs, "field 'tvLegs'");
    // The field name differs from the layout id here: tvInfoJourney is bound to infoJourney.
    target.tvInfoJourney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.infoJourney, "field 'tvInfoJourney'"),
        R.id.infoJourney, "field 'tvInfoJourney'");
    target.tvSeats = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSeats, "field 'tvSeats'"), R.id.tvSeats,
        "field 'tvSeats'");
    // There is no castView step because the field is a plain View, so a view of any type with this
    // id fits.
    target.vLayerDisability = (View) finder.findRequiredView(source, R.id.layerDisability, "field 'vLayerDisability'");
    target.flJourney = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frameJourney, "field 'flJourney'"), R.id.frameJourney,
        "field 'flJourney'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends JourneysAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call, since target is set to null below once the first clear is done.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      unbind(target);
      this.target = null;
    }

    /**
     * Must null every field that bind sets; a field added to bind but not cleared here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvHourDepar = null;
      target.tvHourArrive = null;
      target.tvFrom = null;
      target.tvPriceNumber = null;
      target.tvDuration = null;
      target.tvFastest = null;
      target.tvLegs = null;
      target.tvInfoJourney = null;
      target.tvSeats = null;
      target.vLayerDisability = null;
      target.flJourney = null;
    }
  }
}
