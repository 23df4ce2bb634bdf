/*
 * Long range grown by truncated fractions of its span, or of each bound itself when min equals
 * max.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

public class LongRange extends NumericRange<Long> {
    public LongRange() {
        super(0l, 0l, GenericMathFactory.LONG_MATH);
    }

    public LongRange(LongRange other) {
        super(other, GenericMathFactory.LONG_MATH);
    }

    public LongRange(Long min, Long max) {
        super(min, max, GenericMathFactory.LONG_MATH);
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {
        final long diff = this.getDiff();
        // Example: 0..10 with 0.15 gives (long) 1.5 = 1, so the range becomes -1..11; a 0..0 range
        // stays 0..0 because its steps are zero.
        long newMin = this.getMin() - (long) ((diff == 0 ? this.getMin() : diff) * minFraction);
        long newMax = this.getMax() + (long) ((diff == 0 ? this.getMax() : diff) * maxFraction);
        this.setMinMax(newMin, newMax);
    }

    @Override
    public IRange<Long> clone() {
        return new LongRange(this);
    }

    @Override
    public final Class<Long> getValueType() {
        return Long.class;
    }
}
