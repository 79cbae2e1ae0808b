package dynamic;

/**
 * An object handed across the map delegate boundary (camera updates, info window views).
 */
public interface WrappedObject {
}
