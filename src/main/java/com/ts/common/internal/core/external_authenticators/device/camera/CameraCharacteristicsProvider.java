package com.ts.common.internal.core.external_authenticators.device.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

/**
 * Answers whether any camera on the device faces the front. The context supplies the camera
 * service.
 */
public interface CameraCharacteristicsProvider {

    /**
     * Check if the front camera is supported.
     *
     * @param context The application context.
     * @return True if the front camera is supported, false otherwise.
     * @throws CameraAccessException
     */
    boolean isFrontCameraSupported(Context context) throws CameraAccessException;
}
