/*
 * Presenter contract for the inbox: load all notifications, mark one as read.
 */
package k6;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import base.BaseView;

public interface NotificationsPresenter extends BaseView {
    void loadNotifications();
    void markAsRead(InboxNotificationMo2o notification);
}
