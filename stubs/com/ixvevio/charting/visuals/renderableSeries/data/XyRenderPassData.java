// Stand-in for the chart library's XyRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the Y values and their
// coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class XyRenderPassData extends XSeriesRenderPassData {
    public final DoubleValues yValues = new DoubleValues();
    public final FloatValues yCoords = new FloatValues();

    @Override
    public void onEndDataUpdate() {
        super.onEndDataUpdate();
        toCoordinates(yValues, yCoords, getYCoordinateCalculator());
    }

    @Override
    public void clear() {
        super.clear();
        yValues.clear();
        yCoords.clear();
    }
}
