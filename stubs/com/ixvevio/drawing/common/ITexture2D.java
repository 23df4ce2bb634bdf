// Stand-in for the chart library's ITexture2D, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. An image the render context draws.
package com.ixvevio.drawing.common;

import com.ixvevio.core.framework.IDisposable;

public interface ITexture2D extends IDisposable {
    int getWidth();

    int getHeight();
}
