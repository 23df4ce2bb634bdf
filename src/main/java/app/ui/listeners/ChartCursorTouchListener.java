/*
 * Turns a finger drag over the main chart into a value readout. On each move the raw touch
 * position goes into the shared touchPoint and is converted into the chart's series-area
 * coordinates. The given axis then maps the adjusted height to a data value, which is written with
 * two decimals into the fragment's SAR edit field. Scrolling of the fragment's scroll container is
 * off on press and on every move, and back on at release, so the container does not take over a
 * vertical drag.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class ChartCursorTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chartSurface;
    public final PointF touchPoint;
    public final IAxis axis;
    /**
     * Pixel offset subtracted from the translated y before the axis lookup, for example a
     * translated y of 120 with an offset of 20 reads the value at 100.
     */
    public final float axisOffset;

    public ChartCursorTouchListener(
            IndicatorChartFragment chartSurface, PointF touchPoint, IAxis axis, float axisOffset) {
        this.chartSurface = chartSurface;
        this.touchPoint = touchPoint;
        this.axis = axis;
        this.axisOffset = axisOffset;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                IndicatorChartFragment.getScrollContainer(chartSurface).setScrollingEnabled(false);
                break;
            case MotionEvent.ACTION_MOVE: {
                touchPoint.set(event.getX(), event.getY());
                // translatePoint rewrites touchPoint in place against the renderable series area,
                // so the raw coordinates must be set first.
                IndicatorChartFragment.getMainSurface(chartSurface).translatePoint(touchPoint, IndicatorChartFragment.getMainSurface(chartSurface).getRenderableSeriesArea());
                Object dataValue = axis.getDataValue(touchPoint.y - axisOffset);
                String formattedY = String.format("%.2f", dataValue);
                IndicatorChartFragment.getSarEdit(chartSurface).setText("" + formattedY);
                IndicatorChartFragment.getScrollContainer(chartSurface).setScrollingEnabled(false);
                break;
            }
            case MotionEvent.ACTION_UP: {
                IndicatorChartFragment.getScrollContainer(chartSurface).setScrollingEnabled(true);
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
