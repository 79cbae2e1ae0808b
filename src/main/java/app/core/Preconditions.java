package app.core;

/**
 * Service class for validating arguments.
 */
public class Preconditions {

    /**
     * Checks that a string is not empty.
     * @param value string to check
     * @param message exception message text
     */
    public static void checkNotEmpty(String value, String message){
        // The test comes from StringUtils.isEmpty; a value that fails it throws with the caller's
        // message.
        if(StringUtils.isEmpty(value)){
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Checks that an object is not <code>null</code>
     * @param value object to check
     * @param message exception message text
     */
    public static void checkNotNull(Object value, String message){
        // Throws IllegalArgumentException, the same type checkNotEmpty throws.
        if(value==null){
            throw new IllegalArgumentException(message);
        }
    }
}
