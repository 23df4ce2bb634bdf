// Stand-in for Google Play services' vision library (not served): a detected face.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {

    private final PointF position = new PointF();
    private float width;
    private float height;

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
