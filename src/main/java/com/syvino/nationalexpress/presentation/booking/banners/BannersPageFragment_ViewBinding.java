/*
 * Finds the required ivBanner image view under the source view and assigns it to the fragment's
 * mImageViewNew. unbind clears that field again and works only once.
 */
package com.syvino.nationalexpress.presentation.booking.banners;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvino.nationalexpress.R;

public class BannersPageFragment_ViewBinding implements Unbinder {
  private BannersPageFragment target;

  @UiThread
  public BannersPageFragment_ViewBinding(BannersPageFragment target, View source) {
    this.target = target;

    target.mImageViewNew = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'mImageViewNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the field makes a second unbind throw rather than run twice.
    BannersPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageViewNew = null;
  }
}
