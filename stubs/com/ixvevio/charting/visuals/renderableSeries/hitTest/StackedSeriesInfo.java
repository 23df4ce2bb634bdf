// Stand-in for the chart library's StackedSeriesInfo, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. The info of a stacked
// series collection; its renderableSeries is the collection of the stacked series.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.StackedSeriesCollectionBase;

public class StackedSeriesInfo extends SeriesInfo {
    public final StackedSeriesCollectionBase<IStackedRenderableSeries> renderableSeries;

    public StackedSeriesInfo(StackedSeriesCollectionBase<IStackedRenderableSeries> renderableSeries) {
        super(renderableSeries);
        this.renderableSeries = renderableSeries;
    }
}
