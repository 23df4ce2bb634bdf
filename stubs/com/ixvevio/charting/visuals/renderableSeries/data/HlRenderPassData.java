// Stand-in for the chart library's HlRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds high and low values and
// their coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class HlRenderPassData extends XyRenderPassData {
    public final DoubleValues highValues = new DoubleValues();
    public final DoubleValues lowValues = new DoubleValues();
    public final FloatValues highCoords = new FloatValues();
    public final FloatValues lowCoords = new FloatValues();

    @Override
    public void onEndDataUpdate() {
        super.onEndDataUpdate();
        toCoordinates(highValues, highCoords, getYCoordinateCalculator());
        toCoordinates(lowValues, lowCoords, getYCoordinateCalculator());
    }

    @Override
    public void clear() {
        super.clear();
        highValues.clear();
        highCoords.clear();
        lowValues.clear();
        lowCoords.clear();
    }
}
