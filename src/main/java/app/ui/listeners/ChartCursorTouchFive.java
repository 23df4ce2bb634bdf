/*
 * Turns a vertical drag on the chart into an axis value written to stdDevEdit, turning the scroll
 * container off while the finger is down and back on at release.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

/**
 * Moves a chart cursor while dragged and shows the axis value under it.
 */
public class ChartCursorTouchFive implements View.OnTouchListener {
    public final StopPricePercentFragment chart;
    public final PointF point;
    public final IAxis axis;
    public final float offset;

    public ChartCursorTouchFive(StopPricePercentFragment fragment, PointF point, IAxis numAxis9, float sTB) {
        this.chart = fragment;
        this.point = point;
        this.axis = numAxis9;
        this.offset = sTB;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        event.getAction();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Overwrites the PointF passed in at construction.
                point.set(event.getX(), event.getY());
                StopPricePercentFragment.getMainSurface(this.chart).translatePoint(this.point,
                        StopPricePercentFragment.getMainSurface(this.chart).getRenderableSeriesArea());
                // The offset is subtracted from the translated y first: y 120 with offset 20 reads
                // the axis at 100, and 3.14159 becomes "3.14" in the default locale.
                String value = String.format("%.2f", axis.getDataValue(this.point.y - this.offset));
                this.chart.stdDevEdit.setText("" + value);
            // MOVE has no break and falls through here, so every move also keeps scrolling off.
            case MotionEvent.ACTION_DOWN:
                this.chart.scrollContainer.setScrollingEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
                this.chart.scrollContainer.setScrollingEnabled(true);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
