/*
 * Composition root for the tracker clients. The constructor creates each shared service once, and
 * the getters return those same instances. Most services receive the provider itself and reach one
 * another through its getters. Order matters: a service that calls a getter in its own constructor
 * sees null for any field assigned after it. The request executor is the one exception, created
 * lazily under the object's lock.
 */
package app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.AttributeManager;
import app.core.ConnectionManager;
import app.core.HandlerTaskExecutor;
import app.core.NetworkConnectionManager;
import app.core.TaskExecutor;
import app.database.DatabaseStore;
import app.database.Repository;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ActionTracker;
import app.dispatch2.DefaultActionTracker;
import app.dispatch2.DispatchListener;
import app.util.HttpExecutor;
import app.util.RequestExecutor;

import eventbus.EventBus;

import experience.ExperienceService;

/**
 * Builds and hands out the parts the tracker clients share: threads, storage, network, the
 * experience service, the action tracker and its dispatcher.
 */
public class ServiceProvider {

    private final Context context;
    private final Handler mainHandler;
    private final TaskExecutor executor;
    private final ConnectionManager connectionManager;
    private final Repository repository;
    private final AttributeManager attributeManager;
    private final EventBus eventBus;
    private final ExperienceService experienceService;
    private final ActionTracker actionClient;
    private final DispatchListener dispatcher;
    /**
     * Not final because getRequestExecutor creates it on first call, not the constructor.
     */
    private RequestExecutor requestExecutor;

    public ServiceProvider(Context context) {
        this.context = context;
        // Bound to the main looper, so tasks posted through it run on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Receives this while the constructor is still running, so every field below is still null
        // at this point.
        this.executor = new HandlerTaskExecutor(this);
        this.connectionManager = new NetworkConnectionManager(context);
        this.repository = new DatabaseStore(context);
        this.attributeManager = new AttributeManager(this);
        this.eventBus = new EventBus();
        this.experienceService = new ExperienceService(this);
        this.actionClient = new DefaultActionTracker(this);
        // Built last, so every other field is already set by the time its constructor runs.
        this.dispatcher = new ActionDispatcher(this);
    }

    public Context getContext() {
        return context;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public TaskExecutor getExecutor() {
        return executor;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public Repository getRepository() {
        return repository;
    }

    public AttributeManager getAttributeManager() {
        return attributeManager;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public ExperienceService getExperienceService() {
        return experienceService;
    }

    public ActionTracker getActionClient() {
        return actionClient;
    }

    public DispatchListener getDispatcher() {
        return dispatcher;
    }

    /**
     * Built on first use, off the main thread: HttpExecutor waits for a task on the main handler.
     */
    public synchronized RequestExecutor getRequestExecutor() {
        // synchronized makes concurrent first calls build a single HttpExecutor; later calls
        // return the cached one.
        if (requestExecutor == null) {
            requestExecutor = new HttpExecutor(this);
        }
        return requestExecutor;
    }
}
