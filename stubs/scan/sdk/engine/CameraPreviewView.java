package scan.sdk.engine;

import android.app.ActivityThread;
import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

import java.awt.image.BufferedImage;
import java.util.List;

/**
 * STAND-IN for the liveness component's camera preview view (the device camera is not on this
 * host). Instead of the front camera's preview it delivers the image named by ImageFrames (the
 * system property capture.camera.image) as NV21 preview frames, about ten a second, to the
 * session's preview callback while the preview runs. Focusing succeeds at once; the angle is 0.
 */
public class CameraPreviewView extends FrameLayout {
    public final Camera.PreviewCallback callback;
    public View previewContainer;
    public Camera camera;
    public Camera.Size previewSize;
    public int angle;
    public boolean focusing;
    public boolean focused;
    public byte[] frame;
    public volatile boolean previewing;
    public Thread deliveryThread;

    public CameraPreviewView(Camera.PreviewCallback callback) throws Exception {
        super(ActivityThread.currentApplication());
        this.callback = callback;
        BufferedImage image = ImageFrames.readImage();
        frame = ImageFrames.toNv21(image);
        camera = Camera.open();
        previewSize = camera.new Size(image.getWidth() & ~1, image.getHeight() & ~1);
    }

    public synchronized void startPreview() {
        previewing = true;
        if (deliveryThread == null) {
            deliveryThread = new Thread(this::deliverFrames, "stand-in front camera");
            deliveryThread.setDaemon(true);
            deliveryThread.start();
        }
    }

    public void deliverFrames() {
        while (deliveryThread != null) {
            if (previewing) {
                callback.onPreviewFrame(frame.clone(), camera);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void autoFocus() {
        focusing = false;
        focused = true;
    }

    public void cancelFocus() {
        focusing = false;
    }

    public void stopPreview() {
        previewing = false;
    }

    public synchronized void release() {
        previewing = false;
        if (deliveryThread != null) {
            deliveryThread.interrupt();
            deliveryThread = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * The supported preview size nearest in aspect ratio, then in height, to width x height.
     */
    public static Camera.Size getOptimalPreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return parameters.getPreviewSize();
        }
        double targetRatio = (double) width / height;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null) {
                best = size;
                continue;
            }
            double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
            double bestRatioDiff = Math.abs((double) best.width / best.height - targetRatio);
            if (ratioDiff < bestRatioDiff - 0.1
                    || (Math.abs(ratioDiff - bestRatioDiff) <= 0.1 && Math.abs(size.height - height) < Math.abs(best.height - height))) {
                best = size;
            }
        }
        return best;
    }
}
