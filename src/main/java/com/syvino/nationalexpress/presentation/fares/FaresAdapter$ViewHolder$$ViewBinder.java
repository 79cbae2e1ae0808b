/*
 * Wires a fare row's ViewHolder to its layout through ButterKnife. bind looks up the name, price
 * and info views by id in the source and casts them into the holder's fields. It returns an
 * unbinder that later sets those same fields to null. The unbinder works only once: it clears its
 * target reference, so a second unbind throws.
 */
package com.syvino.nationalexpress.presentation.fares;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.syvino.nationalexpress.R;

public class FaresAdapter$ViewHolder$$ViewBinder<T extends FaresAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is a required one, so the row layout must contain all three ids; the quoted
    // field description names the field in the failure.
    view = finder.findRequiredView(source, R.id.fare_name, "field 'fareName'");
    target.fareName = finder.castView(view, R.id.fare_name, "field 'fareName'");
    view = finder.findRequiredView(source, R.id.fare_price, "field 'farePrice'");
    target.farePrice = finder.castView(view, R.id.fare_price, "field 'farePrice'");
    view = finder.findRequiredView(source, R.id.fare_info, "field 'fareInfo'");
    target.fareInfo = finder.castView(view, R.id.fare_info, "field 'fareInfo'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends FaresAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.fareName = null;
      target.farePrice = null;
      target.fareInfo = null;
      target = null;
    }
  }
}
