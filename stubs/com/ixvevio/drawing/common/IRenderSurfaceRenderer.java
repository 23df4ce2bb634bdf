// Stand-in for the chart library's interface IRenderSurfaceRenderer, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.drawing.common;


public interface IRenderSurfaceRenderer extends IDrawable {
    void onDraw(IRenderContext2D renderContext2D, IAssetManager2D assetManager2D);
    void onSurfaceAttached(IRenderSurface renderSurface);
    void onSurfaceDetached(IRenderSurface renderSurface);
    void onSurfaceSizeChanged(int value, int value2, int value3, int value4);
}
