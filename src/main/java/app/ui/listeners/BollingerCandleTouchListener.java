package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

/**
 * Indicator chart: dragging on the chart writes the value under the finger into bollingerNumberEdit, and
 * parent scrolling is paused while the finger is down.
 */
public class BollingerCandleTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chart;
    public final PointF touchPoint;
    public final IAxis axis;
    public final float axisOffset;

    public BollingerCandleTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        this.chart = chart;
        this.touchPoint = touchPoint;
        this.axis = axis;
        axisOffset = topHandlePos;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (event.getAction()) {
            case 0:
                break;
            case 1:
                this.chart.scrollContainer.setScrollingEnabled(true);
                return false;
            case 2:
                this.touchPoint.set(event.getX(), event.getY());
                IndicatorChartFragment.getMainSurface(this.chart).translatePoint(this.touchPoint, IndicatorChartFragment.getMainSurface(this.chart).getRenderableSeriesArea());
                String formatted = String.format("%.2f", this.axis.getDataValue(this.touchPoint.y - this.axisOffset));
                this.chart.bollingerNumberEdit.setText("" + formatted);
                break;
            default:
                return false;
        }
        this.chart.scrollContainer.setScrollingEnabled(false);
        return false;
    }
}
