// Stand-in for the chart library's label provider of a category date axis (the axis sets it; its name is not in the
// callers), which is not served: written from its callers, with only the members they use. Labels
// each index with the date of that point of the axis's first series.
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.data.model.ISmartList;
import com.ixvevio.data.numerics.math.IMath;

public class TradeChartAxisLabelProvider extends CategoryLabelProviderBase<CategoryDateAxis> {
    public TradeChartAxisLabelProvider() {
        super(CategoryDateAxis.class, new TradeChartAxisLabelFormatter());
    }

    /** The mean time between two neighbouring points, in milliseconds. */
    @Override
    public <TValue extends Comparable<TValue>> double updateBarTimeFrame(CategoryDateAxis axis, ISmartList<TValue> xValues, IMath<TValue> xMath) {
        if (xValues == null || xMath == null || xValues.size() < 2) return 0;
        final double first = xMath.toDouble(xValues.get(0));
        final double last = xMath.toDouble(xValues.get(xValues.size() - 1));
        return (last - first) / (xValues.size() - 1);
    }
}
