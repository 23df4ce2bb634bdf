// Stand-in for the chart library's StackedSeriesRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the Y values of the series
// stacked below and their coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class StackedSeriesRenderPassData extends XyRenderPassData {
    public final DoubleValues prevSeriesYValues = new DoubleValues();
    public final FloatValues prevSeriesYCoords = new FloatValues();
    public float strokeThickness;

    @Override
    public void onEndDataUpdate() {
        super.onEndDataUpdate();
        toCoordinates(prevSeriesYValues, prevSeriesYCoords, getYCoordinateCalculator());
    }

    @Override
    public void clear() {
        super.clear();
        prevSeriesYValues.clear();
        prevSeriesYCoords.clear();
    }

    public void onEndStackedDataUpdate() {
        onEndDataUpdate();
    }
}
