// Stand-in for the chart library's ComparableUtil, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. Conversions of the data values (numbers and
// dates) that axes and ranges hold.
package com.ixvevio.core.utility;

import java.util.Date;

public final class ComparableUtil {
    private ComparableUtil() {
    }

    public static double toDouble(Comparable value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return ((Date) value).getTime();
        return Double.NaN;
    }

    public static Date toDate(Comparable value) {
        if (value instanceof Date) return (Date) value;
        if (value instanceof Number) return new Date(((Number) value).longValue());
        return null;
    }

    public static boolean isDefined(Comparable value) {
        if (value == null) return false;
        if (value instanceof Double) return isDefined(((Double) value).doubleValue());
        if (value instanceof Float) return isDefined(((Float) value).floatValue());
        return true;
    }

    public static boolean isDefined(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static boolean isDefined(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value);
    }

    public static <T extends Comparable<T>> T min(T first, T second) {
        return first.compareTo(second) <= 0 ? first : second;
    }

    public static <T extends Comparable<T>> T max(T first, T second) {
        return first.compareTo(second) >= 0 ? first : second;
    }
}
