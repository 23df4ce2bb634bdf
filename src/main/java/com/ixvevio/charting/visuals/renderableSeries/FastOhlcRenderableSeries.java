/*
 * Draws an OHLC series, choosing per render pass between bar drawing and the inherited line
 * drawing according to the pixel width of one data point. Bar drawing returns early on zero
 * opacity, on either stroke style being null, or on both being hidden. Otherwise it hands the up
 * and down pens to a palette-aware drawer or passes them straight to the drawing manager. Both
 * paths run inside one beginDraw/endDraw pair set up by internalDraw.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CandlestickHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestOhlcPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastOhlcRenderableSeries extends OhlcRenderableSeriesBase {

    /**
     * Default hit testing uses the candlestick provider, and nearest-point lookup uses the
     * OHLC-specific provider.
     */
    public FastOhlcRenderableSeries() {
        super(
                new OhlcRenderPassData(),
                new CandlestickHitProvider(),
                new NearestOhlcPointProvider());
    }

    public FastOhlcRenderableSeries(OhlcRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    private void drawOhlcBars(IAssetManager2D assetManager, ISeriesDrawingManager drawingManager, OhlcRenderPassData renderData) {
        float opacity = getOpacity();
        if (opacity == 0) {
            return;
        }

        PenStyle strokeUpStyle = getStrokeUpStyle();
        PenStyle strokeDownStyle = getStrokeDownStyle();
        // A null style on either side aborts, even when the other is visible. If both exist and
        // only one is hidden, both pens are still created and drawing proceeds.
        if (strokeUpStyle == null || strokeDownStyle == null) {
            return;
        } else if (!strokeUpStyle.isVisible() && !strokeDownStyle.isVisible()) {
            return;
        }

        IPen2D strokeUpPen = assetManager.createPen(strokeUpStyle, opacity);
        IPen2D strokeDownPen = assetManager.createPen(strokeDownStyle, opacity);

        IDrawingContext drawingContext = DrawingContextHolder.ohlcContext;

        IPaletteProvider paletteProvider = getPaletteProvider();
        if (paletteProvider instanceof IStrokePaletteProvider) {
            // Only IStrokePaletteProvider instances take the palette-drawer path.
            IStrokePaletteProvider strokePaletteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);

            StrokePaletteOhlcDrawer drawer = new StrokePaletteOhlcDrawer(assetManager, strokeUpPen, strokeDownPen, strokeDownPen);
            drawingManager.iterateOhlc(drawingContext, drawer,
                    renderData.xCoords, renderData.openCoords, renderData.highCoords,
                    renderData.lowCoords, renderData.closeCoords, renderData.openValues, renderData.closeValues, strokePaletteProvider,
                    renderData.dataPointWidthPx);
        } else {
            // Both branches pass the open and close values as well as their screen coordinates,
            // together with the point width in pixels.
            drawingManager.iterateOhlc(drawingContext, strokeUpPen, strokeDownPen,
                    renderData.xCoords, renderData.openCoords, renderData.highCoords,
                    renderData.lowCoords, renderData.closeCoords, renderData.openValues, renderData.closeValues,
                    renderData.dataPointWidthPx);
        }
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        OhlcRenderPassData renderData = (OhlcRenderPassData) renderPassData;
        // The manager is looked up from the series services on every draw.
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);

        drawingManager.beginDraw(renderContext, renderData);

        // bars wider than a pixel are drawn as OHLC bars, narrower ones as plain lines
        if (renderData.dataPointWidthPx > 1) {
            // Example: a dataPointWidthPx of 1 or less, such as 0.8, takes the drawAsLines branch;
            // 1.5 draws bars.
            drawOhlcBars(assetManager, drawingManager, renderData);
        } else {
            drawAsLines(assetManager, drawingManager, renderData);
        }

        // Early returns inside drawOhlcBars leave only that helper, so endDraw still runs after
        // them and closes the bracket opened above.
        drawingManager.endDraw();
    }
}
