package core.engine.session;

import android.app.ActivityThread;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

import scan.sdk.engine.FrameFeed;

/**
 * STAND-IN for the OCR component's camera preview view (the device camera is not on this host).
 * Instead of the camera's preview it delivers the image named by ImageFrames (the system property
 * capture.camera.image) as NV21 preview frames to the session's preview callback while the
 * preview runs (FrameFeed); focus and rotation do nothing, and frames come upright (rotation 0).
 */
public class FrameRotator extends FrameLayout {
    public final Camera.PreviewCallback callback;
    public View parentView;
    public FrameFeed feed;
    public Camera.Size previewSize;
    public int rotation;

    public FrameRotator(Camera.PreviewCallback callback) {
        super(ActivityThread.currentApplication());
        this.callback = callback;
    }

    public void prepare() throws Exception {
        feed = new FrameFeed(callback);
        previewSize = feed.previewSize;
    }

    public void startPreview() {
        feed.start();
    }

    public void pause() {
        feed.pause();
    }

    public void stopPreview() {
        feed.pause();
    }

    public void release() {
        feed.release();
    }

    public void rotate() {
    }

    public void focus() {
    }

    public static Camera.Size getOptimalPreviewSize(Camera.Parameters parameters, int width, int height) {
        return FrameFeed.optimalPreviewSize(parameters, width, height);
    }
}
