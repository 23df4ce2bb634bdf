// Stand-in for the chart library's FixedErrorBarsRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the fixed error sizes and
// settings.
package com.ixvevio.charting.visuals.renderableSeries.data;


public class FixedErrorBarsRenderPassData extends ErrorBarsRenderPassData {
    public double errorHigh;
    public double errorLow;
}
