package app.http;

import android.os.Handler;
import android.os.Looper;

import app.http.client.body.RequestBody;
import app.http.client.params.RequestParams;
import app.network2.RequestQueue;

import java.io.InputStream;
import java.util.HashMap;

/**
 * One HTTP call held by a RequestQueue. The queue sends it on a worker thread, hands the body to
 * parse there, and then runs processResponse (after a success) or handleError (after a failed
 * attempt) on the main thread.
 */
public abstract class Task<ResponseClass> {

    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public RequestQueue queue;
    public RequestBody body;

    /**
     * The params a request is given, under the names its callers set (see getBody).
     */
    public RequestParams requestParams;
    public RequestParams params;
    public RequestParams paramsHolder;

    public Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return "GET";
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * The params sent when no body is set: a RequestBody writes itself, plain params are sent
     * form-encoded.
     */
    public RequestParams getParams() {
        return requestParams != null ? requestParams : params != null ? params : paramsHolder;
    }

    /**
     * The body sent: the one set, else the params set as a body, else getParams() when it is one.
     */
    public RequestBody getBody() {
        if (body != null)
            return body;
        for (RequestParams given : new RequestParams[]{paramsHolder, params, requestParams}) {
            if (given instanceof RequestBody)
                return (RequestBody) given;
        }
        RequestParams params = getParams();
        return params instanceof RequestBody ? (RequestBody) params : null;
    }

    /**
     * Runs on the worker thread with the answer's body.
     */
    public abstract void parse(InputStream stream) throws Exception;

    /**
     * Runs on the main thread after parse.
     */
    public abstract void processResponse();

    /**
     * Runs on the main thread after each failed attempt; e is null when the answer can't be used at
     * all.
     */
    public abstract void handleError(Exception e);

    public void deliverResult() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                processResponse();
            }
        });
    }

    public void postError(final Exception e) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleError(e);
            }
        });
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            new Handler(Looper.getMainLooper()).post(runnable);
    }
}
