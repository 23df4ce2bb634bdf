/*
 * Runs a camera-based liveness session: it attaches a preview, hands accepted camera frames to a
 * single-thread executor as FrameProcessorThread work, and turns status codes from
 * onStatusCallback into runnables posted to the main thread. The scanning flag gates frames:
 * onPreviewFrame sets it before queuing work and setProcessing clears it, so frames that arrive
 * meanwhile are dropped. scanRunning lets each scan post at most one result runnable (reference
 * frame, failure, timeout or user cancel) until resetAndScan clears it. The face image arrives
 * separately through setJavaFaceArray, and the success path waits on faceReady before reading it.
 * init must run before frames arrive because it creates the executor, and free stops the preview,
 * waits for an in-flight frame, closes the socket and shuts the executor down.
 */
package sydedor.core.liveness;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import livenesssdk.core.common.Logger;
import app.net.session.AckTimer;
import app.liveness.web.LivenessCallback;
import app.liveness.web.LivenessEvent;
import app.liveness.web.LivenessListener;
import app.liveness.web.LivenessSession;
import app.liveness.web.LivenessSocketClient;
import app.liveness.web.LivenessWebProcessor;
import app.liveness.web.ShowPreviewRunnable;
import app.liveness.web.LayoutAttachRunnable;
import app.liveness.web.FrameProcessorThread;
import app.liveness.web.UserCancelRunnable;
import app.liveness.web.ReferenceFrameRunnable;
import app.liveness.web.LivenessFrameRunnable;
import app.liveness.web.PassiveFrameRunnable;
import app.liveness.web.AlignFaceErrorRunnable;
import app.liveness.web.FaceTooSmallRunnable;
import app.liveness.web.FaceTooLargeRunnable;
import app.liveness.web.FaceOffCenterRunnable;
import app.liveness.web.TooManyFacesNotifier;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import sydedor.core.common.SNAbstractSessionManager;
import sydedor.core.common.SNByteArray;
import sydedor.core.common.SNSessionManager;
import sydedor.core.common.SNUtils;

/**
 * Manages Liveness view and session
 */
public class SNLivenessManager extends SNSessionManager implements LivenessCallback {

    /**
     * Triggers a single autofocus on the first accepted frame; nothing here sets it back to true.
     */
    public boolean firstFrame = true;
    public static final String TAG = SNLivenessManager.class.getName();
    public LivenessListener listener;
    public LivenessSession session;
    /**
     * Holds the last image given by setJavaFaceArray; the failure, success and timeout paths
     * convert it to a bitmap.
     */
    public SNByteArray faceImage;
    /**
     * Set by setJavaFaceArray and cleared by resetAndScan; the success status busy-waits until it
     * is true.
     */
    public boolean faceReady = false;

    /**
     * The cast means a LivenessSession that is not a LivenessWebProcessor throws
     * ClassCastException, and the socket connects as soon as the manager is built;
     * processor.target gets the listener value held at this moment, and later setListener calls
     * change only this class's field.
     */
    public SNLivenessManager(LivenessSession v) {
        LivenessWebProcessor processor = (LivenessWebProcessor) v;
        processor.target = this.listener;
        this.session = processor;
        ((LivenessWebProcessor)session).socket.connect();
    }

    /**
     * Each constant carries an int code from 0 to 5 in declaration order, used by fromValue to map
     * codes back.
     */
    public enum SNLivenessError {
        SNLIVENESS_ERROR_ALIGN_FACE(0), SNLIVENESS_ERROR_FACE_TOO_SMALL(1), SNLIVENESS_ERROR_FACE_TOO_LARGE(2), SNLIVENESS_ERROR_FACE_TOO_FAR_FROM_CENTER(3), SNLIVENESS_ERROR_TOO_MANY_FACES(4), SNLIVENESS_ERROR_CAMERA(5);

        public final int value;

        private SNLivenessError(int value) {
            this.value = value;
        }

        public boolean Compare(int lnValue){
            return value == lnValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over all constants; a code with no match, such as 9, falls back to
         * SNLIVENESS_ERROR_ALIGN_FACE.
         */
        public static SNLivenessError fromValue(int value)
        {
            for (SNLivenessError lnEnum : SNLivenessError.values()) {
                if (lnEnum.Compare(value))
                    return lnEnum;
            }
            return SNLIVENESS_ERROR_ALIGN_FACE;
        }
    }

    public enum SNLivenessTarget {
        LIVENESS_TARGET_CENTER(0), LIVENESS_TARGET_LEFT(1), LIVENESS_TARGET_RIGHT(2), LIVENESS_TARGET_UP(3),  LIVENESS_TARGET_DOWN(4);

        public final int value;

        private SNLivenessTarget(int value) {
            this.value = value;
        }

        public boolean Compare(int lnValue){
            return value == lnValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * A code with no match, such as -1 or 7, falls back to LIVENESS_TARGET_DOWN rather than
         * failing.
         */
        public static SNLivenessTarget fromValue(int value)
        {
            for (SNLivenessTarget lnEnum : SNLivenessTarget.values()) {
                if (lnEnum.Compare(value))
                    return lnEnum;
            }
            return LIVENESS_TARGET_DOWN;
        }
    }

    /**
     * Ordinal positions are the status codes: onStatusCallback indexes values() with the incoming
     * int, so 0 is success and 8 is timeout, and reordering the constants changes what each code
     * means.
     */
    public enum SNLivenessStatus {
        LIVENESS_STATUS_SUCCESS,
        LIVENESS_STATUS_FAIL,
        LIVENESS_STATUS_ALIGN_FACE,
        LIVENESS_STATUS_FACE_TOO_SMALL,
        LIVENESS_STATUS_FACE_TOO_LARGE,
        LIVENESS_STATUS_FACE_TOO_FAR_FROM_CENTER,
        LIVENESS_STATUS_TOO_MANY_FACES,
        LIVENESS_STATUS_FACE_FOUND,
        LIVENESS_STATUS_TIMEOUT,
        LIVENESS_STATUS_FACE_NOT_FRONTAL,
        LIVENESS_STATUS_START_PASSIVE_CHECK
    }

    @Override
    @Keep
    public void onStatusCallback(int livenessStatus) {

        // A code outside 0 to 10 throws ArrayIndexOutOfBoundsException here, before the listener
        // check.
        SNLivenessStatus status = SNLivenessStatus.values()[livenessStatus];

        // Without a listener every status, success included, is ignored and the preview is not
        // stopped.
        if (listener == null) {
            return;
        }

        switch (status) {
            // Face guidance statuses only post a hint runnable; the preview and scan state are
            // left running.
            case LIVENESS_STATUS_ALIGN_FACE:
            {
                new Handler(Looper.getMainLooper()).post(new AlignFaceErrorRunnable(this));
                break;
            }
            case LIVENESS_STATUS_FACE_TOO_SMALL:
            {
                new Handler(Looper.getMainLooper()).post(new FaceTooSmallRunnable(this));
                break;
            }
            case LIVENESS_STATUS_FACE_TOO_LARGE:
            {
                new Handler(Looper.getMainLooper()).post(new FaceTooLargeRunnable(this));
                break;
            }
            case LIVENESS_STATUS_FACE_TOO_FAR_FROM_CENTER:
            {
                new Handler(Looper.getMainLooper()).post(new FaceOffCenterRunnable(this));
                break;
            }
            case LIVENESS_STATUS_TOO_MANY_FACES:
            {
                new Handler(Looper.getMainLooper()).post(new TooManyFacesNotifier(this));
                break;
            }
            // Stops the preview before posting ShowPreviewRunnable for the passive check.
            case LIVENESS_STATUS_START_PASSIVE_CHECK: {

                try {
                    resetState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(new ShowPreviewRunnable(this));
                break;
            }
            case LIVENESS_STATUS_FAIL: {
                try {
                    resetState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The scanRunning check makes a failure post only if no other result has been
                // posted since resetAndScan.
                if (listener != null && !scanRunning) {
                    scanRunning = true;
                    final Bitmap livenessBitmap = SNUtils.toBitmap(faceImage);
                    new Handler(Looper.getMainLooper()).post(new LivenessFrameRunnable(this,  livenessBitmap));
                }

                break;
            }
            // Blocks the calling thread, polling every 50 ms, until setJavaFaceArray has run; an
            // interrupt clears scanning but the loop keeps waiting for faceReady.
            case LIVENESS_STATUS_SUCCESS: {
                // waits until the native code has handed over the face image
                while (!faceReady) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        scanning = false;
                    }
                }

                try {
                    resetState();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The bitmap is built even when the result is not posted because another result
                // was already sent.
                final Bitmap bitmap = SNUtils.toBitmap(faceImage);
                if (listener != null && !scanRunning) {
                    scanRunning = true;
                    new Handler(Looper.getMainLooper()).post(new ReferenceFrameRunnable(this, bitmap));
                }
                break;
            }
            // A timeout posts PassiveFrameRunnable with the current face image, again only once
            // per scan.
            case LIVENESS_STATUS_TIMEOUT:
            {
                try {
                    resetState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null && !scanRunning) {
                    scanRunning = true;
                    final Bitmap timeoutBitmap = SNUtils.toBitmap(faceImage);
                    new Handler(Looper.getMainLooper()).post(new PassiveFrameRunnable(this, timeoutBitmap));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the given byte array itself, not a copy, wrapped with its dimensions; faceReady is
     * set last, after the fields are filled.
     */
    @Override
    @Keep
    public void setJavaFaceArray(byte[] arr, int width, int height) {
        SNByteArray array = new SNByteArray();
        faceImage = array;
        array.data = arr;
        array.width = width;
        array.height = height;
        faceReady = true;
    }

    /**
     * Zeroed by resetState and advanced through incrementFrameCount.
     */
    public int frameCount2;

    /**
     * Sets capture options: timedOut true makes onPreviewFrame always take the rotation branch,
     * aborted comes from cancelAfterRotate, the timeout is 99999999 seconds and the target size is
     * 640 by 480.
     */
    @Override
    public void init(FrameLayout cameraContainer, Activity act, boolean cancelAfterRotate) {
        mode = "continuous-video";
        activityRef = new WeakReference<>(act);
        aborted = cancelAfterRotate;
        timedOut = true;
        setTimeoutInSeconds(99999999);
        targetHeight = 480;
        targetWidth = 640;

        Handler handler = new Handler(Looper.getMainLooper());
        Logger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), " Trying to build liveness view for camera");
        // The view is attached on the main thread, so it may happen after init returns.
        handler.post(new LayoutAttachRunnable(this, cameraContainer));
        // A single worker runs queued frame jobs one at a time in submission order.
        executor = Executors.newFixedThreadPool(1);
    }

    public void setListener(LivenessListener v) {
        this.listener = v;
    }

    /**
     * Clears the frame gate and result flags so onPreviewFrame accepts frames and a new result can
     * be posted, then restarts the preview; preview failures are rethrown wrapped.
     */
    public void resetAndScan() throws Exception {

        Logger.INSTANCE.debug(TAG, SNUtils.getCallerMethodName(), " resetAndScan: Starting session, creating preview");
        scanning = false;
        cameraReady = false;
        startScanTimer();
        scanRunning = false;
        faceReady = false;
        try {
            preview.startPreview();
            Logger.INSTANCE.verbose(TAG, SNUtils.getCallerMethodName(), "angle in preview: " + preview.angle);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * Stops the preview, then posts UserCancelRunnable only if no result has been posted for this
     * scan.
     */
    @Override
    public void cancelScan() throws Exception {
        try {
            resetState();
        } catch (Exception ex) {
            throw new Exception(ex);
        }

        if (!scanRunning) {
            scanRunning = true;
            new Handler(Looper.getMainLooper()).post(new UserCancelRunnable(this));
        }
    }

    /**
     * Zeroes the frame counter, cancels focus and stops the preview; a preview failure is rethrown
     * wrapped.
     */
    public final void resetState() throws Exception {
        frameCount2 = 0;
        System.currentTimeMillis();
        long start = startTime;
        try {
            preview.cancelFocus();
            preview.stopPreview();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long currentTime = System.currentTimeMillis();

        // Frames are dropped until the session reports itself finished initialising.
        if (session == null || !((LivenessWebProcessor)session).finished) {
            Logger.INSTANCE.verbose(TAG, SNUtils.getCallerMethodName(), "Lib not yet initialized");
            return;
        }

        // Any of these guards drops the frame: a frame in flight, cameraReady set, a result
        // already posted, or no preview.
        if (scanning) {
            return;
        } else if (cameraReady) {
            return;
        } else if (scanRunning) {
            return;
        } else if (preview == null) {
            return;
        }

        if (firstFrame) {
            preview.autoFocus();
            firstFrame = false;
        }

        // When aborted is false, frames are dropped until focusing ends and focus succeeds,
        // restarting autofocus if it has not.
        if (!aborted) {
            if (preview.focusing) {
                return;
            }
            if (!preview.focused) {
                preview.autoFocus();
                return;
            }
        }

        // scanning stays true until the processing thread clears it through setProcessing, so later
        // frames are dropped.
        preview.cancelFocus();
        scanning = true;

        if (timedOut) {
            // The width and height are swapped below only for a quarter turn. For example,
            // preview.angle 270 gives 360 - 270 = 90.
            int angleCamera = aborted ? (360 - preview.angle) % 360 : 90;
            byte[] camArray = SNAbstractSessionManager.rotateYuv(data, previewSize.width, previewSize.height, angleCamera);
            boolean quarterTurn = angleCamera % 180 != 0;
            // For a 640x480 preview rotated by 90 the buffer becomes 480 wide and 640 high; at 0
            // or 180 the size stays as is.
            buffer.width = quarterTurn ? previewSize.height : previewSize.width;
            buffer.height = quarterTurn ? previewSize.width : previewSize.height;
            // The data is cloned so the camera buffer can be handed back below while the worker
            // reads its own copy.
            buffer.data = camArray.clone();
        } else {
            buffer.width = previewSize.width;
            buffer.height = previewSize.height;
            buffer.data = data.clone();
        }

        Thread cameraProcessingThread = new FrameProcessorThread(this,currentTime);
        try {
            cameraProcessingThread.setPriority(Thread.MIN_PRIORITY);
            executor.execute(cameraProcessingThread);
        } catch (Exception e) {
            scanning = false;
        }

        // Returns the camera buffer to the callback queue whether or not the frame was used.
        camera.addCallbackBuffer(data);
    }

    /**
     * Static accessors let the runnables and processor thread reach this manager's state.
     */
    public static LivenessSession getSession(SNLivenessManager manager) {
        return manager.session;
    }

    public static void attachPreview(SNLivenessManager manager, View view) throws Exception {
        manager.attachPreview(view);
    }

    /**
     * Returns the value just set, so callers can set and test in one step.
     */
    public static boolean setProcessing(SNLivenessManager manager, boolean scanning) {
        manager.scanning = scanning;
        return scanning;
    }

    /**
     * Post-increment: the first call returns 0 and leaves the counter at 1.
     */
    public static int incrementFrameCount(SNLivenessManager manager) {
        return manager.frameCount2++;
    }

    public static LivenessListener getListener(SNLivenessManager manager) {
        return manager.listener;
    }

    /**
     * Releases the preview first, then waits for an in-flight frame, closes the socket and stops
     * the executor.
     */
    @Override
    public void free() throws Exception {
        try {
            Logger.INSTANCE.info(TAG, SNUtils.getCallerMethodName(), "Starting free process");

            if (preview != null) {
                try {
                    preview.release();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                preview = null;

                Logger.INSTANCE.info(TAG, SNUtils.getCallerMethodName(), "Freed camera");
            } else {
                Logger.INSTANCE.info(TAG, SNUtils.getCallerMethodName(), "tried to invoke free on a null camera preview (mPreview)");
            }

            activityRef = null;
        } catch (Exception e) {
            throw new Exception(e);
        }

        // Waits, polling every 50 ms, for the processing thread to clear scanning; an interrupt
        // clears it to end the wait.
        while (scanning) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
                scanning = false;
            }
        }
        if (session != null) {
            LivenessSocketClient socket = ((LivenessWebProcessor)(session)).socket;
            // Reconnection is turned off before closing so the connection stays closed.
            socket.connection.io().reconnection(false);
            Logger.INSTANCE.verbose(LivenessSocketClient.TAG, SNUtils.getCallerMethodName(), "close: Terminating socket");
            socket.connection.close();
        }

        // shutdownNow interrupts a running frame job and discards queued ones.
        executor.shutdownNow();
        Logger.INSTANCE.info(TAG, SNUtils.getCallerMethodName(), "Free finished");
    }

    /**
     * Sends the message as error_message with the REPORT_FAILURE event, passing callback.callback
     * along; nothing is sent while the session is not connected.
     */
    public void reportFailure(String msg, AckTimer callback)
    {
        JSONObject error = new JSONObject();
        try {
            error.put("error_message", msg);
        } catch (JSONException exp) {
            // the report is still sent, without the message
        }

        LivenessWebProcessor lastSession = (LivenessWebProcessor) SNLivenessManager.this.session;
        if (lastSession.connected) {
            ((LivenessWebProcessor) SNLivenessManager.this.session).socket.sendMessage(LivenessEvent.REPORT_FAILURE, error, callback.callback);
        }
    }

    /**
     * Delegates to resetAndScan, so its exception arrives wrapped a second time.
     */
    public void restartScan() throws Exception {
        try{
            resetAndScan();
        } catch(Exception e){
            throw new Exception(e);
        }
    }
}
