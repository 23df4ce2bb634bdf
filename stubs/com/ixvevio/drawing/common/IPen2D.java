// Stand-in for the chart library's IPen2D, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A stroke made from a PenStyle.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface IPen2D extends IPathColor, IDisposable {
    int getColorCode();

    float getThickness();

    boolean getAntialised();

    boolean hasDashes();

    boolean isTransparent();
}
