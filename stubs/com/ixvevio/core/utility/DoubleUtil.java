// Stand-in for the chart library's DoubleUtil, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.utility;

public final class DoubleUtil {
    private static final double EPSILON = 1e-12;

    private DoubleUtil() {
    }

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    public static double log(double value, double base) {
        return Math.log(value) / Math.log(base);
    }

    /** Rounds the value to the given number of decimal places (half away from zero, or towards zero when truncating). */
    public static double roundOff(double value, int decimals, boolean truncate) {
        final double scale = Math.pow(10, decimals);
        final double scaled = value * scale;
        return (truncate ? (scaled < 0 ? Math.ceil(scaled) : Math.floor(scaled)) : Math.round(scaled)) / scale;
    }
}
