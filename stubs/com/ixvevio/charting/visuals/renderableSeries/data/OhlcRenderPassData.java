// Stand-in for the chart library's OhlcRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds open, high, low and close
// values and their coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class OhlcRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues openValues = new DoubleValues();
    public final DoubleValues highValues = new DoubleValues();
    public final DoubleValues lowValues = new DoubleValues();
    public final DoubleValues closeValues = new DoubleValues();
    public final FloatValues openCoords = new FloatValues();
    public final FloatValues highCoords = new FloatValues();
    public final FloatValues lowCoords = new FloatValues();
    public final FloatValues closeCoords = new FloatValues();
    public float dataPointWidthPx;

    @Override
    public void onEndDataUpdate() {
        super.onEndDataUpdate();
        toCoordinates(openValues, openCoords, getYCoordinateCalculator());
        toCoordinates(highValues, highCoords, getYCoordinateCalculator());
        toCoordinates(lowValues, lowCoords, getYCoordinateCalculator());
        toCoordinates(closeValues, closeCoords, getYCoordinateCalculator());
    }

    @Override
    public void clear() {
        super.clear();
        openValues.clear();
        openCoords.clear();
        highValues.clear();
        highCoords.clear();
        lowValues.clear();
        lowCoords.clear();
        closeValues.clear();
        closeCoords.clear();
    }
}
