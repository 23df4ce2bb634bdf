// Stand-in for the chart library's IPieChartHitProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.core.framework.IAttachable;

public interface IPieChartHitProvider extends IAttachable {
    /** Finds the segment under the point. */
    void update(PieHitTestInfo hitTestInfo, float x, float y);
}
