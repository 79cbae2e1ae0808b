package model;

import common.Checks;
import dynamic.WrappedObject;

/**
 * Holds the model factory delegate of the loaded map renderer; set by {@link maps.MapsInitializer}.
 */
public final class ModelFactory {

    private static WrappedObject delegate;

    private ModelFactory() {
    }

    public static void initialize(WrappedObject delegate) {
        ModelFactory.delegate = Checks.checkNotNull(delegate);
    }
}
