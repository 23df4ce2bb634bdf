package scan.sdk.engine;

import android.hardware.Camera;

import java.awt.image.BufferedImage;
import java.util.List;

/**
 * STAND-IN helper of the stand-in cameras (FrameRotator, CameraPreviewView): feeds the image named
 * by ImageFrames as NV21 preview frames, about ten a second, to a preview callback while the
 * preview runs, on a background thread, with a camera opened for the callback's buffer handling.
 */
public class FrameFeed {
    public final Camera.PreviewCallback callback;
    public final byte[] frame;
    public Camera camera;
    public final Camera.Size previewSize;
    public volatile boolean previewing;
    public Thread deliveryThread;

    public FrameFeed(Camera.PreviewCallback callback) throws Exception {
        this.callback = callback;
        BufferedImage image = ImageFrames.readImage();
        frame = ImageFrames.toNv21(image);
        camera = Camera.open();
        previewSize = camera.new Size(image.getWidth() & ~1, image.getHeight() & ~1);
    }

    public synchronized void start() {
        previewing = true;
        if (deliveryThread == null) {
            deliveryThread = new Thread(this::deliverFrames, "stand-in camera");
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

    public void pause() {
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
    public static Camera.Size optimalPreviewSize(Camera.Parameters parameters, int width, int height) {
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
