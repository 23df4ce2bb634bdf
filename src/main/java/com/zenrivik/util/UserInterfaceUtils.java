package com.zenrivik.util;

import android.graphics.PointF;

import java.util.Arrays;

/**
 * Geometry helpers of the cropping view.
 */
public final class UserInterfaceUtils {

    private UserInterfaceUtils() {
    }

    /**
     * Sorts the points in place by their angle around the centre, clockwise on screen (y grows
     * downwards), starting from the left.
     */
    public static void sortPointsClockwise(PointF[] points, PointF center) {
        Arrays.sort(points, (a, b) -> Double.compare(
                Math.atan2(a.y - center.y, a.x - center.x), Math.atan2(b.y - center.y, b.x - center.x)));
    }
}
