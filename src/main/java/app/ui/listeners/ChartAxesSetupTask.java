package app.ui.listeners;

import java.util.Collections;

import app.chart.zoom.ZoomModifier;

import com.ixvevio.charting.visuals.axes.AxisBase;

/**
 * Puts the volume chart's axes on its surface; run through UpdateSuspender, so the surface redraws
 * once when it returns. The zoom modifier is already on the surface.
 */
public class ChartAxesSetupTask implements Runnable {
    public final IndicatorChartFragment fragment;
    public final AxisBase xAxis;
    public final AxisBase yAxis;
    public final ZoomModifier zoomModifier;

    public ChartAxesSetupTask(IndicatorChartFragment fragment, AxisBase xAxis, AxisBase yAxis, ZoomModifier zoomModifier) {
        this.fragment = fragment;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.zoomModifier = zoomModifier;
    }

    @Override
    public void run() {
        Collections.addAll(IndicatorChartFragment.getVolumeSurface(fragment).getXAxes(), xAxis);
        Collections.addAll(IndicatorChartFragment.getVolumeSurface(fragment).getYAxes(), yAxis);
    }
}
