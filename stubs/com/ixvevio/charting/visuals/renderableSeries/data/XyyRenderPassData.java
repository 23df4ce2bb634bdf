// Stand-in for the chart library's XyyRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Adds the second Y values and
// their coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;

public class XyyRenderPassData extends XyRenderPassData {
    public final DoubleValues y1Values = new DoubleValues();
    public final FloatValues y1Coords = new FloatValues();

    @Override
    public void onEndDataUpdate() {
        super.onEndDataUpdate();
        toCoordinates(y1Values, y1Coords, getYCoordinateCalculator());
    }

    @Override
    public void clear() {
        super.clear();
        y1Values.clear();
        y1Coords.clear();
    }
}
