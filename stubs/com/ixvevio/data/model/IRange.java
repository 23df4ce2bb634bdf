// Stand-in for the chart library's IRange, which is not served: written from its callers (the library's own files and
// the app), with only the members they use. RangeBase and its subclasses (in the tree) implement it.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.math.IMath;

public interface IRange<T extends Comparable<T>> {
    T getMin();

    T getMax();

    T getDiff();

    double getMinAsDouble();

    double getMaxAsDouble();

    IMath<T> getMath();

    Class<T> getValueType();

    /** Widens the range by fractions of its width below and above. */
    void growBy(double minFraction, double maxFraction);

    boolean getIsDefined();

    boolean getIsMinMaxValid();

    boolean getIsZero();

    boolean isValueWithinRange(T value);

    void setMin(T min);

    void setMax(T max);

    void setMinMax(T min, T max);

    void setMinMaxForced(T min, T max);

    void setMinMaxDouble(double min, double max);

    void setMinMaxDoubleForced(double min, double max);

    void setMinMaxWithLimit(double min, double max, IRange<T> limit);

    void set(IRange<T> other);

    void union(IRange<T> other);

    void union(T otherMin, T otherMax);

    void clipTo(IRange<T> limit);

    void clipTo(IRange<T> limit, RangeClipMode clipMode);

    IRange<T> clone();

    void addRangeChangeObserver(IRangeChangeObserver<T> observer);

    void removeRangeChangeObserver(IRangeChangeObserver<T> observer);
}
