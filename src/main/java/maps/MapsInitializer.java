package maps;

import android.content.Context;
import android.os.RemoteException;

import common.Checks;
import delegates.MapsCreator;
import delegates.MapsCreatorLoader;
import model.ModelFactory;
import model.RemoteCallException;
import services.ServicesUnavailableException;

/**
 * Initializes the maps classes at runtime.
 */
public final class MapsInitializer {

    /**
     * The flag is guarded by the class lock of initialize and is set only after both factories are
     * set.
     */
    private static boolean initialized = false;

    /**
     * Loads the maps creator and initializes the factories with its delegates. Does nothing after the first success.
     *
     * @param[in] context The Android context
     * @return 0 on success, or the error code of the failed load.
     */
    public static synchronized int initialize(Context context) {
        Checks.checkNotNull(context, "Context is null");

        if (initialized) {
            // Repeat calls return success without loading the creator again.
            return 0;
        }

        MapsCreator creator;

        try {
            creator = MapsCreatorLoader.getCreator(context);
        } catch (ServicesUnavailableException ge) {
            // A load failure returns its code and leaves initialized false, so a later call tries
            // again.
            return ge.errorCode;
        }

        try {
            CameraUpdateFactory.initialize(creator.cameraUpdateFactory());
            ModelFactory.initialize(creator.modelFactory());
        } catch (RemoteException re) {
            // If either factory call fails, initialized stays false and the next call sets both
            // factories again.
            throw new RemoteCallException(re);
        }
        initialized = true;
        return 0;
    }
}
