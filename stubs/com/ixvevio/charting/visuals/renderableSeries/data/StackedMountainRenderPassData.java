// Stand-in for the chart library's StackedMountainRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds how the lines are drawn.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class StackedMountainRenderPassData extends StackedSeriesRenderPassData {
    public boolean isDigitalLine;
    public boolean closeGaps;
}
