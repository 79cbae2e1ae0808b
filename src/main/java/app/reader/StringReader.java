/*
 * Buffers a response body in memory and decodes it as UTF-8 on finish. start resets the buffer so
 * one reader can be reused. getBody returns the same decoded text, which is null before finish and
 * after an error.
 */
package app.reader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class StringReader implements ResponseReader<String> {

    private final ByteArrayOutputStream body = new ByteArrayOutputStream();
    private String result;

    @Override
    public void start() {
        body.reset();
        result = null;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        body.write(buffer, offset, count);
    }

    @Override
    public void finish() {
        result = new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    @Override
    public void onError() {
        result = null;
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public String getBody() {
        return result;
    }
}
