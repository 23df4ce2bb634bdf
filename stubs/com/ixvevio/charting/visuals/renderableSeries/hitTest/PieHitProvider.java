// Stand-in for the chart library's PieHitProvider, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. Finds the segment under a point from the angle and\n// distance of the point from the circle's centre.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.PieDonutRenderPassDataBase;
import com.ixvevio.core.IServiceContainer;

public class PieHitProvider implements IPieChartHitProvider {
    private IPieRenderableSeries renderableSeries;

    @Override
    public void update(PieHitTestInfo hitTestInfo, float x, float y) {
        if (renderableSeries == null || !(renderableSeries.getCurrentRenderPassData() instanceof PieDonutRenderPassDataBase)) return;
        final PieDonutRenderPassDataBase data = (PieDonutRenderPassDataBase) renderableSeries.getCurrentRenderPassData();
        final double dx = x - data.center.x;
        final double dy = y - data.center.y;
        if (Math.sqrt(dx * dx + dy * dy) > data.outerRadius) return;
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) angle += 360;
        for (int i = 0; i < data.segmentsAngles.size(); i++) {
            double start = data.segmentsStartAngles.get(i) % 360;
            if (start < 0) start += 360;
            double offset = angle - start;
            if (offset < 0) offset += 360;
            if (offset <= data.segmentsAngles.get(i)) {
                hitTestInfo.hitRenderableSeries = renderableSeries;
                hitTestInfo.segmentIndex = i;
                hitTestInfo.isHit = true;
                return;
            }
        }
    }

    @Override
    public void attachTo(IServiceContainer services) {
        renderableSeries = services.getService(IPieRenderableSeries.class);
    }

    @Override
    public void detach() {
        renderableSeries = null;
    }

    @Override
    public boolean isAttached() {
        return renderableSeries != null;
    }
}
