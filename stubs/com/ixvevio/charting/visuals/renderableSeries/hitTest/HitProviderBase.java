// Stand-in for the common base of the chart library's hit and nearest-point providers (its name is
// not in the callers), which is not served: written from its callers, with only the members they
// use. Finds the drawn point nearest to a touch along X, and counts it as hit when the touch lies
// within the precision of it.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.IServiceContainer;

public class HitProviderBase implements IHitProvider, INearestPointProvider {
    private boolean attached;

    @Override
    public void hitTest(HitTestInfo outHitTestInfo, float x, float y, float hitTestPrecision, ISeriesRenderPassData renderPassData) {
        findNearestPoint(outHitTestInfo, x, y, renderPassData);
        if (outHitTestInfo.isEmpty()) return;
        final boolean nearX = Math.abs(outHitTestInfo.xCoordinate - x) <= hitTestPrecision;
        final boolean nearY = Float.isNaN(outHitTestInfo.yCoordinate) || Math.abs(outHitTestInfo.yCoordinate - y) <= hitTestPrecision;
        outHitTestInfo.isHit = nearX && nearY;
    }

    @Override
    public void findNearestPoint(HitTestInfo outHitTestInfo, float x, float y, ISeriesRenderPassData renderPassData) {
        if (!(renderPassData instanceof XSeriesRenderPassData)) return;
        final XSeriesRenderPassData data = (XSeriesRenderPassData) renderPassData;
        final int count = Math.min(data.xCoords.size(), data.xValues.size());
        int nearest = -1;
        for (int i = 0; i < count; i++) {
            if (nearest < 0 || Math.abs(data.xCoords.get(i) - x) < Math.abs(data.xCoords.get(nearest) - x)) nearest = i;
        }
        if (nearest < 0) return;
        outHitTestInfo.pointSeriesIndex = nearest < data.indices.size() ? data.indices.get(nearest) : nearest;
        outHitTestInfo.hitTestPoint.set(x, y);
        outHitTestInfo.xCoordinate = data.xCoords.get(nearest);
        outHitTestInfo.xValue = data.xValues.get(nearest);
        if (data instanceof XyRenderPassData) {
            final XyRenderPassData xy = (XyRenderPassData) data;
            if (nearest < xy.yCoords.size()) outHitTestInfo.yCoordinate = xy.yCoords.get(nearest);
            if (nearest < xy.yValues.size()) outHitTestInfo.yValue = xy.yValues.get(nearest);
        }
        outHitTestInfo.isWithinDataBounds = count > 0 && x >= data.xCoords.get(0) && x <= data.xCoords.get(count - 1);
        outHitTestInfo.isHit = true;
    }

    @Override
    public void attachTo(IServiceContainer services) {
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }
}
