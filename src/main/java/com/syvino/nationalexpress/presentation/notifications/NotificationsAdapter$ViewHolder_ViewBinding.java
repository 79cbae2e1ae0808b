package com.syvino.nationalexpress.presentation.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.syvino.nationalexpress.R;

import e.ViewFinder;

    /**
     * Fills the ViewHolder's four fields from the row view. The container stays a plain View
     * because only its click listener is used.
     */
    public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {

        private NotificationsAdapter.ViewHolder target;

        @UiThread

        public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View source) {

                this.target = target;

                target.container = ViewFinder.findView(source, R.id.itemNotification, "field 'container'");
                target.notificationDateTV = ViewFinder.findViewAsType(source, R.id.notificationDate, "field 'notificationDateTV'", TextView.class);
                target.notificationTextTV = ViewFinder.findViewAsType(source, R.id.notificationText, "field 'notificationTextTV'", TextView.class);
                target.notificationArrow = ViewFinder.findViewAsType(source, R.id.notificationArrow, "field 'notificationArrow'", ImageView.class);

        }


    }
