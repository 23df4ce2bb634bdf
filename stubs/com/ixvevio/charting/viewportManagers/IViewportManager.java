// Stand-in for the chart library's interface IViewportManager, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.IIxveVioController;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.data.model.IRange;

public interface IViewportManager extends IAttachable, ISuspendable, IIxveVioController {
    void animateZoomExtents(long value);
    void animateZoomExtentsX(long value);
    void animateZoomExtentsY(long value);
    void attachTo(IServiceContainer serviceContainer);
    void decrementSuspend();
    void detach();
    boolean getIsSuspended();
    void invalidateElement();
    void invalidateParentSurface();
    boolean isAttached();
    void onVisibleRangeChanged(IAxis axis, IRange range, IRange range2, boolean flag);
    void resumeUpdates(IUpdateSuspender updateSuspender);
    IUpdateSuspender suspendUpdates();
    void tryPerformAutoRange(IAxis axis);
    void updateXAxis(IAxis axis);
    void updateYAxis(IAxis axis);
    void zoomExtents();
    void zoomExtentsX();
    void zoomExtentsY();
}
