/*
 * Band series that fills the area between two Y lines sharing the same X values and strokes each
 * line. Smart properties hold the Y1 stroke, both fills and the digital-line flag, and changes run
 * the element's invalidate callback. internalUpdate copies the digital-line and gap-closing
 * settings into BandRenderPassData. internalDraw then reads them back from that pass data and
 * draws the band fill first, then both lines, then point markers on both lines.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Color;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.BandRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BandHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CompositeHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.LerpBandSeriesInfoProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PointMarkerHitProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class FastBandRenderableSeries extends XyyRenderableSeriesBase {
    public final SmartPropertyBoolean isDigitalLineProperty;
    public final SmartProperty<PenStyle> strokeY1StyleProperty;
    public final SmartProperty<BrushStyle> fillY1BrushStyleProperty;
    public final SmartProperty<BrushStyle> fillBrushStyleProperty;

    public FastBandRenderableSeries() {
        // Default wiring: hit tests combine the point-marker and band-area providers, and
        // nearest-point lookups use the XYY provider.
        this( new BandRenderPassData(),  new CompositeHitProvider(new PointMarkerHitProvider(), new BandHitProvider()), new NearestXyyPointProvider());
    }

    public FastBandRenderableSeries( BandRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);

        // Defaults are a non-digital line, the default pen for the Y1 line, and white solid fills
        // for both bands.
        this.isDigitalLineProperty = new SmartPropertyBoolean(invalidateElementCallback, false);
        this.strokeY1StyleProperty = new SmartProperty<PenStyle>(invalidateElementCallback, SolidPenStyle.DEFAULT_PEN_STYLE);
        this.fillY1BrushStyleProperty = new SmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(Color.WHITE));
        this.fillBrushStyleProperty = new SmartProperty<BrushStyle>(invalidateElementCallback, new SolidBrushStyle(Color.WHITE));

        setSeriesInfoProvider(new LerpBandSeriesInfoProvider());
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        // Themes fill the main stroke and main fill from the down-band styles, and the Y1 stroke
        // and Y1 fill from the up-band styles, all through setWeakValue.
        this.strokeStyleProperty.setWeakValue(themeProvider.getDefaultDownBandLineStyle());
        this.strokeY1StyleProperty.setWeakValue(themeProvider.getDefaultUpBandLineStyle());

        this.fillBrushStyleProperty.setWeakValue(themeProvider.getDefaultDownBandFillStyle());
        this.fillY1BrushStyleProperty.setWeakValue(themeProvider.getDefaultUpBandFillStyle());
    }

    public final boolean isDigitalLine() {
        return isDigitalLineProperty.getValue();
    }

    public final void setIsDigitalLine(boolean value) {
        isDigitalLineProperty.setStrongValue(value);
    }

    public final PenStyle getStrokeY1Style() {
        return strokeY1StyleProperty.getValue();
    }

    public final void setStrokeY1Style(PenStyle value) {
        strokeY1StyleProperty.setStrongValue(value);
    }

    public final BrushStyle getFillY1BrushStyle() {
        return fillY1BrushStyleProperty.getValue();
    }

    public final void setFillY1BrushStyle(BrushStyle value) {
        fillY1BrushStyleProperty.setStrongValue(value);
    }

    public final BrushStyle getFillBrushStyle() {
        return fillBrushStyleProperty.getValue();
    }

    public final void setFillBrushStyle(BrushStyle value) {
        fillBrushStyleProperty.setStrongValue(value);
    }

    @Override
    public int getSeriesColor() {
        BrushStyle brushStyle = getFillBrushStyle();
        // The series color comes from the main fill brush, or white when that brush is null.
        return brushStyle != null ? brushStyle.getColor() : Color.WHITE;
    }

    @Override
    public void internalDraw( IRenderContext2D renderContext,  IAssetManager2D assetManager,  ISeriesRenderPassData renderPassData) {
        float opacity = getOpacity();

        // A fully transparent series skips drawing entirely.
        if (opacity == 0f) {
            return;
        }

        PenStyle strokeStyle = getStrokeStyle();
        BrushStyle fillBrushStyle = getFillBrushStyle();
        PenStyle strokeY1Style = getStrokeY1Style();
        BrushStyle fillY1BrushStyle = getFillY1BrushStyle();

        // Drawing is also skipped when none of the two pens and two brushes is both set and
        // visible. A single visible style is enough to proceed.
        if (!(strokeStyle != null && strokeStyle.isVisible())
                && !(fillBrushStyle != null && fillBrushStyle.isVisible())
                && !(strokeY1Style != null && strokeY1Style.isVisible())
                && !(fillY1BrushStyle != null && fillY1BrushStyle.isVisible())) {
            return;
        }

        BandRenderPassData currentRenderPass = (BandRenderPassData) renderPassData;

        IDrawingContext lineDrawingContext = DrawingContextHolder.lineContext;
        IDrawingContext fillDrawingContext = DrawingContextHolder.fillContext;

        ISeriesDrawingManager drawingHelper = getServices().getService(ISeriesDrawingManager.class);
        // beginDraw must come before the iterate calls and endDraw after them; point markers are
        // drawn only after endDraw.
        drawingHelper.beginDraw(renderContext, currentRenderPass);

        // These flags are read from the render pass data that internalUpdate filled, not from the
        // properties, so a property change reaches drawing only after an update pass.
        final boolean isDigitalLine = currentRenderPass.isDigitalLine;
        final boolean closeGaps = currentRenderPass.closeGaps;
        final boolean invertYCoords = currentRenderPass.getYCoordinateCalculator().hasFlippedCoordinates();

        // Both band brushes use per-primitive texture mapping and are built with the series
        // opacity, as are the pens below.
        IBrush2D upBrush = assetManager.createBrush(fillBrushStyle, TextureMappingMode.PerPrimitive, opacity);
        IBrush2D downBrush = assetManager.createBrush(fillY1BrushStyle, TextureMappingMode.PerPrimitive, opacity);

        // The fill is drawn before the lines so the strokes appear on top of it.
        drawingHelper.iterateBandArea(fillDrawingContext, upBrush, downBrush, currentRenderPass.xCoords, currentRenderPass.yCoords, currentRenderPass.y1Coords,
                isDigitalLine, closeGaps, invertYCoords);

        IPen2D upPen = assetManager.createPen(strokeStyle, opacity);
        IPen2D downPen = assetManager.createPen(strokeY1Style, opacity);

        // Each line is iterated separately over the same X coordinates: Y with the main stroke,
        // then Y1 with the Y1 stroke.
        drawingHelper.iterateLines(lineDrawingContext, upPen, currentRenderPass.xCoords, currentRenderPass.yCoords, isDigitalLine, closeGaps);
        drawingHelper.iterateLines(lineDrawingContext, downPen, currentRenderPass.xCoords, currentRenderPass.y1Coords, isDigitalLine, closeGaps);

        drawingHelper.endDraw();

        // Markers are placed on both lines, which share the X coordinates.
        drawPointMarkers(renderContext, assetManager, currentRenderPass.xCoords, currentRenderPass.yCoords);
        drawPointMarkers(renderContext, assetManager, currentRenderPass.xCoords, currentRenderPass.y1Coords);
    }

    @Override
    public void internalUpdate( IAssetManager2D assetManager, RenderPassState renderPassState) {
        // The palette provider, when one is set, is updated before the pass data is filled.
        if (this.paletteProvider != null) {
            this.paletteProvider.update();
        }

        BandRenderPassData currentRenderPassData = (BandRenderPassData) getCurrentRenderPassData();

        currentRenderPassData.isDigitalLine = isDigitalLine();
        // Gaps are closed only when NaN values are drawn as closed lines; any other LineDrawMode
        // leaves closeGaps false.
        currentRenderPassData.closeGaps = getDrawNaNAs() == LineDrawMode.ClosedLines;
    }
}
