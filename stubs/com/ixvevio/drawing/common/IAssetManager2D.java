// Stand-in for the chart library's IAssetManager2D, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Makes pens, brushes and
// textures, and keeps resources by id.
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;

public interface IAssetManager2D {
    IPen2D createPen(PenStyle penStyle);

    IPen2D createPen(PenStyle penStyle, float opacity);

    IBrush2D createBrush(BrushStyle brushStyle);

    IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode mappingMode, float opacity);

    ICanvasTexture2D createCanvasTexture(int pixelWidth, int pixelHeight);

    ITexture2D createTexture(Bitmap bitmap);

    Object getResource(ResourceId resourceId);

    void storeResource(ResourceId resourceId, Object resource);

    void disposeResource(ResourceId resourceId);

    void dispose();
}
