/*
 * Overrides the linear calculation to work in exponents of logBase. It finds whole powers that
 * bracket the values, picks a nice exponent step as the major delta, and writes delta and range
 * into the inherited fields; majorCount here is already the reduced gap count set by the parent
 * constructor.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.DoubleUtil;

public class LogarithmicDeltaCalculation extends NumericDeltaCalculation {

    public final double logBase;

    public LogarithmicDeltaCalculation(double minValue, double maxValue, double logBase, int minorsPerMajor, int majorCount) {
        super(minValue, maxValue, minorsPerMajor, majorCount);
        this.logBase = logBase;
    }

    @Override
    public void calculate() {
        final double logMax = DoubleUtil.log(maxValue, logBase);

        double startRange;
        // Rounding away from zero moves the top power to or beyond maxValue.
        if (logMax > 0) {
            startRange = Math.ceil(logMax);
        } else {
            startRange = Math.floor(logMax);
        }

        // Taking abs lets a negative minValue still have a logarithm; its sign is handled in the
        // branch below.
        final double startDelta = Math.floor(DoubleUtil.log(Math.abs(minValue), logBase));
        final double rangeLength;

        if (Math.signum(minValue) == -1) {
            final double halfRange = startRange + startDelta;
            rangeLength = Math.abs(halfRange);
        } else {
            final double fullRange = startRange - startDelta;
            rangeLength = Math.abs(fullRange);
        }

        final double linearFullRange = Math.max(rangeLength, 1.0D);
        final double majorDelta = niceStep(startRange - startDelta, false) / majorCount;
        final double logMajorDelta = niceStep(majorDelta, true);
        // Minor spacing is linear rather than in exponents: logBase to the power of the step,
        // minus 1. For base 10 and a step of 1 this is 9, then split by minorsPerMajor.
        final double tickDelta = Math.pow(logBase, logMajorDelta) - 1.0D;

        delta.setMinorMajorDelta(tickDelta / minorsPerMajor, logMajorDelta);
        final double max = Math.pow(logBase, startRange);
        // Range min is max divided by logBase to the power of the span, at least 1. For example,
        // base 10 with min 1 and max 1000 gives startRange 3, startDelta 0 and a span of 3, so the
        // range is 1 to 1000.
        range.setMinMaxDouble((max / Math.pow(logBase, linearFullRange)), max);
    }
}
