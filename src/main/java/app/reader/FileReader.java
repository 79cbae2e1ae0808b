/*
 * Streams a response body into a new temp file in the given directory. start creates the file and
 * opens its stream, write appends chunks, and finish closes the stream and publishes the file.
 * onError closes the stream, deletes the file and clears the result. start must run first, since
 * every later call uses its stream.
 */
package app.reader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the body into a new file in the given directory.
 */
public class FileReader implements ResponseReader<File> {

    private final File directory;
    private File file;
    private FileOutputStream out;
    private File result;

    public FileReader(File directory) {
        this.directory = directory;
    }

    @Override
    public void start() throws IOException {
        file = File.createTempFile("response", null, directory);
        out = new FileOutputStream(file);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
    }

    @Override
    public void finish() throws IOException {
        out.close();
        result = file;
    }

    @Override
    public void onError() {
        try {
            out.close();
        } catch (IOException ignored) {
        }
        file.delete();
        result = null;
    }

    @Override
    public File getResult() {
        return result;
    }

    @Override
    public String getBody() {
        // Gives the file path rather than the contents, and null before start.
        return file == null ? null : file.getPath();
    }
}
