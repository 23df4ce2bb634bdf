// Stand-in for the chart library's StackedColumnRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the column width.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class StackedColumnRenderPassData extends StackedSeriesRenderPassData {
    public float columnPixelWidth;

    /** Moves each column's X coordinate by the given pixel offsets. */
    public void updateXValuesPositions(int[] offsets) {
        final float[] coords = xCoords.getItemsArray();
        for (int i = 0; i < xCoords.size() && i < offsets.length; i++) coords[i] += offsets[i];
    }
}
