// Stand-in for the chart library's ColumnRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the column width and the
// pixel of the zero line.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class ColumnRenderPassData extends XyRenderPassData {
    public float columnPixelWidth;
    public float zeroLineCoord;
}
