/*
 * Challenge type for Cognitec FaceVacs FIR samples that hands sampling to the Cognitec local
 * driver. registerChallenge maps sType to this class in the shared
 * ImageSamplingSampleChallenge.challengeClasses. FaceServerAuthenticatorInitializer does this only
 * after Cognitec initialization completes, so isChallengeRegistered also tells whether that
 * happened.
 */
package com.ts.common.internal.core.external_authenticators.face.cognitec;

import com.google.gson.JsonObject;
import com.ts.common.internal.core.external_authenticators.face.FaceDetectionDriver;
import com.ts.common.internal.core.external_authenticators.face.ImageSamplingSampleFaceDetectionDriverChallenge;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;

public class ImageSamplingSampleFaceVacsFIRChallenge extends ImageSamplingSampleFaceDetectionDriverChallenge {
    public ImageSamplingSampleFaceVacsFIRChallenge(JsonObject params) {
        super(params);
    }

    public float objectWidth;
    public int width, height;

    public static final String sType = "cognitec_facevacs_fir_v0";

    @Override
    public FaceDetectionDriver getFaceDetectionDriver() {
        // Returns the driver's static instance, so samples use whatever
        // CognitecLocalFaceDetectionDriver initialization produced.
        return CognitecLocalFaceDetectionDriver.instance;
    }

    @Override
    public String getType() {
        return sType;
    }

    public static void registerChallenge() {
        // Keyed by sType, so a repeated call stores the same class under the same key.
        ImageSamplingSampleChallenge.challengeClasses.put(sType, ImageSamplingSampleFaceVacsFIRChallenge.class);
    }

    public static boolean isChallengeRegistered() {
        return ImageSamplingSampleChallenge.isChallengeRegistered(sType);
    }
}
