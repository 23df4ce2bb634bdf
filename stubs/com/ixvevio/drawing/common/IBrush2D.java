// Stand-in for the chart library's IBrush2D, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A fill made from a BrushStyle.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IBrush2D extends IPathColor, IDisposable {
    int getColorCode();

    boolean isTransparent();
}
