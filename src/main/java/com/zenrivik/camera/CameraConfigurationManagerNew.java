package com.zenrivik.camera;

import android.content.Context;

import com.zenrivik.controllers.imageanalyze.CameraConfigurationManager;

/**
 * Camera set-up by way of an OpenCamera: hands the camera to the session's
 * CameraConfigurationManager.
 */
public final class CameraConfigurationManagerNew {
    public final Context context;
    public int cameraOrientation;

    public CameraConfigurationManagerNew(Context context) {
        this.context = context;
    }

    public void initFromCameraParameters(OpenCamera camera) {
        cameraOrientation = camera.orientation;
    }

    public void setDesiredCameraParameters(OpenCamera camera, boolean safeMode, CameraConfigurationManager configManager) {
        configManager.initFromCameraParameters(camera.getCamera());
        configManager.setDesiredCameraParameters(camera.getCamera(), safeMode);
    }
}
