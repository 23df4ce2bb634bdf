/*
 * Draws each data point as a bubble by stamping one pre-rendered oval texture at the pass's x and
 * y coordinates, with the z coordinates handed to the drawing manager alongside. The texture lives
 * in the asset manager under textureId and is redrawn only when it is first created or when the
 * combined stroke and fill style hash differs from lastStyleHash, which persists across passes.
 * When the palette provider is a fill palette, drawing goes through a color provider cached under
 * providerId. internalUpdateRenderPassData copies the autoZRange and zScaleFactor settings into
 * the render pass data so the drawing side can use them.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BubbleHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestBubblePointProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ICanvasTexture2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.utility.AssetManagerUtil;

public class FastBubbleRenderableSeries extends XyzRenderableSeriesBase {
	
	/**
	 * Side length of the square bubble texture. The same value sizes the texture lookup, the fill
	 * paint bounds and the palette color provider.
	 */
	public static final int MAX_BUBBLE_SIZE_IN_PIXELS = 300;
	
	/**
	 * Each property below invokes invalidateElementCallback when changed; the z-range setting
	 * defaults to true and the scale factor to 1.0.
	 */
	public final SmartPropertyBoolean autoZRangeProperty = new SmartPropertyBoolean(invalidateElementCallback, true);
	/**
	 * Defaults to an opaque white solid fill, the same color getSeriesColor reports when the style
	 * is null.
	 */
	public final SmartProperty<BrushStyle> bubbleBrushStyleProperty = new SmartProperty<>(invalidateElementCallback, new SolidBrushStyle(0xffffffff));
	public final SmartPropertyDouble zScaleFactorProperty = new SmartPropertyDouble(invalidateElementCallback, 1.0);

	/**
	 * Keys under which this series stores its texture and its palette color provider in the asset
	 * manager, so later passes can find them again.
	 */
	public final ResourceId textureId = new ResourceId();
	public final ResourceId providerId = new ResourceId();

	public final BubblePaints bubblePaints = new BubblePaints();

	/**
	 * Hash of the styles last rendered into the texture. It is compared against the current hash
	 * on every draw to decide whether the texture must be repainted.
	 */
	public int lastStyleHash = 0;
	
	/**
	 * Combines both style hashes with a 31 multiplier, wrapping on int overflow; for example,
	 * stroke hash 2 and brush hash 5 give 2 * 31 + 5 = 67. Both arguments must be non-null, which
	 * internalDraw checks before calling.
	 */
	public static int styleHash(PenStyle strokeStyle, BrushStyle bubbleBrushStyle) {
		return strokeStyle.hashCode() * 31 + bubbleBrushStyle.hashCode();
	}
	
	public FastBubbleRenderableSeries() {
		this(new BubbleRenderPassData(), new BubbleHitProvider(), new NearestBubblePointProvider());
	}
	
	public FastBubbleRenderableSeries(BubbleRenderPassData currentRenderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
		super(currentRenderPassData, hitProvider, nearestPointProvider);
	}

	@Override
	public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {
		final float seriesOpacity = getOpacity();

		// A fully transparent series draws nothing, so texture work and iteration are skipped
		// entirely.
		if (seriesOpacity == 0f)
			return;

		final PenStyle strokeStyle = getStrokeStyle();
		final BrushStyle bubbleBrushStyle = getBubbleBrushStyle();

		if (strokeStyle == null || bubbleBrushStyle == null)
			return;
		
		// Work proceeds only if at least one of the stroke or the fill would actually show.
		if (strokeStyle.isVisible() || bubbleBrushStyle.isVisible()) {
			ICanvasTexture2D texture = AssetManagerUtil.tryGetTextureWithSize(assetManager, textureId,
					MAX_BUBBLE_SIZE_IN_PIXELS, MAX_BUBBLE_SIZE_IN_PIXELS, ICanvasTexture2D.class);
			
			// A null lookup result is treated as no reusable texture, which forces both creation
			// and a repaint below.
			final boolean isNewTexture = texture == null;
			if (isNewTexture) {
				texture = assetManager.createCanvasTexture(MAX_BUBBLE_SIZE_IN_PIXELS, MAX_BUBBLE_SIZE_IN_PIXELS);
				// Storing the new texture lets the next pass find it through the same textureId
				// lookup.
				assetManager.storeResource(textureId, texture);
			}

			int styleHash = styleHash(strokeStyle, bubbleBrushStyle);

			// redraw the bubble texture when it is new or the styles have changed
			if (isNewTexture || lastStyleHash != styleHash) {
				strokeStyle.initPaint(bubblePaints.strokePaint);
				// Fill paint bounds span the whole 300 by 300 texture, so gradient-style brushes
				// map across one full bubble.
				bubbleBrushStyle.initPaint(bubblePaints.fillPaint, 0, 0, MAX_BUBBLE_SIZE_IN_PIXELS, MAX_BUBBLE_SIZE_IN_PIXELS);

				// The render context paints the bubble into the texture through BubblePaints,
				// whose execute method receives the canvas.
				renderContext.drawCanvasTexture(texture, bubblePaints);
				
				// Recorded only after repainting, so a later pass with identical styles reuses the
				// texture as is.
				lastStyleHash = styleHash;
			}

			// Series opacity is applied through the drawing context at stamp time rather than
			// baked into the texture.
			final IDrawingContext drawingContext = DrawingContextHolder.forOpacity(seriesOpacity);
			final ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);
			
			final BubbleTextureProvider textureProvider = new BubbleTextureProvider(texture);

			// The pass data must be a BubbleRenderPassData; any other type fails this cast.
			final BubbleRenderPassData renderPassData2 = (BubbleRenderPassData) renderPassData;

			// beginDraw and endDraw bracket all bubble iteration for this pass, whichever branch
			// runs.
			drawingManager.beginDraw(renderContext, renderPassData2);

			final IPaletteProvider pProvider = getPaletteProvider();

			// Only fill palettes change the per-point path here; any other palette provider falls
			// through to the plain texture path.
			if (pProvider instanceof IFillPaletteProvider) {
				final IFillPaletteProvider fppProvider = (IFillPaletteProvider) pProvider;

				IDynamicPathColorProvider colorProvider = Guard.as(assetManager.getResource(providerId), IDynamicPathColorProvider.class);

				// When the lookup yields null, a new color provider is built from this pass's
				// texture provider and context, then cached for reuse on later passes.
				if (colorProvider == null) {
					colorProvider = new AmountRequest(textureProvider, renderContext, assetManager, MAX_BUBBLE_SIZE_IN_PIXELS);
					
					assetManager.storeResource(providerId, colorProvider);
				}
				
				drawingManager.iterateBubbles(
						drawingContext,
						colorProvider,
						renderPassData2.xCoords, renderPassData2.yCoords, renderPassData2.zCoords,
						fppProvider);
			}
			else {
				drawingManager.iterateBubbles(
						drawingContext,
						textureProvider,
						renderPassData2.xCoords, renderPassData2.yCoords, renderPassData2.zCoords);
			}
			
			drawingManager.endDraw();
		}
	}

	@Override
	public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory factory) throws Exception {
		// The base implementation runs first, so the coordinate arrays are filled before the
		// bubble-specific settings are attached.
		super.internalUpdateRenderPassData(renderPassData, dataSeries, resamplingMode, factory);
		final BubbleRenderPassData bubbleData = (BubbleRenderPassData) renderPassData;
		bubbleData.autoZRange = getAutoZRange();
		// The scale factor is narrowed from double to float for the render pass data.
		bubbleData.zScaleFactor = (float) getZScaleFactor();
	}

	public final boolean getAutoZRange() {
		return this.autoZRangeProperty.getValue();
	}

	public final void setAutoZRange(boolean autoZRange) {
		// Setters use setStrongValue on the backing property; each change triggers
		// invalidateElementCallback.
		this.autoZRangeProperty.setStrongValue(autoZRange);
	}

	public final BrushStyle getBubbleBrushStyle() {
		return this.bubbleBrushStyleProperty.getValue();
	}

	public final void setBubbleBrushStyle(BrushStyle bubbleBrushStyle) {
		this.bubbleBrushStyleProperty.setStrongValue(bubbleBrushStyle);
	}

	public final double getZScaleFactor() {
		return this.zScaleFactorProperty.getValue();
	}

	public final void setZScaleFactor(double zScaleFactor) {
		this.zScaleFactorProperty.setStrongValue(zScaleFactor);
	}
	
	@Override
	public int getSeriesColor() {
		final BrushStyle style = this.getBubbleBrushStyle();

		// Falls back to opaque white when no bubble brush is set.
		return style != null ? style.getColor() : 0xffffffff;
	}
	
	/**
	 * Holds the fill and stroke paints that internalDraw configures and, as the draw action,
	 * paints a single bubble into whatever canvas it is given.
	 */
	private static class BubblePaints implements Action1 {
		
		public final Paint fillPaint = new Paint();
		public final Paint strokePaint = new Paint();

		public final RectF bounds = new RectF();

		public void draw(Canvas canvas) {
			// Clears the canvas to transparent first, so the previous bubble does not show through
			// after a style change.
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			
			final float w = canvas.getWidth();
			final float h = canvas.getHeight();
			
			bounds.set(0f, 0f, w, h);			
			// The fill oval covers the full canvas bounds.
			canvas.drawOval(bounds, fillPaint);
			
			final float s = this.strokePaint.getStrokeWidth();
			
			// The stroke oval is inset by half the stroke width so the whole line stays inside the
			// canvas; with a 4 px stroke on 300 px, it runs from 2 to 298.
			bounds.set(0f + s / 2f, 0f + s / 2f, w - s / 2f, h - s / 2f);		
			canvas.drawOval(bounds, strokePaint);
		}

		@Override
		public void execute(Object ctx) {
			// The context passed in must be a Canvas.
			draw((Canvas) ctx);
		}
	}
}
