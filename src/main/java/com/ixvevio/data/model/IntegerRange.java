/*
 * Integer range whose growth adds whole-number steps taken from its span, or from each bound's own
 * value when the span is zero.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IntegerRange extends NumericRange<Integer> {
    public IntegerRange() {
        super(0, 0, GenericMathFactory.INTEGER_MATH);
    }

    public IntegerRange(IntegerRange other) {
        super(other, GenericMathFactory.INTEGER_MATH);
    }

    public IntegerRange(Integer min, Integer max) {
        super(min, max, GenericMathFactory.INTEGER_MATH);
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {
        final int diff = this.getDiff();
        // Example: 4..4 with fraction 0.5 gives steps of (int) 2.0, so the range becomes 2..6; the
        // result is not reordered or clamped.
        int newMin = this.getMin() - (int) ((diff == 0 ? this.getMin() : diff) * minFraction);
        int newMax = this.getMax() + (int) ((diff == 0 ? this.getMax() : diff) * maxFraction);
        this.setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Integer> clone() {
        return new IntegerRange(this);
    }

    @Override
    public final Class<Integer> getValueType() {
        return Integer.class;
    }
}
