// Stand-in for the chart library's DrawingHelper, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Spacing and index helpers of the
// series; drawing helpers are plain stand-ins that draw nothing.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.IPen2D;

import java.util.TreeSet;

public final class DrawingHelper {
    private DrawingHelper() {
    }

    /** The smallest distance in pixels between neighbouring X coordinates (the viewport size for fewer than two points). */
    public static float getMinXSpacing(FloatValues xCoords, int viewportDimension) {
        final int count = xCoords.size();
        if (count < 2) return viewportDimension;
        final float[] coords = xCoords.getItemsArray();
        float min = Float.MAX_VALUE;
        for (int i = 1; i < count; i++) {
            final float spacing = Math.abs(coords[i] - coords[i - 1]);
            if (spacing > 0 && spacing < min) min = spacing;
        }
        return min == Float.MAX_VALUE ? viewportDimension : min;
    }

    public static float calculatePointSpacing(FloatValues coords, int viewportDimension) {
        return getMinXSpacing(coords, viewportDimension);
    }

    /** Widens an X range by half a data point width on each side. */
    public static void applyDataPointWidth(IRange xRange, int pointsCount, double dataPointWidth) {
        if (xRange == null || pointsCount < 2) return;
        final double halfWidth = (xRange.getMaxAsDouble() - xRange.getMinAsDouble()) / (pointsCount - 1) * dataPointWidth / 2;
        xRange.setMinMaxDouble(xRange.getMinAsDouble() - halfWidth, xRange.getMaxAsDouble() + halfWidth);
    }

    /** Puts the sorted union of two index lists into the result. */
    public static void mergeIndexes(IntegerValues first, IntegerValues second, IntegerValues result) {
        final TreeSet<Integer> merged = new TreeSet<>();
        for (int i = 0; i < first.size(); i++) merged.add(first.get(i));
        for (int i = 0; i < second.size(); i++) merged.add(second.get(i));
        result.clear();
        for (int index : merged) result.add(index);
    }

    /** On a category axis the X value of a point is its index. */
    public static void indexesToXValues(DoubleValues xValues, IntegerValues indexes) {
        xValues.clear();
        for (int i = 0; i < indexes.size(); i++) xValues.add(indexes.get(i));
    }

    /** A plain stand-in: error bars are not drawn. */
    public static void drawErrorBars(ErrorBarsRenderPassData renderPassData, ISeriesDrawingManager drawingManager, IPen2D penLow, IPen2D penHigh) {
    }
}
