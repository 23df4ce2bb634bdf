// Stand-in for the chart library's PieSeriesInfo, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. What tooltips show of a pie series.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;

public class PieSeriesInfo {
    public final IPieRenderableSeries renderableSeries;
    public boolean isHit;
    public int segmentIndex = -1;

    public PieSeriesInfo(IPieRenderableSeries renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    public final IPieRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    public void update(PieHitTestInfo hitTestInfo) {
        isHit = hitTestInfo.isHit;
        segmentIndex = hitTestInfo.segmentIndex;
    }

    public void clear() {
        isHit = false;
        segmentIndex = -1;
    }
}
