/*
 * Same drag-to-value readout as the cursor listener, but against the fragment's price surface,
 * with the result going into the price edit field. A press turns scrolling of the scroll container
 * off and a release turns it back on. Moves do not touch the scroll flag. Each move overwrites the
 * shared touchPoint, so its value only holds until the next event.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.axes.IAxis;

public class ChartZoomTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chartSurface;
    public final PointF touchPoint;
    public final IAxis axis;
    public final float axisOffset;

    public ChartZoomTouchListener(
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
            // Scrolling is off from down until release.
            case MotionEvent.ACTION_MOVE:
                touchPoint.set(event.getX(), event.getY());
                // Coordinates are converted relative to the price surface's series area, not the
                // main surface, so the axis passed in has to belong to the price chart.
                IndicatorChartFragment.getPriceSurface(chartSurface).translatePoint(touchPoint, IndicatorChartFragment.getPriceSurface(chartSurface).getRenderableSeriesArea());
                // The axis returns an Object; the "%.2f" format on the next line needs it to be a
                // floating-point number.
                Object dataValue = axis.getDataValue(touchPoint.y - axisOffset);
                String formattedY = String.format("%.2f", dataValue);
                IndicatorChartFragment.getPriceEdit(chartSurface).setText("" + formattedY);
                break; // scrolling stays disabled while moving
            case MotionEvent.ACTION_UP: {
                IndicatorChartFragment.getScrollContainer(chartSurface).setScrollingEnabled(true);
                break;
            }
        }
        // Not consuming the event lets the underlying view keep handling the gesture as well.
        return false;
    }
}
