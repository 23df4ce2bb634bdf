/*
 * Reports whether the device has a front-facing camera by asking the camera2 CameraManager for its
 * camera ids and reading each camera's LENS_FACING value, stopping at the first front lens.
 */
package com.ts.common.internal.core.external_authenticators.device.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.ts.common.internal.core.logger.Log;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopCameraCharacteristicsProviderImpl implements CameraCharacteristicsProvider {

    public static final String TAG = Log.getLogTag(LollipopCameraCharacteristicsProviderImpl.class);

    @Override
    public boolean isFrontCameraSupported(Context context) throws CameraAccessException {
        CameraManager cameraManager =
                (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        // A CameraAccessException from listing the ids is not caught here and reaches the caller,
        // as the interface declares.
        String[] cameraIdList = cameraManager.getCameraIdList();

        for (int i = 0; i < cameraIdList.length; i++) {
            // Failures are caught per camera, so one camera whose characteristics can't be read is
            // logged and skipped, and a later front camera can still be found.
            try {
                CameraCharacteristics cameraCharacteristics =
                        cameraManager.getCameraCharacteristics(cameraIdList[i]);
                int cameraConstant =
                        cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);

                if (cameraConstant == CameraCharacteristics.LENS_FACING_FRONT) {
                    return true;
                }
            } catch (Exception e) {
                Log.e(TAG, "Could not get camera characteristics");
            }
        }

        // Also reached when the id list is empty or every lookup failed.
        return false;
    }
}
