package app.ui.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;

/**
 * Indicator chart: dragging on a surface writes the value under the finger into the indicator's
 * edit field, and parent scrolling is paused while the finger is down. Each chart's listener
 * names its surface and field.
 */
public class EditValueTouchListener implements View.OnTouchListener {
    public final IndicatorChartFragment chart;
    public final PointF touchPoint;
    public final IAxis axis;
    public final float axisOffset;
    public final EditText edit;
    public final IxveVioSurface surface;

    public EditValueTouchListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos, EditText edit, IxveVioSurface surface) {
        this.chart = chart;
        this.touchPoint = touchPoint;
        this.axis = axis;
        axisOffset = topHandlePos;
        this.edit = edit;
        this.surface = surface;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (event.getAction()) {
            case 0:
                break;
            case 1:
                this.chart.scrollContainer.setScrollingEnabled(true);
                return false;
            case 2:
                this.touchPoint.set(event.getX(), event.getY());
                this.surface.translatePoint(this.touchPoint, this.surface.getRenderableSeriesArea());
                String formatted = String.format("%.2f", this.axis.getDataValue(this.touchPoint.y - this.axisOffset));
                this.edit.setText("" + formatted);
                break;
            default:
                return false;
        }
        this.chart.scrollContainer.setScrollingEnabled(false);
        return false;
    }
}
