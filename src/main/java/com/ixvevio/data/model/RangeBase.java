/*
 * Mutable min/max pair over any Comparable type, with arithmetic delegated to an IMath instance
 * and changes reported to registered observers. Every bound change ends in setMin, setMax or
 * setMinMaxForced, which store the new values and then call notifyRangeChanged with a property
 * code: 0 for both, 1 for max, 2 for min. Clipping, union and the double-based setters compute new
 * bounds first and then go through setMinMax, which skips notification when nothing changed. The
 * observer list is guarded by this object's monitor, but the bound fields are written outside it.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.numerics.math.IMath;

import java.util.ArrayList;
import java.util.Objects;

public abstract class RangeBase<T extends Comparable<T>> implements IRange<T> {
    /**
     * Supplies subtraction, comparison, the zero value and double conversion for T; clampMinMax
     * compares through it rather than through compareTo.
     */
    public final IMath<T> math;
    public final ArrayList<IRangeChangeObserver<T>> observers = new ArrayList<IRangeChangeObserver<T>>();

    /**
     * Public and mutable; writing these fields directly bypasses observer notification.
     */
    public T min;
    public T max;

    public RangeBase(RangeBase<T> other, IMath<T> math) {
        this(other.min, other.max, math);
    }

    /**
     * No ordering check is made, so a min above max is stored as given.
     */
    public RangeBase(T min, T max, IMath<T> math) {
        this.max = max;
        this.min = min;
        this.math = math;
    }

    /**
     * Pulls both bounds into clampedMin..clampedMax. Example: 20..30 clamped to 0..10 lowers
     * minimum 20 to 10 and maximum 30 to 10, giving 10..10.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private void clampMinMax(T clampedMin, T clampedMax) {
        T minimum = math.compare(min, clampedMin) < 0 ? clampedMin : min;

        if (math.compare(minimum, clampedMax) > 0) {
            minimum = clampedMax;
        }

        T maximum = math.compare(max, clampedMax) <= 0 ? max : clampedMax;

        if (math.compare(maximum, clampedMin) < 0) {
            maximum = clampedMin;
        }

        setMinMax(minimum, maximum);
    }

    private synchronized void notifyRangeChanged(final T oldMin, final T oldMax, final T newMin, final T newMax, final int rangeProperty) {
        // Callbacks run on a copy, so an observer may add or remove observers inside
        // onRangeChanged; they run while this object's lock is held.
        final ArrayList<IRangeChangeObserver<T>> snapshot = new ArrayList<IRangeChangeObserver<T>>(observers);
        int length = snapshot.size();
        for (int i = 0; i < length; i++) {
            snapshot.get(i).onRangeChanged(oldMin, oldMax, newMin, newMax, rangeProperty);
        }
    }

    @Override
    public final void addRangeChangeObserver(final IRangeChangeObserver<T> observer) {
        Guard.notNull(observer, "observer");
        synchronized (this) {
            // A duplicate registration is ignored, so each observer is called once per change.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    @Override
    public final void clipTo(IRange<T> other) {
        clampMinMax(other.getMin(), other.getMax());
    }

    @Override
    public final void clipTo(IRange<T> other, RangeClipMode clipMode) {
        final T clampedMin, clampedMax;

        // Min mode only raises the lower bound to the other range's min and keeps this.max as the
        // upper limit; Max mode is the mirror of that, and any other mode clips both sides.
        switch (clipMode) {
            case Min:
                clampedMin = other.getMin();
                clampedMax = this.max;
                break;
            case Max:
                clampedMin = this.min;
                clampedMax = other.getMax();
                break;
            default:
                clampedMin = other.getMin();
                clampedMax = other.getMax();
                break;
        }

        clampMinMax(clampedMin, clampedMax);
    }

    @Override
    public abstract IRange<T> clone();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RangeBase<?> that = (RangeBase<?>) o;

        // Only ranges of the same class can be equal; a null min or max in this range throws
        // NullPointerException.
        return max.equals(that.max) && min.equals(that.min);

    }

    @Override
    public T getDiff() {
        return math.substract(max, min);
    }

    @Override
    public boolean getIsDefined() {
        return ComparableUtil.isDefined(this.min) && ComparableUtil.isDefined(this.max);
    }

    @Override
    public final boolean getIsMinMaxValid() {
        // A single-point range with min equal to max counts as valid.
        return this.min.compareTo(this.max) <= 0;
    }

    @Override
    public boolean getIsZero() {
        return getDiff().compareTo(math.getZeroValue()) == 0;
    }

    @Override
    public final IMath<T> getMath() {
        return math;
    }

    @Override
    public final T getMax() {
        return this.max;
    }

    @Override
    public final T getMin() {
        return this.min;
    }

    @Override
    public int hashCode() {
        int result = max.hashCode();
        result = 31 * result + min.hashCode();
        return result;
    }

    @Override
    public final boolean isValueWithinRange(T value) {
        return this.min.compareTo(value) <= 0 && this.max.compareTo(value) >= 0;
    }

    /**
     * Removes property changed observer
     *
     * @param observer instance of {@link IRangeChangeObserver <T>} to unsubscribe
     */
    @Override
    public final synchronized void removeRangeChangeObserver(final IRangeChangeObserver<T> observer) {
        observers.remove(observer);
    }

    @Override
    public final void set(IRange<T> other) {
        setMinMax(other.getMin(), other.getMax());
    }

    @Override
    public final void setMax(T value) {
        // No notification is sent when the value is unchanged, including null replaced by null.
        if (Objects.equals(this.max, value)) {
            return;
        }
        final T oldMax = this.max;
        this.max = value;

        this.notifyRangeChanged(this.min, oldMax, this.min, this.max, 1);
    }

    @Override
    public final void setMin(T value) {
        if (Objects.equals(this.min, value)) {
            return;
        }

        final T oldMin = this.min;
        this.min = value;

        this.notifyRangeChanged(oldMin, this.max, this.min, this.max, 2);
    }

    @Override
    public final void setMinMax(T minimum, T maximum) {
        // Returns early only when both bounds match; changing one bound still notifies once, with
        // code 0.
        if (Objects.equals(this.min, minimum) && Objects.equals(this.max, maximum)) {
            return;
        }

        setMinMaxForced(minimum, maximum);
    }

    @Override
    public final void setMinMaxDouble(double minimum, double maximum) {
        setMinMax(math.fromDouble(minimum), math.fromDouble(maximum));
    }

    @Override
    public final void setMinMaxDoubleForced(double minimum, double maximum) {
        setMinMaxForced(math.fromDouble(minimum), math.fromDouble(maximum));
    }

    @Override
    public final void setMinMaxForced(T minimum, T maximum) {
        // Always notifies, even when the new bounds equal the old ones.
        final T oldMin = this.min;
        final T oldMax = this.max;

        this.min = minimum;
        this.max = maximum;

        this.notifyRangeChanged(oldMin, oldMax, this.min, this.max, 0);
    }

    @Override
    public final void setMinMaxWithLimit(double minValue, double maxValue, IRange<T> limit) {
        // Example: 12..20 with limit 0..10 becomes 12..10, because the clamped values are passed
        // on without reordering.
        setMinMaxDouble(Math.max(minValue, limit.getMinAsDouble()), Math.min(maxValue, limit.getMaxAsDouble()));
    }

    @Override
    public String toString() {
        return String.format("%s (Min = %s, Max = %s)",
                this.getClass().toString(), min.toString(), max.toString());
    }

    @Override
    public final void union(IRange<T> otherRange) {
        union(otherRange.getMin(), otherRange.getMax());
    }

    @Override
    public final void union(T otherMin, T otherMax) {
        // The bounds combined by ComparableUtil are applied in one setMinMax call, so observers
        // receive a single change.
        setMinMax(
                ComparableUtil.min(this.min, otherMin),
                ComparableUtil.max(this.max, otherMax));
    }
}
