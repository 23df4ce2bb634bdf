/*
 * Touch handler that lets a drag on a chart set the fragment's vwapEdit text. Each move maps the
 * finger's height to an axis value. While the finger is down, the fragment's scroll container
 * stops scrolling, so the drag isn't taken as a scroll.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class SecondaryChartTouchListener implements View.OnTouchListener {

    public final StopPricePercentFragment chart;
    public final PointF touchPoint;
    public final IAxis axis;
    public final float axisOffset;

    public SecondaryChartTouchListener(StopPricePercentFragment chart, PointF touchPoint, IAxis axis, float topHandlePos){
        this.chart = chart;
        this.touchPoint = touchPoint;
        this.axis = axis;
        this.axisOffset = topHandlePos;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        event.getAction();

        // Down and move fall through to disable scrolling and up re-enables it; every branch
        // returns false, so the event isn't consumed here.
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                chart.scrollContainer.setScrollingEnabled(true);
                return false;

            case MotionEvent.ACTION_MOVE:
                // get pixel x and y
                touchPoint.set(event.getX(), event.getY());
                // Converts the point into the chart's series-area coordinates before axisOffset is
                // subtracted, e.g. y 300 with offset 20 reads the value at 280, shown as 101.46.
                StopPricePercentFragment.getMainSurface(chart).translatePoint(touchPoint, StopPricePercentFragment.getMainSurface(chart).getRenderableSeriesArea());
                String formatted = String.format("%.2f", axis.getDataValue(touchPoint.y - axisOffset));
                chart.vwapEdit.setText("" + formatted);
                break;
            default:
                return false;
        }
        chart.scrollContainer.setScrollingEnabled(false);
        return false;

    }
}
