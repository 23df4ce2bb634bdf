/*
 * Renders OHLC data as candlesticks, choosing each pass between full candles when a data point is
 * wider than one pixel and a line rendering otherwise. Up and down candles each get their own pen
 * and brush, built from style properties at series opacity, with theme defaults filling in unset
 * fill styles. With a palette provider, fills and strokes go through per-candle action objects
 * that receive the palette interfaces; without one, the fixed pens and brushes are passed straight
 * to the drawing manager. beginDraw and endDraw bracket both paths.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.CandlestickHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestOhlcPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

public class FastCandlestickRenderableSeries extends OhlcRenderableSeriesBase {
	
	/**
	 * Up candles default to a fully transparent fill, so unless this changes only their stroke
	 * shows.
	 */
	public final SmartProperty<BrushStyle> fillUpBrushStyleProperty = new SmartProperty<>(invalidateElementCallback, new SolidBrushStyle(0x00000000));
	/**
	 * Down candles default to an opaque solid fill.
	 */
	public final SmartProperty<BrushStyle> fillDownBrushStyleProperty = new SmartProperty<>(invalidateElementCallback, new SolidBrushStyle(0xff4682b4));
	
	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		super.applyThemeProvider(themeProvider);
		// Theme defaults are applied with setWeakValue, while the public setters use
		// setStrongValue.
		fillDownBrushStyleProperty.setWeakValue(themeProvider.getDefaultCandleFillDownStyle());
		fillUpBrushStyleProperty.setWeakValue(themeProvider.getDefaultCandleFillUpStyle());
	}
	
	public FastCandlestickRenderableSeries() {
		this(new OhlcRenderPassData(), new CandlestickHitProvider(), new NearestOhlcPointProvider());
	}
	
	public FastCandlestickRenderableSeries(OhlcRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
		super(currentRenderPassData, hitProvider, nearestPointProvider);
	}	
	
	@Override
	public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
		// The pass data must be an OhlcRenderPassData; the drawing manager is fetched from the
		// series services.
		final OhlcRenderPassData ohlcRenderPassData = (OhlcRenderPassData) renderPassData;
		final ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
		
		drawingManager.beginDraw(renderContext, ohlcRenderPassData);
		
		// Candle bodies need more than one pixel per point; for example, a width of 0.8 px takes
		// the line branch instead.
		if (ohlcRenderPassData.dataPointWidthPx > 1f) {
			drawCandlesticks(assetManager, drawingManager, ohlcRenderPassData);
		}
		else {
			drawAsLines(assetManager, drawingManager, ohlcRenderPassData);
		}
		
		drawingManager.endDraw();
	}

	private void drawCandlesticks(IAssetManager2D assetManager, ISeriesDrawingManager drawingManager, OhlcRenderPassData renderPassData) {
		final float seriesOpacity = getOpacity();

		// A fully transparent series skips pen and brush creation along with all iteration.
		if (seriesOpacity == 0f) {
			return;
		}
		
		final PenStyle strokeUpStyle = getStrokeUpStyle();
		final PenStyle strokeDownStyle = getStrokeDownStyle();
		
		final BrushStyle fillUpBrushStyle = getFillUpBrushStyle();
		final BrushStyle fillDownBrushStyle = getFillDownBrushStyle();
		
		// All four styles must be set, or no candles are drawn at all.
		if (strokeUpStyle == null || strokeDownStyle == null || fillUpBrushStyle == null || fillDownBrushStyle == null)
			return;
		
		// Drawing is skipped only when every one of the four styles is invisible; a single visible
		// style is enough to proceed.
		if (!strokeUpStyle.isVisible() && !strokeDownStyle.isVisible() && !fillUpBrushStyle.isVisible() && !fillDownBrushStyle.isVisible())
			return;
		
		// Pens and brushes are created per pass with series opacity folded in.
		final IPen2D upStroke = assetManager.createPen(strokeUpStyle, seriesOpacity);
		final IPen2D downStroke = assetManager.createPen(strokeDownStyle, seriesOpacity);
		
		// PerPrimitive mapping is requested for both fills, tying brush mapping to each candle
		// body.
		final IBrush2D upFill = assetManager.createBrush(fillUpBrushStyle, TextureMappingMode.PerPrimitive, seriesOpacity);
		final IBrush2D downFill = assetManager.createBrush(fillDownBrushStyle, TextureMappingMode.PerPrimitive, seriesOpacity);
				
		// Strokes and fills use separate shared drawing contexts from DrawingContextHolder.
		final IDrawingContext strokeDrawingContext = DrawingContextHolder.linesContext;
		final IDrawingContext fillDrawingContext = DrawingContextHolder.fillContext;
		
		final IPaletteProvider pProvider = getPaletteProvider();
		
		if (pProvider != null) {
			// The palette provider is converted to both the stroke and the fill palette interface,
			// and both results are passed to the manager together with the per-candle fill and
			// stroke actions.
			final IStrokePaletteProvider sPaletteProvider = Guard.as(pProvider, IStrokePaletteProvider.class);
			final IFillPaletteProvider fPaletteProvider = Guard.as(pProvider, IFillPaletteProvider.class);
			
			drawingManager.iterateCandlestisks(
					fillDrawingContext,
					new CandlestickFillAction(assetManager, upFill, downFill, downFill),
					strokeDrawingContext,
					new StrokePaletteOhlcDrawer(assetManager, upStroke, downStroke, downStroke),
					renderPassData.xCoords,
					renderPassData.openCoords, renderPassData.highCoords, renderPassData.lowCoords, renderPassData.closeCoords,
					renderPassData.openValues, renderPassData.closeValues,
					fPaletteProvider,
					sPaletteProvider,
					renderPassData.dataPointWidthPx
			);
		}
		else {
			// Without a palette, the fixed up and down brushes and pens are handed over directly.
			drawingManager.iterateCandlestisks(
					fillDrawingContext,
					upFill,
					downFill,
					strokeDrawingContext,
					upStroke,
					downStroke,
					renderPassData.xCoords,
					renderPassData.openCoords, renderPassData.highCoords, renderPassData.lowCoords, renderPassData.closeCoords,
					renderPassData.openValues, renderPassData.closeValues,
					renderPassData.dataPointWidthPx
			);
		}
	}

	public final BrushStyle getFillUpBrushStyle() {
		return fillUpBrushStyleProperty.getValue();
	}

	public final void setFillUpBrushStyle(BrushStyle fillUpBrushStyle) {
		this.fillUpBrushStyleProperty.setStrongValue(fillUpBrushStyle);
	}

	public final BrushStyle getFillDownBrushStyle() {
		return fillDownBrushStyleProperty.getValue();
	}

	public final void setFillDownBrushStyle(BrushStyle fillDownBrushStyle) {
		this.fillDownBrushStyleProperty.setStrongValue(fillDownBrushStyle);
	}
}
