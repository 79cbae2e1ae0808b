package app.reader;

import java.io.IOException;

/**
 * Collects a response body chunk by chunk and turns it into a value.
 */
public interface ResponseReader<T> {

    void start() throws IOException;

    void write(byte[] buffer, int offset, int count) throws IOException;

    void finish() throws IOException;

    void onError();

    T getResult();

    /**
     * The body as text, for the log.
     */
    String getBody();
}
