/*
 * Date range whose growth works on millisecond timestamps from Date.getTime rather than through
 * the shared math helper. It refuses to grow when either bound is undefined or when the result
 * would leave the allowed span.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateUtil;
import com.ixvevio.data.numerics.math.GenericMathFactory;

import java.util.Date;

public class DateRange extends RangeBase<Date> {
    public DateRange() {
        super(DateUtil.DATE_MAX_VALUE, DateUtil.DATE_MAX_VALUE, GenericMathFactory.DATE_MATH);
    }

    public DateRange(RangeBase<Date> other) {
        super(other, GenericMathFactory.DATE_MATH);
    }

    public DateRange(Date min, Date max) {
        super(min, max, GenericMathFactory.DATE_MATH);
    }

    @Override
    public IRange<Date> clone() {
        return new DateRange(this);
    }

    @Override
    public double getMaxAsDouble() {
        return this.getMax().getTime();
    }

    @Override
    public double getMinAsDouble() {
        return this.getMin().getTime();
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {

        // Undefined bounds, as judged by ComparableUtil, leave the range unchanged.
        if (!ComparableUtil.isDefined(this.getMin()) || !ComparableUtil.isDefined(this.getMax())) {
            return;
        }

        final long diff = this.getDiff().getTime();

        final boolean isZero = this.getIsZero();

        // A zero-width range grows by its own timestamp times the fraction instead of by the span;
        // the long cast drops fractional milliseconds.
        long newMax = (long) (this.getMax().getTime() + (isZero ? this.getMax().getTime() : diff) * maxFraction);
        long newMin = (long) (this.getMin().getTime() - (isZero ? this.getMin().getTime() : diff) * minFraction);

        // If the grown span passes the fixed upper millisecond limit or goes below the epoch, the
        // range keeps its old bounds.
        if (newMax > 315555177600000L - 1 || newMin < 0) {
            // if too close to min & max dates, then just return
            return;
        }
        // Negative fractions can cross the bounds, so they are swapped to keep min before max.
        if (newMin >= newMax) {
            final long temp = newMin;
            newMin = newMax;
            newMax = temp;
        }
        this.setMinMax(new Date(newMin), new Date(newMax));
    }

    @Override
    public Class<Date> getValueType() {
        return Date.class;
    }
}
