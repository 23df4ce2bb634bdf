/*
 * Turns a drag on the chart into an exit price. While a finger is down, the fragment's scroll
 * container stops scrolling. Each move maps the touch point into the candle surface's series area,
 * turns its y, minus offset, into a value on the given axis, and writes that value into the exit
 * price field.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;

public class ExitPriceTouchListener implements View.OnTouchListener {

    public final StopPricePercentFragment chart;
    public final PointF point;
    public final IAxis policy;
    public final float offset;

    public ExitPriceTouchListener(StopPricePercentFragment chart, PointF point, IAxis policy, float offset) {
        this.chart = chart;
        this.point = point;
        this.policy = policy;
        this.offset = offset;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Turning scrolling off on press keeps the scroll container from taking over the
                // drag; release turns it back on.
                this.chart.scrollContainer.setScrollingEnabled(false);
                break;
            case MotionEvent.ACTION_UP:
                this.chart.scrollContainer.setScrollingEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                this.point.set(event.getX(), event.getY());
                IxveVioSurface surface = this.chart.candleSurface;
                surface.translatePoint(point, surface.getRenderableSeriesArea());

                // A data value of 101.257, for example, is shown as 101.26.
                @SuppressLint("DefaultLocale") String value = String.format("%.2f", this.policy.getDataValue(point.y - offset));
                this.chart.priceExitEdit.setText("" + value);
                this.chart.scrollContainer.setScrollingEnabled(false);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
