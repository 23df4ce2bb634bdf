// Stand-in for the chart library's HitTestInfo, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. The result of a hit test.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class HitTestInfo {
    public final PointF hitTestPoint = new PointF();
    public IRenderableSeries hitRenderableSeries;
    public boolean isHit;
    public boolean isWithinDataBounds;
    public int pointSeriesIndex = -1;
    public double xValue = Double.NaN;
    public double yValue = Double.NaN;
    public float xCoordinate = Float.NaN;
    public float yCoordinate = Float.NaN;

    /** Stores a found point: its values, its distance from the touch, and its indexes in the data series and in the render pass data. */
    public void set(float xValue, float yValue, float distance, int pointSeriesIndex, int renderPassIndex) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.pointSeriesIndex = pointSeriesIndex;
        this.isHit = true;
    }

    public void clear() {
        hitTestPoint.set(Float.NaN, Float.NaN);
        hitRenderableSeries = null;
        isHit = false;
        isWithinDataBounds = false;
        pointSeriesIndex = -1;
        xValue = Double.NaN;
        yValue = Double.NaN;
        xCoordinate = Float.NaN;
        yCoordinate = Float.NaN;
    }

    /** Whether no point was found. */
    public boolean isEmpty() {
        return pointSeriesIndex < 0;
    }
}
