/*
 * Maps a finger dragged along a chart to a y-axis value and writes it into the owner's
 * longTermMacdEdit field. Each move event converts the touch position into the main surface's
 * series area and subtracts labelOffset. The result is read through the axis and shown with two
 * decimals. The owner's scroll container is held disabled from touch down to touch up, so the drag
 * stays with the chart.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class AxisDragValueListener implements View.OnTouchListener {

    public final IndicatorChartFragment owner;
    /**
     * Scratch point filled from each move event before translation.
     */
    public final PointF point;
    public final IAxis axis;
    public final float labelOffset;


    public AxisDragValueListener(IndicatorChartFragment owner, PointF point, IAxis axis, float labelOffset) {
        this.owner = owner;
        this.point = point;
        this.axis = axis;
        this.labelOffset = labelOffset;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        motionEvent.getAction();
        // Only ACTION_DOWN, ACTION_MOVE and ACTION_UP match exactly; any other raw action code is
        // ignored.
        int actionType = motionEvent.getAction();

        switch (actionType) {

            case MotionEvent.ACTION_DOWN:
            {
                IndicatorChartFragment.getScrollContainer(owner).setScrollingEnabled(false);
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                // Translate the touch point into chart coordinates and show the y-axis value under it
                point.set(motionEvent.getX(), motionEvent.getY());

                // The point is passed in and then read, so the translated coordinates must land in
                // this same object.
                IndicatorChartFragment.getMainSurface(owner).translatePoint(point, IndicatorChartFragment.getMainSurface(owner).getRenderableSeriesArea());

                // Example: a translated y of 90 with labelOffset 10 gives the data value at pixel
                // 80.
                Object yAxisValue = axis.getDataValue(point.y - labelOffset);
                // Rounds to two decimals in the default locale, e.g. 7.005 is shown with two
                // fraction digits.
                String amountDivide = String.format("%.2f", yAxisValue);
                owner.longTermMacdEdit.setText(amountDivide + "");

                IndicatorChartFragment.getScrollContainer(owner).setScrollingEnabled(false);
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                // Only the release re-enables scrolling; the down and move cases both keep it off.
                IndicatorChartFragment.getScrollContainer(owner).setScrollingEnabled(true);
                break;
            }
        }

        // Not consuming the event lets the view's normal touch handling continue.
        return false;
    }
}
