/*
 * A Robolectric test of the notifications inbox inside the home screen, fed by a local messaging
 * server. It waits for three messages, then checks that unread ones show in bold and that the
 * badge on the fourth tab counts them. Tapping a message marks it read, lowers the badge and opens
 * its page in the web view. Sending the push broadcast then reloads the inbox, and the test checks
 * that the read state came back from the server.
 */
package com.syvino.nationalexpress.presentation.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.daltetra.mcmsdk.server.McmServer;
import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.home.HomeActivity;
import com.syvino.nationalexpress.presentation.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {

    @Test
    public void inboxShowsUnreadInBoldAndATapReadsItOpensItsPageAndLowersTheBadge() throws Exception {
        // The home screen's inbox loads from this server, so it has to be running before the
        // activity is built.
        McmServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = null;
        // Polls up to 500 rounds of 20 ms. The inbox view is looked up again every round, because
        // it appears only once messages arrive.
        for (int i = 0; i < 500 && (list == null || list.getAdapter() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list = home.findViewById(R.id.rv_notifications);
        }
        list.measure(0, 0);
        // Without a layout pass the RecyclerView has no child rows for getChildAt.
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        // The badge sits in the custom view of the fourth tab, index 3, and starts at the number
        // of unread messages.
        TextView badge = ((TabLayout) home.findViewById(R.id.bottomBar)).getTabAt(3).getCustomView().findViewById(R.id.badge);
        assertEquals("3", badge.getText().toString());

        View second = list.getChildAt(1);
        assertTrue(isBold(list, 1));
        assertEquals(View.VISIBLE, second.findViewById(R.id.notificationArrow).getVisibility());

        // The tap target is the inner item view, not the row root.
        second.findViewById(R.id.itemNotification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reading one of three unread messages brings the badge from 3 to 2.
        assertEquals("2", badge.getText().toString());
        assertTrue(!isBold(list, 1));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view is opened on the URL taken from the message, which ends in the news path.
        assertTrue(web.getStringExtra("url_webview").endsWith("/news/winter-sale"));

        // an arriving push's broadcast reloads the inbox; the SDK's server kept the read state
        RecyclerView reloaded = list;
        // Up to 20 broadcasts. It stops once the inbox view has been replaced, has an adapter, and
        // shows the second message as read.
        for (int i = 0; i < 20 && (reloaded == list || reloaded.getAdapter() == null || isBold(reloaded, 1)); i++) {
            home.sendBroadcast(new Intent("com.daltetra.mcm.message"));
            RecyclerView old = reloaded;
            // Each broadcast gets up to 250 rounds of 20 ms for a new RecyclerView instance to
            // replace the previous one.
            for (int j = 0; j < 250 && (reloaded == old || reloaded.getAdapter() == null); j++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                reloaded = home.findViewById(R.id.rv_notifications);
            }
        }
        // The untouched first message is still unread after the reload, while the second stays
        // read.
        assertTrue(isBold(reloaded, 0));
        assertTrue(!isBold(reloaded, 1));
        assertEquals("2", badge.getText().toString());
    }

    private static boolean isBold(RecyclerView list, int position) {
        // Lays the list out again before each read, so a freshly replaced list has child views.
        // getChildAt takes a child index, which matches the adapter position only while the list
        // is scrolled to the top.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView text = list.getChildAt(position).findViewById(R.id.notificationText);
        // The row counts as unread when the BOLD bit is set in the text's typeface style.
        return (text.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }
}
