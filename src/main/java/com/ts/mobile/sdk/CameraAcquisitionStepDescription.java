package com.ts.mobile.sdk;

import java.util.List;

import org.json.JSONObject;

/**
 * What the camera must capture in one step.
 */
public abstract class CameraAcquisitionStepDescription {
    public static String __tarsusInterfaceName = "CameraAcquisitionStepDescription";
    public List<JSONObject> mAcquisitionChallenges;

    public List<JSONObject> getAcquisitionChallenges() {
        return mAcquisitionChallenges;
    }

    public void setAcquisitionChallenges(List<JSONObject> acquisitionChallenges) {
        mAcquisitionChallenges = acquisitionChallenges;
    }
}
