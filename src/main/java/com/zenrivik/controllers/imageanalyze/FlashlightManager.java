package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;

/**
 * Turns the torch of the session's camera on or off.
 */
public final class FlashlightManager {

    private FlashlightManager() {
    }

    public static void setFlashlight(boolean on) {
        CameraSessionManager manager = CameraSessionManager.getInstance();
        if (manager == null || manager.camera == null) {
            return;
        }
        Camera.Parameters parameters = manager.camera.getParameters();
        if (parameters.getSupportedFlashModes() == null) {
            return;
        }
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        manager.camera.setParameters(parameters);
        manager.isFlashOn = on;
    }
}
