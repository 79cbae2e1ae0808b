/*
 * Declares the blocking send that returns a request's reply converted to the given type.
 */
package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public interface RequestExecutor {

    <T> Response2<T> send(Request request, Class<T> type)
        throws ExecutionException, InterruptedException, TimeoutException;
}
