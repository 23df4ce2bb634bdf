/*
 * Double range that grows by fractions of its span, treats near-zero spans as zero through
 * DoubleUtil, and always hands ordered bounds to setMinMax.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class DoubleRange extends NumericRange<Double> {
    public DoubleRange() {
        super(0d, 0d, GenericMathFactory.DOUBLE_MATH);
    }

    public DoubleRange(DoubleRange other) {
        super(other, GenericMathFactory.DOUBLE_MATH);
    }

    public DoubleRange(Double min, Double max) {
        super(min, max, GenericMathFactory.DOUBLE_MATH);
    }

    @Override
    public IRange<Double> clone() {
        return new DoubleRange(this);
    }

    @Override
    public boolean getIsZero() {
        return DoubleUtil.isZero(this.getDiff());
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {
        final double diff = this.getDiff();
        boolean isZero = this.getIsZero();
        // Example: 2..6 with fractions 0.5 gives diff 4, newMin 0 and newMax 8; a zero-width range
        // grows by its own value instead.
        double newMin = this.getMin() - (isZero ? this.getMin() : diff) * minFraction;
        double newMax = this.getMax() + (isZero ? this.getMax() : diff) * maxFraction;

        // after this, newMin holds the larger value and newMax the smaller one
        if (!(newMin >= newMax)) {
            double temp = newMin;
            newMin = newMax;
            newMax = temp;
        }
        // A range collapsed onto zero, such as 0..0, becomes -1..1 so it still has a width.
        if (DoubleUtil.isZero(newMax - newMin)
                && DoubleUtil.isZero(newMax)) {

            newMax = -1.0d;
            newMin = 1.0d;
        }
        // The arguments are reversed because the swap above left the smaller value in newMax.
        this.setMinMax(newMax, newMin);
    }

    @Override
    public final Class<Double> getValueType() {
        return Double.class;
    }
}
