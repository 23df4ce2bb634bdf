package scan.sdk.engine;

import android.app.ActivityThread;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

/**
 * STAND-IN for the liveness component's camera preview view (the device camera is not on this
 * host). Instead of the front camera's preview it delivers the image named by ImageFrames (the
 * system property capture.camera.image) as NV21 preview frames to the session's preview callback
 * while the preview runs (FrameFeed). Focusing succeeds at once; the angle is 0.
 */
public class CameraPreviewView extends FrameLayout {
    public final FrameFeed feed;
    public View previewContainer;
    public Camera.Size previewSize;
    public int angle;
    public boolean focusing;
    public boolean focused;

    public CameraPreviewView(Camera.PreviewCallback callback) throws Exception {
        super(ActivityThread.currentApplication());
        feed = new FrameFeed(callback);
        previewSize = feed.previewSize;
    }

    public void startPreview() {
        feed.start();
    }

    public void autoFocus() {
        focusing = false;
        focused = true;
    }

    public void cancelFocus() {
        focusing = false;
    }

    public void stopPreview() {
        feed.pause();
    }

    public void release() {
        feed.release();
    }

    public static Camera.Size getOptimalPreviewSize(Camera.Parameters parameters, int width, int height) {
        return FrameFeed.optimalPreviewSize(parameters, width, height);
    }
}
