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
import app.connection.SocketConnection;
import app.connection.SocketListener;
import app.connection.WebSessionCallback;
import app.core.AppLogger;
import app.core.CameraPreview;

import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.ocr.common.SNAbstractSessionManager;
import nornemex.ocr.common.SNScanListener;
import nornemex.ocr.common.SNSessionManager;
import nornemex.ocr.common.SNUtils;

/**
 * Session manager that sends camera frames to the OCR web service over a socket.
 */
public class HybridOcrSessionManager extends SNSessionManager  {

    public static final String TAG2 = "p.b.b.k";
    public HashMap<String, Object> resultMap = new HashMap<>();
    /**
     * Created in the field initializer with this, so it already exists when init hands it to the
     * socket client.
     */
    public WebSessionCallback engineListener = new SessionCallback(this);
    /**
     * Cleared by freeWebComponents and by onWebSessionFailure. freeWebComponents closes the socket
     * only while this is still set, so the close runs at most once.
     */
    public boolean webActive = true;
    /**
     * Copied by init into the socket client's timeoutSeconds.
     */
    public int rotationDegrees = 90;

    //web settings
    public URL serverUrl;
    public String token, caseId;
    public boolean keepAlive,ocrEnabled,debugMode;
    public OcrService ocrService;

    public HybridOcrSessionManager() {
        super();
    }

    @Override
    public void c() throws Exception {
        try {
            m = false;
            n = false;
            o = false;

            a();

            try {
                this.g.startPreview();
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
        if (c != null && ((SocketClient) c).timeoutTimer!=null) {
            ((SocketClient) c).timeoutTimer.cancel();
        }
        // Set before the camera is paused, so a frame already arriving is dropped by the n check
        // in onPreviewFrame.
        n = true;
        long elapsedTime = System.currentTimeMillis() - k;

        try {
            this.g.pause();
            this.g.stopPreview();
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
        AppLogger.instance.debug(TAG2, SNUtils.a(), "start freeing abstractSessionManager");

        // The camera is released first, then the wait for the running frame task, then the
        // executor shutdown.
        n = true;
        try {
            this.g.release();
            AppLogger.instance.debug(TAG2, SNUtils.a(), "Freed camera");
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }
        //wait for thread to finnish
        while(m){
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
                m = false;
            }
        }

        // shutdownNow drops any queued frame task and interrupts a running one.
        if (h != null) {
            h.shutdownNow();
        }

        AppLogger.instance.debug(TAG2, SNUtils.a(), "finished freeing abstractSessionManager");
    }

    @Override
    public void freeWebComponents() {
        // Guarded by webActive so this runs only once. retryCount is zeroed before the socket is
        // closed.
        if (c != null && webActive) {
            webActive = false;
            ((SocketClient) c).retryCount=0;
            ((SocketClient) c).socket.closeSocket();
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
        // The socket is created and connected before the preview is attached. The executor h
        // exists only from the last line on, so if a frame reaches execute earlier, the resulting
        // exception is caught in onPreviewFrame.
        e = new WeakReference<>(activity);
        u = false;
        i = 720;
        j = 1280;

        SocketListener socketClient = new SocketClient(serverUrl.toString(),token, caseId,ocrEnabled,ocrService);
        ((SocketClient) socketClient).timeoutSeconds=rotationDegrees;
        ((SocketClient) socketClient).paused = keepAlive;
        ((SocketClient) socketClient).aborted = debugMode;
        ((SocketClient) socketClient).sessionId = SNUtils.a(activity);

        try {
            SocketClient client = (SocketClient) socketClient;
            // The token, case id and OCR service are sent in the query string. A failure in this
            // block is only printed, and init continues.
            client.socket = new SocketConnection(client.url, "?token=" + client.token + "&caseId=" + client.caseId + "&ocrService=" + client.ocrService.toString());
            client.socket.paused = client.paused;
            client.socket.ocrEnabled = client.ocrEnabled;
            client.socket.createSocket();
            client.start();
            // ConnectionTimeoutTask runs on the main thread 7500 ms (7.5 seconds) after the client
            // starts.
            new Handler(Looper.getMainLooper()).postDelayed(new ConnectionTimeoutTask(client), 7500L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((SocketClient) socketClient).listener = engineListener;
        c = socketClient;

        try {
            ((SocketClient) c).socket.ioSocket.connect();
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }

        Handler handler = new Handler(Looper.getMainLooper());
        AppLogger.instance.info(TAG2, SNUtils.a(), " Trying to build view for camera");
        handler.post(new PreviewViewBuilder(this, frameLayout));
        // A single thread keeps frame uploads serial.
        h = Executors.newFixedThreadPool(1);
    }

    /**
     * rotate camera view
     */
    @Override
    public void rotate() {
        if (this.g != null) {
            this.g.rotate();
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
        if (c != null && ((SocketClient) c).timeoutTimer != null ) {
            ((SocketClient) c).timeoutTimer.cancel();
        }
        // While m is set, incoming frames are skipped and their buffer goes straight back to the
        // camera.
        if (!m) {
            m = true;
            if (v) {
                // With v set, the frame is rotated 90 degrees, or 270 when u is set, and width and
                // height are swapped. For example, 1280 by 720 becomes 720 by 1280.
                int rotation = 90;
                if (u) {
                    rotation = 270;
                }
                byte[] array = SNAbstractSessionManager.a(data, l.width, l.height, rotation);
                t.width = l.height;
                t.height = l.width;

                //noinspection ConstantConditions
                t.data = array.clone();
            } else {
                // Otherwise the camera's own rotation is used, and width and height are stored in
                // their original order.
                int rotation = g.rotation;
                byte[] array;
                // Copies are stored in t because data is handed back to the camera below and
                // refilled by a later frame.
                if (rotation == 0) {
                    t.width = l.width;
                    t.height = l.height;

                    //noinspection ConstantConditions
                    t.data = data.clone();
                } else {
                    array = SNAbstractSessionManager.a(data, l.width, l.height, rotation);

                    t.width = l.width;
                    t.height = l.height;

                    t.data = array.clone();
                }
            }

            // Focus is requested once, on the first frame only.
            if (r) {
                AppLogger.instance.debug(TAG2, SNUtils.a(), "firstScan");
                r = false;
                this.g.focus();
            }

            if(b()){
                AppLogger.instance.debug(TAG2, SNUtils.a(), "shouldFocus");
                g.focus();
            }

            // Each of these checks clears m before returning. If m stayed set, every later frame
            // would be skipped.
            if(!((SocketClient) c).connected) {
                AppLogger.instance.debug(TAG2, SNUtils.a(), "Rejecting frame process because library is not yet initialized");
                m = false;
                return;
            }

            if(n) {
                AppLogger.instance.debug(TAG2, SNUtils.a(), "finishedScanning");
                m = false;
                return;
            }

            if(o) {
                AppLogger.instance.debug(TAG2, SNUtils.a(), "listenerCalled");
                m = false;
                return;
            }

            // If execute throws, m is cleared so later frames can still be sent.
            FrameProcessingThread thread = new FrameProcessingThread(this);
            try {
                thread.setPriority(Thread.MIN_PRIORITY);
                h.execute(thread);
            } catch (Exception e) {
                AppLogger.instance.debug(TAG2, SNUtils.a(), "Exception processing false");
                m = false;
            }
        }
        camera.addCallbackBuffer(data);
    }

    @Override
    public void onWebSessionFailure(String description) {
        // Clearing webActive means a later freeWebComponents will not close the socket.
        if (c != null) {
            webActive = false;
            ((SocketClient) c).reportFailure(description);
        }
    }

    @Override
    public void cancelScan() throws Exception {
        // Capture is stopped before the cancel notice is posted. If stopping throws, no cancel is
        // posted.
        try {
            stopFrameProcessing();
        } catch (Exception e) {
            Exception ex = new Exception(e);
            throw ex;
        }
        new Handler(Looper.getMainLooper()).post(new ScanCancelNotifier(this));
    }

    public static void postCanceled(HybridOcrSessionManager manager, SNHybridOCRAbortReason reason, JSONObject error, String description) {
        // o guards every terminal callback. The first of cancel, abort or success sets it, and the
        // others post nothing.
        if (!manager.o) {
            manager.o = true;
            new Handler(Looper.getMainLooper()).post(new ScanCanceledNotifier(manager, reason, error, description));
        }
    }

    public static void completeScan(HybridOcrSessionManager manager) {
        // n is set before stopFrameProcessing, so frames are refused and success is still posted
        // even when stopping throws.
        manager.n = true;
        try {
            manager.stopFrameProcessing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!manager.o) {
            manager.o = true;
            new Handler(Looper.getMainLooper()).post(new ScanSuccessNotifier(manager));
        }
    }

    public static void stopCaptureSafely(HybridOcrSessionManager manager) throws Exception {
        manager.stopFrameProcessing();
    }

    public static void attachPreview(HybridOcrSessionManager manager, View view) throws Exception {
        manager.a(view);
    }

    // accessors used by the other classes of this package

    public static SNScanListener getScanListener(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static boolean setScanFinished(HybridOcrSessionManager manager, boolean finished) {
        manager.n = finished;
        return finished;
    }

    /**
     * All listener getters here return the same field, w. Their different names change nothing.
     */
    public static SNScanListener getListenerForStart(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static boolean setListenerCalled(HybridOcrSessionManager manager, boolean called) {
        manager.o = called;
        return called;
    }

    public static SNScanListener getListenerForCancel(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static boolean setProcessing(HybridOcrSessionManager manager, boolean processing) {
        manager.m = processing;
        return processing;
    }

    public static SNScanListener getListenerForProcessing(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static boolean setCallbackFired(HybridOcrSessionManager manager, boolean fired) {
        manager.o = fired;
        return fired;
    }

    public static SNScanListener getListenerForPreview(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static WeakReference getActivityRef(HybridOcrSessionManager manager) {
        return manager.e;
    }

    public static HashMap getResults(HybridOcrSessionManager manager) {
        return manager.resultMap;
    }

    public static boolean isListenerCalled(HybridOcrSessionManager manager) {
        return manager.o;
    }

    public static SNScanListener getListenerForScanStart(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCompletion(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCompleted(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SocketListener getWebSession(HybridOcrSessionManager manager) {
        return manager.c;
    }

    public static SNScanListener getListenerForSuccess(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForSuccessCall(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCancelCheck(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static boolean isCallbackSent(HybridOcrSessionManager manager) {
        return manager.o;
    }

    public static WeakReference getActivityReference(HybridOcrSessionManager manager) {
        return manager.e;
    }

    public static SNScanListener getListenerForCancelNotify(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCancelPost(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCancelPostCall(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCardCheck(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCardCheckCall(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCardCall(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static SNScanListener getListenerForCardNotify(HybridOcrSessionManager manager) {
        return manager.w;
    }

    public static WeakReference getActivityRefForResult(HybridOcrSessionManager manager) {
        return manager.e;
    }
}
