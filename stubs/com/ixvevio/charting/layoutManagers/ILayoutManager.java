// Stand-in for the chart library's ILayoutManager, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.layoutManagers;

import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.IAttachable;

public interface ILayoutManager extends IAttachable {
    void attachAxis(IAxis axis, boolean isXAxis);

    void detachAxis(IAxis axis);

    void onAxisPlacementChanged(IAxis axis, AxisAlignment oldAlignment, boolean oldIsCenter, AxisAlignment newAlignment, boolean newIsCenter);

    /** Lays out the axes and the series area; returns the size of the series area. */
    Size onLayoutChart(int width, int height);
}
