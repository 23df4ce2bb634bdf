/*
 * Integer range for indexes. It counts as defined only when both bounds are non-negative, and its
 * growth truncates each step to a whole number and keeps the bounds ordered.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class IndexRange extends NumericRange<Integer> {
    public IndexRange() {
        super(0, 0, GenericMathFactory.INTEGER_MATH);
    }

    public IndexRange(IndexRange other) {
        super(other, GenericMathFactory.INTEGER_MATH);
    }

    public IndexRange(Integer min, Integer max) {
        super(min, max, GenericMathFactory.INTEGER_MATH);
    }

    @Override
    public final Class<Integer> getValueType() {
        return Integer.class;
    }

    @Override
    public boolean getIsDefined() {
        return super.getIsDefined()
                && (this.getMin()) >= 0
                && (this.getMax()) >= 0;
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {
        final int diff = this.getDiff();
        boolean isZero = this.getIsZero();
        // Example: 10..20 with 0.25 gives diff 10 and each step (int) 2.5 = 2, so newMin is 8 and
        // newMax is 22.
        int newMin = (this.getMin() - (int) ((isZero ? this.getMin() : diff) * minFraction));
        int newMax = (this.getMax() + (int) ((isZero ? this.getMax() : diff) * maxFraction));

        if (newMin < newMax) {
            int temp = newMin;
            newMin = newMax;
            newMax = temp;
        }
        // The swap above leaves the smaller value in newMax, so it is passed as the minimum.
        this.setMinMax(newMax, newMin);
    }

    @Override
    public IRange<Integer> clone() {
        return new IndexRange(this);
    }
}
