/*
 * Draws each data point as a vertical line from the Y zero line to the point's Y coordinate, then
 * draws point markers at the points. internalUpdate refreshes the palette provider and stores the
 * zero line's pixel coordinate in the ImpulseRenderPassData. internalDraw then uses that
 * coordinate as the base of every line. A stroke palette provider switches drawing to a per-point
 * pen, and the theme supplies a weak default stroke style.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ImpulseRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CompositeHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ImpulseHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestHorizontalPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Render series as impulse
 */
public class FastImpulseRenderableSeries extends XyRenderableSeriesBase {

    /**
     * Hit testing combines an impulse line hit provider with a point marker hit provider, so
     * either a line or a marker can be hit.
     */
    public FastImpulseRenderableSeries() {
        super(new ImpulseRenderPassData(),
                new CompositeHitProvider(new ImpulseHitProvider(), new PointMarkerHitProvider()),
                new NearestHorizontalPointProvider());
    }

    public FastImpulseRenderableSeries(ImpulseRenderPassData currentRenderPassData, IHitProvider hitTestProvider, INearestPointProvider nearestPointProvider) {
        super(currentRenderPassData, hitTestProvider, nearestPointProvider);
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        float opacity = getOpacity();
        // A zero opacity returns before any lines or markers are drawn.
        if (opacity == 0)
            return;

        ImpulseRenderPassData impulseRenderPassData = (ImpulseRenderPassData) renderPassData;

        PenStyle strokeStyle = this.getStrokeStyle();
        // With a null or invisible stroke the lines are skipped, but point markers are still drawn
        // below.
        if (strokeStyle != null && strokeStyle.isVisible()) {
            IPen2D pen = assetManager.createPen(strokeStyle, opacity);

            final ISeriesDrawingManager seriesDrawingManager = this.getServices().getService(ISeriesDrawingManager.class);
            seriesDrawingManager.beginDraw(renderContext, impulseRenderPassData);

            IDrawingContext drawingContext = DrawingContextHolder.drawingContext;
            IPaletteProvider paletteProvider = getPaletteProvider();
            // Only a palette provider implementing IStrokePaletteProvider changes line colors. It
            // does so through PaletteStrokePen, which wraps the base pen; any other provider falls
            // back to the single pen.
            if (paletteProvider instanceof IStrokePaletteProvider) {
                seriesDrawingManager.iterateColumnsAsLines(drawingContext, new PaletteStrokePen(assetManager, pen), impulseRenderPassData.xCoords, impulseRenderPassData.yCoords, (IStrokePaletteProvider) paletteProvider, impulseRenderPassData.zeroLineCoord);
            } else {
                seriesDrawingManager.iterateColumnsAsLines(drawingContext, pen, impulseRenderPassData.xCoords, impulseRenderPassData.yCoords, impulseRenderPassData.zeroLineCoord);
            }

            seriesDrawingManager.endDraw();
        }

        // Markers use the same pass coordinates and are drawn outside the stroke check.
        drawPointMarkers(renderContext, assetManager, impulseRenderPassData.xCoords, impulseRenderPassData.yCoords);
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
        if(paletteProvider != null)
            paletteProvider.update();

        ImpulseRenderPassData impulseRenderPassData = (ImpulseRenderPassData) getCurrentRenderPassData();
        // Computed during update because internalDraw reads zeroLineCoord as the start of each
        // line.
        impulseRenderPassData.zeroLineCoord = getYZeroCoord(impulseRenderPassData.getYCoordinateCalculator());
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Set as a weak value, so a stroke style set on the property can take precedence over the
        // theme's column line style.
        strokeStyleProperty.setWeakValue(themeProvider.getDefaultColumnLineStyle());
    }
}
