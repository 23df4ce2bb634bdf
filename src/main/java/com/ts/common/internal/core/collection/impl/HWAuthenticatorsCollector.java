/*
 * Writes hardware biometric capabilities synchronously into an Information object under the
 * hw_authenticators ID. update runs the device biometrics, fingerprint and face checks in that
 * order and always returns true, so the caller never waits for updateDone. Each entry is a
 * HWAuthenticator map with supported, secure and user_registered flags. The fingerprint and device
 * checks rely on the injected BiometricCryptographyProvider, and the device entry also lists
 * feature types read through the PackageManager.
 */
package com.ts.common.internal.core.collection.impl;

import android.content.pm.PackageManager;

import com.ts.common.api.core.collection.Collector;
import com.ts.common.api.core.collection.Information;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.sdkhost.impl.TarsusHostImpl;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;

public class HWAuthenticatorsCollector extends CollectorBase {
    public final static String TAG = Log.getLogTag(HWAuthenticatorsCollector.class);

    public static final String FINGERPRINT_KEY = "fingerprint";
    public static final String FACE_ID_KEY = "face_id";
    public static final String DEVICE_BIOMETRICS_KEY = "device_biometrics";
    public static final String SUPPORTED_KEY = "supported";
    public static final String SECURE_KEY = "secure";
    public static final String USER_REGISTERED_KEY = "user_registered";
    public static final String POSSIBLE_BIOMETRIC_TYPES_KEY = "possible_types";

    @Inject
    public HWAuthenticatorsCollector(BiometricCryptographyProvider bcProvider, PackageManager pManager) {
        mBiometricProvider = bcProvider;
        mPackageManger = pManager;
    }

    @Override
    public String toString() {
        return HWAuthenticator.class.getSimpleName();
    }

    @Override
    public boolean update(Information info, Collector.CollectorCallback callback, Map<String, Object> args) {
        // perform all updates - finger print / face id / device biometrics
        updateDeviceBiometrics(info);
        updateFingerPrint(info);
        updateFaceId(info);

        Log.d(TAG, "hw authenticators collection done");
        return true;
    }

    @Override
    public String getID() {
        return "hw_authenticators";
    }

    // private
    private void updateFingerPrint(Information info) {
        boolean isSupported = TarsusHostImpl.isSupportFingerprint(mBiometricProvider);
        // Enrollment is only queried when the hardware is supported; otherwise registered stays
        // false. The supported result is also reported as the secure flag.
        boolean registeredFingerprint = isSupported && mBiometricProvider.isSystemEnrolled();

        HWAuthenticator fingerprintDetails = new HWAuthenticator(isSupported, isSupported, registeredFingerprint);
        info.put(getID(), FINGERPRINT_KEY, fingerprintDetails);

        Log.d(TAG, "fingerprint - supported result: " + isSupported + " registered: " + registeredFingerprint);
    }

    private void updateFaceId(Information info) {
        boolean isSupported = false;
        boolean registeredFaceId = false;
        boolean passedLiveDetection = false;

        // The face entry is fixed: all three flags are false whatever the device offers.
        HWAuthenticator faceIdDetails = new HWAuthenticator(isSupported, registeredFaceId, passedLiveDetection);
        info.put(getID(), FACE_ID_KEY, faceIdDetails);

        Log.d(TAG, "face id - supported: " + isSupported + " registered: " + registeredFaceId);
    }

    private void updateDeviceBiometrics(Information info) {
        boolean isSupported = TarsusHostImpl.isSupportDeviceBiometrics(mBiometricProvider);
        boolean registered = isSupported && mBiometricProvider.isSystemEnrolled();

        HWAuthenticator bioDetails = new HWAuthenticator(isSupported, isSupported, registered);

        // Unlike the other two entries, device biometrics is only written when supported, so its
        // absence from the Information means unsupported.
        if (isSupported) {
            // add supported features
            JSONArray typeArray = new JSONArray(TarsusHostImpl.getSupportedBiometricFeatures(mPackageManger));
            // An empty feature list is left out rather than written as an empty array.
            if (typeArray.length() > 0) {
                bioDetails.put(POSSIBLE_BIOMETRIC_TYPES_KEY, typeArray);
            }

            info.put(getID(), DEVICE_BIOMETRICS_KEY, bioDetails);
        }
    }

    /**
     * Both fields are set once by the constructor and read on every update.
     */
    public PackageManager mPackageManger;
    public BiometricCryptographyProvider mBiometricProvider;

    // data class
    private static class HWAuthenticator extends Collectable {
        public HWAuthenticator(Boolean supported, Boolean secure, Boolean userRegistered) {
            put(SUPPORTED_KEY, supported);
            put(SECURE_KEY, secure);
            put(USER_REGISTERED_KEY, userRegistered);
        }
    }

}
