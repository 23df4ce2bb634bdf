package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into adxEdit. */
public class AdxTouchListener extends EditValueTouchListener {

    public AdxTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.adxEdit, IndicatorChartFragment.getMainSurface(chart));
    }
}
