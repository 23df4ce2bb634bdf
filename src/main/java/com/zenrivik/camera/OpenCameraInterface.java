package com.zenrivik.camera;

import android.hardware.Camera;

/**
 * Opens a camera: the one asked for, or the first back-facing one when the id is negative.
 */
public final class OpenCameraInterface {

    private OpenCameraInterface() {
    }

    public static OpenCamera open(int cameraId) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        int index = cameraId;
        if (index < 0) {
            index = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    index = i;
                    break;
                }
            }
        } else if (index >= count) {
            return null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        Camera camera = Camera.open(index);
        return camera == null ? null : new OpenCamera(index, camera, info.facing, info.orientation);
    }
}
