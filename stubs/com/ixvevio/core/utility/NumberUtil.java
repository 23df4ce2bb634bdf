// Stand-in for the chart library's NumberUtil, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.utility;

public final class NumberUtil {
    private NumberUtil() {
    }

    public static double constrain(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int constrain(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
