// Stand-in for the chart library's ILayoutable, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.charting.layoutManagers;

import android.graphics.Rect;

public interface ILayoutable {
    void layoutArea(int left, int top, int right, int bottom);

    Rect getLayoutRect();

    int getLayoutWidth();

    int getLayoutHeight();

    public static Object getHeight() {
        return null;
    }
}
