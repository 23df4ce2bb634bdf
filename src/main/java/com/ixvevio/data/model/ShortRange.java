/*
 * Short range whose growth is computed in double arithmetic and clamped to the short limits before
 * narrowing.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.GenericMathFactory;

/**
 * {@link IRange < Short >} implementation for Shorts
 */
public class ShortRange extends NumericRange<Short> {
    public ShortRange() {
        super((short) 0, (short) 0, GenericMathFactory.SHORT_MATH);
    }

    public ShortRange(ShortRange other) {
        super(other, GenericMathFactory.SHORT_MATH);
    }

    public ShortRange(Short minimum, Short maximum) {
        super(minimum, maximum, GenericMathFactory.SHORT_MATH);
    }

    @Override
    public final Class<Short> getValueType() {
        return Short.class;
    }

    //region NumericRange Methods

    /**
     * {@inheritDoc}
     */
    @Override
    public IRange<Short> clone() {
        return new ShortRange(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void growBy(double minFraction, double maxFraction) {
        final short diff = this.getDiff();

        // Example: 0..30000 with 0.5 gives newMax 45000, which is clamped to 32767. A zero-width
        // range such as 100..100 with 0.1 grows by its own value to 90..110, and the short cast
        // drops any fraction.
        short newMin = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, this.getMin() - (diff == 0 ? this.getMin() : diff) * minFraction));
        short newMax = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, this.getMax() + (diff == 0 ? this.getMax() : diff) * maxFraction));

        this.setMinMax(newMin, newMax);
    }

    //endregion
}
