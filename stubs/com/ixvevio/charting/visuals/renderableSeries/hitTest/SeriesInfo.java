// Stand-in for the chart library's SeriesInfo, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. What tooltips and legends show
// of a series: its name, colour and the values of a hit point.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class SeriesInfo {
    public final IRenderableSeries renderableSeries;
    public String seriesName;
    public int seriesColor;
    public boolean isHit;
    public boolean isWithinDataBounds;
    public int pointSeriesIndex = -1;
    public double xValue = Double.NaN;
    public double yValue = Double.NaN;
    public float xCoordinate = Float.NaN;
    public float yCoordinate = Float.NaN;

    public SeriesInfo(IRenderableSeries renderableSeries) {
        this.renderableSeries = renderableSeries;
        update();
    }

    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    /** Refreshes the name and colour from the series. */
    public void update() {
        seriesName = renderableSeries.getDataSeries() != null ? renderableSeries.getDataSeries().getSeriesName() : null;
        seriesColor = renderableSeries.getSeriesColor();
    }

    public void update(HitTestInfo hitTestInfo, boolean interpolate) {
        update();
        isHit = hitTestInfo.isHit;
        isWithinDataBounds = hitTestInfo.isWithinDataBounds;
        pointSeriesIndex = hitTestInfo.pointSeriesIndex;
        xValue = hitTestInfo.xValue;
        yValue = hitTestInfo.yValue;
        xCoordinate = hitTestInfo.xCoordinate;
        yCoordinate = hitTestInfo.yCoordinate;
    }

    public void clear() {
        isHit = false;
        isWithinDataBounds = false;
        pointSeriesIndex = -1;
        xValue = Double.NaN;
        yValue = Double.NaN;
        xCoordinate = Float.NaN;
        yCoordinate = Float.NaN;
    }

    public CharSequence getFormattedXValue() {
        return format(renderableSeries.getXAxis(), xValue);
    }

    public CharSequence getFormattedYValue() {
        return format(renderableSeries.getYAxis(), yValue);
    }

    private static CharSequence format(IAxis axis, double value) {
        if (axis != null && axis.getLabelProvider() != null) return axis.getLabelProvider().formatCursorLabel(value);
        return String.valueOf(value);
    }
}
