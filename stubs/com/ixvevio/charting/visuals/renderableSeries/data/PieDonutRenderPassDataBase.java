// Stand-in for the chart library's PieDonutRenderPassDataBase, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The segment angles and the
// circle of a pie or donut.
package com.ixvevio.charting.visuals.renderableSeries.data;

import android.graphics.PointF;
import com.ixvevio.charting.utility.IReadWriteLock;
import com.ixvevio.charting.utility.ReadWriteLock;
import com.ixvevio.core.model.FloatValues;

public class PieDonutRenderPassDataBase implements IPieDonutRenderPassData {
    public final FloatValues segmentsStartAngles = new FloatValues();
    public final FloatValues segmentsAngles = new FloatValues();
    public final PointF center = new PointF();
    public float outerRadius;
    public float startAngle;
    public float degreesPerValue;
    public float segmentSpacing;
    private final IReadWriteLock lock = new ReadWriteLock();

    @Override
    public boolean isValid() {
        return outerRadius > 0;
    }

    @Override
    public final IReadWriteLock getLock() {
        return lock;
    }

    @Override
    public void onBeginDataUpdate() {
    }

    @Override
    public void onEndDataUpdate() {
    }

    @Override
    public void clear() {
        segmentsStartAngles.clear();
        segmentsAngles.clear();
    }

    @Override
    public void dispose() {
        clear();
    }
}
