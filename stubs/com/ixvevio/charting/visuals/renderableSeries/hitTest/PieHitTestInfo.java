// Stand-in for the chart library's PieHitTestInfo, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The result of a pie hit test.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;

public class PieHitTestInfo {
    public IPieRenderableSeries hitRenderableSeries;
    public boolean isHit;
    public int segmentIndex = -1;

    public void clear() {
        hitRenderableSeries = null;
        isHit = false;
        segmentIndex = -1;
    }

    /** Whether no segment was found. */
    public boolean isEmpty() {
        return segmentIndex < 0;
    }
}
