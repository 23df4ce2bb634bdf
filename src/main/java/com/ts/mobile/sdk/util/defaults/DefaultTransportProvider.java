/*
 * Sends JSON requests over OkHttp and returns a PromiseFuture that is settled on the Android main
 * thread. The nested Builder gathers certificate pins, an optional SSL socket factory and
 * timeouts. build freezes the pins into a CertificatePinner and passes everything to the private
 * constructor, which also adds a logging interceptor and a cookie jar shared by all instances.
 * sendRequest maps the request to an OkHttp call and enqueues it. A transport failure rejects the
 * promise with a Communication error; any HTTP response, whatever its status, completes it with a
 * TransportResponse.
 */
package com.ts.mobile.sdk.util.defaults;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.TransportHeader;
import com.ts.mobile.sdk.TransportProvider;
import com.ts.mobile.sdk.TransportRequest;
import com.ts.mobile.sdk.TransportResponse;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.sdkhost.impl.TransportHeaderImpl;
import com.ts.sdkhost.impl.TransportResponseImpl;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.Headers;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * A basic implementation of TransportProvider that uses OkHttp
 * to communicate with a server using JSON-based request-response pattern.
 */
public class DefaultTransportProvider implements TransportProvider {
    public static final String TAG = Log.getLogTag(DefaultTransportProvider.class);
    /**
     * Static, so every provider's client shares one cookie store: the installed default handler if
     * there is one, otherwise a single new CookieManager.
     */
    public static final CookieHandler sCookieManager = CookieHandler.getDefault() == null ? new CookieManager() : CookieHandler.getDefault();

    public OkHttpClient mClient;
    /**
     * Bound to the main looper, so complete and reject, and therefore every listener, run on the
     * UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builder for DefaultTransportProvider.
     */
    public static class Builder {
        /**
         * Accumulates pins across addPinnedHashes calls; certificatePinner stays null until build
         * converts it.
         */
        public CertificatePinner.Builder certificatePinnerBuilder = null;
        public CertificatePinner certificatePinner = null;

        public SSLSocketFactory sslSocketFactory = null;
        public X509TrustManager trustManager = null;

        public long connectTimeout = 30;
        public TimeUnit connectTimeoutUnit = TimeUnit.SECONDS;

        public long readTimeout = 30;
        public TimeUnit readTimeoutUnit = TimeUnit.SECONDS;

        /**
         * Set one or more hashes used to verify the server certificate.
         *
         * @param hostname the URL to match against this pinning policy.
         * @param hashes   one or more pins using the format "sha256/&lt;Base64 SHA-256 hash&gt;".
         * @return the Builder instance, for chaining.
         */
        public Builder addPinnedHashes(String hostname, String... hashes) {
            // Reuses an existing builder, so repeated calls add more hosts or more hashes instead
            // of replacing earlier pins.
            this.certificatePinnerBuilder = certificatePinnerBuilder != null ? certificatePinnerBuilder : new CertificatePinner.Builder();
            this.certificatePinnerBuilder.add(hostname, hashes);
            return this;
        }

        /**
         * Set an SSL context to trust the provided TrustManagers and KeyManagers.
         *
         * @param keyManagers   Array of KeyManagers to authenticate our client, can be null
         * @param trustManagers Array of TrustManagers to verify server's certificate, can be null
         * @return the Builder instance, for chaining.
         */
        public Builder setSslContextParameters(KeyManager[] keyManagers, TrustManager[] trustManagers) {
            // When both arrays are null nothing changes, and the client keeps OkHttp's default TLS
            // setup.
            if (trustManagers != null || keyManagers != null) {
                try {
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(keyManagers, trustManagers, null);
                    SSLSocketFactory socketFactory = sslContext.getSocketFactory();

                    // Only the first trust manager is used, and it must be an X509TrustManager. If
                    // only key managers are given, the platform default trust manager is paired
                    // with the factory, because OkHttp needs both.
                    this.trustManager = trustManagers != null ? (X509TrustManager) trustManagers[0] : loadDefaultTrustManager();
                    this.sslSocketFactory = socketFactory;
                } catch (Throwable e) {
                    // Catching Throwable turns algorithm, key-management and cast failures alike
                    // into IllegalArgumentException.
                    throw new IllegalArgumentException("Failed to initialize SSL", e);
                }
            }

            return this;
        }


        /**
         * Set the maximum time to connect to the server.
         *
         * @param timeout the timeout.
         * @param unit    the time unit for the timeout.
         * @return the Builder instance, for chaining.
         */
        public Builder setConnectTimeout(long timeout, TimeUnit unit) {
            this.connectTimeout = timeout;
            this.connectTimeoutUnit = unit;
            return this;
        }

        /**
         * Set the maximum time to read data from the server.
         *
         * @param timeout the timeout.
         * @param unit    the time unit for the timeout.
         * @return the Builder instance, for chaining.
         */
        public Builder setReadTimeout(long timeout, TimeUnit unit) {
            this.readTimeout = timeout;
            this.readTimeoutUnit = unit;
            return this;
        }

        /**
         * Build an instance of DefaultTransportProvider with supplied params.
         *
         * @return instance of DefaultTransportProvider
         */
        public DefaultTransportProvider build() {
            // Pins added after build have no effect on the instance already returned; calling
            // build again builds a new pinner from all pins so far.
            this.certificatePinner = (this.certificatePinnerBuilder != null) ? this.certificatePinnerBuilder.build() : null;
            return new DefaultTransportProvider(this);
        }
    }

    /**
     * Create an instance of DefaultTransportProvider with default parameters.
     */
    public DefaultTransportProvider() {
        // Defaults: no pinning, platform TLS, and 30-second connect and read timeouts.
        this(new Builder());
    }

    private DefaultTransportProvider(Builder builder) {
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d(TAG, message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
        // At BASIC level only request and response lines are logged, through Log.d, without
        // headers or bodies.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.cookieJar(new JavaNetCookieJar(sCookieManager));

        // The builder is tested rather than the pinner; build always sets the two together.
        if (builder.certificatePinnerBuilder != null) {
            clientBuilder.certificatePinner(builder.certificatePinner);
        }

        if (builder.sslSocketFactory != null) {
            clientBuilder.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        }

        clientBuilder
            .connectTimeout(builder.connectTimeout, builder.connectTimeoutUnit)
            .readTimeout(builder.readTimeout, builder.readTimeoutUnit);

        this.mClient = clientBuilder.build();
    }

    @Override
    public PromiseFuture<TransportResponse, AuthenticationError> sendRequest(final TransportRequest request) {
        final PromiseFuture<TransportResponse, AuthenticationError> result = new PromiseFuture<>();

        // GET gets no body because OkHttp refuses one for GET. Other methods send the JSON string
        // with no media type, since Content-Type is added as a header below.
        final RequestBody body = isGetMethod(request) ? null : RequestBody.create(null, request.getBodyJson());
        Request.Builder requestBuilder = new Request.Builder().url(request.getUrl()).method(request.getMethod(), body);

        // addHeader appends, so a Content-Type in the request's own headers is sent as an extra
        // value and does not replace this one.
        requestBuilder.addHeader("Content-Type", "application/json");

        List<TransportHeader> headers = request.getHeaders();
        for (TransportHeader header : headers) {
            requestBuilder.addHeader(header.getName(), header.getValue());
        }

        Request newRequest = requestBuilder.build();

        // enqueue runs the call on OkHttp's threads and this method returns the still unsettled
        // promise. Each callback posts to mainHandler before settling it.
        mClient.newCall(newRequest).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed to send", e);
                // Every IOException, such as a refused connection or a timeout, maps to the
                // Communication code. TLS failures are also tagged communication_error=ssl.
                final AuthenticationErrorImpl error = new AuthenticationErrorImpl(AuthenticationErrorCode.Communication, e.getMessage());
                if (e instanceof SSLException) {
                    error.addErrorData("communication_error", "ssl");
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                    result.reject(error);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // Non-2xx statuses are logged differently but still complete the promise; callers
                // must check the status.
                if (response.isSuccessful()) {
                    Log.d(TAG, "received success response: " + response.message());
                } else {
                    Log.d(TAG, "received error response: " + response.message());
                }
                final TransportResponse theResponse = new TransportResponseImpl();
                theResponse.setMethod(response.request().method());
                theResponse.setStatus(response.code());
                ResponseBody body = response.body();
                String bodyJson = null;

                try {
                    if (body != null) {
                        // string() reads the whole body. If reading fails the error is logged and
                        // the response is still delivered with its status and headers.
                        bodyJson = body.string();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to read body", e);
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }

                // A null or empty body leaves the response's body JSON unset instead of setting
                // "".
                if (!TextUtils.isEmpty(bodyJson)) {
                    theResponse.setBodyJson(bodyJson);
                }

                final Headers headers = response.headers();
                // Headers are copied in order, one entry per value, so a repeated name yields
                // several entries. With no headers, setHeaders is never called.
                if (headers.size() > 0) {
                    List<TransportHeader> list = new ArrayList<>(headers.size());
                    for (int i = 0; i < headers.size(); i++) {
                        TransportHeader header = new TransportHeaderImpl();
                        header.setName(headers.name(i));
                        header.setValue(headers.value(i));
                        list.add(header);
                    }
                    theResponse.setHeaders(list);
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.complete(theResponse);
                    }
                });

            }
        });
        return result;
    }

    public static boolean isGetMethod(final TransportRequest request) {
        // Case-insensitive, so "get" also counts as GET and gets no body.
        return (request.getMethod().equalsIgnoreCase("GET"));
    }

    public static X509TrustManager loadDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] defaultTrustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509 trust manager is expected; for example, a factory returning two
            // managers raises IllegalStateException, which is then wrapped as
            // IllegalArgumentException.
            if (defaultTrustManagers.length != 1 || !(defaultTrustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(defaultTrustManagers));
            }
            return (X509TrustManager) defaultTrustManagers[0];
        } catch (Throwable ex) {
            throw new IllegalArgumentException("Could not load default trust managers", ex);
        }
    }
}
