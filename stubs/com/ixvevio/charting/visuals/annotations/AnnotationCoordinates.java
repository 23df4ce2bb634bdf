// Stand-in for the chart library's AnnotationCoordinates, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.visuals.annotations;

import android.graphics.PointF;

/** Pixel coordinates of an annotation's two corner points, as the placement strategy computed them. */
public class AnnotationCoordinates {
    public final PointF pt1 = new PointF();
    public final PointF pt2 = new PointF();

    public float getWidth() {
        return Math.abs(pt2.x - pt1.x);
    }

    public float getHeight() {
        return Math.abs(pt2.y - pt1.y);
    }
}
