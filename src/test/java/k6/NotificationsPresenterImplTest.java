package k6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;
import com.daltetra.mcmsdk.server.McmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsPresenterImplTest {

    /** Records what the presenter shows. */
    static class InboxView implements NotificationsView {
        final List<String> calls = new ArrayList<>();
        ArrayList<InboxNotificationMo2o> shown;
        int badge = -1;
        NotificationsPresenter presenter;

        public void showEmpty() { calls.add("empty"); }
        public void showGenericError() { calls.add("generic error"); }
        public void showConnectionError() { calls.add("connection error"); }
        public void hideProgress() { calls.add("hide progress"); }
        public void showProgress() { calls.add("show progress"); }
        public void showNotifications(ArrayList<InboxNotificationMo2o> notifications) { shown = notifications; }
        public void navigateToTab(int tabPosition) { badge = tabPosition; }
        public void restoreAdapter() { calls.add("restore"); }
    }

    @Before
    public void setUp() throws Exception {
        McmServer.start();
    }

    private static InboxView load() throws InterruptedException {
        InboxView view = new InboxView();
        NotificationsPresenter presenter = new NotificationsPresenterImpl();
        presenter.init();
        presenter.attachView(view);
        presenter.loadNotifications();
        for (int i = 0; i < 500 && !view.calls.contains("hide progress"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.presenter = presenter;
        return view;
    }

    @Test
    public void tapMarksAsReadAndTheBadgeCountsTheUnreadOnes() throws Exception {
        InboxView first = load();
        assertTrue(first.calls.contains("show progress"));
        assertEquals(3, first.shown.size());
        assertEquals(3, first.badge);

        InboxNotificationMo2o tapped = first.shown.get(1);
        first.presenter.markAsRead(tapped);
        assertEquals("1", tapped.getReadOnDevice());
        assertTrue(first.calls.contains("restore"));
        assertEquals(2, first.badge);
        // a second tap on a read one changes nothing
        first.presenter.markAsRead(tapped);
        assertEquals(2, first.badge);

        // the read state is kept by the SDK's server (the mark may still be on its way)
        InboxView again = load();
        for (int i = 0; i < 20 && again.badge != 2; i++) {
            again = load();
        }
        assertEquals(2, again.badge);
        assertEquals("1", again.shown.get(1).getReadOnDevice());
        assertEquals("0", again.shown.get(0).getReadOnDevice());
    }
}
