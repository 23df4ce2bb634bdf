// Stand-in for the chart library's XyRenderableSeriesBase, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A series drawn from
// an X/Y data series.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

public abstract class XyRenderableSeriesBase extends BaseRenderableSeries {
    public final com.ixvevio.core.framework.SmartPropertyDouble zeroLineYProperty = new com.ixvevio.core.framework.SmartPropertyDouble(invalidateElementCallback, 0d);

    protected XyRenderableSeriesBase(XyRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    public final double getZeroLineY() {
        return zeroLineYProperty.getValue();
    }

    public final void setZeroLineY(double zeroLineY) {
        zeroLineYProperty.setStrongValue(zeroLineY);
    }

    /** The pixel of the zero line on the Y axis. */
    protected final float getYZeroCoord(ICoordinateCalculator yCoordinateCalculator) {
        return yCoordinateCalculator.getCoordinate(getZeroLineY());
    }

    @Override
    public boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IXyDataSeriesValues;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        final XyRenderPassData data = (XyRenderPassData) renderPassData;
        final IXyDataSeriesValues ds = (IXyDataSeriesValues) dataSeries;
        final ICoordinateCalculator xCalculator = data.getXCoordinateCalculator();
        pointResamplerFactory.get(ds.getXType(), ds.getYType()).execute(new Point2DSeries(data.xValues, data.yValues, data.indices),
                ds.getXValues(), ds.getYValues(), resamplingMode, data.xPointRange, xCalculator.isCategoryAxisCalculator(),
                ds.isDataSortedAscending(), ds.isDataEvenlySpaced(), xCalculator.getViewportDimension(), xCalculator.getMinAsDouble(), xCalculator.getMaxAsDouble());
    }
}
