/*
 * Assigns the fragment's empty-state view, notification list and progress container from its root
 * view, and nulls them on unbind. A lookup throws, naming the field, when the id is missing or a
 * typed field's view is of another type. notificationsEmpty is fetched untyped because the
 * fragment only changes its visibility. unbind clears target first, so a second call throws.
 */
package com.syvino.nationalexpress.presentation.notifications;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import butterknife.internal.Utils;

public class NotificationsFragment_ViewBinding implements Unbinder {
    private NotificationsFragment target;

    @UiThread
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        this.target = target;

        target.notificationsEmpty = Utils.findRequiredView(source, R.id.notifications_empty, "field 'notificationsEmpty'");
        target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
        target.mContainerProgressBar = Utils.findRequiredViewAsType(source, R.id.containerProgressBar, "field 'mContainerProgressBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationsEmpty = null;
        target.rvNotifications = null;
        target.mContainerProgressBar = null;
    }
}
