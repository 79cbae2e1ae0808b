/*
 * Fills the four public view fields of NotificationsAdapter.ViewHolder from an inflated inbox item
 * and clears them on unbind. A lookup throws, naming the field, when an id is absent or a typed
 * field's view has another type. container is fetched untyped because the adapter only sets a
 * click listener on it. A second unbind throws, since target is nulled first.
 */
package com.syvino.nationalexpress.presentation.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

    public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {

        private NotificationsAdapter.ViewHolder target;

        @UiThread

        public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View source) {

                this.target = target;

                target.container = Utils.findRequiredView(source, R.id.itemNotification, "field 'container'");
                target.notificationDateTV = Utils.findRequiredViewAsType(source, R.id.notificationDate, "field 'notificationDateTV'", TextView.class);
                target.notificationTextTV = Utils.findRequiredViewAsType(source, R.id.notificationText, "field 'notificationTextTV'", TextView.class);
                target.notificationArrow = Utils.findRequiredViewAsType(source, R.id.notificationArrow, "field 'notificationArrow'", ImageView.class);

        }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.notificationDateTV = null;
    target.notificationTextTV = null;
    target.notificationArrow = null;
  }
}
