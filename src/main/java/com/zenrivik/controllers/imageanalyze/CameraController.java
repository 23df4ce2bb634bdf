package com.zenrivik.controllers.imageanalyze;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenrivik.camera.Camera2Instance;

/**
 * Base of the capture screen: the running screen (activity) that the camera session reports to
 * through its handler, and the flags the session reads while capturing.
 */
public abstract class CameraController extends Activity implements Handler.Callback {
    public static CameraController activity;
    public static boolean backPressed;
    public static boolean captureStillStarted;
    public static boolean dontShowActivityInfoScreen;
    public static boolean drawFoundedRectangle;
    public static boolean processStart;

    /**
     * Message by which the session asks the screen to go on processing without waiting for the
     * camera's focus.
     */
    public static final int MESSAGE_PROCEED = 1;

    public CaptureHandler handler;
    public Camera2Instance camera2Instance;

    public CaptureHandler getHandler() {
        if (handler == null) {
            handler = new CaptureHandler(this);
        }
        return handler;
    }

    /**
     * The screen's handler, on the main thread.
     */
    public static class CaptureHandler extends Handler {

        public CaptureHandler(Handler.Callback callback) {
            super(Looper.getMainLooper(), callback);
        }

        public void proceedWithProcessing() {
            sendEmptyMessage(MESSAGE_PROCEED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = this;
        backPressed = false;
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        releaseCameraAndResources();
        super.onBackPressed();
    }

    /**
     * Stops the session's camera and lets the screen go.
     */
    public void releaseCameraAndResources() {
        CameraSessionManager manager = CameraSessionManager.getInstance();
        if (manager != null) {
            manager.stopPreview();
            manager.closeCamera();
        }
        if (camera2Instance != null) {
            camera2Instance.closeSession();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public abstract boolean handleMessage(Message message);
}
