package k6;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;

import base.BaseView2;

/**
 * Calls the presenter makes to drive the notifications inbox.
 */
public interface NotificationsView extends BaseView2 {
    void showEmpty();
    void showGenericError();
    void showConnectionError();
    void hideProgress();
    void showProgress();
    void showNotifications(ArrayList<InboxNotificationMo2o> notifications);
    /**
     * Hands the number of unread notifications to the home tab's badge.
     */
    void navigateToTab(int unreadCount);
    void restoreAdapter();
}
