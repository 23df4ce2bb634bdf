package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into bollingerNumberEdit. */
public class BollingerCandleTouchListener extends EditValueTouchListener {

    public BollingerCandleTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.bollingerNumberEdit, IndicatorChartFragment.getMainSurface(chart));
    }
}
