/*
 * Connects a liveness session to the server over a socket and routes server events to listener
 * objects. The constructor builds the socket client with the token and case id in its query, then
 * registers one listener per lifecycle or liveness event. Each listener keeps a reference back to
 * this processor and reads or changes its shared state, such as the connected and finished flags,
 * the target and the emitter, mostly through the static accessors at the bottom. Any exception
 * during setup is logged and swallowed, and the fields assigned before it keep their values.
 */
package app.liveness.web;

import app.intent.ViewUtils;
import livenesssdk.core.common.Logger;

import sydedor.core.common.SNUtils;

public class LivenessWebProcessor implements LivenessSession {

    public static final String TAG = "q.b.b.H";

    public LivenessSocketClient socket;
    /**
     * Cleared by the timeout, error and disconnect listeners.
     */
    public boolean connected;

    /**
     * Listeners cast this to LivenessActivityBridge to abort the session or reach its activity.
     */
    public LivenessListener target;
    /**
     * Receives the decoded face pixels that FaceImageListener passes through setJavaFaceArray.
     */
    public LivenessCallback emitter;
    /**
     * Set to true by InitLibraryListener once doReset has been emitted.
     */
    public boolean finished;
    public boolean ready;
    public boolean devMode;

    public int pendingFrames = 0;

    public LivenessWebProcessor(String baseUrl, boolean isBase64, String liveness_token, String caseId, boolean devMode) {
        try {
            // Example: token abc and case id 42 give the query ?token=abc&caseId=42.
            socket = new LivenessSocketClient(baseUrl, isBase64, "?token=" + liveness_token + "&caseId=" + caseId, devMode);
            socket.buildRequestUrl("?token=" + liveness_token, "&caseId=" + caseId);
            socket.connection.on("connect", new ConnectCallback(this));
            socket.connection.on("connect_error", new ConnectErrorCallback(this));
            socket.connection.on("connect_timeout", new ConnectTimeoutListener(this));
            socket.connection.on("disconnect", new DisconnectListener(this));
            socket.connection.on("error", new ErrorListener(this));
            // Liveness events are registered under their LivenessEvent names, while the lifecycle
            // events above use the socket's literal names.
            socket.connection.on(LivenessEvent.ON_FACE_IMAGE.getStringRepresentation(), new FaceImageListener(this));
            socket.connection.on(LivenessEvent.PROCESS_COMPLETED.getStringRepresentation(), new ProcessCompletedListener(this));
            socket.connection.on(LivenessEvent.ON_INIT_LIBRARY.getStringRepresentation(), new InitLibraryListener(this));
            socket.connection.on(LivenessEvent.ON_TARGET_UPDATE.getStringRepresentation(), new TargetUpdateListener(this));
            socket.connection.on(LivenessEvent.ON_FRAME_UPDATE.getStringRepresentation(), new FrameUpdateCallback(this));
            socket.connection.on(LivenessEvent.ON_PASSIVE_CHECK_PROGRESS.getStringRepresentation(), new PassiveProgressCallback(this));
            socket.connection.on(LivenessEvent.STATUS.getStringRepresentation(), new StatusCallbackHandler(this));
            socket.connection.on(LivenessEvent.SERVER_ERROR.getStringRepresentation(), new ServerErrorCallback(this));
            // Registered on the object returned by io() rather than on the socket, unlike every
            // listener above.
            socket.connection.io().on("transport", new TransportCallback(this));


        } catch (Exception e) {
            Logger.error(TAG, "SNLivenessProcessorWebImpl constructor", e);
        }
    }

    /**
     * Logs the label alone, or the label followed by data: and the first argument when that
     * argument exists and is non-null; the caller's method name serves as the log location.
     */
    public final void logMessage(Object[] objects, String s) {
        if (objects != null && objects.length > 0 && objects[0] != null) {
            Logger.debug(TAG, SNUtils.getCallerMethodName(), ViewUtils.buildTwoStrings(s, " data: ").append(objects[0]).toString());
        } else {
            Logger.debug(TAG, SNUtils.getCallerMethodName(), s);
        }
    }

    public final void logEvent(Object[] objects, LivenessEvent event) {
        if (objects != null && objects.length > 0 && objects[0] != null) {
            Logger.debug(TAG, SNUtils.getCallerMethodName(), event.getStringRepresentation() + " data: " + objects[0]);
        } else {
            Logger.debug(TAG, SNUtils.getCallerMethodName(), event.getStringRepresentation());
        }
    }

    /**
     * Post-decrement: returns the value before the decrement, e.g. pendingFrames 3 returns 3 and leaves
     * 2.
     */
    public static int decrementRetries(LivenessWebProcessor a) {
        return a.pendingFrames--;
    }

    /**
     * The listener classes reach this processor's fields and logging methods through these static
     * forwarders and accessors.
     */
    public static void logMessage(LivenessWebProcessor a, Object[] objects, String  s) {
        a.logMessage(objects, s);
    }

    public static void logEvent(LivenessWebProcessor a, Object[] objects, LivenessEvent  event) {
        a.logEvent(objects, event);
    }

    public static boolean setConnected(LivenessWebProcessor a, boolean  connected) {
        return a.connected = connected;
    }

    public static LivenessListener getTarget(LivenessWebProcessor a) {
        return a.target;
    }

    public static boolean setFinished(LivenessWebProcessor a, boolean finished) {
        return a.finished = finished;
    }

    public static LivenessCallback getEmitter(LivenessWebProcessor a) {
        return a.emitter;
    }

    public static boolean setReady(LivenessWebProcessor a, boolean ready) {
        return a.ready = ready;
    }

    public static boolean isDevMode(LivenessWebProcessor a) {
        return a.devMode;
    }

    public static LivenessSocketClient getSocket(LivenessWebProcessor a) {
        return a.socket;
    }

}
