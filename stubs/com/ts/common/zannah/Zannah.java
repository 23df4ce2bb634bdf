package com.ts.common.zannah;

/**
 * STAND-IN for the SDK's native face-feature engine (a JNI library that does not ship for this
 * host). ZannahAndroid.initialize fails as loading the missing library would, so no Zannah is
 * ever made and the SDK reports the face engine as unavailable; the methods of Zannah stand for
 * the native calls and fail the same way.
 */
public class Zannah {
    public enum AlgorithmType {
        algorithmTypeMike
    }

    public Zannah(AlgorithmType algorithmType) {
        throw unavailable();
    }

    public static UnsatisfiedLinkError unavailable() {
        return new UnsatisfiedLinkError("face engine native library is not available");
    }

    public static byte[] convertYuvToRotated270Rgba(byte[] yuv, int width, int height) {
        throw unavailable();
    }

    public void processFaceImage(ZannahRgbaImage image, long left, long top, long right, long bottom) {
        throw unavailable();
    }

    public boolean getLastImageProcessingResult() {
        throw unavailable();
    }

    public float[] getEmbeddingForFace() {
        throw unavailable();
    }

    public ZannahLandmarkInformation[] getLandmarkInformation() {
        throw unavailable();
    }

    public void setCameraFocalLength(float focalLength) {
        throw unavailable();
    }

    public void setCameraSize(int width, int height) {
        throw unavailable();
    }

    public void getPoseInformation(float distance, ZannahPoseInformation pose) {
        throw unavailable();
    }

    public ZannahLandmarkInformation[] getFaceTemplateForPose(ZannahPoseInformation pose) {
        throw unavailable();
    }
}
