/*
 * Lets the user drag on the chart to read a value. Each move maps the touch point into the main
 * surface's series area, reads the y-axis data value at that height minus axisOffset, and writes
 * it with two decimals into the fragment's SAR edit field. Down and move turn off scrolling in the
 * container so the drag doesn't scroll the page, and up turns it back on. Every path returns
 * false, so the touch is never consumed here.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class LossLineTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chartFragment;
    public final PointF touchPoint;
    public final IAxis yAxis;
    public final float axisOffset;

    public LossLineTouchListener(IndicatorChartFragment fragment, PointF pointF, IAxis yAxis, float axisOffset) {
        this.chartFragment = fragment;
        this.touchPoint = pointF;
        this.yAxis = yAxis;
        this.axisOffset = axisOffset;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
                IndicatorChartFragment.getScrollContainer(this.chartFragment).setScrollingEnabled(true);
                return false;

            case MotionEvent.ACTION_MOVE:
                // The shared PointF is overwritten in place on every move, so it holds only the
                // latest position.
                this.touchPoint.set(event.getX(), event.getY());
                IndicatorChartFragment.getMainSurface(this.chartFragment).translatePoint(touchPoint, IndicatorChartFragment.getMainSurface(this.chartFragment).getRenderableSeriesArea());
                Comparable dataValue = this.yAxis.getDataValue(this.touchPoint.y - this.axisOffset);
                IndicatorChartFragment.getSarEdit(this.chartFragment).setText(String.format("%.2f",dataValue)+"");
                break;

            default:
                return false;
        }
        IndicatorChartFragment.getScrollContainer(this.chartFragment).setScrollingEnabled(false);
        return false;
    }
}
