/*
 * Drives a camera scan that streams preview frames to a remote OCR service over a socket. init
 * builds and connects a SocketClient, posts the preview view onto the main thread and then creates
 * a one-thread executor. onPreviewFrame copies each accepted frame, rotated as needed, into
 * frameBuffer and hands it to a FrameProcessingThread. The isRunning flag lets only one frame be
 * in flight, isFinished makes frames be refused, and listenerCalled is checked so that only the
 * first of cancel, abort or success is posted to the scan listener. The static accessors give
 * SessionCallback and the notifier runnables access to this state.
 */
package app.annotation;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.connection.ConnectionTimeoutTask;
import app.connection.OcrService;
import app.connection.SocketClient;
import app.connection.OcrSocketClient;
import app.connection.SocketListener;
import ocrcore.common.logging.AppLogger;
import core.engine.session.FrameRotator;

import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.ocr.common.SNAbstractSessionManager;
import nornemex.ocr.common.SNScanListener;
import nornemex.ocr.common.SNSessionManager;
import nornemex.ocr.common.SNUtils;

/**
 * Session manager that sends camera frames to the OCR web service over a socket.
 */
public class HybridOcrSessionManager extends SNSessionManager  {

    /**
     * Log tag used by this class and by FrameProcessingThread.
     */
    public static final String TAG2 = "p.b.b.k";
    /**
     * Map passed as-is to the listener's onScanSuccess by ScanSuccessNotifier.
     */
    public HashMap<String, Object> resultMap = new HashMap<>();
    /**
     * Single callback object handed to the SocketClient in init; it routes socket events back to
     * this manager.
     */
    public SessionCallback engineListener = new SessionCallback(this);
    /**
     * Cleared when the web side is shut down or has failed, so freeWebComponents closes the socket
     * at most once.
     */
    public boolean webActive = true;
    /**
     * Copied into the client's timeoutSeconds field in init; FrameProcessingThread passes that
     * field to yuvToJpeg.
     */
    public int rotationDegrees = 90;

    //web settings
    public URL serverUrl;
    /**
     * Read by init to build the SocketClient; serverUrl must be set before init, since its
     * toString is called there.
     */
    public String token, caseId;
    /**
     * init copies keepAlive into the client's paused field, which then becomes the socket's
     * forceNew, and debugMode into its aborted field.
     */
    public boolean keepAlive,ocrEnabled,debugMode;
    public OcrService ocrService;
    /**
     * Set by the first terminal callback that is posted; while it is true, later cancel, abort or
     * success posts are skipped and frames are no longer sent. prepareScan resets it.
     */
    public boolean listenerCalled;
    /**
     * Selects a 270-degree rather than 90-degree rotation in onPreviewFrame when rotateFrames is
     * set; init resets it to false.
     */
    public boolean frontCamera;
    /**
     * When true, onPreviewFrame rotates by a fixed angle instead of by the preview's own rotation.
     */
    public boolean rotateFrames;

    public HybridOcrSessionManager() {
        super();
    }

    @Override
    public void prepareScan() throws Exception {
        // Resets the three flags so a new scan accepts frames and can post a terminal callback
        // again. An exception from startPreview is wrapped twice, once by each catch.
        try {
            isRunning = false;
            isFinished = false;
            listenerCalled = false;

            markScanStart();

            try {
                cameraPreview.startPreview();
            } catch (Exception e) {
                Exception ex = new Exception(e);
                throw ex;
            }
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }
    }

    /**
     * stop capture
     *
     * @throws Exception
     */
    public final void stopFrameProcessing() throws Exception {
        // Cancels the client's timeoutTimer if one exists; the cast requires socketListener to be
        // a SocketClient.
        if (socketListener != null && ((SocketClient) socketListener).timeoutTimer!=null) {
            ((SocketClient) socketListener).timeoutTimer.cancel();
        }
        // Set before the camera is paused, so a frame already arriving is dropped by the isFinished check
        // in onPreviewFrame.
        isFinished = true;
        long elapsedTime = System.currentTimeMillis() - startTime;

        try {
            // pause runs before stopPreview; an exception from either is wrapped and rethrown, so
            // the caller learns that stopping failed.
            cameraPreview.pause();
            cameraPreview.stopPreview();
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }
    }

    /**
     * Clean up resources
     *
     * @throws Exception
     */
    @Override
    public void freeNativeComponents() throws Exception {
        AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "start freeing abstractSessionManager");

        // Raising isFinished before release makes onPreviewFrame refuse to dispatch any frame that
        // arrives while the camera is being released.
        isFinished = true;
        try {
            cameraPreview.release();
            AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "Freed camera");
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }
        //wait for thread to finnish
        while(isRunning){
            // Polls every 50 ms until the in-flight FrameProcessingThread clears isRunning; an
            // interrupt clears the flag itself and so ends the wait.
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
                isRunning = false;
            }
        }

        // Skipped when no executor was created; shutdownNow stops the single worker thread.
        if (executor != null) {
            executor.shutdownNow();
        }

        AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "finished freeing abstractSessionManager");
    }

    @Override
    public void freeWebComponents() {
        // webActive makes this close happen once: it is cleared before closing, and
        // onWebSessionFailure also clears it, so after a reported failure the socket is not closed
        // here. retryCount is zeroed before the close.
        if (socketListener != null && webActive) {
            webActive = false;
            ((SocketClient) socketListener).retryCount=0;
            ((SocketClient) socketListener).socket.closeSocket();
        }
    }

    /**
     * init hybrid ocr
     *
     * @param frameLayout frame layout
     * @param activity    activity
     */
    @Override
    public void init(FrameLayout frameLayout, Activity activity) throws Exception {
        // The socket is created and connected before the preview is attached. The executor
        // exists only from the last line on, so if a frame reaches execute earlier, the resulting
        // exception is caught in onPreviewFrame.
        activityRef = new WeakReference<>(activity);
        // Every init call turns the front camera off and fixes the preview size at 720 by 1280.
        frontCamera = false;
        previewWidth = 720;
        previewHeight = 1280;

        // The client is built from the web settings fields; a null serverUrl throws
        // NullPointerException here, before any socket exists.
        SocketListener socketClient = new SocketClient(serverUrl.toString(),token, caseId,ocrEnabled,ocrService);
        ((SocketClient) socketClient).timeoutSeconds=rotationDegrees;
        ((SocketClient) socketClient).paused = keepAlive;
        ((SocketClient) socketClient).aborted = debugMode;
        ((SocketClient) socketClient).sessionId = SNUtils.getUserAgent(activity);

        try {
            SocketClient client = (SocketClient) socketClient;
            // The connection query is built as ?token=...&caseId=...&ocrService=... from the
            // client's own copies of the settings.
            client.socket = new OcrSocketClient(client.serverUrl, "?token=" + client.sessionToken + "&caseId=" + client.caseId + "&ocrService=" + client.ocrService.toString());
            client.socket.forceNew = client.paused;
            client.socket.usePolling = client.secure;
            client.socket.createSocket();
            // Listeners are registered on the socket created just above, then a
            // ConnectionTimeoutTask is scheduled on the main thread 7.5 seconds later.
            client.registerListeners();
            new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTimeoutTask(client), 7500L);
        } catch (Exception e) {
            // A setup error here is only printed and init continues; if no socket was created, the
            // connect call below throws and that exception is wrapped and rethrown.
            e.printStackTrace();
        }

        ((SocketClient) socketClient).listener = engineListener;
        // Assigning socketListener makes the client visible to onPreviewFrame, stopFrameProcessing
        // and both free methods.
        socketListener = socketClient;

        try {
            ((SocketClient) socketListener).socket.ioSocket.connect();
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }

        // The preview is attached later on the main thread by PreviewViewBuilder, so init returns
        // before the view exists.
        Handler handler = new Handler(Looper.getMainLooper());
        AppLogger.instance.info(TAG2, SNUtils.getCallerMethodName(), " Trying to build view for camera");
        handler.post(new PreviewViewBuilder(this, frameLayout));
        // One worker thread, so frame uploads run one after another.
        executor = Executors.newFixedThreadPool(1);
    }

    /**
     * rotate camera view
     */
    @Override
    public void rotate() {
        // Does nothing before a preview exists.
        if (cameraPreview != null) {
            cameraPreview.rotate();
        }
    }

    /**
     * on camera preview frame update
     *
     * @param data the bytes of the frame
     * @param camera the callback camera
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Every arriving frame cancels the client's timeout timer, whether or not the frame is
        // then processed.
        if (socketListener != null && ((SocketClient) socketListener).timeoutTimer != null ) {
            ((SocketClient) socketListener).timeoutTimer.cancel();
        }
        // While isRunning is set, incoming frames are skipped and their buffer goes straight back to the
        // camera.
        if (!isRunning) {
            // Set here on the camera callback thread and cleared by FrameProcessingThread, by the
            // early returns below, or by a failed execute.
            isRunning = true;
            if (rotateFrames) {
                // With rotateFrames set, the frame is rotated 90 degrees, or 270 when frontCamera is set, and width and
                // height are swapped. For example, 1280 by 720 becomes 720 by 1280.
                int rotation = 90;
                if (frontCamera) {
                    rotation = 270;
                }
                byte[] array = SNAbstractSessionManager.rotateNv21(data, previewSize.width, previewSize.height, rotation);
                frameBuffer.width = previewSize.height;
                frameBuffer.height = previewSize.width;

                //noinspection ConstantConditions
                frameBuffer.data = array.clone();
            } else {
                // Otherwise the camera's own rotation is used, and width and height are swapped
                // when that rotation is 90 or 270.
                int rotation = cameraPreview.rotation;
                byte[] array;
                // A zero rotation copies the raw bytes unchanged at the preview size.
                if (rotation == 0) {
                    frameBuffer.width = previewSize.width;
                    frameBuffer.height = previewSize.height;

                    //noinspection ConstantConditions
                    frameBuffer.data = data.clone();
                } else {
                    array = SNAbstractSessionManager.rotateNv21(data, previewSize.width, previewSize.height, rotation);

                    // For example, with a 1280 by 720 preview, 180 keeps 1280 by 720 while 270
                    // gives 720 by 1280.
                    frameBuffer.width = (rotation == 90 || rotation == 270) ? previewSize.height : previewSize.width;
                    frameBuffer.height = (rotation == 90 || rotation == 270) ? previewSize.width : previewSize.height;

                    frameBuffer.data = array.clone();
                }
            }

            // autoFocus triggers one focus on the first accepted frame and is then cleared.
            if (autoFocus) {
                AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "firstScan");
                autoFocus = false;
                cameraPreview.focus();
            }

            // Focuses again on each accepted frame while isScanTimedOut reports true.
            if(isScanTimedOut()){
                AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "shouldFocus");
                cameraPreview.focus();
            }

            // Each of these checks clears isRunning before returning. If it stayed set, every later frame
            // would be skipped.
            if(!((SocketClient) socketListener).connected) {
                AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "Rejecting frame process because library is not yet initialized");
                isRunning = false;
                camera.addCallbackBuffer(data);
                return;
            }

            // isFinished is checked only after the frame has been rotated and copied, so a frame
            // arriving after a stop still replaces the contents of frameBuffer.
            if(isFinished) {
                AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "finishedScanning");
                isRunning = false;
                camera.addCallbackBuffer(data);
                return;
            }

            // Once a terminal callback has been posted, frames stop being sent even if isFinished
            // is still false.
            if(listenerCalled) {
                AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "listenerCalled");
                isRunning = false;
                camera.addCallbackBuffer(data);
                return;
            }

            // If execute throws, isRunning is cleared so later frames can still be sent.
            FrameProcessingThread thread = new FrameProcessingThread(this);
            try {
                thread.setPriority(Thread.MIN_PRIORITY);
                // execute can throw RejectedExecutionException after shutdownNow, or
                // NullPointerException while executor is still null.
                executor.execute(thread);
            } catch (Exception e) {
                AppLogger.instance.debug(TAG2, SNUtils.getCallerMethodName(), "Exception processing false");
                isRunning = false;
            }
        }
        // Accepted frames were cloned into frameBuffer above, so the camera may refill this buffer
        // while the worker reads its own copy.
        camera.addCallbackBuffer(data);
    }

    @Override
    public void onWebSessionFailure(String description) {
        // Clearing webActive first keeps freeWebComponents from closing the socket afterwards; the
        // description is passed to the client's reportFailure.
        if (socketListener != null) {
            webActive = false;
            ((SocketClient) socketListener).reportFailure(description);
        }
    }

    @Override
    public void cancelScan() throws Exception {
        // Stops capture, then posts ScanCancelNotifier to the main thread; if stopping throws, the
        // exception is wrapped and nothing is posted.
        try {
            stopFrameProcessing();
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }
        new Handler(Looper.getMainLooper()).post(new ScanCancelNotifier(this));
    }

    public static void postCanceled(HybridOcrSessionManager manager, SNHybridOCRAbortReason reason, JSONObject error, String description) {
        // listenerCalled guards every terminal callback. The first of cancel, abort or success sets it, and the
        // others post nothing.
        if (!manager.listenerCalled) {
            // The flag is set on the calling thread before posting, so a second call made before
            // the first runnable runs already sees it.
            manager.listenerCalled = true;
            new Handler(Looper.getMainLooper()).post(new ScanCanceledNotifier(manager, reason, error, description));
        }
    }

    public static void completeScan(HybridOcrSessionManager manager) {
        // isFinished is set before stopFrameProcessing, so frames are refused and success is still posted
        // even when stopping throws.
        manager.isFinished = true;
        try {
            manager.stopFrameProcessing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same one-shot check as postCanceled; the listener later receives resultMap through
        // ScanSuccessNotifier.
        if (!manager.listenerCalled) {
            manager.listenerCalled = true;
            new Handler(Looper.getMainLooper()).post(new ScanSuccessNotifier(manager));
        }
    }

    public static void stopCaptureSafely(HybridOcrSessionManager manager) throws Exception {
        // Passes on any exception from stopFrameProcessing; SessionCallback.onEngineStopped
        // catches it.
        manager.stopFrameProcessing();
    }

    public static void attachPreview(HybridOcrSessionManager manager, View view) throws Exception {
        // Called on the main thread by PreviewViewBuilder, which prints any exception instead of
        // rethrowing it.
        manager.attachPreview(view);
    }

    // accessors used by the other classes of this package

    public static SNScanListener getScanListener(HybridOcrSessionManager manager) {
        // This and each getListenerFor method below return the same scanListener field, without
        // checking it.
        return manager.scanListener;
    }

    public static boolean setScanFinished(HybridOcrSessionManager manager, boolean finished) {
        // Returns its argument; the other setters below do the same.
        manager.isFinished = finished;
        return finished;
    }

    public static SNScanListener getListenerForStart(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static boolean setListenerCalled(HybridOcrSessionManager manager, boolean called) {
        // setListenerCalled and setCallbackFired both write listenerCalled; setting it false lets
        // one more terminal callback be posted.
        manager.listenerCalled = called;
        return called;
    }

    public static SNScanListener getListenerForCancel(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static boolean setProcessing(HybridOcrSessionManager manager, boolean processing) {
        // Writes isRunning, the flag onPreviewFrame uses to keep a single frame in flight.
        manager.isRunning = processing;
        return processing;
    }

    public static SNScanListener getListenerForProcessing(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static boolean setCallbackFired(HybridOcrSessionManager manager, boolean fired) {
        manager.listenerCalled = fired;
        return fired;
    }

    public static SNScanListener getListenerForPreview(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static WeakReference getActivityRef(HybridOcrSessionManager manager) {
        // getActivityRef, getActivityWeakRef and getActivityRefForResult return the same weak
        // reference; its get() returns null once the activity has been collected.
        return manager.activityRef;
    }

    public static HashMap getResults(HybridOcrSessionManager manager) {
        // Returns the field itself, so callers see and can change the live map.
        return manager.resultMap;
    }

    public static boolean isListenerCalled(HybridOcrSessionManager manager) {
        // isListenerCalled and isCallbackSent read the same flag.
        return manager.listenerCalled;
    }

    public static SNScanListener getListenerForScanStart(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCompletion(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCompleted(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SocketListener getWebSession(HybridOcrSessionManager manager) {
        // Returns the field typed as SocketListener; callers cast it to SocketClient.
        return manager.socketListener;
    }

    public static SNScanListener getListenerForSuccess(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForSuccessCall(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCancelCheck(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static boolean isCallbackSent(HybridOcrSessionManager manager) {
        return manager.listenerCalled;
    }

    public static WeakReference getActivityWeakRef(HybridOcrSessionManager manager) {
        return manager.activityRef;
    }

    public static SNScanListener getListenerForCancelNotify(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCancelPost(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCancelPostCall(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCardCheck(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCardCheckCall(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCardCall(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static SNScanListener getListenerForCardNotify(HybridOcrSessionManager manager) {
        return manager.scanListener;
    }

    public static WeakReference getActivityRefForResult(HybridOcrSessionManager manager) {
        return manager.activityRef;
    }
}
