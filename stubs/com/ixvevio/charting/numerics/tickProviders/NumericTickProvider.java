// Stand-in for the chart library's tick provider of numeric, date and category axes (the axes set it; its name is not in
// the callers), which is not served: written from its callers, with only the members they use.
// Puts major and minor ticks at the multiples of the axis deltas inside the visible range.
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.IRange;

public class NumericTickProvider extends AxisProviderBase<IAxis> implements ITickProvider {
    private static final int MAX_TICKS = 1000;
    private final AxisTicks ticks = new AxisTicks();

    public NumericTickProvider() {
        super(IAxis.class);
    }

    @Override
    public AxisTicks getTicks() {
        return ticks;
    }

    @Override
    public void update() {
        ticks.getMajorTicks().clear();
        ticks.getMinorTicks().clear();
        if (axis == null) return;
        final IRange range = axis.getVisibleRange();
        if (range == null || !range.getIsDefined()) return;
        final double min = range.getMinAsDouble();
        final double max = range.getMaxAsDouble();
        final double major = axis.getMajorDelta() != null ? ComparableUtil.toDouble(axis.getMajorDelta()) : Double.NaN;
        final double minor = axis.getMinorDelta() != null ? ComparableUtil.toDouble(axis.getMinorDelta()) : Double.NaN;
        fill(ticks.getMajorTicks(), min, max, major);
        fill(ticks.getMinorTicks(), min, max, minor);
    }

    private static void fill(DoubleValues values, double min, double max, double delta) {
        if (!(delta > 0) || !(max >= min)) return;
        final double first = Math.ceil(min / delta);
        for (int i = 0; i < MAX_TICKS; i++) {
            final double tick = (first + i) * delta;
            if (tick > max + delta * 1e-9) break;
            values.add(tick);
        }
    }
}
