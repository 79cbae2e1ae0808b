/*
 * Displays inbox notifications in a RecyclerView. Each row shows the alert text, in bold when the
 * read-on-device value equals "0", and a formatted date. An arrow appears only when the
 * notification's parameters carry a non-empty "url". Tapping a row's container passes that
 * notification to the NotificationClickListener given to the constructor. The list is held as
 * given and read by position, so the caller owns its contents.
 */
package com.syvino.nationalexpress.presentation.notifications;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.syvino.nationalexpress.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DateTimeUtils;

class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder>
{
    /**
     * NotificationsFragment implements this interface: it marks the item read and opens its URL
     * when one is present.
     */
    public interface NotificationClickListener{
        void onNotificationClick(InboxNotificationMo2o inboxItemMo2o);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.itemNotification)
        public View container;
        @BindView(R.id.notificationDate)
        public TextView notificationDateTV;
        @BindView(R.id.notificationText)
        public TextView notificationTextTV;
        @BindView(R.id.notificationArrow)
        public ImageView notificationArrow;

        public ViewHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    private NotificationClickListener listener;
    private List<InboxNotificationMo2o> notifications;

    public NotificationsAdapter(List<InboxNotificationMo2o> notifications, NotificationClickListener clickListener)
    {
        this.notifications = notifications;
        listener = clickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final InboxNotificationMo2o notification = notifications.get(position);

        // When an entry is null, every setter is skipped, so the holder keeps the text, date,
        // arrow and click handler of whatever it showed before.
        if (notification != null) {
            // A null or empty alert is shown as "".
            String notificationTxt = TextUtils.isEmpty(notification.getAlert()) ? "" : notification.getAlert();
            holder.notificationTextTV.setText(notificationTxt);

            // Styleing read and unread notifications
            if (!TextUtils.isEmpty(notification.getReadOnDevice()) && notification.getReadOnDevice().equals("0")) {
                holder.notificationTextTV.setTypeface(holder.notificationTextTV.getTypeface(), Typeface.BOLD);
            } else {
                holder.notificationTextTV.setTypeface(holder.notificationTextTV.getTypeface(), Typeface.NORMAL);
            }
            holder.notificationTextTV.invalidate();

            // Set date
            String dateTxt = TextUtils.isEmpty(notification.getDateTime()) ? "" : DateTimeUtils.formatDayMonthYear(notification.getDateTime());
            // formatDayMonthYear is only called for a non-empty value; otherwise the date field is
            // set to "".
            holder.notificationDateTV.setText(dateTxt);

            // Set arrow
            String arrowTxt = "";
            // arrowTxt stays "" when parameters are null, lack "url", or getString throws, and the
            // arrow is then hidden. NotificationsFragment uses the same "url" check to decide
            // whether a click opens a web view.
            JSONObject parameters = notification.getParameters();

            if (parameters != null && parameters.has("url")) {
                try {
                    arrowTxt = parameters.getString("url");
                } catch (JSONException e) {
                }
            }

            holder.notificationArrow.setVisibility(TextUtils.isEmpty(arrowTxt) ? View.GONE : View.VISIBLE);

            // Set on click listener
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNotificationClick(notification);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The item is inflated with attachToRoot false, so RecyclerView itself adds it to the
        // parent while the parent's layout params still apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_inbox_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
