/*
 * Computes a rounded tick interval and an aligned range for long values such as millisecond spans.
 * The constructor stores its inputs and runs calculate at once, so interval and range are ready on
 * return, and getDelta then splits interval into minor and major spacings.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.LongRange;

public class DateDeltaCalculation {

    public final long minValue;
    public final long maxValue;
    public final int minorsPerMajor;
    public final int majorCount;

    public LongRange range;
    public long interval;

    public DateDeltaCalculation(final long minValue, final long maxValue, final int minorsPerMajor, final int majorCount) {
        // Requiring at least one minor per major keeps the division in getDelta from dividing by
        // zero.
        Guard.isTrue(minorsPerMajor >= 1, "MinorsPerMajor must be greater than or equal to 2");

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minorsPerMajor = minorsPerMajor;
        this.majorCount = majorCount;

        this.calculate();
    }

    // Rounds a step to 1, 2, 5 or 10 times a power of ten
    private long niceStep(final double range, final boolean round) {
        final double exponent; // exponent of range
        final double fraction; // fractional part of the range
        final long niceFraction;  // nice rounded fraction

        // A range of zero or less uses exponent 0, so the fraction is the range itself and ends up
        // as 1 in the non-rounding branch.
        exponent = range > 0 ? Math.floor(Math.log10(range)) : 0;
        fraction = DoubleUtil.roundOff(range / Math.pow(10, exponent), 1, true);

        if (round) {
            if (fraction < 1.5) {
                niceFraction = 1;
            } else if (fraction < 3) {
                niceFraction = 2;
            } else if (fraction < 7) {
                niceFraction = 5;
            } else {
                niceFraction = 10;
            }
        } else {
            if (fraction <= 1) {
                niceFraction = 1;
            } else if (fraction <= 2) {
                niceFraction = 2;
            } else if (fraction <= 5) {
                niceFraction = 5;
            } else {
                niceFraction = 10;
            }
        }

        return (long) (niceFraction * Math.pow(10, exponent));
    }

    private void calculate() {
        // Works in gaps between major ticks: a majorCount of 8 gives 7, and 1 or less is clamped
        // to 1.
        final int targetMaxTicks = Math.max(majorCount - 1, 1);
        final long range = niceStep(maxValue - minValue, false);

        // Integer division. A nice range smaller than the gap count gives 0, and interval falls
        // back to 1, which also keeps the alignment below from dividing by zero.
        final long tempInterval = range / targetMaxTicks;
        interval = tempInterval > 0
                ? niceStep(tempInterval, true)
                : 1;

        // Long division truncates toward zero. For example, min 1234 and max 1290 with majorCount
        // 8: the range 56 becomes 100, and 100/7 is 14, which rounds to 10, so the range becomes
        // 1230 to 1290.
        final long min = minValue / interval * interval;
        final long max = maxValue / interval * interval;

        this.range = new LongRange(min, max);
    }

    public final AxisDelta<Long> getDelta() {
        // Minor delta uses integer division, so an interval of 10 with 3 minors per major gives a
        // minor delta of 3.
        final AxisDelta<Long> result = new AxisDelta<>(interval / minorsPerMajor, interval);
        return result;
    }
}
