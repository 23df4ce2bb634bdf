/*
 * Base class for mountain (area) series. It keeps an area brush and a digital-line flag as smart
 * properties whose changes run the element's invalidate callback, alongside the stroke from the
 * base class. Themes provide the default mountain line and fill through setWeakValue, while the
 * public setters use setStrongValue. The reported series color is taken from the area brush.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Color;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.drawing.common.BrushStyle;

public abstract class BaseMountainRenderableSeries extends XyRenderableSeriesBase {
    public final SmartProperty<BrushStyle> areaStyleProperty;
    public final SmartPropertyBoolean isDigitalLineProperty;

    public BaseMountainRenderableSeries( XyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
        // Unlike the column and band series, these two properties are created without an explicit
        // default value.
        this.areaStyleProperty = new SmartProperty<BrushStyle>(invalidateElementCallback);
        this.isDigitalLineProperty = new SmartPropertyBoolean(invalidateElementCallback);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        this.strokeStyleProperty.setWeakValue(themeProvider.getDefaultMountainLineStyle());
        this.areaStyleProperty.setWeakValue(themeProvider.getDefaultMountainFillStyle());
    }

    public final BrushStyle getAreaStyle() {
        return areaStyleProperty.getValue();
    }

    public final void setAreaStyle(BrushStyle value) {
        areaStyleProperty.setStrongValue(value);
    }

    public final boolean isDigitalLine() {
        return isDigitalLineProperty.getValue();
    }

    public final void setIsDigitalLine(boolean value) {
        isDigitalLineProperty.setStrongValue(value);
    }

    @Override
    public int getSeriesColor() {
        BrushStyle brushStyle = getAreaStyle();
        // With no area brush set, the color falls back to white.
        return brushStyle != null ? brushStyle.getColor() : Color.WHITE;
    }
}
