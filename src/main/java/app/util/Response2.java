/*
 * Wraps the converted reply value of one request.
 */
package app.util;

/**
 * Represents basic server response.
 */
public class Response2<T> {

    private final T value;

    public Response2(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
