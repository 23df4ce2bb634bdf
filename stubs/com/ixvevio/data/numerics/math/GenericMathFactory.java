// Stand-in for the chart library's GenericMathFactory, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. The IMath of each value
// type the ranges and data series use (dates count in milliseconds).
package com.ixvevio.data.numerics.math;

import java.util.Date;

public final class GenericMathFactory {
    private GenericMathFactory() {
    }

    private abstract static class MathBase<T extends Comparable<T>> implements IMath<T> {
        @Override
        public final int compare(T first, T second) {
            return first.compareTo(second);
        }

        @Override
        public final T min(T first, T second) {
            return compare(first, second) <= 0 ? first : second;
        }

        @Override
        public final T max(T first, T second) {
            return compare(first, second) >= 0 ? first : second;
        }

        @Override
        public final T substract(T first, T second) {
            return fromDouble(toDouble(first) - toDouble(second));
        }

        @Override
        public final T getZeroValue() {
            return fromDouble(0);
        }
    }

    public static final IMath<Double> DOUBLE_MATH = new MathBase<Double>() {
        @Override
        public double toDouble(Double value) {
            return value;
        }

        @Override
        public Double fromDouble(double value) {
            return value;
        }
    };

    public static final IMath<Float> FLOAT_MATH = new MathBase<Float>() {
        @Override
        public double toDouble(Float value) {
            return value;
        }

        @Override
        public Float fromDouble(double value) {
            return (float) value;
        }
    };

    public static final IMath<Long> LONG_MATH = new MathBase<Long>() {
        @Override
        public double toDouble(Long value) {
            return value;
        }

        @Override
        public Long fromDouble(double value) {
            return (long) value;
        }
    };

    public static final IMath<Integer> INTEGER_MATH = new MathBase<Integer>() {
        @Override
        public double toDouble(Integer value) {
            return value;
        }

        @Override
        public Integer fromDouble(double value) {
            return (int) value;
        }
    };

    public static final IMath<Short> SHORT_MATH = new MathBase<Short>() {
        @Override
        public double toDouble(Short value) {
            return value;
        }

        @Override
        public Short fromDouble(double value) {
            return (short) value;
        }
    };

    public static final IMath<Byte> BYTE_MATH = new MathBase<Byte>() {
        @Override
        public double toDouble(Byte value) {
            return value;
        }

        @Override
        public Byte fromDouble(double value) {
            return (byte) value;
        }
    };

    public static final IMath<Date> DATE_MATH = new MathBase<Date>() {
        @Override
        public double toDouble(Date value) {
            return value.getTime();
        }

        @Override
        public Date fromDouble(double value) {
            return new Date((long) value);
        }
    };

    /** The IMath of a value type, or null for a type without one. */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<T>> IMath<T> create(Class<T> type) {
        if (type == Double.class) return (IMath<T>) DOUBLE_MATH;
        if (type == Float.class) return (IMath<T>) FLOAT_MATH;
        if (type == Long.class) return (IMath<T>) LONG_MATH;
        if (type == Integer.class) return (IMath<T>) INTEGER_MATH;
        if (type == Short.class) return (IMath<T>) SHORT_MATH;
        if (type == Byte.class) return (IMath<T>) BYTE_MATH;
        if (type == Date.class) return (IMath<T>) DATE_MATH;
        return null;
    }
}
