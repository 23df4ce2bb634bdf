/*
 * Shared base for number-valued ranges; it fixes the double view of both bounds as
 * Number.doubleValue, and subclasses cannot override it.
 */
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

public abstract class NumericRange<T extends Number & Comparable<T>> extends RangeBase<T> {
    /**
     * Copies the other range's bounds only; the new range starts with its own empty observer list.
     */
    public NumericRange(NumericRange<T> other, IMath<T> math) {
        this(other.min, other.max, math);
    }

    public NumericRange(T min, T max, IMath<T> math) {
        super(min, max, math);
    }

    @Override
    public final double getMaxAsDouble() {
        return getMax().doubleValue();
    }

    @Override
    public final double getMinAsDouble() {
        return getMin().doubleValue();
    }
}
