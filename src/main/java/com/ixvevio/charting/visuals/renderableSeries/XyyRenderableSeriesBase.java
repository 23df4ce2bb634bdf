/*
 * Base for series with two Y values per X (Y and Y1), which fills XyyRenderPassData from an
 * IXyyDataSeriesValues. internalUpdateRenderPassData casts the data and calls resampleSeries.
 * resampleSeries either reduces Y and Y1 separately and merges their kept indices, or copies the
 * visible points as they are; Y1 is then read at the final indices. resampledPoints and
 * resampledY1Points are scratch series that are cleared after each merge and disposed with the
 * render data in disposeCachedData.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.IndexRange;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResampler;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;
import com.ixvevio.data.numerics.pointresamplers.PointResamplerUtil;

public abstract class XyyRenderableSeriesBase extends BaseRenderableSeries
{
    /**
     * Scratch outputs for the separate Y and Y1 reductions; they hold data only between resampling
     * and the merge.
     */
    public final Point2DSeries resampledPoints = new Point2DSeries();
    public final Point2DSeries resampledY1Points = new Point2DSeries();

    public XyyRenderableSeriesBase(XyyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider provider)
    {
        super(renderPassData, hitProvider, provider);
    }

    private <TX extends Comparable<TX>, TY extends Comparable<TY>> void resampleSeries(XyyRenderPassData renderData, IXyyDataSeriesValues<TX, TY> ds, ResamplingMode mode, IPointResamplerFactory factory) throws Exception
    {
        // One resampler, picked by the X and Y types, also handles Y1, so Y1 is read through the Y
        // type.
        IPointResampler<TX, TY> resampler = factory.get(ds.getXType(), ds.getYType());

        IndexRange pointRange = renderData.xPointRange;
        ICoordinateCalculator xCoordinateCalculator = renderData.getXCoordinateCalculator();

        // The viewport's pixel size is the output width that decides whether reduction is needed.
        int outputWidth = xCoordinateCalculator.getViewportDimension();
        boolean isCategory = xCoordinateCalculator.isCategoryAxisCalculator();

        double xMin = xCoordinateCalculator.getMinAsDouble();
        double xMax = xCoordinateCalculator.getMaxAsDouble();
        boolean dataEvenlySpaced = ds.isDataEvenlySpaced();
        boolean dataSortedAscending = ds.isDataSortedAscending();
        final IntegerValues indices;

        // When reduction is needed, Y and Y1 are resampled separately. Their two index lists are
        // then given to DrawingHelper.mergeIndexes with renderData.indices, and X and Y are read back at
        // those indices.
        if (PointResamplerUtil.requiresReduction(mode, pointRange, outputWidth))
        {
            resampler.execute(resampledPoints, ds.getXValues(), ds.getYValues(), mode, pointRange, isCategory, dataSortedAscending, dataEvenlySpaced, outputWidth, xMin, xMax);
            resampler.execute(resampledY1Points, ds.getXValues(), ds.getY1Values(), mode, pointRange, isCategory, dataSortedAscending, dataEvenlySpaced, outputWidth, xMin, xMax);

            // The merged index list is written into the render data's own indices.
            indices =  renderData.indices;

            // The finally block clears the scratch series even if the merge throws, so the next
            // pass starts empty.
            try
            {
                DrawingHelper.mergeIndexes(resampledPoints.indices, resampledY1Points.indices, indices);
            }
            finally
            {
                resampledPoints.clear();
                resampledY1Points.clear();
            }

            // On a category axis, X values are taken from the indices themselves rather than from
            // the data's X values.
            if (isCategory)
            {
                DrawingHelper.indexesToXValues(renderData.xValues, indices);
            }
            else
            {
                ds.getXValues().getDoubleValues(renderData.xValues, indices);
            }

            // Y is read back at the merged indices, so Y and Y1 line up point for point.
            ds.getYValues().getDoubleValues(renderData.yValues, indices);
        }
        else
        {
            // Without reduction, mode None writes X, Y and indices straight into the render data
            // arrays through a Point2DSeries that wraps them.
            resampler.execute(
                    new Point2DSeries(renderData.xValues, renderData.yValues, renderData.indices),
                    ds.getXValues(), ds.getYValues(), ResamplingMode.None,
                    pointRange, isCategory, dataSortedAscending, dataEvenlySpaced, outputWidth, xMin, xMax);

            indices = renderData.indices;
        }

        // Both branches end here, so Y1 always follows whichever index list was produced.
        ds.getY1Values().getDoubleValues(renderData.y1Values, indices);
    }

    @Override
    public void disposeCachedData()
    {
        renderPassData.dispose();
        resampledPoints.disposeItems();
        resampledY1Points.disposeItems();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderData, IDataSeries<?, ?> ds, ResamplingMode mode, IPointResamplerFactory factory) throws Exception
    {
        // The unchecked cast relies on the data series passing isOfValidType.
        resampleSeries((XyyRenderPassData) renderData, (IXyyDataSeriesValues) ds, mode, factory);
    }

    @Override
    public final boolean isOfValidType(IDataSeries ds)
    {
        return ds instanceof IXyyDataSeriesValues;
    }
}
