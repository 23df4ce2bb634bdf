/*
 * Holds the state of one OCR socket session and turns socket.io traffic into SessionCallback
 * calls. registerListeners attaches one listener object per event, and those listeners reach back
 * through the static accessors to read or flip shared flags such as authorized, connected and
 * aborted, to count retries against maxRetries and to reach the message ID counter. Connection
 * failures funnel into onSocketError, which aborts the session with a readable message. The
 * constructor sets neither socket nor listener, so both must be assigned before registerListeners,
 * onSocketError or reportFailure run.
 */
package app.connection;

import io.socket.engineio.client.EngineIOException;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.annotation.SessionCallback;
import ocrcore.common.logging.AppLogger;
import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.ocr.common.SNUtils;

public final class SocketClient implements SocketListener {

    public static final String TAG = "p.b.b.a.B";
    public SessionCallback listener;
    public String serverUrl;
    public int retryCount;
    public OcrSocketClient socket;
    public String caseId;
    public String sessionToken;
    public String sessionId;
    public boolean secure;
    public boolean connected;
    public int maxRetries;
    /**
     * AtomicInteger lets callbacks on socket.io threads increment this counter without a lock.
     */
    public volatile AtomicInteger messageIds = new AtomicInteger();
    public boolean aborted;
    public OcrService ocrService;
    public CountDownTimer timeoutTimer;
    public int timeoutSeconds;
    public boolean authorized;
    public boolean paused;

    /**
     * Does nothing, and reports no abort, unless the first argument is present and non-null. Every
     * handled case ends in onAbort with ConnectionError and a message built from arg and the first
     * element.
     */
    public final void onSocketError(String arg, Object[] objects) {
        if (objects != null && objects.length > 0 && objects[0] != null) {
            AppLogger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), objects.toString());
            String errorMessage;
            // For an EngineIOException with a cause, arg "connect_error" and a cause printing
            // "java.net.UnknownHostException: host" give "connect_error:
            // java.net.UnknownHostException: host" followed by a newline and the exception text.
            if (objects[0] instanceof EngineIOException) {
                EngineIOException e = (EngineIOException) objects[0];
                if (e.getCause() != null) {
                    logEvent(new Object[]{e.getCause().toString()}, arg);
                    errorMessage = arg + ": " + e.getCause().toString() + "\n" + e.toString();
                    listener.onAbort(SNHybridOCRAbortReason.ConnectionError, null, errorMessage);
                } else {
                    logEvent(new Object[]{e.toString()}, arg);
                    errorMessage = arg + ": " + e.toString() + ". EngineIOException's cause is null";
                    listener.onAbort(SNHybridOCRAbortReason.ConnectionError, null, errorMessage);
                }
            } else if (objects[0] instanceof String) {
                logEvent(new Object[]{objects[0]}, arg);
                listener.onAbort(SNHybridOCRAbortReason.ConnectionError, null, (String) objects[0]);
            } else {
                logEvent(new Object[]{objects[0]}, arg);
                String errorMessage1 = objects[0].toString();
                listener.onAbort(SNHybridOCRAbortReason.ConnectionError, null, errorMessage1);
            }
        }
    }

    /**
     * Logs arg alone, or arg followed by " data: " and the first element when one is present;
     * later elements are ignored.
     */
    public final void logEvent(Object[] data, String arg) {
        if (data != null && data.length > 0 && data[0] != null) {
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), arg + " data: " + data[0]);
        } else {
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), arg);
        }
    }

    /**
     * Same as logEvent, but labels the line with the event's wire name, e.g. "processing_finished
     * data: ...".
     */
    public final void logClientEvent(Object[] data, ClientEvent event) {
        if (data != null && data.length > 0 && data[0] != null) {
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), event.getStringRepresentation() + " data: " + data[0]);
        } else {
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), event.getStringRepresentation());
        }
    }

    /**
     * Each built-in socket.io event and each server event gets its own listener bound to this
     * client; the transport listener goes on the Manager returned by io(), not on the socket.
     * Emitter.on appends, so a second call registers every listener twice.
     */
    public final void registerListeners() {
        socket.ioSocket.on("connect", new ConnectListener(this));
        socket.ioSocket.on("connect_error", new ConnectErrorListener(this));
        socket.ioSocket.on("error", new ErrorListener(this));
        socket.ioSocket.on("connect_timeout", new ConnectTimeoutListener(this));
        socket.ioSocket.on("disconnect", new DisconnectListener(this));
        socket.ioSocket.on(ClientEvent.FINAL_FRAME_RESPONSE.getStringRepresentation(), new FinalFrameListener(this));
        socket.ioSocket.on(ClientEvent.ON_INIT_LIBRARY.getStringRepresentation(), new InitLibraryListener(this));
        socket.ioSocket.on(ClientEvent.CARD_DETECTION.getStringRepresentation(), new CardDetectionListener(this));
        socket.ioSocket.on(ClientEvent.PROCESSING_FINISHED.getStringRepresentation(), new ProcessingFinishedListener(this));
        socket.ioSocket.on(ClientEvent.PROCESS_COMPLETED.getStringRepresentation(), new ProcessCompletedListener(this));
        socket.ioSocket.on(ClientEvent.TIMEOUT.getStringRepresentation(), new SessionTimeoutListener(this));
        socket.ioSocket.on(ClientEvent.SERVER_ERROR.getStringRepresentation(), new ServerErrorListener(this));
        socket.ioSocket.on(ClientEvent.EVENT_ERROR.getStringRepresentation(), new EventErrorListener(this));

        socket.ioSocket.io().on("transport", new TransportListener(this));
    }

    /**
     * The retry limit starts at 7 and the timeout at 90 seconds; socket, listener and sessionId
     * stay null until assigned.
     */
    public SocketClient(String serverUrl, String sessionToken, String caseId, boolean secure, OcrService ocrService) {
        this.serverUrl = serverUrl;
        this.caseId = caseId;
        this.sessionToken = sessionToken;
        this.secure = secure;
        this.ocrService = ocrService;
        this.maxRetries = 7;
        timeoutSeconds = 90;
    }

    /**
     * The static accessors below give the listener classes access to this client's state; each
     * setter returns the value it stored, so it can be used inside an expression.
     */
    public static CountDownTimer setTimeoutTimer(SocketClient client, CountDownTimer timer) {
        client.timeoutTimer = timer;
        return timer;
    }

    public static void delegateSocketError(SocketClient client, String arg, Object[] objects) {
        client.onSocketError(arg, objects);
    }

    public static void delegateLog(SocketClient client, Object[] data, String arg) {
        client.logEvent(data, arg);
    }

    public static void delegateClientLog(SocketClient client, Object[] data, ClientEvent event) {
        client.logClientEvent(data, event);
    }

    public static boolean isAuthorized(SocketClient client) {
        return client.authorized;
    }

    public static boolean checkPrintable(SocketClient client, String s) {
        return client.isPrintable(s);
    }

    public static boolean setAuthorized(SocketClient client, boolean authorized) {
        client.authorized = authorized;
        return authorized;
    }

    public static OcrService getOcrService(SocketClient client) {
        return client.ocrService;
    }

    public static boolean setConnected(SocketClient client, boolean connected) {
        client.connected = connected;
        return connected;
    }

    public static boolean isAborted(SocketClient client) {
        return client.aborted;
    }

    public static String getSessionId(SocketClient client) {
        return client.sessionId;
    }

    public static String getServerUrl(SocketClient client) {
        return client.serverUrl;
    }

    public static int getRetryCount(SocketClient client) {
        return client.retryCount;
    }

    // Returns the count before incrementing it.
    public static int incrementRetryCount(SocketClient client) {
        // Example: with retryCount at 2, the caller gets 2 and the field becomes 3.
        return client.retryCount++;
    }

    public static AtomicInteger getMessageIds(SocketClient client) {
        return client.messageIds;
    }

    public static int getMaxRetries(SocketClient client) {
        return client.maxRetries;
    }

    public static OcrSocketClient getSocket(SocketClient client) {
        return client.socket;
    }

    public static SessionCallback getListener(SocketClient client) {
        return client.listener;
    }

    public static void runOnMainThread(SocketClient client) {
        client.postToMain();
    }

    /**
     * True only when every char lies in printable ASCII, 32 (space) through 126; "ab\n" fails on
     * the newline (10), any non-ASCII letter fails, null gives false and the empty string gives
     * true.
     */
    public final boolean isPrintable(String s) {
        if (s == null) {
            return false;
        } else {
            int len = s.length();
            for (int i = 0; i < len; ++i) {
                char ch = s.charAt(i);
                if (ch < 32 || ch >= 127) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Posts a BufferTimerStarter for this client to the main Looper, so its work runs on the UI
     * thread whichever socket thread calls this.
     */
    public final void postToMain() {
        new Handler(Looper.getMainLooper()).post(new BufferTimerStarter(this));
    }

    /**
     * Before authorization the call is dropped. The payload is {"error_message": message}, and the
     * 500 ms AckTimer invokes FrameTimeoutAckListener at most once, either with the server's ack
     * or with "No Ack".
     */
    public void reportFailure(String message) {
        if (authorized) {
            JSONObject data = new JSONObject();
            try {
                data.put("error_message", message);
            } catch (JSONException e) {
                String tag = SocketClient.TAG;
            }
            socket.emitEvent(ClientEvent.REPORT_FAILURE, data, new AckTimer(500L, new FrameTimeoutAckListener(this)));
        }
    }
}
