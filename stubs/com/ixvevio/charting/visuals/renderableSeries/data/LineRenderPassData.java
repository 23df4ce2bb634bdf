// Stand-in for the chart library's LineRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds how a line is drawn.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class LineRenderPassData extends XyRenderPassData {
    public boolean isDigitalLine;
    public boolean closeGaps;
}
