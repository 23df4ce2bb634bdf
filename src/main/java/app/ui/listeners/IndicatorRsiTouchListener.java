package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into rsiEdit. */
public class IndicatorRsiTouchListener extends EditValueTouchListener {

    public IndicatorRsiTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.rsiEdit, IndicatorChartFragment.getMainSurface(chart));
    }
}
