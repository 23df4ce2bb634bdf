// Stand-in for the chart library's XSeriesRenderPassData, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The X values of the points
// drawn, their indexes in the data series and their pixel coordinates.
package com.ixvevio.charting.visuals.renderableSeries.data;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IndexRange;

public class XSeriesRenderPassData implements ISeriesRenderPassData {
    public final DoubleValues xValues = new DoubleValues();
    public final FloatValues xCoords = new FloatValues();
    public final IntegerValues indices = new IntegerValues();
    public final IndexRange xPointRange = new IndexRange();
    private final IReadWriteLock lock = new ReadWriteLock();
    private ICoordinateCalculator xCoordinateCalculator;
    private ICoordinateCalculator yCoordinateCalculator;

    @Override
    public final ICoordinateCalculator getXCoordinateCalculator() {
        return xCoordinateCalculator;
    }

    @Override
    public final ICoordinateCalculator getYCoordinateCalculator() {
        return yCoordinateCalculator;
    }

    @Override
    public final void setCoordinateCalculators(ICoordinateCalculator xCoordinateCalculator, ICoordinateCalculator yCoordinateCalculator) {
        this.xCoordinateCalculator = xCoordinateCalculator;
        this.yCoordinateCalculator = yCoordinateCalculator;
    }

    @Override
    public int pointsCount() {
        return xValues.size();
    }

    @Override
    public boolean isValid() {
        return xCoordinateCalculator != null && yCoordinateCalculator != null;
    }

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public void onBeginDataUpdate() {
    }

    /** Recomputes the pixel coordinates from the values. */
    @Override
    public void onEndDataUpdate() {
        toCoordinates(xValues, xCoords, xCoordinateCalculator);
    }

    protected static void toCoordinates(DoubleValues values, FloatValues coords, ICoordinateCalculator calculator) {
        final int count = values.size();
        coords.setSize(count);
        if (calculator == null) return;
        final double[] source = values.getItemsArray();
        final float[] target = coords.getItemsArray();
        for (int i = 0; i < count; i++) target[i] = calculator.getCoordinate(source[i]);
    }

    @Override
    public void clear() {
        xValues.clear();
        xCoords.clear();
        indices.clear();
    }

    @Override
    public void dispose() {
        clear();
    }
}
