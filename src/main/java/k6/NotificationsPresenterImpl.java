/*
 * Drives the notifications inbox view from the SDK tracker. init must run before loading or
 * marking, and attachView before any callback, since both fields start null. loadNotifications
 * shows progress and asks the tracker for the inbox; the tracker answers through
 * onNotificationsInbox, which stores the list, shows it or the empty state, and pushes the unread
 * count to the tab badge.
 */
package k6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.daltetra.mcmsdk.interfaces.INotificationsInbox;
import com.daltetra.mcmsdk.io.events.EventNotificationsInbox;
import com.syvino.nationalexpress.NXApplication;

import java.util.ArrayList;

import base.BaseView2;

/**
 * Loads the inbox from the MCM SDK, marks notifications as read and keeps the unread count on the
 * home badge.
 */
public class NotificationsPresenterImpl implements NotificationsPresenter, INotificationsInbox {

    private Tracker tracker;
    private NotificationsView view;
    /**
     * Last inbox received; starts empty so countUnread returns 0 before any load.
     */
    private ArrayList<InboxNotificationMo2o> notifications = new ArrayList<>();

    @Override
    public void init() {
        tracker = Tracker.getInstance(NXApplication.getInstance());
    }

    @Override
    public void attachView(BaseView2 baseView) {
        view = (NotificationsView) baseView;
    }

    @Override
    public void loadNotifications() {
        view.showProgress();
        tracker.getNotificationsInbox(this);
    }

    @Override
    public void onNotificationsInbox(EventNotificationsInbox event) {
        view.hideProgress();
        // On failure the stored list and the badge stay as they were; no active connection yields
        // the connection error, otherwise the generic one.
        if (!event.ismSuccess()) {
            NetworkInfo network = ((ConnectivityManager) NXApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                view.showConnectionError();
            } else {
                view.showGenericError();
            }
            return;
        }
        notifications = event.getmInboxNotificationMo2o();
        if (notifications.isEmpty()) {
            view.showEmpty();
        } else {
            view.showNotifications(notifications);
        }
        view.navigateToTab(countUnread());
    }

    @Override
    public void markAsRead(InboxNotificationMo2o notification) {
        // Already-read notifications are ignored, so repeated taps do not re-send the mark or
        // refresh the view.
        if ("0".equals(notification.getReadOnDevice())) {
            tracker.markNotificationAsRead(notification);
            view.restoreAdapter();
            view.navigateToTab(countUnread());
        }
    }

    private int countUnread() {
        int unread = 0;
        for (InboxNotificationMo2o notification : notifications) {
            // Read state is a string flag; only the exact value "0" counts as unread, so null or
            // any other value counts as read.
            if ("0".equals(notification.getReadOnDevice())) {
                unread++;
            }
        }
        return unread;
    }
}
