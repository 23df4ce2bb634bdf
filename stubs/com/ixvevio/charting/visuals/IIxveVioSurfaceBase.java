// Stand-in for the chart library's IIxveVioSurfaceBase, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. What chart and pie surfaces share.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.IView;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.utility.touch.IPublishMotionEvents;

public interface IIxveVioSurfaceBase extends IPublishMotionEvents, IInvalidatableElement, IViewContainer, IView {
    Context getContext();

    IServiceContainer getServices();

    IChartModifierSurface getModifierSurface();

    int getTheme();

    void setTheme(int themeResId);

    boolean translatePoint(PointF point, IHitTestable relativeTo);
}
