package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public abstract class DateDeltaCalculatorBase implements IDeltaCalculator<Long> {

    public static final long[] tickIntervals = {};

    private AxisDelta<Long> deltaForTickInterval(final long tickInterval, final long axisRange, final int minorsPerMajor, final int majorCount) {
        // Get an index value for the tickInterval using exact mode, two intervals below it
        final int index = SciListUtil.instance.findIndex(
                tickIntervals,
                0,
                tickIntervals.length,
                false,
                tickInterval,
                SearchMode.Exact) - 2;

        // If there is an interval two below, snap the minor delta to it
        if (index >= 0) {
            final long newTickInterval = tickIntervals[index];
            return new AxisDelta<>(newTickInterval, tickInterval);
        } else {
            // No interval to snap to. Compute from the range without snapping.
            return computeDateDelta(0, axisRange, minorsPerMajor, majorCount, false);
        }
    }

    // Returns the first interval which, taken majorCount times, exceeds axisRange
    public static long findTickInterval(final int majorCount, final long axisRange) {
        for (long tickInterval : tickIntervals) {
            if (majorCount * tickInterval > axisRange) {
                return tickInterval;
            }
        }
        return 0; // returning 0 is how "years" case is detected
    }

    private AxisDelta<Long> computeDateDelta(final long minValue, final long maxValue, final int minorsPerMajor, final int majorCount, final boolean convertInYears) {
        final DateDeltaCalculation calc = new DateDeltaCalculation(minValue, maxValue, minorsPerMajor, majorCount);
        final AxisDelta<Long> delta = calc.getDelta();

        if (convertInYears) {
            delta.setMinorMajorDelta(
                    DateIntervalUtil.fromYears(delta.getMinorDelta()),
                    DateIntervalUtil.fromYears(delta.getMajorDelta()));
        }
        return delta;
    }

    private IAxisDelta<Long> calculateDelta(final long minVal, final long maxVal, final int minorsPerMajor, final int majorCount) {
        if (minVal >= maxVal) {
            return new AxisDelta<>(0L, 0L);
        }

        final long axisRange = maxVal - minVal;

        final long tickInterval = findTickInterval(majorCount, axisRange);

        if (tickInterval == 0) {
//            The tickInterval is in Years. Divide the range by years then compute deltas with no snapping
            return computeDateDelta(0, axisRange / DateIntervalUtil.fromYears(1.0), minorsPerMajor, majorCount, true);
        } else {
            return deltaForTickInterval(tickInterval, axisRange, minorsPerMajor, majorCount);
        }
    }

    public IAxisDelta<Long> getDeltaFromRange(final Comparable minValue, final Comparable maxValue, final int minorsPerMajor) {
        return getDeltaFromRange(minValue, maxValue, minorsPerMajor, 8);
    }

    @Override
    public IAxisDelta<Long> getDeltaFromRange(final Comparable minValue, final Comparable maxValue, final int minorsPerMajor, final int majorCount) {
        final long minVal = getTicks(minValue);
        final long maxVal = getTicks(maxValue);
        return calculateDelta(minVal, maxVal, minorsPerMajor, majorCount);
    }

    public abstract long getTicks(final Comparable value);
}
