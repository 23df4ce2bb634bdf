// Stand-in for the chart library's DateIntervalUtil, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. Intervals in milliseconds.
package com.ixvevio.core.utility;

public final class DateIntervalUtil {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateIntervalUtil() {
    }

    public static long fromDays(double days) {
        return (long) (days * DAY);
    }

    public static long fromYears(double years) {
        return (long) (years * 365 * DAY);
    }
}
