/*
 * Mutable pair of minor and major tick spacings that delta calculators fill in and return;
 * equality and hashing depend on both values.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class AxisDelta<T extends Comparable<T>> implements IAxisDelta<T> {

    public T minorDelta;
    public T majorDelta;

    public AxisDelta(final T minorDelta, final T majorDelta) {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of any subclass never equals a plain AxisDelta.
        if (o == null || AxisDelta.class != o.getClass()) return false;
        final AxisDelta that = (AxisDelta) o;
        // True only when both minor and major deltas are equal. A null minorDelta or majorDelta
        // throws NullPointerException here, as it does in hashCode.
        return !(!minorDelta.equals(that.minorDelta) || !majorDelta.equals(that.majorDelta));
    }

    @Override
    public final T getMajorDelta() {
        return majorDelta;
    }

    @Override
    public final T getMinorDelta() {
        return minorDelta;
    }

    @Override
    public int hashCode() {
        int result = minorDelta.hashCode();
        // Combines the two hashes with the usual multiplier of 31, over the same fields equals
        // compares.
        result = 31 * result + majorDelta.hashCode();
        return result;
    }

    @Override
    public final void setMinorMajorDelta(T minorDelta, T majorDelta) {
        this.minorDelta = minorDelta;
        this.majorDelta = majorDelta;
    }
}
