/*
 * Binds a face-sample challenge to the shared Zannah face detection driver and to the type key
 * held in sType. Calling registerChallenge puts this class into the ImageSamplingSampleChallenge
 * class map under that key, and isChallengeRegistered asks the same map whether that key is
 * present.
 */
package com.ts.common.internal.core.external_authenticators.face.zannah;

import com.google.gson.JsonObject;
import com.ts.common.internal.core.external_authenticators.face.FaceDetectionDriver;
import com.ts.common.internal.core.external_authenticators.face.ImageSamplingSampleFaceDetectionDriverChallenge;
import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;

public class ImageSamplingSampleZannahFeatureChallenge extends ImageSamplingSampleFaceDetectionDriverChallenge {
    public float objectWidth;
    public int height;
    public int width;

    public ImageSamplingSampleZannahFeatureChallenge(JsonObject jsonChallenge) {
        super(jsonChallenge);
    }

    @Override
    public FaceDetectionDriver getFaceDetectionDriver() {
        // Returns the process-wide driver created by ZannahFaceDetectionDriver.initInstance, which
        // is null until that call has run.
        return ZannahFaceDetectionDriver.getInstance();
    }

    @Override
    public String getType() {
        return sType;
    }

    public static final String sType = "zannah_feature_v0";

    public static void registerChallenge() {
        ImageSamplingSampleChallenge.challengeClasses.put(sType, ImageSamplingSampleZannahFeatureChallenge.class);
    }

    public static boolean isChallengeRegistered() {
        return ImageSamplingSampleChallenge.isChallengeRegistered(sType);
    }

}
