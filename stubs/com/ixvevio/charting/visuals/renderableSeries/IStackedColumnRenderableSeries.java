// Stand-in for the chart library's IStackedColumnRenderableSeries, which is not served: written from
// its callers (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public interface IStackedColumnRenderableSeries extends IStackedRenderableSeries {
    IDataSeries getFirstDataSeries();

    ISeriesRenderPassData getFirstRenderPassData();

    void updateColumnPixelWidth(float columnPixelWidth);

    void shiftColumnCenters(int[] columnsStableStackSizes, int[] columnsStackIndexes, float unsetColumnWidth, float allColumnsMargin);
}
