package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into macdEdit. */
public class MacdTouchListener extends EditValueTouchListener {

    public MacdTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.macdEdit, IndicatorChartFragment.getMainSurface(chart));
    }
}
