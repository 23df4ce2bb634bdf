package com.zenrivik.camera;

import android.hardware.Camera;

/**
 * An opened camera with its index, facing and orientation.
 */
public final class OpenCamera {
    public final int index;
    public final Camera camera;
    public final int facing;
    public final int orientation;

    public OpenCamera(int index, Camera camera, int facing, int orientation) {
        this.index = index;
        this.camera = camera;
        this.facing = facing;
        this.orientation = orientation;
    }

    public Camera getCamera() {
        return camera;
    }
}
