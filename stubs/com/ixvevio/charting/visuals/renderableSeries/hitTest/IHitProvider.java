// Stand-in for the chart library's IHitProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.framework.IAttachable;

public interface IHitProvider extends IAttachable {
    void hitTest(HitTestInfo outHitTestInfo, float x, float y, float hitTestPrecision, ISeriesRenderPassData renderPassData);
}
