/*
 * Base class for column series. It holds the fill brush, the texture mapping mode and the data
 * point width as smart properties, and each change runs the element's invalidate callback. It also
 * adjusts the ranges the axes use. The Y range from the data series is stretched to include the
 * zero line, and the X range is adjusted by DrawingHelper from the point count and data point
 * width. Themes supply the column fill and stroke through setWeakValue, while the public setters
 * use setStrongValue.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Color;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.data.model.IRange;
import com.ixvevio.data.numerics.math.IMath;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public abstract class BaseColumnRenderableSeries extends XyRenderableSeriesBase {
    public final SmartProperty<BrushStyle> fillBrushStyleProperty;
    public final SmartProperty<TextureMappingMode> fillBrushMappingModeProperty;
    public final SmartPropertyDouble dataPointWidthProperty;

    @Override
    public IRange getYRange(ICoordinateCalculator coordinateCalculator, boolean flipCoordinates) {
        // The windowed range is changed in place by includeZeroLine and then returned, so the zero
        // line is part of the result.
        IRange windowedYRange = getDataSeries().getWindowedYRange(coordinateCalculator, flipCoordinates);

        includeZeroLine(windowedYRange);

        return windowedYRange;
    }

    @SuppressWarnings("unchecked")
    private <TY extends Comparable<TY>> void includeZeroLine( IRange<TY> range) {
        IMath math = range.getMath();

        TY zeroLineValue = (TY) math.fromDouble(getZeroLineY());

        TY min = (TY) math.min(range.getMin(), zeroLineValue);
        TY max = (TY) math.max(range.getMax(), zeroLineValue);

        range.setMinMax(min, max);
    }

    public BaseColumnRenderableSeries(XyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        // Defaults are a white solid fill, per-primitive mapping and a data point width of 0.4.
        fillBrushStyleProperty = new SmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(Color.WHITE));
        fillBrushMappingModeProperty = new SmartProperty<TextureMappingMode>(invalidateElementCallback, TextureMappingMode.PerPrimitive);
        dataPointWidthProperty = new SmartPropertyDouble(invalidateElementCallback, 0.4d);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        this.fillBrushStyleProperty.setWeakValue(themeProvider.getDefaultColumnFillStyle());
        this.strokeStyleProperty.setWeakValue(themeProvider.getDefaultColumnLineStyle());
    }

    public final double getDataPointWidth() {
        return dataPointWidthProperty.getValue();
    }

    public final void setDataPointWidth(double value) {
        dataPointWidthProperty.setStrongValue(value);
    }

    public final TextureMappingMode getFillBrushMappingMode() {
        return fillBrushMappingModeProperty.getValue();
    }

    public final void setFillBrushMappingMode(TextureMappingMode value) {
        fillBrushMappingModeProperty.setStrongValue(value);
    }

    public final BrushStyle getFillBrushStyle() {
        return fillBrushStyleProperty.getValue();
    }

    public final void setFillBrushStyle(BrushStyle value) {
        fillBrushStyleProperty.setStrongValue(value);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public IRange getXRange() {
        IRange xRange = super.getXRange();

        // DrawingHelper adjusts the same range object in place from the data series count and the
        // data point width, and that object is returned.
        DrawingHelper.applyDataPointWidth(xRange, getDataSeries().getCount(), getDataPointWidth());

        return xRange;
    }

    @Override
    public int getSeriesColor() {
        BrushStyle brushStyle = getFillBrushStyle();
        // A null fill brush falls back to white, so a series color is always returned.
        return brushStyle != null ? brushStyle.getColor() : Color.WHITE;
    }
}
