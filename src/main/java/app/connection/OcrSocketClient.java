/*
 * Builds a Socket.IO socket for the OCR server and sends events over it. createSocket turns the
 * configured url into a connect URL and an options path, picks polling or websocket transport, and
 * stores the result in ioSocket. The close and emit methods then act on ioSocket.
 */
package app.connection;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import ocrcore.common.logging.AppLogger;
import nornemex.ocr.common.SNUtils;

/**
 * Builds the socket options from the configured URL and sends events over the resulting socket.
 * createSocket must run before closeSocket, emitMessage or emitEvent, which use ioSocket without a
 * null check.
 */
public final class OcrSocketClient {
    public static final String TAG = "p.b.b.a.f";

    public Socket ioSocket;
    /**
     * If true, a new connection is forced even when the shared options do not ask for one.
     */
    public boolean forceNew;
    /**
     * True selects polling with a custom OkHttp client; false selects websocket only.
     */
    public boolean usePolling;
    public String url;
    public String queryParams;


    public OcrSocketClient(String url, String queryParams) {
        this.url = url;
        AppLogger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), "URL: " + url);
        this.queryParams = queryParams;
        AppLogger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), "socket query params: " + queryParams);
    }

    public void closeSocket() {
        AppLogger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), "closing socket");
        ioSocket.close();
    }


    public void createSocket() {
        // When ClientHolder already has options, that same instance is reused. The path, forceNew
        // and transports set below therefore stay on it.
        IO.Options options = ClientHolder.INSTANCE.client;
        if (options == null) {
            options = new IO.Options();
        }
        try {
            URL parsedUrl = new URL(url);

            // The url's own path is dropped here and moves into options.path instead. A port of -1
            // means none was given, and the scheme's default port is used.
            URL fullUrl = new URL(parsedUrl.getProtocol(), parsedUrl.getHost(), parsedUrl.getPort(), "/" + queryParams);

            if (parsedUrl.getPath() != null && !parsedUrl.getPath().isEmpty()) {
                // For example, path /base gives /base/ocr/v1, and /base/ gives /base//ocr/v1,
                // which the regex collapses to /base/ocr/v1.
                String path = parsedUrl.getPath() + "/ocr/v1";
                // collapse repeated slashes that are not preceded by http: or https:
                options.path = path.replaceAll("(?<!(http:|https:))[//]+", "/");
            } else {
                options.path = "/ocr/v1";
            }

            // Either flag being true gives forceNew true.
            options.forceNew = this.forceNew || options.forceNew;

            if (usePolling) {
                options.transports = new String[]{"polling"};
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(20L, TimeUnit.SECONDS)
                        .writeTimeout(1L, TimeUnit.MINUTES) // write timeout
                        .readTimeout(1L, TimeUnit.MINUTES) // read timeout
                        .build();

                // These set process-wide defaults on IO, so they also apply to sockets created
                // later, including websocket ones.
                IO.setDefaultOkHttpCallFactory((Call.Factory) okHttpClient);
                IO.setDefaultOkHttpWebSocketFactory((WebSocket.Factory) okHttpClient);
            } else {
                options.transports = new String[]{"websocket"};
            }

            // On either caught exception, ioSocket keeps its previous value.
            try {
                ioSocket = IO.socket(fullUrl.toString(), options);
                // Sets the manager's connection timeout to 5000 ms.
                ioSocket.io().timeout(5000L);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

    }


    public void emitMessage(String message) {
        AppLogger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), "ocr event: " + message);
        // Sends the named event with no payload and no ack.
        ioSocket.emit(message, new Object[0]);
    }

    public void emitEvent(ClientEvent event, Object... data) {
        AppLogger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), "ocr event: " + event);
        // A trailing AckTimer is replaced by its wrapped callback, so the library gets the
        // callback as the ack. This writes into the caller's array.
        if (data.length > 0 && (data[data.length - 1] != null) && (data[data.length - 1] instanceof AckTimer)) {
            AckTimer timerAckCallback = (AckTimer) data[data.length - 1];
            data[data.length - 1] = timerAckCallback.callback;
        }
        ioSocket.emit(event.getStringRepresentation(), data);
    }
}
