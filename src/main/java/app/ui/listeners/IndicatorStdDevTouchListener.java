package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into stdDevEdit. */
public class IndicatorStdDevTouchListener extends EditValueTouchListener {

    public IndicatorStdDevTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.stdDevEdit, IndicatorChartFragment.getMainSurface(chart));
    }
}
