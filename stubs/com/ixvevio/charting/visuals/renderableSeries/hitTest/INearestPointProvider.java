// Stand-in for the chart library's INearestPointProvider, which is not served: written from its
// callers (the library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.framework.IAttachable;

public interface INearestPointProvider extends IAttachable {
    void findNearestPoint(HitTestInfo outHitTestInfo, float x, float y, ISeriesRenderPassData renderPassData);
}
