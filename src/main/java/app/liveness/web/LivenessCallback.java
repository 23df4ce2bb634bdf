/*
 * Callback contract for integer status codes and for face image bytes with their width and height.
 */
package app.liveness.web;

public interface LivenessCallback {
    void onStatusCallback(int status);

    void setJavaFaceArray(byte[] faceArray, int width, int height);
}
