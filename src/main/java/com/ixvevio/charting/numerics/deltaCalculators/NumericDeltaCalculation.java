/*
 * Picks nice major and minor tick spacings for a double min and max, plus a range widened to whole
 * major steps. Callers construct it, call calculate, then read getDelta or range; until calculate
 * runs, delta holds 0, 0. Subclasses override calculate and reuse niceStep and the shared fields.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.DoubleRange;

public class NumericDeltaCalculation {

    public final double minValue;
    public final double maxValue;

    public final int minorsPerMajor;
    public final int majorCount;

    public final DoubleRange range;
    public final AxisDelta<Double> delta;

    public NumericDeltaCalculation(double minValue, double maxValue, int minorsPerMajor, int majorCount) {
        Guard.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");

        this.minValue = minValue;
        this.maxValue = maxValue;

        this.range = new DoubleRange();
        this.delta = new AxisDelta<>(0d, 0d);
        this.minorsPerMajor = minorsPerMajor;
        // Stores gaps, not ticks: 8 becomes 7 and anything below 2 becomes 1, so dividing by it
        // never divides by zero.
        this.majorCount = Math.max(majorCount - 1, 1);
    }

    // Rounds a step to 1, 2, 5 or 10 times a power of ten
    public final double niceStep(final double range, final boolean round) {
        final double exponent; // exponent of range
        final double fraction; // fractional part of the range
        final double niceFraction;  // nice rounded fraction

        exponent = range > 0 ? Math.floor(Math.log10(range)) : 0;
        fraction = DoubleUtil.roundOff(range / Math.pow(10, exponent), 1, true);

        if (round) {
            if (fraction < 1.5) {
                niceFraction = 1;
            } else if (fraction < 3) {
                niceFraction = 2;
            } else if (fraction < 7) {
                niceFraction = 5;
            } else {
                niceFraction = 10;
            }
        } else {
            if (fraction <= 1) {
                niceFraction = 1;
            } else if (fraction <= 2) {
                niceFraction = 2;
            } else if (fraction <= 5) {
                niceFraction = 5;
            } else {
                niceFraction = 10;
            }
        }

        return niceFraction * Math.pow(10, exponent);
    }

    public final AxisDelta<Double> getDelta() {
        return delta;
    }

    /**
     * For example, min 3, max 97, 8 majors and 5 minors: the range 94 becomes 100, and 100/7 is
     * about 14.3, which rounds to 10. The range is then widened to 0 to 100 with a minor delta of
     * 2.
     */
    public void calculate() {
        final double range = niceStep(maxValue - minValue, false);
        final double majorDelta = niceStep(range / majorCount, true);
        // Floor and ceil widen outward, so the range always covers both inputs.
        final double min = Math.floor(minValue / majorDelta) * majorDelta;
        final double max = Math.ceil(maxValue / majorDelta) * majorDelta;

        delta.setMinorMajorDelta(majorDelta / minorsPerMajor, majorDelta);
        this.range.setMinMaxDouble(min, max);
    }
}
