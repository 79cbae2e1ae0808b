/*
 * Holds a single compile-time integer resource id, resId.
 */
package app.resources2;

public final class ResourceIds {
    public static final int resId = 2131165326;
}
