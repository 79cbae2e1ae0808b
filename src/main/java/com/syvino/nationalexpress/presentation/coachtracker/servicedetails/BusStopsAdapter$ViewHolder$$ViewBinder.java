/*
 * Fills a bus-stop row holder's nine view fields from its item view. Each lookup uses
 * findRequiredView, which fails and names the quoted field when an id is missing. The six image
 * and text fields also pass through castView to match their declared types, while container and
 * the two line views stay plain Views. The unbinder keeps only the holder reference; unbind nulls
 * it and throws if the bindings were already cleared.
 */
package com.syvino.nationalexpress.presentation.coachtracker.servicedetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class BusStopsAdapter$ViewHolder$$ViewBinder<T extends BusStopsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);

    // container is the view that BusStopsAdapter.bindStop makes clickable.
    target.container = finder.findRequiredView(source, R.id.itemCoachTracker, "field 'container'");
    target.iconBusNextStop = finder.castView(finder.findRequiredView(source, R.id.itemCoachTrackerBusIconNextStop, "field 'iconBusNextStop'"), R.id.itemCoachTrackerBusIconNextStop, "field 'iconBusNextStop'");
    target.iconBusStop = finder.castView(finder.findRequiredView(source, R.id.itemCoachTrackerBusIconInStop, "field 'iconBusStop'"), R.id.itemCoachTrackerBusIconInStop, "field 'iconBusStop'");
    target.iconNextStop = finder.castView(finder.findRequiredView(source, R.id.itemCoachTrackerBusNextStop, "field 'iconNextStop'"), R.id.itemCoachTrackerBusNextStop, "field 'iconNextStop'");
    target.iconStop = finder.castView(finder.findRequiredView(source, R.id.itemCoachTrackerBusStop, "field 'iconStop'"), R.id.itemCoachTrackerBusStop, "field 'iconStop'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.itemCoachTrackerTitle, "field 'title'"), R.id.itemCoachTrackerTitle, "field 'title'");
    target.subtitle = finder.castView(finder.findRequiredView(source, R.id.itemCoachTrackerSubtitle, "field 'subtitle'"), R.id.itemCoachTrackerSubtitle, "field 'subtitle'");
    // The left and right connector lines need no cast; bindStop only toggles their visibility.
    target.lineLeft = finder.findRequiredView(source, R.id.itemCoachTrackerLineLeft, "field 'lineLeft'");
    target.lineRight = finder.findRequiredView(source, R.id.itemCoachTrackerLineRight, "field 'lineRight'");

    return unbinder;
  }

  /**
   * A protected factory for the unbinder returned by bind, so a subclass can supply its own.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends BusStopsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override final public void unbind() {
      // The first unbind nulls target, so a repeat call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target = null;
    }
  }
}
