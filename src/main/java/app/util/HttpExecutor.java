/*
 * Runs HTTP GET requests on a fixed pool of five worker threads and turns each reply body into a
 * String or a File. sendAsync fills in default headers, wraps a RequestTask in a CancellableTask
 * and queues it, and send waits on that future with the request's read timeout. The task opens the
 * connection with the query built from the request params, rejects any status but 200, streams the
 * body into a ResponseReader chosen by type, and disconnects in a finally block. The tablet flag
 * is computed once at construction by asking a WebView on the main thread for its user agent.
 */
package app.util;

import android.os.Build;
import android.webkit.WebView;

import app.log.AppLog;
import app.reader.FileReader;
import app.reader.ResponseReader;
import app.reader.StringReader;
import app.service.ServiceProvider;
import app.storage.FileStorage;
import app.task.CancellableTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements {@link RequestExecutor} with the ability
 * to also send requests asynchronously.
 */
public class HttpExecutor implements RequestExecutor {

    /**
     * Sent as User-Agent unless the request already has one; the platform release string fills the
     * Android slot and the library version after the slash is fixed.
     */
    private final String userAgent;
    private final boolean isTablet;
    private final ExecutorService executor;
    private final ServiceProvider contextProvider;

    public HttpExecutor(ServiceProvider contextProvider) {
        this.userAgent = buildUserAgent();
        this.isTablet = detectTablet(contextProvider);
        // At most five requests run at a time; further ones wait in the pool's queue, and that
        // wait counts against the timeout in send.
        this.executor = Executors.newFixedThreadPool(5);
        this.contextProvider = contextProvider;
    }

    private String buildUserAgent() {
        return String.format("MMT (Linux; Android %s) WelvaraML/%s", Build.VERSION.RELEASE, "1.3.1");
    }

    /**
     * Builds a WebView on the main handler's thread, since WebView must be used from the UI
     * thread, and blocks the calling thread until that task yields its user agent string. A string
     * without "Mobile" means tablet; if the wait is interrupted or the task throws, the result
     * stays false, that is, phone.
     */
    private boolean detectTablet(final ServiceProvider contextProvider) {
        // obtain context dependable user agent
        FutureTask<String> uaTask = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return new WebView(contextProvider.getContext()).getSettings().getUserAgentString();
            }
        });

        contextProvider.getMainHandler().post(uaTask);
        boolean isTablet = false;

        try {
            String uaString = uaTask.get();
            isTablet = !uaString.contains("Mobile");
        } catch (InterruptedException e) {
            if (AppLog.isWarnEnabled()) {
                AppLog.warn(String.format("Error during obtaining of the User Agent, defaulting type to 'Phone': %s", e.getMessage()));
            }
        } catch (ExecutionException e) {
            if (AppLog.isWarnEnabled()) {
                AppLog.warn(String.format("Error during obtaining of the User Agent, defaulting type to 'Phone': %s", e.getMessage()));
            }
        }
        return isTablet;
    }

    /**
     * Sends synchronous request to the server.
     */
    @Override
    public <T> Response2<T> send(Request request, Class<T> type)
        throws ExecutionException, InterruptedException, TimeoutException {

        // The read timeout bounds the whole wait, including queueing and connecting. With the
        // default of 0 the wait has no limit, as for the connection.
        Future<Response2<T>> task = sendAsync(request, type);
        try {
            int readTimeout = request.getReadTimeout();
            return readTimeout == 0 ? task.get() : task.get(readTimeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // Asks the future to cancel with interruption allowed before rethrowing; the read loop
            // checks for an interrupt between chunks.
            task.cancel(true);
            throw e;
        }
    }

    /**
     * Sends asynchronous request to the server.
     */
    public <T> Future<Response2<T>> sendAsync(Request request, Class<T> type) {
        // Defaults are added only for headers the caller left unset, and they are written into the
        // request's own map, so a reused Request keeps them.
        if (!request.getHeaders().containsKey("User-Agent")) {
            request.getHeaders().put("User-Agent", userAgent);
        }
        if (!request.getHeaders().containsKey("Accept-Language")) {
            request.getHeaders().put("Accept-Language", Locale.getDefault().getLanguage());
        }
        // Only tablets get this header; phones send none unless the caller set it.
        if (!request.getHeaders().containsKey("X-Welvara-Device-Characteristics") && isTablet) {
            request.getHeaders().put("X-Welvara-Device-Characteristics", "override_type_as_tablet=true");
        }

        // Each call gets a new reader from createReader, so concurrent requests share no read
        // state.
        CancellableTask<Response2<T>> task =
            CancellableTask.create(new RequestTask<T>(request, createReader(type)));

        executor.execute(task);
        return task;
    }

    @SuppressWarnings("unchecked")
    private <T> ResponseReader<T> createReader(Class<T> type) {
        if (type.equals(String.class)) {
            return (ResponseReader<T>) new StringReader();
        } else {
            if (type.equals(File.class)) {
                return (ResponseReader<T>) new FileReader(FileStorage.getStorageDir(contextProvider.getContext()));
            }
        }
        return null;
    }

    /**
     * Sends retrieval GET request to the server.
     */
    private final class RequestTask<T> implements CancellableTask.CancellableCallable<Response2<T>> {

        private final Request request;
        private final ResponseReader<T> reader;

        /**
         * Cleared under the task's lock by disconnect, so cancel and the final disconnect in call
         * close it at most once.
         */
        private HttpURLConnection connection;
        /**
         * Checked by the read loop between chunks; cancel sets it to end reading early.
         */
        private boolean cancelled;

        private RequestTask(Request request, ResponseReader<T> reader) {
            this.request = request;
            this.reader = reader;
        }

        @Override
        public void cancel() {
            cancelled = true;
            disconnect();
        }

        @Override
        public Response2<T> call() throws Exception {
            Response2<T> response;
            try {
                connection = openConnection(request);
                if (AppLog.isDebugEnabled()) {
                    AppLog.debug("Sending request:\n\tUrl: " +
                        connection.getURL().toString() + "\n\tTimeout: " +
                        Integer.toString(request.getReadTimeout()));
                }

                // Any status other than 200, 204 included, fails the task with a message such as
                // "Invalid HTTP status code: 404"; the finally block still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new Exception(String.format("Invalid HTTP status code: %d",
                        connection.getResponseCode()));
                }

                T value = readResponse(connection);
                if (AppLog.isDebugEnabled()) {
                    AppLog.debug("Response received:\n\tCode: " +
                        Integer.toString(connection.getResponseCode()) +
                        "\n\tHeaders: " + connection.getHeaderFields().toString() +
                        "\n\tBody: " + reader.getBody());
                }
                response = new Response2<T>(value);
            } finally {
                disconnect();
            }
            return response;
        }

        private HttpURLConnection openConnection(Request request) throws IOException {
            String changeMark = request.getUrl().contains("?") ? "&" : "?";
            StringBuilder builder = new StringBuilder(request.getUrl());

            Map<String, String> params = request.getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    builder.append(changeMark).append(param.getKey()).append("=").append(param.getValue());
                    changeMark = "&";
                }
            }

            URLConnection connection = new URL(builder.toString()).openConnection();
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }

            // Both values are milliseconds; 0 means no limit.
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());

            // The cast holds only for http and https URLs.
            return (HttpURLConnection) connection;
        }

        /**
         * Streams the body into the reader in chunks of up to 10240 bytes. start runs before the
         * stream opens, finish after the loop, and onError on an IOException or RuntimeException
         * before it is rethrown; the stream is closed whenever it was opened.
         */
        private T readResponse(HttpURLConnection connection) throws IOException {
            byte[] buffer = new byte[10240];
            InputStream inStream = null;

            reader.start();
            try {
                inStream = connection.getInputStream();
                int read = inStream.read(buffer);
                // Reading ends at end of stream, when the thread is interrupted, or when cancel
                // has set the flag.
                while (read != -1 && !Thread.interrupted() && !cancelled) {
                    reader.write(buffer, 0, read);
                    read = inStream.read(buffer);
                }
                reader.finish();

            } catch (IOException e) {
                reader.onError();
                throw e;
            } catch (RuntimeException e) {
                reader.onError();
                throw e;
            } finally {
                if (inStream != null) {
                    inStream.close();
                }
            }

            return reader.getResult();
        }

        /**
         * The lock and the nulled field make a second call a no-op, so cancel and the finally in
         * call can both run it.
         */
        private void disconnect() {
            synchronized (this) {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
    }
}
