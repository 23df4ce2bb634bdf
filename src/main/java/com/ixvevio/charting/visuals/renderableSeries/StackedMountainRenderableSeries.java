/*
 * Draws one series of a stacked mountain chart. The brush fills the band between this series' y
 * coordinates and the previous series' y coordinates, then the pen draws a line along this series'
 * tops, and point markers are drawn last. internalUpdate refreshes the palette provider and copies
 * the digital-line setting into the current pass data, with gap closing switched off. An
 * isUpdateRequired flag, set on visibility changes, forces the next pass-data rebuild and is
 * cleared once that rebuild runs.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedMountainRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestXyPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedMountainHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.common.Size;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.TextureMappingMode;

/**
 * Draws a stacked mountain series as a filled band on top of the previous series, with a line over it.
 */
public class StackedMountainRenderableSeries extends BaseMountainRenderableSeries implements IStackedRenderableSeries {

    /**
     * Volatile, so a write from the visibility listener is seen by the read in
     * isUpdateOfRenderPassDataRequired without locking.
     */
    public volatile boolean isUpdateRequired;

    /**
     * Creates an instance of {@link StackedMountainRenderableSeries} with default parameters.
     */
    @SuppressWarnings("unchecked")
    public StackedMountainRenderableSeries() {
        this(new StackedMountainRenderPassData(), new StackedMountainHitProvider(), new NearestXyPointProvider());
    }

    @SuppressWarnings("unchecked")
    public StackedMountainRenderableSeries(final StackedMountainRenderPassData renderPassData,
                                              final IHitProvider defaultHitProvider,
                                              final INearestPointProvider defaultNearestPointProvider) {
        super(renderPassData, defaultHitProvider, defaultNearestPointProvider);

        // Any visibility change marks the pass data stale, so the next
        // isUpdateOfRenderPassDataRequired call returns true.
        final RenderableSeriesChangeListener listener = new RenderableSeriesChangeListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onRenderableSeriesChanged(final IRenderableSeries rSeries) {
                setUpdateRequired(true);
            }
        };

        this.addIsVisibleChangeListener(listener);
    }

    @Override
    public final boolean hasValidRenderPassData() {
        return getCurrentRenderPassData().isValid();
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData) {

        final float opacity = getOpacity();
        // Returning before beginDraw means there is no drawing bracket left to close.
        if (opacity == 0) {
            return;
        }

        final PenStyle penStyle = getStrokeStyle();
        final BrushStyle brushStyle = getAreaStyle();

        boolean isPenEnabled = penStyle != null && penStyle.isVisible();
        boolean isBrushEnabled = brushStyle != null && brushStyle.isVisible();

        // With neither pen nor brush visible, point markers are skipped as well, because they are
        // drawn only at the end of this method.
        if (!isPenEnabled && !isBrushEnabled) {
            return;
        }

        StackedMountainRenderPassData mountainRenderPassData = (StackedMountainRenderPassData) renderPassData;

        ISeriesDrawingManager drawingManager = getServices().getService(ISeriesDrawingManager.class);

        drawingManager.beginDraw(renderContext, mountainRenderPassData);

        final IDrawingContext seriesDrawingContext = DrawingContextHolder.bandDrawingContext;

        // The brush always uses PerPrimitive texture mapping and is created only when the fill is
        // visible.
        IBrush2D fillBrush = isBrushEnabled ? assetManager.createBrush(brushStyle, TextureMappingMode.PerPrimitive, opacity) : null;

        final boolean isDigitalLine = mountainRenderPassData.isDigitalLine;
        final boolean closeGaps = mountainRenderPassData.closeGaps;
        // The band is drawn without point markers; markers are drawn separately after endDraw.
        final boolean hasPointMarkers = false;

        IPaletteProvider paletteProvider = getPaletteProvider();

        /*
          * drawing band area between this series and the previous one
          */
        if (isBrushEnabled) {
            // The same brush is passed for both of iterateBandArea's brush arguments, so the band
            // gets one fill whichever of them the manager uses.
            drawingManager.iterateBandArea(seriesDrawingContext,
                    fillBrush, fillBrush,
                    mountainRenderPassData.xCoords,
                    mountainRenderPassData.yCoords,
                    mountainRenderPassData.prevSeriesYCoords,
                    isDigitalLine,
                    closeGaps,
                    hasPointMarkers);
        }

        final IDrawingContext lineDrawingContext = DrawingContextHolder.lineDrawingContext;

        IPen2D pen = isPenEnabled ? assetManager.createPen(penStyle, opacity) : null;

        /*
          * drawing line series, line frame is over area
          */
        if (isPenEnabled && paletteProvider instanceof IStrokePaletteProvider) {
            IStrokePaletteProvider strokePaletteProvider = (IStrokePaletteProvider) paletteProvider;

            drawingManager.iterateLines(lineDrawingContext,
                    new PaletteStrokePen(assetManager, pen),
                    mountainRenderPassData.xCoords, mountainRenderPassData.yCoords,
                    strokePaletteProvider,
                    isDigitalLine,
                    closeGaps);
        } else if (isPenEnabled) {
            drawingManager.iterateLines(lineDrawingContext,
                    pen,
                    mountainRenderPassData.xCoords, mountainRenderPassData.yCoords,
                    isDigitalLine,
                    closeGaps);
        }

        drawingManager.endDraw();
        // Markers are drawn after endDraw, outside the drawing manager's bracket, at the same
        // coordinates as the line.
        drawPointMarkers(renderContext, assetManager, mountainRenderPassData.xCoords, mountainRenderPassData.yCoords);
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState state) {
        // The field is read once into a local, so the null check and the update call use the same
        // object.
        IPaletteProvider paletteProvider = this.paletteProvider;
        if (paletteProvider != null) {
            paletteProvider.update();
        }

        StackedMountainRenderPassData stackedMountainRenderPassData = (StackedMountainRenderPassData) getCurrentRenderPassData();

        stackedMountainRenderPassData.isDigitalLine = isDigitalLine();
        // Always false, so internalDraw passes closeGaps as false to both the band and the line
        // iteration.
        stackedMountainRenderPassData.closeGaps = false;
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData newRenderPassData,
                                                IDataSeries<?, ?> currentDataSeries,
                                                ResamplingMode currentResamplingMode,
                                                IPointResamplerFactory pointResamplerFactory) throws Exception {
        super.internalUpdateRenderPassData(newRenderPassData,
                currentDataSeries,
                currentResamplingMode,
                pointResamplerFactory);

        // Cleared only after the base rebuild returns. If it throws, the flag stays set and the
        // rebuild is requested again.
        setUpdateRequired(false);
    }

    @Override
    public boolean isUpdateOfRenderPassDataRequired(ICoordinateCalculator xCoordCalculator,
                                                    ICoordinateCalculator yCoordCalculator, Size rsSizeHint) {
        return super.isUpdateOfRenderPassDataRequired(xCoordCalculator, yCoordCalculator, rsSizeHint) || isUpdateRequired;
    }

    @Override
    public boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordCalculator,
                                                           ICoordinateCalculator yCoordCalculator, Size rsSizeHint) {
        // The stacked check uses the same rule as the ordinary one, including the isUpdateRequired
        // flag.
        return isUpdateOfRenderPassDataRequired(xCoordCalculator, yCoordCalculator, rsSizeHint);
    }

    private void setUpdateRequired(final boolean value) {
        isUpdateRequired = value;
    }
}
