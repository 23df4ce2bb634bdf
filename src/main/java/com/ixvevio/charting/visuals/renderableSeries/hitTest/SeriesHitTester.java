/*
 * Static helpers that match a touch point against a series' pixel coordinates and decide whether
 * it counts as a hit. The four find methods follow one pattern. An empty series gives -1, and a
 * zero search distance falls back to the nearest-x lookup. Sorted x data narrows the scan to a
 * window found by two searches, and a linear scan keeps the first index with the smallest
 * distance. setHitTestInfo copies a found index into a HitTestInfo, and updateBarHit or
 * updateLineHit then set its isHit and isWithinDataBounds flags from the stored hit point and
 * pointSeriesIndex.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;
import com.ixvevio.drawing.utility.PointUtil;

public final class SeriesHitTester {

    /**
     * Picks the point whose vertical drop line, from (x, y) to baseY, passes closest to the touch.
     * The threshold only bounds the x window for sorted data and is not a cut-off, so any point
     * inside the window can win.
     */
    public static int findClosestLineIndex(final FloatValues xValues, final FloatValues yValues, final float baseY, final boolean isSorted,
                                           final float xValue, final float yValue, final float threshold) {
        final int n = xValues.size();
        if (n == 0) return -1;

        // With a zero threshold the y value is ignored, and the result is the index of the x value
        // nearest xValue.
        if (threshold == 0) return SciListUtil.instance.findIndex(xValues.getItemsArray(), 0, n, isSorted, xValue, SearchMode.Nearest);

        int left = 0;
        int right = n - 1;

        final float[] xValuesItemsArray = xValues.getItemsArray();
        final float[] yValuesItemsArray = yValues.getItemsArray();

        // Only sorted data can be windowed by search; unsorted data keeps the full 0..n-1 range,
        // and every point is scanned.
        if (isSorted) {
            left = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xValue - threshold, SearchMode.RoundDown);
            right = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xValue + threshold, SearchMode.RoundUp);
        }

        int findIndex = -1;
        float minDistance = Float.MAX_VALUE;

        for (int i = left; i <= right; i++) {
            final float distance = PointUtil.distanceFromLine(xValue, yValue, xValuesItemsArray[i], yValuesItemsArray[i], xValuesItemsArray[i], baseY);
            // Strict < keeps the lowest index when two points are equally close.
            if (distance < minDistance) {
                findIndex = i;
                minDistance = distance;
            }
        }

        return findIndex;
    }

    /**
     * Returns the closest point whose centre lies strictly nearer the touch than that point's own
     * size value, or -1 if none does. The size therefore acts as a per-point radius in the same
     * units as the coordinates.
     */
    public static int findIndexWithinPointSizes(final FloatValues xValues, final FloatValues yValues, final FloatValues sizes, final boolean isSorted,
                                                final float xValue , final float yValue, final float searchDistance) {
        final int n = xValues.size();
        if (n == 0) return -1;

        if (searchDistance == 0f)
            return SciListUtil.instance.findIndex(xValues.getItemsArray(), 0, n, isSorted, xValue, SearchMode.Nearest);

        int left = 0;
        int right = n - 1;

        final float[] xValuesItemsArray = xValues.getItemsArray();
        final float[] yValuesItemsArray = yValues.getItemsArray();
        final float[] sizesItemsArray = sizes.getItemsArray();

        if (isSorted) {
            // The window is widened by the largest size in the array, so a big marker whose centre
            // lies just outside xValue ± searchDistance can still be reached.
            float maxSize = SciListUtil.instance.maximum(sizesItemsArray, 0, sizesItemsArray.length);
            left = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xValue - searchDistance - maxSize, SearchMode.RoundDown);
            right = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xValue + searchDistance + maxSize, SearchMode.RoundUp);
        }

        int findIndex = -1;
        float minDistance = Float.MAX_VALUE;

        for (int i = left; i <= right; i++) {
            final float distance = PointUtil.distance(xValue, yValue, xValuesItemsArray[i], yValuesItemsArray[i]);
            // Both tests must pass: a point is skipped if the touch falls outside its own size,
            // even when it is the nearest.
            if (distance < sizesItemsArray[i] && distance < minDistance) {
                findIndex = i;
                minDistance = distance;
            }
        }

        return findIndex;
    }

    /**
     * Works like findClosestLineIndex, but each candidate segment runs vertically at x from yLow
     * to yHigh instead of down to a shared baseline.
     */
    public static int findIndexOnLineWithThreshold(final FloatValues xValues, final FloatValues yLow, final FloatValues yHigh, final boolean isSorted,
                                            final float xCoordinate, final float yCoordinate, final float searchDistance) {

        final int n = xValues.size();
        if (n == 0) return -1;

        if (searchDistance == 0.0) {
            return SciListUtil.instance.findIndex(xValues.getItemsArray(), 0, n, isSorted, xCoordinate, SearchMode.Nearest);
        }

        int left = 0;
        int right = n - 1;

        final float[] xValuesItemsArray = xValues.getItemsArray();
        final float[] yLowItemsArray = yLow.getItemsArray();
        final float[] yHighItemsArray = yHigh.getItemsArray();

        if (isSorted) {
            left = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xCoordinate - searchDistance, SearchMode.RoundDown);
            right = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xCoordinate + searchDistance, SearchMode.RoundUp);
        }

        int findIndex = -1;
        float minDistance = Float.MAX_VALUE;

        for (int i = left; i <= right; i++) {
            final float distance = PointUtil.distanceFromLine(xCoordinate, yCoordinate, xValuesItemsArray[i], yLowItemsArray[i], xValuesItemsArray[i], yHighItemsArray[i]);
            if (distance < minDistance) {
                findIndex = i;
                minDistance = distance;
            }
        }

        return findIndex;
    }

    /**
     * Ranks points by |dx| + |dy|. For a touch at (10, 10), a point at (13, 14) scores 7 and beats
     * a point at (10, 18), which scores 8.
     */
    public static int findClosestIndexByManhattan(final FloatValues xValues, final FloatValues yValues, final boolean isSorted, final float xCoordinate,
            final float yCoordinate, final float searchDistance) {
        final int n = xValues.size();
        if (n == 0) return -1;

        if (searchDistance == 0.0)
            return SciListUtil.instance.findIndex(xValues.getItemsArray(), 0, n, isSorted, xCoordinate, SearchMode.Nearest);

        int findIndex = -1;

        int left = 0;
        int right = n - 1;

        final float[] xValuesItemsArray = xValues.getItemsArray();
        final float[] yValuesItemsArray = yValues.getItemsArray();

        if (isSorted) {
            left = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xCoordinate - searchDistance, SearchMode.RoundDown);
            right = SciListUtil.instance.findIndex(xValuesItemsArray, 0, n, true, xCoordinate + searchDistance, SearchMode.RoundUp);
        }

        float minDistance = Float.MAX_VALUE;

        for (int i = left; i <= right; i++) {
            float manhattanDistanceForPoint = Math.abs(xValuesItemsArray[i] - xCoordinate) + Math.abs(yValuesItemsArray[i] - yCoordinate);
            if (manhattanDistanceForPoint < minDistance) {
                findIndex = i;
                minDistance = manhattanDistanceForPoint;
            }
        }

        return findIndex;
    }

    /**
     * renderPassData.indices maps a render-pass position to its data-series index, so r receives
     * both. A findIndex of -1 leaves r untouched.
     */
    public static void setHitTestInfo(HitTestInfo r, final float xValue, final float yValue, final  float distance, XSeriesRenderPassData renderPassData, int findIndex) {
        if (findIndex != -1) {
            r.set(xValue, yValue, distance, renderPassData.indices.get(findIndex), findIndex);
        }
    }

    /**
     * Gives the y at x on the straight line through (x1, y1) and (x2, y2). For (0, 10) and (4,
     * 30), x = 1 gives 1 * 20 / 4 + 10 = 15.
     */
    public static float interpolate(final float x, final float x1, final float y1, final float x2, final float y2) {
        return ((x - x1) * (y2 - y1) / (x2 - x1)) + y1;
    }

    /**
     * Starts at index and steps back one place if that point's x is not strictly below xValue.
     * When skipNanDouble is set, it then walks left past NaN y values. Fewer than two points gives
     * -1.
     */
    public static int findPreviousValidIndex(final FloatValues xValues, final FloatValues yValues, final float xValue, final int index, final boolean skipNanDouble) {
        final int n = xValues.size();
        if (n < 2) return -1;

        int findIndex = index;

        final float xCoordEvaluated = xValues.get(index);
        // The negated < also steps back when x is NaN. For example, with x = [0, 10, 20], xValue
        // 15 and index 2, the search moves to index 1.
        if (!(xCoordEvaluated < xValue)) {
            findIndex--;
        }

        if (findIndex >= 0) {
            boolean isInvalid = Float.isNaN(yValues.get(findIndex));
            if (skipNanDouble) {
                while (isInvalid && findIndex > 0) {
                    --findIndex;
                    isInvalid = Float.isNaN(yValues.get(findIndex));
                }
            }
            // A NaN that is still present here gives -1. This happens when skipping is off, or
            // when the walk reached index 0 without finding a valid y.
            if (isInvalid) findIndex = -1;
        }

        return findIndex;
    }

    /**
     * Mirrors findPreviousValidIndex. It steps forward one place if x at index is not strictly
     * above xValue, then optionally walks right past NaN y values. Stepping past the last point
     * gives -1.
     */
    public static int findNextValidIndex(final FloatValues xValues, final FloatValues yValues, final float xValue, final int index, final boolean skipNanDouble) {
        final int n = xValues.size();
        if (n < 2) return -1;

        int findIndex = index;

        final float xCoordEvaluated = xValues.get(index);

        if (!(xCoordEvaluated > xValue)) {
            findIndex++;
        }

        if (findIndex < n) {
            boolean isInvalid = Float.isNaN(yValues.get(findIndex));
            if (skipNanDouble) {
                // stop at the last point so the lookup never goes past the end
                while (isInvalid && findIndex < n - 1) {
                    ++findIndex;
                    isInvalid = Float.isNaN(yValues.get(findIndex));
                }
            }
            if (isInvalid) {
                findIndex = -1;
            }
        } else {
            findIndex = -1;
        }

        return findIndex;
    }

    /**
     * barHeight is used as the pixel y of the bar's other edge, so the bar spans from py to
     * barHeight in whichever order they fall. r must already hold a hit point and a valid
     * pointSeriesIndex.
     */
    public static void updateBarHit(HitTestInfo r, XyRenderPassData renderPassData, float barWidth, float barHeight) {
        final float x = r.hitTestPoint.x;
        final float y = r.hitTestPoint.y;

        final FloatValues xPoints = renderPassData.xCoords;
        final FloatValues yPoints = renderPassData.yCoords;
        int seriesIndex = r.pointSeriesIndex;

        final float px = xPoints.get(seriesIndex);
        final float py = yPoints.get(seriesIndex);

        final float halfWidth = barWidth / 2;

        float top, bottom;

        // Putting the smaller y first lets isInBounds handle bars that extend either way from the
        // base. For example, py 50 with barHeight 200 gives 50..200, and px 100 with barWidth 20
        // gives 90..110.
        if (barHeight > py) {
            top = py;
            bottom = barHeight;
        } else {
            top = barHeight;
            bottom = py;
        }

        r.isHit = PointUtil.isInBounds(x, y, px - halfWidth, top, px + halfWidth, bottom);
        // The data-bounds test here only checks x: the touch must lie within half a bar width of
        // the bar centre.
        r.isWithinDataBounds = isWithinXDistance(r, renderPassData, halfWidth);
    }

    /**
     * drawNanAsZero is passed as the NaN-skipping flag of both neighbour searches. If either
     * neighbour is missing, r keeps its previous flags.
     */
    public static void updateLineHit(HitTestInfo r, XyRenderPassData renderPassData, IRenderableSeries rs, boolean drawNanAsZero, boolean drawVerticalLines, float baseY) {
        final float x = r.hitTestPoint.x;
        FloatValues xPoints = renderPassData.xCoords;
        FloatValues yPoints = renderPassData.yCoords;
        int seriesIndex = r.pointSeriesIndex;
        int prevIndex = findPreviousValidIndex(xPoints, yPoints, x, seriesIndex, drawNanAsZero);
        int nextIndex = findNextValidIndex(xPoints, yPoints, x, seriesIndex, drawNanAsZero);
        if (prevIndex >= 0 && nextIndex >= 0) {
            final float y = r.hitTestPoint.y;
            final float x1 = xPoints.get(prevIndex);
            final float y1 = yPoints.get(prevIndex);
            final float x2 = xPoints.get(nextIndex);
            final float y2 = yPoints.get(nextIndex);
            boolean isCoincidence;
            // With vertical lines, the hit band is the drop from the previous point's y to baseY.
            if (drawVerticalLines) {
                isCoincidence = y1 < baseY ? (y >= y1 && y <= baseY) : (y >= baseY && y <= y1);
            }
            else {
                // Otherwise the line's y at the touch x is interpolated between the two
                // neighbours, and the band runs from it to baseY. For example, neighbours (0, 10)
                // and (4, 30) at x 1 give 15, so with baseY 100 any y from 15 to 100 is a hit.
                float interpolatedHitY = interpolate(x, x1, y1, x2, y2);
                isCoincidence = interpolatedHitY < baseY ? (y >= interpolatedHitY && y <= baseY) : (y >= baseY && y <= interpolatedHitY);
            }
            r.isHit = isCoincidence;
            r.isWithinDataBounds = isWithinXRange(r.hitTestPoint, rs, renderPassData);
        }
    }

    /**
     * Rounds min down and max up to whole pixels, so min 10.4 and max 20.2 accept any x from 10 to
     * 21.
     */
    public static boolean isWithinRange(float x, float min, float max) {
        return Math.floor(min) <= x && x <= Math.ceil(max);
    }

    public static boolean isWithinXRange(PointF hitTestPoint, IRenderableSeries rs, ISeriesRenderPassData renderPassData) {
        boolean result;
        ICoordinateCalculator xCalc = renderPassData.getXCoordinateCalculator();
        final double minXInPixels, maxXInPixels;
        // On a category axis x is the point index, so the range is 0 to count-1; otherwise the
        // series' own x range is used.
        if (xCalc.isCategoryAxisCalculator()) {
            minXInPixels = 0;
            maxXInPixels = rs.getDataSeries().getCount() - 1;
        } else {
            final IRange seriesRange = rs.getXRange();
            minXInPixels = seriesRange.getMinAsDouble();
            maxXInPixels = seriesRange.getMaxAsDouble();
        }
        final float xMin = xCalc.getCoordinate(minXInPixels);
        final float xMax = xCalc.getCoordinate(maxXInPixels);
        final float x = hitTestPoint.x;
        boolean isCoincidence;
        // getCoordinate can map the minimum to the larger pixel value when the axis runs in
        // reverse, so the bounds are ordered before the check.
        if (xMin < xMax) {
            isCoincidence = isWithinRange(x, xMin, xMax);
        } else {
            isCoincidence = isWithinRange(x, xMax, xMin);
        }
        result = isCoincidence;
        return result;
    }


    /**
     * The comparison is strict: a touch exactly distance pixels from the point's x counts as
     * outside.
     */
    public static boolean isWithinXDistance(HitTestInfo r, XSeriesRenderPassData renderPassData, float distance) {
        return Math.abs(r.hitTestPoint.x - renderPassData.xCoords.get(r.pointSeriesIndex)) < distance;
    }
}
