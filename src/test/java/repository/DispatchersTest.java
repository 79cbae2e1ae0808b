/*
 * Checks the dispatchers with ProbeAction, a BaseAction that records which thread runs its body
 * and which thread runs what it posts through taskExecutor. runAndDeliver dispatches the action,
 * waits on its latch for the body, then idles the main looper so posted results run before the
 * asserts. The error test sends one failure through notifyConversionError and one through
 * handleGeneralError. Each listener overrides two callbacks, and only the one that records the UI
 * thread is expected to be called.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.action.ActionListener;
import app.action.BaseAction;

/**
 * The use-case runner runs an action off the UI thread and its results come back on the UI thread,
 * whichever poster or error helper the action uses and whatever the listener calls its callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchersTest {

    /** An action as the project writes them: work in its body, results through the posters. */
    static class ProbeAction extends BaseAction {
        /**
         * Counted down at the end of load on every path, so the latch marks the body as finished,
         * not the posted result.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<String> log = new ArrayList<>();
        Thread bodyThread;
        Thread resultThread;
        ActionListener listener;
        /**
         * Chooses the path in load: "connection" or "general" reports that error, while null posts
         * a result instead.
         */
        String failure;

        @Override
        protected void load() {
            bodyThread = Thread.currentThread();
            if ("connection".equals(failure)) {
                notifyConversionError(listener, "offline");
            } else if ("general".equals(failure)) {
                handleGeneralError(listener, "refused");
            } else {
                // The posted Runnable only records its thread; where it runs is what the first
                // test asserts.
                taskExecutor.runOnDispatcherThread(new Runnable() {
                    @Override
                    public void run() {
                        resultThread = Thread.currentThread();
                    }
                });
            }
            done.countDown();
        }
    }

    private void runAndDeliver(BookingsRepository runner, ProbeAction action) throws InterruptedException {
        // Passing true is expected to run the body on another thread, while execute(false, ...)
        // below runs it on the calling thread.
        runner.dispatch(true, action);
        assertTrue(action.done.await(5, TimeUnit.SECONDS));
        // The latch only proves the body ran; idling the main looper is what delivers anything it
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runsOffTheUiThreadAndPostsTheResultOnIt() throws Exception {
        ProbeAction action = new ProbeAction();
        runAndDeliver(Dispatchers.getInstance(), action);

        assertNotSame(Looper.getMainLooper().getThread(), action.bodyThread);
        assertSame(Looper.getMainLooper().getThread(), action.resultThread);

        ProbeAction inline = new ProbeAction();
        Dispatchers.getExecutor().execute(false, inline);
        // No looper pass is needed, because with false the body has already run when execute
        // returns.
        assertSame(Thread.currentThread(), inline.bodyThread);
    }

    @Test
    public void errorsReachTheListenersCallbacksOnTheUiThread() throws Exception {
        final List<String> heard = new ArrayList<>();
        final Thread ui = Looper.getMainLooper().getThread();
        ProbeAction connection = new ProbeAction();
        connection.failure = "connection";
        connection.listener = new ActionListener() {
            @Override
            public void onConnectionFailed(String message) {
                heard.add("connection " + message + " " + (Thread.currentThread() == ui));
            }

            @Override
            public void onRequestFailed(String message) {
                heard.add("general " + message);
            }
        };
        // The same probe goes through getInstance, getRepository and getBookingsRepository, and
        // each is expected to deliver on the UI thread.
        runAndDeliver(Dispatchers.getRepository(), connection);

        ProbeAction general = new ProbeAction();
        general.failure = "general";
        general.listener = new ActionListener() {
            @Override
            public void onSearchError(String message) {
                heard.add("connection " + message);
            }

            @Override
            public void onMessage(String message) {
                heard.add("general " + message + " " + (Thread.currentThread() == ui));
            }
        };
        runAndDeliver(Dispatchers.getBookingsRepository(), general);

        // Each listener's other callback would add an entry without the thread flag. This exact
        // string therefore proves the intended callback ran once for each failure, on the UI
        // thread.
        assertEquals("[connection offline true, general refused true]", heard.toString());
    }
}
