package app.ui.listeners;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.axes.IAxis;

/** Indicator chart: a drag writes the value under the finger into volumeEdit. */
public class FragmentChartDragListener extends EditValueTouchListener {

    public FragmentChartDragListener(IndicatorChartFragment chart, PointF touchPoint, IAxis axis, float topHandlePos) {
        super(chart, touchPoint, axis, topHandlePos, chart.volumeEdit, IndicatorChartFragment.getVolumeSurface(chart));
    }
}
