package com.ts.mobile.sdk;

import java.util.List;

/**
 * What the camera must capture in one step.
 */
public abstract class CameraAcquisitionStepDescription {
    public static String __tarsusInterfaceName = "CameraAcquisitionStepDescription";
    public List<String> mAcquisitionChallenges;

    public List<String> getAcquisitionChallenges() {
        return mAcquisitionChallenges;
    }

    public void setAcquisitionChallenges(List<String> acquisitionChallenges) {
        mAcquisitionChallenges = acquisitionChallenges;
    }
}
