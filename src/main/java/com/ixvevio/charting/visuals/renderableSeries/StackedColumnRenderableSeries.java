/*
 * Draws one series of a stacked column chart from pass data that holds x centers, column tops and
 * the previous series' y coordinates as the column bases. internalDraw brackets the work in the
 * ISeriesDrawingManager's beginDraw and endDraw. Columns are drawn when the column pixel width
 * exceeds 1, and single lines otherwise; a palette provider switches either path to per-point pens
 * and brushes. shiftColumnCenters and updateColumnPixelWidth rewrite the current pass data in
 * place to place side-by-side columns. An isUpdateRequired flag, set on visibility changes and
 * cleared after a rebuild, forces a pass-data rebuild even when the base class sees no need.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.NearestStackedColumnPointProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedColumnHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IFillPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IPaletteProvider;
import com.ixvevio.charting.visuals.renderableSeries.paletteProviders.IStrokePaletteProvider;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IBrush2D;
import com.ixvevio.drawing.common.IDrawingContext;
import com.ixvevio.drawing.common.IPen2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.PenStyle;

/**
 * Draws a stacked column series. Columns which are not wider than one pixel are drawn as lines.
 */
public class StackedColumnRenderableSeries extends BaseColumnRenderableSeries implements IStackedColumnRenderableSeries
{
    /**
     * Volatile, so a write from the visibility listener is seen by the later read in
     * isUpdateOfRenderPassDataRequired without any locking.
     */
    public volatile boolean isUpdateRequired;


    /**
     * Creates an instance of the {@link StackedColumnRenderableSeries} with default parameters
     */
    @SuppressWarnings("unchecked")
    public StackedColumnRenderableSeries()
    {
        this(new StackedColumnRenderPassData(), new StackedColumnHitProvider(), new NearestStackedColumnPointProvider());
    }

    @SuppressWarnings("unchecked")
    public StackedColumnRenderableSeries(StackedColumnRenderPassData renderPassData, final IHitProvider defaultHitProvider, final INearestPointProvider defaultNearestPointProvider)
    {
        super(renderPassData, defaultHitProvider, defaultNearestPointProvider);

        // Any visibility change marks the pass data stale, so the next
        // isUpdateOfRenderPassDataRequired call returns true.
        final RenderableSeriesChangeListener listener = new RenderableSeriesChangeListener()
        {
            @SuppressWarnings("rawtypes")
            @Override
            public void onRenderableSeriesChanged(final IRenderableSeries rSeries)
            {
                setUpdateRequired(true);
            }
        };

        this.addIsVisibleChangeListener(listener);
    }

    private void drawAsColumns(IAssetManager2D assetManager, ISeriesDrawingManager seriesDrawingManager, StackedColumnRenderPassData renderPassData)
    {
        final float opacity = getOpacity();

        // A fully transparent series returns before any pen or brush is created.
        if (opacity == 0f)
            return;

        final PenStyle penStyle = getStrokeStyle();
        final BrushStyle brushStyle = getFillBrushStyle();

        // Both styles must be non-null even when only one of them is visible; otherwise nothing is
        // drawn.
        if (penStyle == null || brushStyle == null)
            return;

        if (penStyle.isVisible() || brushStyle.isVisible())
        {
            final float strokeThicknessOffset = penStyle.thickness;

            // The fill width is reduced by the full pen thickness. For example, a 20 px column
            // with a 2 px pen is passed on as 18 px.
            final float columnPixelWidth = renderPassData.columnPixelWidth - strokeThicknessOffset;
            final IPen2D columnPen = assetManager.createPen(penStyle, opacity);
            final IBrush2D fillBrush = assetManager.createBrush(brushStyle, getFillBrushMappingMode(), opacity);

            IDrawingContext strokeDrawingContext = DrawingContextHolder.columnStrokeDrawingContext;
            IDrawingContext fillDrawingContext = DrawingContextHolder.columnFillDrawingContext;

            IPaletteProvider paletteProvider = getPaletteProvider();

            // Each of the two palette interfaces is looked up separately, and both results go to
            // iterateStackedColumns, so a provider can colour strokes, fills or both.
            if (paletteProvider != null)
            {
                IStrokePaletteProvider strokePaletteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);
                IFillPaletteProvider fillPaletteProvider = Guard.as(paletteProvider, IFillPaletteProvider.class);

                // The base pen and brush are wrapped so that the palette can vary them per point.
                seriesDrawingManager.iterateStackedColumns(
                        fillDrawingContext,
                        new FillPaletteAreaDrawer(assetManager, fillBrush),
                        strokeDrawingContext,
                        new PaletteStrokePen(assetManager, columnPen),
                        renderPassData.xCoords,
                        renderPassData.yCoords,
                        renderPassData.prevSeriesYCoords,
                        strokePaletteProvider,
                        fillPaletteProvider,
                        columnPixelWidth
                );
            }
            else
            {
                seriesDrawingManager.iterateStackedColumns(
                        fillDrawingContext, fillBrush,
                        strokeDrawingContext, columnPen,
                        renderPassData.xCoords, renderPassData.yCoords, renderPassData.prevSeriesYCoords, columnPixelWidth
                );
            }
        }
    }

    private void drawAsLines(IAssetManager2D assetManager, ISeriesDrawingManager seriesDrawingManager, StackedColumnRenderPassData renderPassData)
    {
        final float opacity = getOpacity();

        if (opacity == 0f)
            return;

        final PenStyle penStyle = getStrokeStyle();

        // The line path needs only a pen, so fill settings are ignored here. A null or invisible
        // pen draws nothing.
        if (penStyle == null || !penStyle.isVisible())
            return;

        final IPen2D columnStrokePen = assetManager.createPen(penStyle, opacity);

        final IDrawingContext drawingContext = DrawingContextHolder.columnLineDrawingContext;

        final IPaletteProvider paletteProvider = getPaletteProvider();

        if (paletteProvider != null)
        {
            final IStrokePaletteProvider strokePaletteProvider = Guard.as(paletteProvider, IStrokePaletteProvider.class);

            seriesDrawingManager.iterateStackedColumnsAsLines(drawingContext, new PaletteStrokePen(assetManager, columnStrokePen), renderPassData.xCoords, renderPassData.yCoords, renderPassData.prevSeriesYCoords, strokePaletteProvider);
        }
        else
        {
            seriesDrawingManager.iterateStackedColumnsAsLines(drawingContext, columnStrokePen, renderPassData.xCoords, renderPassData.yCoords, renderPassData.prevSeriesYCoords);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public IDataSeries getFirstDataSeries()
    {
        // A stacked column series has a single data series, so that series is also its first.
        return getDataSeries();
    }

    @Override
    public ISeriesRenderPassData getFirstRenderPassData()
    {
        return getCurrentRenderPassData();
    }

    @Override
    public final boolean hasValidRenderPassData()
    {
        // Validity is checked on the current pass data, which must already exist when this is
        // called.
        return getCurrentRenderPassData().isValid();
    }

    @Override
    public void internalDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, ISeriesRenderPassData renderPassData)
    {
        final ISeriesDrawingManager seriesDrawingManager = getServices().getService(ISeriesDrawingManager.class);
        final StackedColumnRenderPassData stackedRenderPassData = (StackedColumnRenderPassData) renderPassData;

        seriesDrawingManager.beginDraw(renderContext, stackedRenderPassData);

        // The threshold is strict. For example, a width of 1.0 px draws lines and 1.5 px draws
        // columns.
        if (stackedRenderPassData.columnPixelWidth > 1)
        {
            drawAsColumns(assetManager, seriesDrawingManager, stackedRenderPassData);
        }
        else
        {
            drawAsLines(assetManager, seriesDrawingManager, stackedRenderPassData);
        }

        seriesDrawingManager.endDraw();
    }

    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData newRenderPassData, IDataSeries<?, ?> currentDataSeries, ResamplingMode currentResamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception
    {
        super.internalUpdateRenderPassData(newRenderPassData, currentDataSeries, currentResamplingMode, pointResamplerFactory);

        ((StackedSeriesRenderPassData) newRenderPassData).strokeThickness = getStrokeStyle().thickness;

        // Cleared only after a successful rebuild. If the base call throws, the flag stays set and
        // the rebuild is requested again.
        setUpdateRequired(false);
    }

    @Override
    public boolean isUpdateOfRenderPassDataRequired(ICoordinateCalculator xCoordCalculator, ICoordinateCalculator yCoordCalculator, Size rsSizeHint)
    {
        return super.isUpdateOfRenderPassDataRequired(xCoordCalculator, yCoordCalculator, rsSizeHint) || isUpdateRequired;
    }

    @Override
    public boolean isUpdateOfStackedRenderPassDataRequired(ICoordinateCalculator xCoordCalculator, ICoordinateCalculator yCoordCalculator, Size rsSizeHint)
    {
        // The stacked check uses the same rule as the ordinary one, including the isUpdateRequired
        // flag.
        return isUpdateOfRenderPassDataRequired(xCoordCalculator, yCoordCalculator, rsSizeHint);
    }

    /**
     * Computes the center of a column placed at the given index among the side-by-side columns of its stack.
     */
    public static float computeShiftedCenter(double centralX, int stackIndex, int stackSize, float unsetColumnWidth, float allColumnsMargin)
    {
        // Half the combined width of all columns in the stack.
        double halfColumnsWidth = stackSize * unsetColumnWidth / 2.0F;
        double halfMarginsWidth = (stackSize - 1) * allColumnsMargin / 2.0F;
        // Column i starts i widths plus i margins to the right of the group's left edge.
        double indexOffset = (allColumnsMargin + unsetColumnWidth) * stackIndex;

        // Example: centralX 100, stackSize 3, width 10 and margin 2 give halves of 15 and 2, so
        // center = 5 + (83 + 12 * index). That yields 88, 100 and 112, which keeps the group of
        // columns centered on 100.
        double centerX = unsetColumnWidth * 0.5 + (centralX - halfColumnsWidth - halfMarginsWidth + indexOffset);

        return (float) centerX;
    }

    @Override
    public final void shiftColumnCenters(int[] columnsStableStackSizes, int[] columnsStackIndexes, float unsetColumnWidth, float allColumnsMargin)
    {
        // Centers are overwritten in place in the current pass data, so calling this twice shifts
        // them twice. Both index arrays must have at least as many entries as xCoords.
        final StackedColumnRenderPassData stackedRenderPassData = (StackedColumnRenderPassData) getCurrentRenderPassData();

        final FloatValues xCoords = stackedRenderPassData.xCoords;
        final int xCoordsSize = xCoords.size();
        final float[] xCoordsArray = xCoords.getItemsArray();

        for (int pointIndex = 0; pointIndex < xCoordsSize; pointIndex++)
        {
            final float centralX = xCoordsArray[pointIndex];

            final int stackIndex = columnsStackIndexes[pointIndex];
            final int stackSize = columnsStableStackSizes[pointIndex];

            final float shiftedCenter = computeShiftedCenter(centralX, stackIndex, stackSize, unsetColumnWidth, allColumnsMargin);

            xCoordsArray[pointIndex] = shiftedCenter;
        }
    }

    @Override
    public void updateColumnPixelWidth(float actualColumnWidth)
    {
        final StackedColumnRenderPassData stackedRenderPassData = (StackedColumnRenderPassData) getCurrentRenderPassData();

        // internalDraw compares this value with 1 to choose columns or lines, and drawAsColumns
        // subtracts the stroke thickness from it.
        stackedRenderPassData.columnPixelWidth = actualColumnWidth;
    }

    private void setUpdateRequired(final boolean value)
    {
        isUpdateRequired = value;
    }
}
