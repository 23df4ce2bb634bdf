/*
 * Draws XY data as columns that extend from a zero line to each y coordinate. internalUpdate
 * prepares each pass by refreshing the palette provider and storing two values on the current
 * render pass data: the column width in pixels and the pixel position of y zero. internalDraw then
 * renders filled columns when that width exceeds one pixel and plain lines otherwise. In both
 * modes, a palette provider switches drawing to per-column pen and brush objects.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.ColumnHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestColumnPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

public class FastColumnRenderableSeries extends BaseColumnRenderableSeries {
	
	public FastColumnRenderableSeries() {
		this(new ColumnRenderPassData(), new ColumnHitProvider(), new NearestColumnPointProvider());
	}
	
	public FastColumnRenderableSeries(ColumnRenderPassData currentRenderPassData,
							   IHitProvider defaultHitProvider,
							   INearestPointProvider nearestPointProvider) {
		super(currentRenderPassData, defaultHitProvider, nearestPointProvider);
	}

	@Override
	public void internalUpdate(IAssetManager2D assetManager, RenderPassState oldRenderPassState) {
		
		IPaletteProvider paletteProvider = getPaletteProvider();
		
		if (paletteProvider != null) {
			// The palette is refreshed during update, before any draw uses its colors.
			paletteProvider.update();
		}
	
		// Works on the series' current render pass data, which must be a ColumnRenderPassData.
		final ColumnRenderPassData renderPassData = (ColumnRenderPassData) this.getCurrentRenderPassData();
		
		renderPassData.columnPixelWidth = computeColumnPixelWidth(renderPassData);
		// The y calculator's zero coordinate becomes the baseline that every column is drawn from.
		renderPassData.zeroLineCoord = getYZeroCoord(renderPassData.getYCoordinateCalculator());
	}
	
	private float computeColumnPixelWidth(final ColumnRenderPassData renderPassData) {
		final ICoordinateCalculator coordinateCalculator = renderPassData.getXCoordinateCalculator();
		// Minimum pixel spacing between adjacent x coordinates, computed with the x calculator's
		// viewport dimension.
		final double minXSize = DrawingHelper.getMinXSpacing(renderPassData.xCoords, coordinateCalculator.getViewportDimension());
		// Scales that spacing by the data point width; for example, 0.8 times 20 px gives 16 px
		// columns, while 0.8 times 1 px gives 0.8 px and therefore the line mode.
		final double widthDoublePx = getDataPointWidth() * minXSize;

		return (float) widthDoublePx;
	}
	
	@Override
	public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
		final ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
		final ColumnRenderPassData columnRenderPassData = (ColumnRenderPassData) renderPassData;
		
		drawingManager.beginDraw(renderContext, renderPassData);
		
		// Columns are filled only when wider than one pixel; otherwise each column is drawn as a
		// single line.
		if (columnRenderPassData.columnPixelWidth > 1f) {
			drawWithFill(assetManager, drawingManager, columnRenderPassData);
		}
		else {
			drawAsLines(assetManager, drawingManager, columnRenderPassData);
		}
		
		drawingManager.endDraw();
	}
	
	private void drawWithFill(IAssetManager2D assetManager, ISeriesDrawingManager drawingManager, ColumnRenderPassData renderPassData) {
		final float seriesOpacity = getOpacity();

		// A fully transparent series creates no pen or brush and draws nothing.
		if (seriesOpacity == 0f) {
			return;
		}
		
		final PenStyle strokeStyle = getStrokeStyle();
		final BrushStyle fillBrushStyle = getFillBrushStyle();
		
		// Both styles must be set, but only one needs to be visible for drawing to proceed.
		if (strokeStyle == null || fillBrushStyle == null)
			return;
		
		if (strokeStyle.isVisible() || fillBrushStyle.isVisible()) {
			final IPen2D stroke = assetManager.createPen(strokeStyle, seriesOpacity);
			// The brush uses the mapping mode the base class exposes through
			// getFillBrushMappingMode.
			final IBrush2D fillBrush = assetManager.createBrush(fillBrushStyle, getFillBrushMappingMode(), seriesOpacity);
			
			// Filled columns stroke through the fill-and-stroke context, while the line mode uses
			// the lines context.
			final IDrawingContext strokeDrawingContext = DrawingContextHolder.fillAndStrokeContext;
			final IDrawingContext fillDrawingContext = DrawingContextHolder.fillContext;
			
			final IPaletteProvider pProvider = getPaletteProvider();
			
			if (pProvider != null) {
				// Both palette interfaces are derived from the same provider and handed to the
				// manager with the per-column fill and stroke drawers.
				final IStrokePaletteProvider sPaletteProvider = Guard.as(pProvider, IStrokePaletteProvider.class);
				final IFillPaletteProvider fPaletteProvider = Guard.as(pProvider, IFillPaletteProvider.class);
				
				drawingManager.iterateColumns(
						fillDrawingContext,
						new FillPaletteAreaDrawer(assetManager, fillBrush),
						strokeDrawingContext,
						new PaletteStrokePen(assetManager, stroke),
						renderPassData.xCoords,
						renderPassData.yCoords,
						sPaletteProvider,
						fPaletteProvider,
						renderPassData.zeroLineCoord,
						renderPassData.columnPixelWidth);
			}
			else {
				drawingManager.iterateColumns(
					fillDrawingContext,
					fillBrush,
					strokeDrawingContext,
					stroke,
					renderPassData.xCoords,
					renderPassData.yCoords,
					renderPassData.zeroLineCoord,
					renderPassData.columnPixelWidth);
			}			
		}		
	}
	
	private void drawAsLines(IAssetManager2D assetManager, ISeriesDrawingManager drawingManager, ColumnRenderPassData renderPassData) {
		final float seriesOpacity = getOpacity();

		if (seriesOpacity == 0f) {
			return;
		}
		
		final PenStyle strokeStyle = getStrokeStyle();
		
		if (strokeStyle == null)
			return;
				
		// Line mode needs only the stroke, so the fill brush is never read here.
		if (strokeStyle.isVisible()) {
			final IPen2D stroke = assetManager.createPen(strokeStyle, seriesOpacity);
			
			final IDrawingContext strokeDrawingContext = DrawingContextHolder.linesContext;
			
			final IPaletteProvider pProvider = getPaletteProvider();
			
			// Only a stroke palette matters in this mode, since no fill is drawn; any other
			// provider uses the fixed pen.
			if (pProvider instanceof IStrokePaletteProvider) {
				drawingManager.iterateColumnsAsLines(
						strokeDrawingContext,
						new PaletteStrokePen(assetManager, stroke),
						renderPassData.xCoords,
						renderPassData.yCoords,
						(IStrokePaletteProvider) pProvider,
						renderPassData.zeroLineCoord);
			}
			else {
				drawingManager.iterateColumnsAsLines(
						strokeDrawingContext,
						stroke,
						renderPassData.xCoords,
						renderPassData.yCoords,
						renderPassData.zeroLineCoord);
			}			
		}		
	}
}
