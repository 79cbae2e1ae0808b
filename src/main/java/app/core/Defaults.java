/*
 * Groups default constants: a timeout, a flag that defaults to disabled, and a number.
 */
package app.core;

/**
 * Default values.
 */
public class Defaults {

    /**
     * 3 * 1000 gives 3000 ms.
     */
    public static final Integer TIMEOUT_MS = 3 * 1000;

    public static final Boolean FLAG_DISABLED = Boolean.FALSE;

    public static final Boolean DEFAULT_FLAG = FLAG_DISABLED;

    public static final Integer MAGIC_NUMBER = -765651453;
}
