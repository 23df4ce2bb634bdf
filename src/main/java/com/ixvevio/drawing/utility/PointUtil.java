/*
 * Provides 2D geometry helpers over Android PointF, RectF and Size: segment and line intersection,
 * point-to-line and point-to-segment distance built from cross and dot products, collinearity and
 * triangle containment tests, and bounds checks and clamping. Both intersection entry points
 * delegate to intersectSegments and differ only in whether crossings beyond the segment ends
 * count. The result is written into a caller-supplied PointF, and the boolean return says whether
 * it was set.
 */
package com.ixvevio.drawing.utility;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ixvevio.core.common.Size;

public class PointUtil {

    public static boolean intersectSegments(PointF intersectionPoint, PointF p1, PointF p2, PointF q1, PointF q2, boolean testInfinite)
    {
        // Zero-length segments would make the denominator below zero, so they are handled first as
        // point-on-point or point-on-segment tests.
        boolean isSegment1Degenerate = arePointsEqual(p1, p2);
        boolean isSegment2Degenerate = arePointsEqual(q1, q2);

        if (isSegment1Degenerate && isSegment2Degenerate)
        {
            // Both segments are single points, so they meet only if the points coincide exactly.
            final boolean arePointsOnSameLineWithLength0 = Float.compare(distance(p1, q1), 0) == 0;
            if (arePointsOnSameLineWithLength0)
                intersectionPoint.set(p1);

            return arePointsOnSameLineWithLength0;
        }
        if (isSegment1Degenerate)
        {
            final boolean isDot1OnSegment2 = Float.compare(distanceFromLineSegment(p1, q1, q2), 0) == 0;
            if (isDot1OnSegment2)
                intersectionPoint.set(p1);
            return isDot1OnSegment2;
        }
        if (isSegment2Degenerate)
        {
            final boolean isDot2OnSegment1 = Float.compare(distanceFromLineSegment(q1, p1, p2), 0) == 0;
            if (isDot2OnSegment1)
                intersectionPoint.set(q1);
            return isDot2OnSegment1;
        }

        // denom is the cross product of the two direction vectors; it is zero when the segments
        // are parallel or collinear.
        float denom = ((p2.x - p1.x) * (q2.y - q1.y)) - ((p2.y - p1.y) * (q2.x - q1.x));

        // numa and numb are the numerators of the parameters along p1-p2 and q1-q2 at the crossing
        // point.
        float numa = ((p1.y - q1.y) * (q2.x - q1.x)) - ((p1.x - q1.x) * (q2.y - q1.y));
        float numb = ((p1.y - q1.y) * (p2.x - p1.x)) - ((p1.x - q1.x) * (p2.y - p1.y));

        // A zero denominator with a zero numerator means the segments are collinear. This path
        // projects q1 and q2 onto p1-p2 as parameters t, and returns the overlap point
        // with the smallest t in 0..1.
        if (denom == 0 && (numa == 0 || numb == 0))
        {
            float dx = p2.x - p1.x;
            float dy = p2.y - p1.y;

            float theTs0, theTs1;

            // Dividing by the larger of dx and dy avoids a zero divisor for axis-aligned segments.
            if (Math.abs(dx) > Math.abs(dy))
            {
                theTs0 = (q1.x - p1.x) / dx;
                theTs1 = (q2.x - p1.x) / dx;
            }
            else
            {
                theTs0 = (q1.y - p1.y) / dy;
                theTs1 = (q2.y - p1.y) / dy;
            }

            final float minTs = Math.min(theTs0, theTs1);
            final float maxTs = Math.max(theTs0, theTs1);

            theTs0 = Math.max(0.0f, minTs);

            // Example: p runs from (0,0) to (10,0) and q from (5,0) to (20,0), giving t values 0.5
            // and 2, so the overlap starts at t 0.5 and (5,0) is returned. If q spanned x 12..20,
            // t would start at 1.2, which is above 1, so false is returned. This branch ignores
            // testInfinite.
            if (theTs0 > Math.min(1.0f, maxTs))
                return false;

            final float x = p1.x * (1.0f - theTs0) + p2.x * theTs0;
            final float y = p1.y * (1.0f - theTs0) + p2.y * theTs0;

            intersectionPoint.set(x, y);


            return true;
        }

        float mua;
        float mub;

        if (denom == 0)
        {
            // Parallel but non-collinear lines never meet, even when testInfinite is true.
            return false;
        }

        mua = numa / denom;
        mub = numb / denom;

        // With testInfinite the lines are unbounded and any crossing is accepted. Otherwise both
        // parameters must lie in 0..1; for example, mua 0.5 with mub 1.2 means the crossing lies
        // beyond q2, so false is returned.
        if (!testInfinite && !(mua >= 0 && mua <= 1 && mub >= 0 && mub <= 1))
            return false;

        float x = p1.x + mua * (p2.x - p1.x);
        float y = p1.y + mua * (p2.y - p1.y);

        intersectionPoint.set(x, y);

        return true;
    }

    public static float distanceFromLine(PointF point, PointF lineStart, PointF lineEnd)
    {
        final float cross = crossProduct(lineStart, lineEnd, point);
        final float length = distance(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y);
        // The cross product's magnitude is the line length times the perpendicular distance, so
        // dividing by the length gives the distance. A zero-length line yields NaN or infinity.
        return Math.abs(cross / length);
    }


    public static float distanceFromLineSegment(PointF point, PointF lineStart, PointF lineEnd)
    {
        final float cross = crossProduct(lineStart, lineEnd, point);
        final float length = distance(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y);
        final float distance = cross / length;

        // A positive dot product means the point projects past lineEnd, so the distance to that
        // endpoint is used; the next test does the same for lineStart.
        if (dotProduct(lineStart, lineEnd, point) > 0)
            return distance(lineEnd.x, lineEnd.y, point.x, point.y);

        if (dotProduct(lineEnd, lineStart, point) > 0)
            return distance(lineStart.x, lineStart.y, point.x, point.y);

        return Math.abs(distance);
    }

    public static float crossProduct(float ax, float ay, float bx, float by, float x, float y) {
        return ((y - ay) * (bx - ax) - (x - ax) * (by - ay));
    }

    public static float crossProduct(PointF p1, PointF p2, PointF p3) {
        return (p2.x - p1.x) * (p3.y - p1.y) - (p2.y - p1.y) * (p3.x - p1.x);
    }

    public static boolean arePointsEqual(PointF point1, PointF point2) {
        // Float.MIN_NORMAL is about 1.2e-38, so this is effectively an exact comparison.
        return Math.abs(point1.x - point2.x) < Float.MIN_NORMAL && Math.abs(point1.y - point2.y) < Float.MIN_NORMAL;
    }

    public static boolean arePointsOnSameLine(PointF point1, PointF point2, PointF point3)
    {
        // The expression is twice the signed triangle area, which is zero only for exactly
        // collinear points; no tolerance is applied.
        final float a = (point3.y - point1.y) * point2.x + (point2.y - point3.y) * point1.x;

        return Float.compare((point1.y - point2.y) * point3.x + a, 0.0f) == 0;
    }

    // dot product of (b - a) and (point - b); positive when the point lies beyond b
    public static float dotProduct(float ax, float ay, float bx, float by, float x, float y)
    {
        return (bx - ax) * (x - bx) + (by - ay) * (y - by);
    }

    public static float dotProduct(PointF p1, PointF p2, PointF p3)
    {
        return (p2.x - p1.x) * (p3.x - p2.x) + (p2.y - p1.y) * (p3.y - p2.y);
    }

    public static void clipToBounds(PointF point, int width, int height) {
        // Clamps each coordinate into 0..width and 0..height; for example, (-3, 50) with width 40
        // and height 30 becomes (0, 30).
        point.x = (point.x > width) ? (float)width : point.x;
        point.x = (point.x < 0) ? 0.0f : point.x;
        point.y = (point.y > height) ? (float)height : point.y;
        point.y = (point.y < 0) ? 0.0f : point.y;
    }

    public static float distance(float x0, float y0, float x1, float y1) {
        final float dX = x0 - x1;
        final float dY = y0 - y1;
        return (float)Math.sqrt(dX * dX + dY * dY);
    }

    public static float distance(PointF p1, PointF p2) {
        return distance(p1.x, p1.y, p2.x, p2.y);
    }

    public static float distanceFromLine(float x, float y, float x1, float y1, float x2, float y2) {
        return Math.abs(crossProduct(x1, y1, x2, y2, x, y) / distance(x1, y1, x2, y2));
    }

    public static float distanceFromLineSegment(float x, float y, float x1, float y1, float x2, float y2) {
        if (dotProduct(x1, y1, x2, y2, x, y) > 0)
            return distance(x2, y2, x, y);
        if (dotProduct(x2, y2, x1, y1, x, y) > 0)
            return distance(x1, y1, x, y);
        return distanceFromLine(x, y, x1, y1, x2, y2);
    }

    public static boolean isInBounds(float x, float y, float x0, float y0, float x1, float y1) {
        return x >= x0 && x <= x1 && y >= y0 && y <= y1;
    }

    public static boolean isInBounds(float x, float y, RectF bounds) {
        return isInBounds(x, y, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static boolean isInBounds(float x, float y, Size bounds) {
        // The bounds are inclusive, so a point exactly at width or height counts as inside.
        return x >= 0 && x <= bounds.width && y >= 0 && y <= bounds.height;
    }

    public static boolean isInBounds(PointF point, Size bounds) {
        return isInBounds(point.x, point.y, bounds);
    }

    public static boolean isPointInTriangle(PointF point, PointF vertex0, PointF vertex1, PointF vertex2)
    {
        if (vertex0.equals(vertex1) && vertex1.equals(vertex2))
        {
            // degenerate case, return whether they're equal
            return point.equals(vertex0);
        }
        else if (vertex0.equals(vertex1) || vertex1.equals(vertex2))
        {
            // degenerate case, d0 == d1
            return distanceFromLineSegment(point, vertex0, vertex2) < Float.MIN_NORMAL;
        }
        else if (vertex0.equals(vertex2))
        {
            // degenerate case, d0 == d2
            return distanceFromLineSegment(point, vertex0, vertex1) < Float.MIN_NORMAL;
        }
        else
        {
            // the point is inside when it lies on the same side of all three edges
            float testResult0 = crossProduct(point, vertex0, vertex1);
            float testResult1 = crossProduct(point, vertex1, vertex2);
            float testResult2 = crossProduct(point, vertex2, vertex0);

            final float testThreshold = Float.MIN_NORMAL;

            // A cross product of exactly 0, meaning the point lies on that edge's line, is grouped
            // with the negative results. Requiring all three flags to agree accepts either winding
            // order.
            boolean is0 = testResult0 < testThreshold;
            boolean is1 = testResult1 < testThreshold;
            boolean is2 = testResult2 < testThreshold;
                    
            boolean sign_equal = is0 == is1 && is1 == is2;
            return sign_equal;
        }
    }

    public static boolean liesToTheLeft(PointF point, PointF p1, PointF p2)
    {
        // Only a strictly positive cross product counts, so points on the line return false.
        return crossProduct(p1, p2, point) > 0;
    }

    public static boolean lineIntersection2D(PointF intersectionPoint, PointF p1, PointF p2, PointF q1, PointF q2)
    {
        return intersectSegments(intersectionPoint, p1, p2, q1, q2, true);
    }

    public static boolean lineSegmentsIntersection2D(PointF intersectionPoint, PointF p1, PointF p2, PointF q1, PointF q2)
    {
        return intersectSegments(intersectionPoint, p1, p2, q1, q2, false);
    }
}
