/*
 * Static helpers that each pass straight through to the MathBase method of the same name, covering
 * max, min, clamping, ranges and pairs.
 */
package app.math;

/**
 * Math type utilities for common data types
**/

public final class MathUtils extends MathBase {

    public static int max(int a, int b) {
        return MathBase.max(a, b);
    }

    public static int min(int a, int b) {
        return MathBase.min(a, b);
    }

    public static long maxLong(long a, long b) {
        return MathBase.maxLong(a, b);
    }

    /**
     * Argument checks and bound order are whatever MathBase.clamp applies; this method adds
     * nothing of its own.
     */
    public static int clamp(int value, int min, int max) {
        return MathBase.clamp(value, min, max);
    }

    public static Range rangeOf(int start, int end) {
        return MathBase.rangeOf(start, end);
    }

    public static Range rangeWith(Range range, int default_) {
        return MathBase.rangeWith(range, default_);
    }

    public static Pair pairOf(int a, int b) {
        return MathBase.pairOf(a, b);
    }

}
