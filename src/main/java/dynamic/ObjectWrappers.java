package dynamic;

/**
 * Wraps objects for the map delegates and unwraps them on the other side.
 */
public final class ObjectWrappers {

    private ObjectWrappers() {
    }

    public static WrappedObject wrap(Object object) {
        return new Holder(object);
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped == null ? null : ((Holder) wrapped).object;
    }

    private static final class Holder implements WrappedObject {
        private final Object object;

        Holder(Object object) {
            this.object = object;
        }
    }
}
