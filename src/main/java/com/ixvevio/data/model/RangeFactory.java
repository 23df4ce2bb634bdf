/*
 * Maps a value class to a factory that builds a fresh default range of the matching type, and
 * offers helpers to clone a range or to build one with initial bounds. The static block fills the
 * map when the class loads. newRange looks up the exact Class key, so a type without an entry
 * yields null rather than an exception. Integer maps to IntegerRange, not IndexRange, and Byte has
 * no entry.
 */
package com.ixvevio.data.model;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RangeFactory {
    /**
     * Each factory returns a new instance on every create call, so callers never share ranges or
     * observer lists.
     */
    public static final Factory<IRange> DOUBLE_RANGE_FACTORY = new Factory<IRange>(){
        public IRange createDoubleRange() {
            return new DoubleRange();
        }

        @Override
        public IRange create() {
            return createDoubleRange();
        }
    };

    public static final Factory<IRange> FLOAT_RANGE_FACTORY = new Factory<IRange>() {
        public IRange createFloatRange() {
            return new FloatRange();
        }

        @Override
        public IRange create() {
            return createFloatRange();
        }
    };

    public static final Factory<IRange> INTEGER_RANGE_FACTORY = new Factory<IRange>() {
        public IRange createIntegerRange() {
            return new IntegerRange();
        }

        @Override
        public IRange create() {
            return createIntegerRange();
        }
    };

    public static final Factory<IRange> SHORT_RANGE_FACTORY = new Factory<IRange>() {
        public IRange createShortRange() {
            return new ShortRange();
        }

        @Override
        public IRange create() {
            return createShortRange();
        }
    };

    public static final Factory<IRange> LONG_RANGE_FACTORY = new Factory<IRange>() {
        public IRange createLongRange() {
            return new LongRange();
        }

        @Override
        public IRange create() {
            return createLongRange();
        }
    };

    /**
     * Date ranges start with both bounds at DateUtil.DATE_MAX_VALUE rather than at zero.
     */
    public static final Factory<IRange> DATE_RANGE_FACTORY = new Factory<IRange>() {
        public IRange createDateRange() {
            return new DateRange();
        }

        @Override
        public IRange create() {
            return createDateRange();
        }
    };

    /**
     * Keys are matched by exact class; the map is public and mutable, so entries added elsewhere
     * also become visible to newRange.
     */
    public static final Map<Class<? extends Comparable>, Factory<IRange>> factoriesByType = new HashMap<Class<? extends Comparable>, Factory<IRange>>();

    static {


        factoriesByType.put(Double.class, DOUBLE_RANGE_FACTORY);
        factoriesByType.put(Float.class, FLOAT_RANGE_FACTORY);

        factoriesByType.put(Integer.class, INTEGER_RANGE_FACTORY);
        factoriesByType.put(Short.class, SHORT_RANGE_FACTORY);

        factoriesByType.put(Long.class, LONG_RANGE_FACTORY);
        factoriesByType.put(Date.class, DATE_RANGE_FACTORY);

    }

    @SuppressWarnings({"unchecked"})
    public static <T extends Comparable<T>> IRange<T> clone(IRange<T> sample) {
        IRange<T> res;
        try {
            // keeps the catch clause valid whether or not clone() declares the checked exception
            if (false) {
                throw (CloneNotSupportedException) null;
            }
            // On CloneNotSupportedException the error is logged and null is returned, so callers
            // must check the result.
            res = sample.clone();
        } catch (CloneNotSupportedException e) {
            IxveVioDebugLogger.instance.handleException(e);
            res = null;
        }
        return res;
    }

    public static <T extends Comparable<T>> IRange<T> newRange(Class<T> rangeType) {
        IRange<T> result = null;

        // An unregistered rangeType yields null; the raw factory result is assigned without a type
        // check.
        Factory<IRange> factory = factoriesByType.get(rangeType);

        if (factory != null) {

            //noinspection unchecked
            result = factory.create();

        }

        return result;
    }

    public static <T extends Comparable<T>> IRange<T> newRange(final Class<T> rangeType, final T initialMin, final T initialMax) {
        IRange<T> result = null;

        Factory<IRange> factory = factoriesByType.get(rangeType);

        if (factory != null) {

            //noinspection unchecked
            result = factory.create();

            // Applied through setMinMax, so passing the type's defaults, such as 0 and 0 for
            // Integer, changes nothing; for Date both defaults are DATE_MAX_VALUE.
            result.setMinMax(initialMin, initialMax);
        }

        return result;
    }
}
