// Stand-in for the chart library's ErrorBarsRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the error settings and the
// Y values the bars stand on.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.visuals.renderableSeries.ErrorDirection;
import com.ixvevio.charting.visuals.renderableSeries.ErrorMode;
import com.ixvevio.charting.visuals.renderableSeries.ErrorType;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class ErrorBarsRenderPassData extends HlRenderPassData {
    public float dataPointWidthPx;
    public ErrorMode errorMode;
    public ErrorType errorType;
    public ErrorDirection errorDirection;

}
