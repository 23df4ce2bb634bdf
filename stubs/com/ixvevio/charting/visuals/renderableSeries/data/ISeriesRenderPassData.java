// Stand-in for the chart library's ISeriesRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. What a series keeps from one
// update pass for drawing.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;

public interface ISeriesRenderPassData {
    ICoordinateCalculator getXCoordinateCalculator();

    ICoordinateCalculator getYCoordinateCalculator();

    void setCoordinateCalculators(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator);

    int pointsCount();

    boolean isValid();

    IReadWriteLock getLock();

    void onBeginDataUpdate();

    void onEndDataUpdate();

    void clear();

    void dispose();
}
