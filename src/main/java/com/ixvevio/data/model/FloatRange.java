/*
 * Float range that grows by fractions of its span; it detects a zero width through DoubleUtil on
 * the widened difference.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

public class FloatRange extends NumericRange<Float> {
    public FloatRange() {
        super(0f, 0f, GenericMathFactory.FLOAT_MATH);
    }

    public FloatRange(FloatRange other) {
        super(other, GenericMathFactory.FLOAT_MATH);
    }

    public FloatRange(Float min, Float max) {
        super(min, max, GenericMathFactory.FLOAT_MATH);
    }

    @Override
    public IRange<Float> clone() {
        return new FloatRange(this);
    }

    @Override
    public boolean getIsZero() {
        return DoubleUtil.isZero(this.getDiff());
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {
        final Float diff = this.getDiff();
        boolean isZero = this.getIsZero();
        // Fractions are narrowed to float, so 1..3 with 0.1 gives diff 2, newMin 0.8 and newMax
        // 3.2. A zero-width range grows by its own value, and the result is applied without
        // reordering.
        Float newMin = this.getMin() - (isZero ? this.getMin() : diff) * (float) minFraction;
        Float newMax = this.getMax() + (isZero ? this.getMax() : diff) * (float) maxFraction;

        this.setMinMax(newMin, newMax);
    }

    @Override
    public final Class<Float> getValueType() {
        return Float.class;
    }
}
