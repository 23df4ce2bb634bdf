// Stand-in for the chart library's StringUtil, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.utility;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
