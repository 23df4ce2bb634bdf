// Stand-in for the chart library's HlRenderableSeriesBase, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A series of points
// with high and low values; this stand-in fills its X and Y values from an X/Y data series, and the
// high and low values from an open/high/low/close one.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

public abstract class HlRenderableSeriesBase extends BaseRenderableSeries {
    protected HlRenderableSeriesBase(ErrorBarsRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    @Override
    public boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IXyDataSeriesValues || dataSeries instanceof IOhlcDataSeries;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        final ErrorBarsRenderPassData data = (ErrorBarsRenderPassData) renderPassData;
        final ICoordinateCalculator xCalculator = data.getXCoordinateCalculator();
        final IDataSeries ds = dataSeries;
        final com.ixvevio.data.model.ISciList yValues = ds instanceof IOhlcDataSeries ? ((IOhlcDataSeries) ds).getCloseValues() : ((IXyDataSeriesValues) ds).getYValues();
        pointResamplerFactory.get(ds.getXType(), ds.getYType()).execute(new Point2DSeries(data.xValues, data.yValues, data.indices),
                ds.getXValues(), yValues, resamplingMode, data.xPointRange, xCalculator.isCategoryAxisCalculator(),
                ds.isDataSortedAscending(), ds.isDataEvenlySpaced(), xCalculator.getViewportDimension(), xCalculator.getMinAsDouble(), xCalculator.getMaxAsDouble());
        if (ds instanceof IOhlcDataSeries) {
            ((IOhlcDataSeries) ds).getHighValues().getDoubleValues(data.highValues, data.indices);
            ((IOhlcDataSeries) ds).getLowValues().getDoubleValues(data.lowValues, data.indices);
        }
    }
}
