/*
 * Lazily created shared date delta calculator that adds only a conversion of a Comparable to epoch
 * milliseconds, through a Date, for the base class's range-to-delta logic.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

import com.ixvevio.core.utility.ComparableUtil;

import java.util.Date;

public final class DateDeltaCalculator extends DateDeltaCalculatorBase {

    public static DateDeltaCalculator singleton;

    public static DateDeltaCalculator instance() {
        // The field is public and mutable, so it can be replaced or cleared; a null value makes
        // instance build a fresh one.
        if (singleton == null) {
            singleton = new DateDeltaCalculator();
        }
        return singleton;
    }

    @Override
    public long getTicks(final Comparable value) {
        final Date date = ComparableUtil.toDate(value);
        return date.getTime();
    }
}
