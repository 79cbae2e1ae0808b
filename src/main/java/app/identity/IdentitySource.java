/*
 * Gives the current id, which may be null, and reports id changes through a non-null observable or
 * through added listeners.
 */
package app.identity;

import app.async.Observable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdentitySource {

    interface IdentityListener {
        void onIdChanged(String newId);
    }

    @Nullable
    String currentId();

    @NonNull
    Observable<String> observeId();

    void addListener(IdentityListener listener);
}
