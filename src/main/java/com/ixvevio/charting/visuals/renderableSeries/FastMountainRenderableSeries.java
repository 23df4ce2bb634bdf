/*
 * Renders an XY series as a filled area between the line and a zero baseline, with an optional
 * stroke and point markers drawn after the fill. internalUpdate refreshes the palette provider and
 * stores three values in the current MountainRenderPassData: the screen coordinate of Y zero, the
 * digital-line setting and whether NaN gaps close. internalDraw reads all three from the pass data
 * it receives. Area and stroke each run only when their own style is present and visible, inside
 * one beginDraw/endDraw pair. Each switches on its own to a palette-aware drawer when the palette
 * provider implements the matching interface.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.MountainRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CompositeHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LerpXySeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LineHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.MountainHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class FastMountainRenderableSeries extends BaseMountainRenderableSeries {

    /**
     * Default hit testing combines the mountain area, the point markers and the line in one
     * composite provider.
     */
    public FastMountainRenderableSeries() {
        super(
                new MountainRenderPassData(),
                new CompositeHitProvider(
                        new MountainHitProvider(),
                        new PointMarkerHitProvider(),
                        new LineHitProvider()),
                new NearestXyPointProvider());

        // Repeated in the injecting constructor, since this one calls super directly rather than
        // chaining to it.
        setSeriesInfoProvider(new LerpXySeriesInfoProvider());
    }

    public FastMountainRenderableSeries(MountainRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        setSeriesInfoProvider(new LerpXySeriesInfoProvider());
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
        float opacity = getOpacity();
        if (opacity == 0) {
            return;
        }

        PenStyle strokeStyle = getStrokeStyle();
        BrushStyle areaStyle = getAreaStyle();

        // Returns only when both stroke and area are null or hidden. Each block below runs only
        // for its own visible style.
        if ((strokeStyle == null || !strokeStyle.isVisible()) && (areaStyle == null || !areaStyle.isVisible())) {
            // For example, a null stroke with a visible area passes this check: the area block
            // runs, the stroke block is skipped, and point markers are still drawn.
            return;
        }

        MountainRenderPassData renderData = (MountainRenderPassData) renderPassData;
        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);

        drawingManager.beginDraw(renderContext, renderData);

        // brush area
        if (areaStyle != null && areaStyle.isVisible()) {
            IDrawingContext drawingContext = DrawingContextHolder.mountainAreaContext; // use context as area drawer
            // The brush uses TextureMappingMode.PerPrimitive and carries the series opacity.
            IBrush2D areaBrush = assetManager.createBrush(areaStyle, TextureMappingMode.PerPrimitive, opacity);

            boolean isDigitalLine = renderData.isDigitalLine;
            boolean closeGaps = renderData.closeGaps;

            IPaletteProvider paletteProvider = getPaletteProvider();
            // The fill's baseline is the zero-line coordinate computed in internalUpdate, not a
            // value derived here.
            float xAxisDrawAt = renderData.zeroLineCoord;

            // A provider that implements both IFillPaletteProvider and IStrokePaletteProvider is
            // applied to the area here and to the stroke below.
            if (paletteProvider instanceof IFillPaletteProvider) {
                IFillPaletteProvider fillProvider = (IFillPaletteProvider) paletteProvider;

                FillPaletteAreaDrawer paletteAreaBrush = new FillPaletteAreaDrawer(assetManager, areaBrush);
                drawingManager.iterateMountainArea(drawingContext, paletteAreaBrush,
                        renderData.xCoords, renderData.yCoords, fillProvider, isDigitalLine, closeGaps, xAxisDrawAt);
            } else {
                drawingManager.iterateMountainArea(drawingContext, areaBrush,
                        renderData.xCoords, renderData.yCoords, isDigitalLine, closeGaps, xAxisDrawAt);
            }
        }

        // draw stroke
        if (strokeStyle != null && strokeStyle.isVisible()) {
            // Drawn after the area within the same bracket, using the line context rather than the
            // area context.
            IDrawingContext drawingContext = DrawingContextHolder.lineContext;
            IPen2D strokePen = assetManager.createPen(strokeStyle, opacity);

            boolean isDigitalLine = renderData.isDigitalLine;
            boolean closeGaps = renderData.closeGaps;

            IPaletteProvider paletteProvider = getPaletteProvider();
            if (paletteProvider instanceof IStrokePaletteProvider) {
                IStrokePaletteProvider strokeProvider = (IStrokePaletteProvider) paletteProvider;

                PaletteStrokePen paletteStrokePen = new PaletteStrokePen(assetManager, strokePen);
                drawingManager.iterateLines(drawingContext, paletteStrokePen, renderData.xCoords, renderData.yCoords, strokeProvider, isDigitalLine, closeGaps);
            } else {
                drawingManager.iterateLines(drawingContext, strokePen, renderData.xCoords, renderData.yCoords, isDigitalLine, closeGaps);
            }
        }

        drawingManager.endDraw();

        // Markers are drawn even when only the area is visible, because only the combined check
        // above returns early.
        drawPointMarkers(renderContext, assetManager, renderData.xCoords, renderData.yCoords);
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
        IPaletteProvider paletteProvider = this.paletteProvider;
        if (paletteProvider != null) {
            paletteProvider.update();
        }

        MountainRenderPassData mountainRenderPassData = (MountainRenderPassData) getCurrentRenderPassData();
        // Y zero is converted to a screen coordinate with the pass data's own Y coordinate
        // calculator, so it follows the axis used for this pass.
        mountainRenderPassData.zeroLineCoord = getYZeroCoord(mountainRenderPassData.getYCoordinateCalculator());
        mountainRenderPassData.isDigitalLine = isDigitalLine();
        // Only LineDrawMode.ClosedLines closes NaN gaps; the same flag feeds both the area and the
        // stroke pass.
        mountainRenderPassData.closeGaps = getDrawNaNAs() == LineDrawMode.ClosedLines;
    }
}
