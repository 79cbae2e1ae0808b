/*
 * Connects HomeActivity's six view fields to views found in the source layout and wires the
 * icoMenu view to onClickMenu; unbind reverses this. The constructor must run after the layout is
 * inflated, and unbind may run only once.
 */
package com.syvino.nationalexpress.presentation.home;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.utils.custom.NXViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View sourceView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, with a message naming
    // the field it was meant for.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NXViewPager.class);
    target.mLvMainOptions = Utils.findRequiredViewAsType(source, R.id.listViewMainOptions, "field 'mLvMainOptions'", ListView.class);
    target.mLvSocialOptions = Utils.findRequiredViewAsType(source, R.id.listViewSocialOptions, "field 'mLvSocialOptions'", ListView.class);
    target.mDrawerMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerMenu'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.icoMenu, "method 'onClickMenu'");
    sourceView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a fast
    // double tap toggles the drawer once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLvMainOptions = null;
    target.mLvSocialOptions = null;
    target.mDrawerMenu = null;

    // sourceView is kept only so its listener can be detached, releasing the reference to the
    // activity.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
