// Stand-in for the chart library's RectUtil, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.utility;

import android.graphics.Rect;
import android.graphics.RectF;

public final class RectUtil {
    private RectUtil() {
    }

    /** Sets the rect spanned by two corner points, whichever way round they are. */
    public static void updateRect(Rect rect, float x1, float y1, float x2, float y2) {
        rect.set((int) Math.min(x1, x2), (int) Math.min(y1, y2), (int) Math.max(x1, x2), (int) Math.max(y1, y2));
    }

    public static void updateRect(RectF rect, float x1, float y1, float x2, float y2) {
        rect.set(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }
}
