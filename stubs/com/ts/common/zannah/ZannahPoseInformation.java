package com.ts.common.zannah;

/**
 * STAND-IN for the SDK's native face-feature engine (a JNI library that does not ship for this
 * host). ZannahAndroid.initialize fails as loading the missing library would, so no Zannah is
 * ever made and the SDK reports the face engine as unavailable; the methods of Zannah stand for
 * the native calls and fail the same way.
 */
public class ZannahPoseInformation {
    public float eulerXDegrees;
    public float eulerYDegrees;
    public float eulerZDegrees;
    public float translateX;
    public float translateY;
    public float translateZ;
    public float scale;
    public float confidence;
}
