/*
 * Computes screen positions for placed elements: midPoint averages two coordinates, and
 * applyPlacementOffset shifts a point in place. The shift comes either from a custom offset or
 * from a fixed distance in the direction given by a placement value. Both kinds of offset are in
 * device-independent pixels and are converted through the supplied transformer before being added.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.utility.IDisplayMetricsTransformer;

public final class PointPlacementHelper
{
    public static PointF midPoint(float x1, float y1, float x2, float y2)
    {
        // Each coordinate is the plain average, e.g. (0,0) and (10,4) give (5,2).
        return new PointF((x2 + x1) / 2f, (y2 + y1) / 2f);
    }

    public static void applyPlacementOffset(PointF point, IDisplayMetricsTransformer dpiHelper, PointF customPlacementOffset, Placement defaultPlacement, float distance)
    {
        float verticalOffset = 0;
        float horizontalOffset = 0;

        // A non-null custom offset takes priority, and defaultPlacement and distance are then
        // ignored; each axis of the custom offset is converted separately.
        if (customPlacementOffset != null)
        {
            horizontalOffset = dpiHelper.transformFromDeviceIndependentPixels(customPlacementOffset.x);
            verticalOffset = dpiHelper.transformFromDeviceIndependentPixels(customPlacementOffset.y);
        }
        else
        {
            float defaultDistance = dpiHelper.transformFromDeviceIndependentPixels(distance);

            // Screen y grows downward, so Top uses a negative vertical offset. Diagonal cases move
            // the full distance on both axes, e.g. TopRight with 10 converted pixels adds +10 to x
            // and -10 to y. A placement without a case here leaves both offsets at zero.
            switch (defaultPlacement)
            {
                case Top:
                    verticalOffset = -defaultDistance;
                    break;
                case Bottom:
                    verticalOffset = defaultDistance;
                    break;
                case Left:
                    horizontalOffset = -defaultDistance;
                    break;
                case Right:
                    horizontalOffset = defaultDistance;
                    break;
                case TopLeft:
                    verticalOffset = -defaultDistance;
                    horizontalOffset = -defaultDistance;
                    break;
                case TopRight:
                    verticalOffset = -defaultDistance;
                    horizontalOffset = defaultDistance;
                    break;
                case BottomLeft:
                    verticalOffset = defaultDistance;
                    horizontalOffset = -defaultDistance;
                    break;
                case BottomRight:
                    verticalOffset = defaultDistance;
                    horizontalOffset = defaultDistance;
                    break;
            }
        }

        // The point is modified in place, so the caller sees the shift on the object it passed.
        point.x += horizontalOffset;
        point.y += verticalOffset;
    }
}
