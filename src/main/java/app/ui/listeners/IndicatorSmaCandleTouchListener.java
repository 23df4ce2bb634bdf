package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into smaEdit. */
public class IndicatorSmaCandleTouchListener extends EditValueTouchListener {

    public IndicatorSmaCandleTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.smaEdit, IndicatorChartFragment.getMainSurface(chart));
    }
}
