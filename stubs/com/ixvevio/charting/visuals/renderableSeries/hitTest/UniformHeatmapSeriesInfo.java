// Stand-in for the chart library's UniformHeatmapSeriesInfo, which is not served: written from its
// callers (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class UniformHeatmapSeriesInfo extends SeriesInfo {
    public double zValue = Double.NaN;

    public UniformHeatmapSeriesInfo(IRenderableSeries renderableSeries) {
        super(renderableSeries);
    }
}
