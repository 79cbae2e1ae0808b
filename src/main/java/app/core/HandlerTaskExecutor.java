package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import app.service.ServiceProvider;

/**
 * TaskExecutor implementation that runs tasks on the corresponding threads using {@link android.os.Handler}
 */
public class HandlerTaskExecutor implements TaskExecutor {

    private final ServiceProvider serviceProvider;

    private Handler dispatcherHandler;

    private Handler experiencesHandler;

    private Handler mainHandler;

    private Handler actionsHandler;

    public HandlerTaskExecutor(ServiceProvider serviceProvider) {
        Preconditions.checkNotNull(serviceProvider, "serviceProvider can't be null.");

        this.serviceProvider = serviceProvider;
    }

    private Handler createHandler(Looper looper){
        return new Handler(looper);
    }

    /**
     * Starts a new handler thread and returns a handler bound to its looper.
     * @param threadName name of the thread
     * @param threadPriority priority of the thread
     * @return handler for the new thread
     */
    private Handler createHandlerThread(String threadName, int threadPriority){
        // Each call starts a new thread, so every handler field is created once and then kept.
        HandlerThread handlerThread = new HandlerThread(threadName, threadPriority);
        handlerThread.start();

        // getLooper waits until the started thread has its looper, so start must come first.
        return createHandler(handlerThread.getLooper());
    }

    @Override
    public void runOnDispatcherThread(Runnable runnable) {
        //lazy initialization of the handler
        if(dispatcherHandler ==null) {
            // Checked again under the lock so two first callers can't start two threads. The other
            // lazy handlers follow the same pattern.
            synchronized (this) {
                if (dispatcherHandler ==null){
                    // Nothing here quits this looper, so the thread keeps running.
                    dispatcherHandler = createHandlerThread("com.example.app.actiondispatcher-thread", Process.THREAD_PRIORITY_DEFAULT);
                }
            }
        }
        dispatcherHandler.post(runnable);
    }

    @Override
    public void runDelayed(Runnable runnable, long delay) {
        // With no handler yet, which means runOnDispatcherThread has not run, the task is dropped.
        if(dispatcherHandler !=null) {
            dispatcherHandler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void runOnExperiencesThread(Runnable runnable) {
        //lazy initialization of the handler
        if(experiencesHandler ==null) {
            synchronized (this) {
                if (experiencesHandler ==null){
                    experiencesHandler = createHandlerThread("com.example.app.experiences-thread", Process.THREAD_PRIORITY_DEFAULT);
                }
            }
        }
        experiencesHandler.post(runnable);
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        //lazy initialization of the handler
        if(mainHandler ==null) {
            synchronized (this) {
                if (mainHandler ==null){
                    // Bound to the main looper, so no thread is started.
                    mainHandler = createHandler(serviceProvider.getContext().getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public void cancelPending() {
        if(dispatcherHandler !=null) {
            // A null token removes every pending callback and message, delayed ones too. A task
            // that is already running is not stopped.
            dispatcherHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void runOnActionsThread(Runnable runnable) {
        //lazy initialization of the handler
        if(actionsHandler ==null) {
            synchronized (this) {
                if (actionsHandler ==null){
                    actionsHandler = createHandlerThread("com.example.app.actions-thread", Process.THREAD_PRIORITY_DEFAULT);
                }
            }
        }
        actionsHandler.post(runnable);
    }
}
