/*
 * Provides one shared analytics facade that validates calls and forwards them to a measurement
 * backend. getInstance builds it once under a class lock and, for the default app, subscribes to
 * data-collection changes that are pushed to the backend. Event and user-property calls are
 * silently dropped when an EventValidator check fails, and listener registration stores one
 * delegate per supported origin.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.measurement.MeasurementClient;

import common.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import events.EventBus;

import measurement.AnalyticsBackend;

import config.AnalyticsConfig;
import config.DataCollection;

import connector.CrashEvents;
import connector.EventValidator;
import connector.FiamEvents;

public class AnalyticsImpl implements AnalyticsApi {
    private static volatile AnalyticsApi instance;

    final AnalyticsBackend backend;
    /**
     * Maps each origin to its delegate; entries are only ever added, so each origin can register
     * at most once per instance.
     */
    final Map<String, Object> listeners;

    AnalyticsImpl(AnalyticsBackend backend) {
        Preconditions.checkNotNull(backend);
        this.backend = backend;
        this.listeners = new ConcurrentHashMap<>();
    }

    @RecentlyNonNull
    @RequiresPermission(allOf = {
            "android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.WAKE_LOCK"
    })
    public static AnalyticsApi getInstance(@RecentlyNonNull AnalyticsConfig config, @RecentlyNonNull Context context, @RecentlyNonNull EventBus eventBus) {
        Preconditions.checkNotNull(config);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(eventBus);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the outer check skips the lock once built, the inner one stops
        // two racing callers from each creating an instance.
        if (instance == null) {
            synchronized (AnalyticsImpl.class) {
                if (instance == null) {
                    // The bundle carries at most the dataCollectionDefaultEnabled flag, set only
                    // for the default app.
                    Bundle p = new Bundle(1);
                    if (config.isDefaultApp()) {
                        // User Data collection observer
                        eventBus.subscribe(DataCollection.class, Runnable::run, msg -> {
                            boolean enabled = ((DataCollection) msg.getPayload()).enabled;
                            // Locking on the class makes a message delivered on another thread
                            // wait until the creating block releases the lock, by which point
                            // instance has been assigned.
                            synchronized (AnalyticsImpl.class) {
                                ((AnalyticsImpl) Preconditions.checkNotNull(AnalyticsImpl.instance)).backend.setDataCollectionEnabled(enabled);
                            }
                        });
                        p.putBoolean("dataCollectionDefaultEnabled", config.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsImpl(MeasurementClient.getInstance(context, null, null, null, p).getBackend());
                }
            }
        }
        return instance;
    }

    /**
     * False for an empty origin or when no delegate is stored for it.
     */
    private final boolean hasListener(@NonNull String event) {
        return !event.isEmpty() && this.listeners.containsKey(event) && this.listeners.get(event) != null;
    }

    @RecentlyNonNull
    @WorkerThread
    @Override
    public ListenerHandle registerListener(@RecentlyNonNull String origin, @RecentlyNonNull EventCallback listener) {
        Preconditions.checkNotNull(listener);
        // Returns null, not a handle, for an invalid origin, an origin already registered, or any
        // origin other than the three handled below.
        if (!EventValidator.isValidName(origin)) {
            return null;
        }
        if (hasListener(origin)) {
            return null;
        }
        AnalyticsBackend backend1 = this.backend;
        Object delegate = null;
        if ("fiam".equals(origin)) {
            delegate = new FiamEvents(backend1, listener);
        } else if ("crash".equals(origin) || "clx".equals(origin)) {
            delegate = new CrashEvents(backend1, listener);
        }
        if (delegate != null) {
            this.listeners.put(origin, delegate);
            // The handle has no members; it only signals success and cannot unregister the
            // delegate.
            return new ListenerHandle() {
            };
        }

        return null;
    }

    @Override
    public void logEvent(@RecentlyNonNull String origin, @RecentlyNonNull String name, @RecentlyNonNull Bundle param) {
        // Null is tolerated despite the annotation and becomes an empty bundle.
        if (param == null) {
            param = new Bundle();
        }
        if (!EventValidator.isValidName(origin)) {
            return;
        }
        if (!EventValidator.isValidParams(name, param)) {
            return;
        }
        if (!EventValidator.isAllowed(origin, name, param)) {
            return;
        }
        // Runs only after all three checks pass and is given the same bundle that is then
        // forwarded.
        EventValidator.truncateParams(origin, name, param);
        backend.logEvent(origin, name, param);
    }

    @Override
    public void setUserProperty(@RecentlyNonNull String origin, @RecentlyNonNull String name, @RecentlyNonNull Object value) {
        if (!EventValidator.isValidName(origin)) {
            return;
        }
        // Only origin and name are checked; value reaches the backend unvalidated.
        if (!EventValidator.isValidUserProperty(origin, name)) {
            return;
        }
        this.backend.setUserProperty(origin, name, value);
    }
}
