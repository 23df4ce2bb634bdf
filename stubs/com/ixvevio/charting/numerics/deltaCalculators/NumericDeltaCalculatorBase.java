// Stand-in for the chart library's NumericDeltaCalculatorBase, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.ComparableUtil;

public abstract class NumericDeltaCalculatorBase implements IDeltaCalculator<Double> {
    @Override
    public final IAxisDelta<Double> getDeltaFromRange(Comparable min, Comparable max, int minorsPerMajor, int maxTicks) {
        return calculateDeltaInternal(ComparableUtil.toDouble(min), ComparableUtil.toDouble(max), minorsPerMajor, maxTicks);
    }

    public abstract IAxisDelta<Double> calculateDeltaInternal(double minValue, double maxValue, int minorsPerMajor, int majorCount);
}
