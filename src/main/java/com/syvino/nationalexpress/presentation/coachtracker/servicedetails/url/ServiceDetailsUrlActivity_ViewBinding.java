/*
 * Fills mToolbar and webViewRoute of ServiceDetailsUrlActivity from the root view by id, failing
 * with the field name if either is missing or has another type. unbind clears the target first, so
 * calling it twice throws IllegalStateException, and then drops both view references.
 */
package com.syvino.nationalexpress.presentation.coachtracker.servicedetails.url;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class ServiceDetailsUrlActivity_ViewBinding implements Unbinder {

  private ServiceDetailsUrlActivity target;

  @UiThread
  public ServiceDetailsUrlActivity_ViewBinding(ServiceDetailsUrlActivity target, View source) {
    this.target = target;
    
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", 
        Toolbar.class);
    target.webViewRoute = Utils.findRequiredViewAsType(source, R.id.webViewRoute, 
        "field 'webViewRoute'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailsUrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mToolbar = null;
    target.webViewRoute = null;
  }
}
