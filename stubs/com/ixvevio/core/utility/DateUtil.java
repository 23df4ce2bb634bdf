// Stand-in for the chart library's DateUtil, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.utility;

import java.util.Date;

public final class DateUtil {
    public static final Date DATE_MAX_VALUE = new Date(Long.MAX_VALUE);

    private DateUtil() {
    }
}
