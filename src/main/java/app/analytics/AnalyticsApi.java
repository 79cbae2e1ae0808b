/*
 * Declares the analytics entry point: logging events and user properties per origin, and
 * registering a callback per type that receives a count and optional extras.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnalyticsApi {

    void logEvent(@NonNull String origin, @NonNull String name, Bundle param);

    void setUserProperty(@NonNull String origin, @NonNull String name, Object value);

    ListenerHandle registerListener(String type, EventCallback callback);

    interface EventCallback {
        void onResult(int count, @Nullable Bundle extras);
    }

    interface ListenerHandle {

    }
}
