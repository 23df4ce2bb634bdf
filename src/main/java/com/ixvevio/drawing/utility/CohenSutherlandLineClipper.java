package com.ixvevio.drawing.utility;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ixvevio.core.common.Size;

/**
 * Clips line segments to an axis-aligned rectangle, moving the end points in place.
 */
public final class CohenSutherlandLineClipper {
    public final RectF clipBounds;

    public CohenSutherlandLineClipper(Size size) {
        clipBounds = new RectF(0f, 0f, size.width, size.height);
    }

    public CohenSutherlandLineClipper(RectF clipBounds) {
        this.clipBounds = clipBounds;
    }

    /**
     * Outcode bits are 1 left, 2 right, 4 below bottom (greater y) and 8 above top (less y).
     * Points on an edge get 0. Example: with bounds 0..100, (-5, 150) gives 1|4 = 5.
     */
    public final byte computeOutcode(float x, float y) {
        byte code = 0;

        if (x < clipBounds.left) {
            code |= (byte)1;
        } else if (x > clipBounds.right) {
            code |= (byte)2;
        }
        if (y > clipBounds.bottom) {
            code |= (byte)4;
        } else if (y < clipBounds.top) {
            code |= (byte)8;
        }

        return code;
    }

    /**
     * Returns false when the segment lies wholly outside. On true, p1 and p2 hold the clipped end
     * points. Each pass moves one outside end onto the edge named by its outcode, testing top,
     * bottom, right, left in that order.
     */
    private boolean clipSegment(PointF p1, PointF p2, byte outcode1, byte outcode2) {
        double x, y;

        if ((outcode1 | outcode2) == 0) {
            return true;
        }

        // the intersections are always computed from the original end points of the segment
        double x1 = p1.x;
        double y1 = p1.y;
        double x2 = p2.x;
        double y2 = p2.y;

        boolean accept = false;

        while (true) {
            // bitwise OR is 0: both points inside window; trivially accept and exit loop
            if ((outcode1 | outcode2) == 0) {
                accept = true;
                break;
            }
            // bitwise AND is not 0: both points share an outside zone (LEFT, RIGHT, TOP, or BOTTOM), so both must be outside window; exit loop (accept is false)
            else if ((outcode1 & outcode2) != 0) {
                break;
            }
            // failed both tests, so calculate the line segment to clip from an outside point to an intersection with clip edge
            else {
                // At least one endpoint is outside the clip rectangle; pick it.
                byte outcodeOut = outcode1 != 0 ? outcode1 : outcode2;

                // Now find the intersection point; use formulas:
                //   slope = (y1 - y0) / (x1 - x0)
                //   x = x1 + (1 / slope)*(ym - y1), where ym is clipBounds.top or clipBounds.bottom
                //   y = y1 + slope*(xm - x1), where xm is clipBounds.left or clipBounds.right
                if ((outcodeOut & 8) != 0)  // point is above the clip window
                {
                    // y2 != y1 here: if both ends had equal y they would share this bit, and the
                    // AND test would already have exited.
                    x = x1 + (x2 - x1) * (clipBounds.top - y1) / (y2 - y1);
                    y = clipBounds.top;
                } else if ((outcodeOut & 4) != 0)  // point is below the clip window
                {
                    x = x1 + (x2 - x1) * (clipBounds.bottom - y1) / (y2 - y1);
                    y = clipBounds.bottom;
                } else

                if ((outcodeOut & 2) != 0)  // point is to the right of clip window
                {
                    // x2 != x1 here for the same reason: equal x would put both ends in this zone.
                    y = y1 + (y2 - y1) * (clipBounds.right - x1) / (x2 - x1);
                    x = clipBounds.right;
                } else

                if ((outcodeOut & 1) != 0)  // point is to the left of clip window
                {
                    y = y1 + (y2 - y1) * (clipBounds.left - x1) / (x2 - x1);
                    x = clipBounds.left;
                } else {
                    x = Double.NaN;
                    y = Double.NaN;
                }

                // Now we move outside point to intersection point to clip and get ready for next pass.
                if (outcodeOut == outcode1) {
                    p1.set((float)x, (float)y);
                    outcode1 = computeOutcode((float)x, (float)y);
                } else {
                    p2.set((float)x, (float)y);
                    outcode2 = computeOutcode((float)x, (float)y);
                }
            }
        }

        if (accept) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mutates p1 and p2 into the clipped segment and returns whether any part is inside. A fully
     * inside segment is left untouched.
     */
    public final boolean clip(PointF p1, PointF p2) {
        final byte outcode1 = computeOutcode(p1.x, p1.y);
        final byte outcode2 = computeOutcode(p2.x, p2.y);

        if ((outcode1 | outcode2) == 0) {
            return true;
        } else {
            return clipSegment(p1, p2, outcode1, outcode2);
        }
    }
}
