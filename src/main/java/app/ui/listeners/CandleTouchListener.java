package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into priceEdit. */
public class CandleTouchListener extends EditValueTouchListener {

    public CandleTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.priceEdit, IndicatorChartFragment.getCandleSurface(chart));
    }
}
