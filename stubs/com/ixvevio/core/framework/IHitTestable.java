// Stand-in for the chart library's IHitTestable, which is not served: written from its callers (the library's own files
// and the app), with only the members they use.
package com.ixvevio.core.framework;

import android.view.View;

public interface IHitTestable {
    View getView();

    boolean isPointWithinBounds(float x, float y);
}
