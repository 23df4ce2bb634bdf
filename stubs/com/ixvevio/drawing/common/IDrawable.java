// Stand-in for the chart library's IDrawable, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.drawing.common;

public interface IDrawable {
    void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager);
}
