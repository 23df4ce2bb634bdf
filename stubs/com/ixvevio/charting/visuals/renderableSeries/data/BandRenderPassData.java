// Stand-in for the chart library's BandRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds how the band lines are
// drawn.
package com.ixvevio.charting.visuals.renderableSeries.data;

public class BandRenderPassData extends XyyRenderPassData {
    public boolean isDigitalLine;
    public boolean closeGaps;
}
