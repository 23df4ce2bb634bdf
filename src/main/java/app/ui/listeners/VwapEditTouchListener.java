/*
 * Touch handler that turns a vertical drag on the chart into a value in the fragment's vwapEdit
 * field. Each move maps the touch height, less axisOffset, to the axis value and writes it with
 * two decimals. Scrolling of the fragment's container stays off while the finger is down, so the
 * drag isn't taken as a scroll.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class VwapEditTouchListener implements View.OnTouchListener {
    public final StopPricePercentFragment chart;
    public final PointF touchPoint;
    public final IAxis axis;
    public final float axisOffset;

    public VwapEditTouchListener(StopPricePercentFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        this.chart = chart;
        this.touchPoint = touchPoint;
        this.axis = axis;
        axisOffset = topHandlePos;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        // 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE. Down and move fall through to
        // disable scrolling, and up re-enables it. Every branch returns false.
        switch (event.getAction()) {
            case 0:
                break;
            case 1:
                this.chart.scrollContainer.setScrollingEnabled(true);
                return false;
            case 2:
                this.touchPoint.set(event.getX(), event.getY());
                StopPricePercentFragment.getMainSurface(this.chart).translatePoint(this.touchPoint, StopPricePercentFragment.getMainSurface(this.chart).getRenderableSeriesArea());
                // E.g. y 300 with offset 20 reads the axis at 280; a value of 101.456 shows as
                // 101.46.
                String formatted = String.format("%.2f", this.axis.getDataValue(this.touchPoint.y - this.axisOffset));
                this.chart.vwapEdit.setText("" + formatted);
                break;
            default:
                return false;
        }
        this.chart.scrollContainer.setScrollingEnabled(false);
        return false;
    }
}
