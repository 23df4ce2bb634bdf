/*
 * Turns a finger dragged over an indicator chart into a data value. While the finger is down, the
 * outer scroll container is locked. Each move maps the touch point through the chart surface and
 * the given axis into a number shown in an edit field. Lifting the finger unlocks scrolling again.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class ChartTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chart;

    public final PointF point;
    public final IAxis axis;
    public final float offset;

    public ChartTouchListener(IndicatorChartFragment chart, PointF point, IAxis axis, float offset) {
        this.chart = chart;

        this.point = point;
        this.axis = axis;
        this.offset = offset;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MotionEvent mEvent = event;
        mEvent.getAction();

        switch (mEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                IndicatorChartFragment.getScrollContainer(this.chart).setScrollingEnabled(false);
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after this listener.
                return false;
            case MotionEvent.ACTION_MOVE:
                // The point passed to the constructor is overwritten in place on every move, then
                // translated into the coordinates of the renderable series area.
                this.point.set(mEvent.getX(), mEvent.getY());
                IndicatorChartFragment.getMainSurface(this.chart).translatePoint(this.point, IndicatorChartFragment.getMainSurface(this.chart).getRenderableSeriesArea());

                // The offset is subtracted in pixel space before the axis converts to a data
                // value. The format uses the default locale, so 7.5 becomes "7.50" but the
                // separator may be a comma.
                String formattedY = String.format("%.2f", this.axis.getDataValue(this.point.y - this.offset));
                IndicatorChartFragment.getRocEdit(this.chart).setText("" + formattedY);
                IndicatorChartFragment.getScrollContainer(this.chart).setScrollingEnabled(false);
                return false;
            case MotionEvent.ACTION_UP:
                IndicatorChartFragment.getScrollContainer(this.chart).setScrollingEnabled(true);
                return false;
        }
        // Actions other than down, move and up change nothing, so the scroll container keeps
        // whatever state it had.
        return false;
    }
}
