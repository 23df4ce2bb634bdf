package com.zenrivik.credit;

import android.hardware.Camera;

/**
 * The credit card scanner run on the camera preview: it takes the preview frames in the
 * camera's buffers while scanning.
 */
public class CardScanner implements Camera.PreviewCallback, Camera.AutoFocusCallback {
    public boolean scanning;
    public byte[] lastFrame;

    public void resumeSession(int bufferSize, Camera camera) {
        scanning = true;
        camera.addCallbackBuffer(new byte[bufferSize / 8]);
    }

    public void pauseScanning(Camera camera) {
        scanning = false;
    }

    public void endScanning(Camera camera) {
        scanning = false;
        camera.setPreviewCallbackWithBuffer(null);
        lastFrame = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (scanning) {
            lastFrame = data;
            camera.addCallbackBuffer(data);
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }
}
