package app.network2;

import app.http.Task;
import app.http.client.body.RequestBody;
import app.http.client.params.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

/**
 * Sends requests over HttpURLConnection on worker threads (RequestDispatcher, RequestTask). Each
 * failed attempt goes to the request's handleError on the main thread, and the call is tried up to
 * maxRetries times; after a success the body goes to parse on the worker thread and then to
 * processResponse on the main thread.
 *
 * The system property "evnenix.server" (e.g. http://127.0.0.1:8080) is the setting that points the
 * app at another server: it replaces the scheme, host and port of every URL sent (see resolve).
 */
public class RequestQueue {

    public static final String SERVER_PROPERTY = "evnenix.server";

    public static int maxRetries = 3;
    public static int mode;
    public static int connectTimeoutMillis = 30000;

    public int maxConcurrent = 4;
    public final LinkedBlockingQueue<Task> pending = new LinkedBlockingQueue<>();
    public final List<Task> running = Collections.synchronizedList(new ArrayList<Task>());
    public HostnameVerifier hostnameVerifier;
    public RequestDispatcher dispatcher;
    public final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /**
     * The queue's cookie store is the process-wide one, so the server's session cookies go with
     * every call.
     */
    public RequestQueue() {
        CookieHandler.setDefault(cookieManager);
    }

    public synchronized void enqueue(Task<?> request) {
        if (dispatcher == null) {
            dispatcher = new RequestDispatcher(this);
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
        pending.add(request);
    }

    /**
     * Sends the request, trying again after a failure until maxRetries attempts were made. Returns
     * true when the body was read and parsed.
     */
    public boolean perform(Task<?> request) {
        prependBaseUrl(request);
        addHeaders(request);
        applyHeaders(request);
        ensureBody(request);
        for (int attempt = 1; ; attempt++) {
            try {
                send(request);
                return true;
            } catch (Exception e) {
                request.postError(e);
                if (attempt >= maxRetries) {
                    return false;
                }
            }
        }
    }

    public void send(Task<?> request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(request.getUrl())).openConnection();
        try {
            if (connection instanceof HttpsURLConnection && hostnameVerifier != null) {
                ((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
            }
            connection.setConnectTimeout(connectTimeoutMillis);
            connection.setReadTimeout(connectTimeoutMillis);
            connection.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                if (header.getValue() != null)
                    connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!"GET".equals(request.getMethod())) {
                RequestBody body = request.getBody();
                RequestParams params = body != null ? body : request.getParams();
                byte[] bytes = params != null ? params.getBody() : null;
                if (params != null && !request.headers.containsKey("Content-Type"))
                    connection.setRequestProperty("Content-Type", params.getContentType());
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                if (bytes != null)
                    os.write(bytes);
                os.close();
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + request.getUrl());
            }
            InputStream stream = connection.getInputStream();
            try {
                request.parse(stream);
            } finally {
                stream.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * With the "evnenix.server" setting, the URL's scheme, host and port are replaced by it; its
     * path and query stay.
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }

    public void prependBaseUrl(Task<?> request) {
    }

    public void addHeaders(Task<?> request) {
    }

    public void applyHeaders(Task<?> request) {
    }

    public void ensureBody(Task<?> request) {
    }

    public void onRequestDone() {
    }

    public void logout() {
    }

    public void reset() {
    }
}
