package com.zenrivik.controllers.imageanalyze;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import org.opencv.core.Rect;

/**
 * The sizes the capture works with: the screen, the camera's preview (video) and its still
 * pictures, and the ratios between screen and video. They are shared by the whole session.
 */
public final class CameraConfigurationManager {
    public static final long AUTOFOCUS_INTERVAL = 1500L;
    public static final long TAKE_PICTURE_INTERVAL = 300L;
    public static long SHOW_CHECK_RECT_BOUNDERIES_DELAY = 500L;

    public static int videoResolutionWidth = 1280;
    public static int videoResolutionHeight = 720;
    public static Point screenResolution = new Point();
    public static Point cameraCaptureResolution = new Point();
    public static float screenAndVideoRatioWidth = 1f;
    public static float screenAndVideoRatioHeight = 1f;

    public final Context context;

    public CameraConfigurationManager(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Reads the camera's preview and picture sizes.
     */
    public void initFromCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preview = parameters.getPreviewSize();
        if (preview != null) {
            videoResolutionWidth = preview.width;
            videoResolutionHeight = preview.height;
        }
        Camera.Size picture = parameters.getPictureSize();
        if (picture != null) {
            cameraCaptureResolution = new Point(picture.width, picture.height);
        }
        if (videoResolutionWidth > 0 && videoResolutionHeight > 0) {
            screenAndVideoRatioWidth = (float) screenResolution.x / videoResolutionWidth;
            screenAndVideoRatioHeight = (float) screenResolution.y / videoResolutionHeight;
        }
    }

    /**
     * Sets the preview size and, unless safeMode, continuous focus where the camera has it.
     */
    public void setDesiredCameraParameters(Camera camera, boolean safeMode) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(videoResolutionWidth, videoResolutionHeight);
        if (!safeMode && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
    }

    public static Point getScreenResolution(boolean useVideoRect) {
        return useVideoRect ? new Point(videoResolutionWidth, videoResolutionHeight) : screenResolution;
    }

    public static Rect getScreenRect(boolean useVideoRect) {
        Point resolution = getScreenResolution(useVideoRect);
        return new Rect(0, 0, resolution.x, resolution.y);
    }
}
