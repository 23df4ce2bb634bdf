// Stand-in for the chart library's IChartModifierSurface, which is not served: written from its callers (the library's
// own files and the app), with only the members they use. A child area of a chart surface.
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.layoutManagers.ILayoutable;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.framework.IView;
import com.ixvevio.core.framework.IViewContainer;

public interface IChartModifierSurface extends ILayoutable, IViewContainer, IHitTestable, IView {
    Context getContext();

    boolean translatePoint(PointF point, IHitTestable relativeTo);
}
