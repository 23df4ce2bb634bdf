// Stand-in for the chart library's interface IRenderSurface, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import com.ixvevio.core.framework.IHitTestable;

public interface IRenderSurface {
    void exportToBitmap(Bitmap bitmap);
    boolean getBoundsRelativeTo(Rect rect, IHitTestable hitTestable);
    boolean getBoundsRelativeTo(RectF rectF, IHitTestable hitTestable);
    View getView();
    void invalidateElement();
    boolean isPointWithinBounds(float value, float value2);
    boolean isPointWithinBounds(float value, float value2, IHitTestable hitTestable);
    void setRenderer(IRenderSurfaceRenderer renderSurfaceRenderer);
    boolean supportsTransparency();
    boolean translatePoint(PointF pointF, IHitTestable hitTestable);
}
