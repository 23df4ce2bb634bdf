/*
 * Lets the user drag on the chart to pick a price. Each move maps the touch point into the main
 * surface's series area, reads the y-axis value at that height minus axisOffset, and writes it
 * with two decimals into the fragment's SMA edit field. Down and move turn off container
 * scrolling, up turns it back on, and every path returns false so the touch is not consumed.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class PriceLineTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chartFragment;
    public final PointF touchPoint;
    public final IAxis yAxis;
    public final float axisOffset;

    public PriceLineTouchListener(IndicatorChartFragment fragment, PointF pointF, IAxis yAxis, float axisOffset) {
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
                this.touchPoint.set(event.getX(), event.getY());
                IndicatorChartFragment.getMainSurface(this.chartFragment).translatePoint(touchPoint, IndicatorChartFragment.getMainSurface(this.chartFragment).getRenderableSeriesArea());
                // The axis value is cast to Number and widened to double, so the y-axis must
                // return a numeric value.
                double dataValue = ((Number) this.yAxis.getDataValue(this.touchPoint.y - this.axisOffset)).doubleValue();
                IndicatorChartFragment.getSmaEdit(this.chartFragment).setText(String.format("%.2f",dataValue)+"");
                break;

            default:
                return false;
        }
        IndicatorChartFragment.getScrollContainer(this.chartFragment).setScrollingEnabled(false);
        return false;
    }
}
