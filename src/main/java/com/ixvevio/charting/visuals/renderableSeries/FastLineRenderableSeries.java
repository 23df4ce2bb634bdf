/*
 * Renders an XY series as a connected line through the ISeriesDrawingManager service, then draws
 * point markers over the same screen coordinates. internalUpdate refreshes the palette provider
 * and copies two values into the current LineRenderPassData: the digital-line setting and the NaN
 * draw mode. internalDraw reads those flags back from the pass data it receives, not from the
 * properties. Drawing stops early when opacity is zero or the stroke is missing or hidden;
 * otherwise it picks a palette-aware pen or the plain pen.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CompositeHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LerpXySeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LineHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastLineRenderableSeries extends XyRenderableSeriesBase {

    /**
     * Built with the inherited invalidateElementCallback; its value reaches drawing only after
     * internalUpdate copies it into the pass data.
     */
    public final SmartPropertyBoolean isDigitalLineProperty = new SmartPropertyBoolean(invalidateElementCallback);

    public FastLineRenderableSeries() {
        // Default wiring: hits are tested against point markers and the line through a composite
        // provider, and the nearest point is found by XY position.
        this(
                new LineRenderPassData(),
                new CompositeHitProvider(
                        new PointMarkerHitProvider(),
                        new LineHitProvider()),
                new NearestXyPointProvider());
    }

    public FastLineRenderableSeries(LineRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        // The default constructor chains here, so every instance uses LerpXySeriesInfoProvider for
        // series info.
        setSeriesInfoProvider(new LerpXySeriesInfoProvider());
    }

    public final boolean isDigitalLine() {
        return this.isDigitalLineProperty.getValue();
    }

    public final void setIsDigitalLine(boolean value) {
        // Stored as a strong value, unlike the weak value that applyThemeProvider writes for the
        // stroke style.
        this.isDigitalLineProperty.setStrongValue(value);
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Only the stroke style is taken from the theme, and it is written as a weak value.
        strokeStyleProperty.setWeakValue(themeProvider.getDefaultLineSeriesStyle());
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        float opacity = getOpacity();
        // Returning here also skips the point markers, so a fully transparent series draws nothing
        // at all.
        if (opacity == 0) {
            return;
        }

        PenStyle strokeStyle = getStrokeStyle();
        // A null or hidden stroke skips the markers too, not just the line.
        if (strokeStyle == null || !strokeStyle.isVisible()) {
            return;
        }

        // The cast requires pass data of type LineRenderPassData; any other type throws
        // ClassCastException.
        LineRenderPassData renderData = (LineRenderPassData) renderPassData;

        IDrawingContext drawingContext = DrawingContextHolder.lineContext;
        IPen2D strokePen = assetManager.createPen(strokeStyle, opacity);
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);

        drawingManager.beginDraw(renderContext, renderData);

        boolean isDigitalLine = renderData.isDigitalLine;
        boolean closeGaps = renderData.closeGaps;

        IPaletteProvider paletteProvider = getPaletteProvider();
        // instanceof is false for null, so a missing palette provider, or one that is not a stroke
        // provider, falls to the plain pen branch.
        if (paletteProvider instanceof IStrokePaletteProvider) {
            IStrokePaletteProvider strokeProvider = (IStrokePaletteProvider) paletteProvider;

            PaletteStrokePen paletteStrokePen = new PaletteStrokePen(assetManager, strokePen);
            drawingManager.iterateLines(drawingContext, paletteStrokePen, renderData.xCoords, renderData.yCoords, strokeProvider, isDigitalLine, closeGaps);
        } else {
            drawingManager.iterateLines(drawingContext, strokePen, renderData.xCoords, renderData.yCoords, isDigitalLine, closeGaps);
        }

        drawingManager.endDraw();

        // Markers are drawn after endDraw, outside the manager's begin/end bracket, using the same
        // coordinate arrays as the line.
        drawPointMarkers(renderContext, assetManager, renderData.xCoords, renderData.yCoords);
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {

        IPaletteProvider paletteProvider = this.paletteProvider;
        if (paletteProvider != null) {
            paletteProvider.update();
        }

        LineRenderPassData lineRenderPassData = (LineRenderPassData) getCurrentRenderPassData();
        lineRenderPassData.isDigitalLine = isDigitalLine();
        // closeGaps is true only for LineDrawMode.ClosedLines; every other NaN draw mode leaves
        // gaps open.
        lineRenderPassData.closeGaps = getDrawNaNAs() == LineDrawMode.ClosedLines;
    }
}
