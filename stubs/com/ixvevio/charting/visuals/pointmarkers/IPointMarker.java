// Stand-in for the chart library's interface IPointMarker, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.visuals.pointmarkers;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;

public interface IPointMarker extends com.ixvevio.core.framework.IAttachable, com.ixvevio.core.framework.IInvalidatableElement {
    /** Draws the marker at the points coordinates[startIndex..endIndex) (x, y pairs). */
    void onDraw(com.ixvevio.drawing.common.IRenderContext2D renderContext, com.ixvevio.drawing.common.IAssetManager2D assetManager,
                PenStyle strokeStyle, BrushStyle fillStyle, float opacity, float[] coordinates, int startIndex, int endIndex);

    void attachTo(IServiceContainer serviceContainer);
    void detach();
    BrushStyle getFillStyle();
    int getHeight();
    IRenderableSeries getRenderableSeries();
    PenStyle getStrokeStyle();
    int getWidth();
    void invalidateElement();
    boolean isAttached();
    void onRenderSurfaceChanged();
    void setFillStyle(BrushStyle brushStyle);
    void setHeight(int value);
    void setSize(int value, int value2);
    void setStrokeStyle(PenStyle penStyle);
    void setWidth(int value);
}
