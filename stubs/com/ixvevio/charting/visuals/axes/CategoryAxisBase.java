// Stand-in for the chart library's CategoryAxisBase, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. An axis of point indexes:
// its range runs over the indexes of the series' points.
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.CoordinateCalculatorFactory;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.IDeltaCalculator;
import com.ixvevio.charting.numerics.deltaCalculators.NumericDeltaCalculator;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

import java.util.Objects;

public abstract class CategoryAxisBase extends AxisBase<Double> {
    protected CategoryAxisBase(Context context) {
        super(context, new DoubleRange(0d, 10d));
    }

    @Override
    public Class<Double> getType() {
        return Double.class;
    }

    @Override
    public Class<? extends IRange<Double>> getVisibleRangeType() {
        return DoubleRange.class;
    }

    @Override
    protected IDeltaCalculator getDeltaCalculator() {
        return NumericDeltaCalculator.instance();
    }

    @Override
    protected ICoordinateCalculator createCalculator(AxisParams params, double min, double max) {
        return CoordinateCalculatorFactory.createCategoryCalculator(params, min, max);
    }

    /** From index 0 to the last index of the longest series on this axis, or null without data. */
    @Override
    public IRange getDataRange() {
        if (parentSurface == null) return null;
        int count = 0;
        for (IRenderableSeries series : parentSurface.getRenderableSeries()) {
            if (series.hasDataSeries() && Objects.equals(series.getXAxisId(), getAxisId())) {
                count = Math.max(count, series.getDataSeries().getCount());
            }
        }
        return count > 0 ? newDoubleRange(0, count - 1) : null;
    }
}
