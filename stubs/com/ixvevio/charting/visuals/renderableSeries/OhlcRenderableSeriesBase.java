// Stand-in for the chart library's OhlcRenderableSeriesBase, which is not served: written from its
// callers (the library's own files and the app), with only the members they use. A series drawn from
// an open/high/low/close data series.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.model.dataSeries.IOhlcDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.IHitProvider;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.INearestPointProvider;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.Point2DSeries;
import com.ixvevio.data.numerics.ResamplingMode;
import com.ixvevio.data.numerics.pointresamplers.IPointResamplerFactory;

public abstract class OhlcRenderableSeriesBase extends BaseRenderableSeries {
    public final com.ixvevio.core.framework.SmartPropertyDouble dataPointWidthProperty = new com.ixvevio.core.framework.SmartPropertyDouble(invalidateElementCallback, 0.8);

    public final com.ixvevio.core.framework.SmartProperty<com.ixvevio.drawing.common.PenStyle> strokeUpStyleProperty = new com.ixvevio.core.framework.SmartProperty<>(strokeStyleProperty, invalidateElementCallback);
    public final com.ixvevio.core.framework.SmartProperty<com.ixvevio.drawing.common.PenStyle> strokeDownStyleProperty = new com.ixvevio.core.framework.SmartProperty<>(strokeStyleProperty, invalidateElementCallback);

    protected OhlcRenderableSeriesBase(OhlcRenderPassData renderPassData, IHitProvider hitProvider, INearestPointProvider nearestPointProvider) {
        super(renderPassData, hitProvider, nearestPointProvider);
    }

    public final double getDataPointWidth() {
        return dataPointWidthProperty.getValue();
    }

    public final void setDataPointWidth(double dataPointWidth) {
        dataPointWidthProperty.setStrongValue(dataPointWidth);
    }

    public final com.ixvevio.drawing.common.PenStyle getStrokeUpStyle() {
        return strokeUpStyleProperty.getValue();
    }

    public final void setStrokeUpStyle(com.ixvevio.drawing.common.PenStyle strokeUpStyle) {
        strokeUpStyleProperty.setStrongValue(strokeUpStyle);
    }

    public final com.ixvevio.drawing.common.PenStyle getStrokeDownStyle() {
        return strokeDownStyleProperty.getValue();
    }

    public final void setStrokeDownStyle(com.ixvevio.drawing.common.PenStyle strokeDownStyle) {
        strokeDownStyleProperty.setStrongValue(strokeDownStyle);
    }

    /** A plain stand-in: bars too thin to draw as bodies are drawn as nothing. */
    protected void drawAsLines(com.ixvevio.drawing.common.IAssetManager2D assetManager, ISeriesDrawingManager drawingManager, OhlcRenderPassData renderPassData) {
    }

    @Override
    public boolean isOfValidType(IDataSeries dataSeries) {
        return dataSeries instanceof IOhlcDataSeries;
    }

    /** Copies the points of the visible range: X by the close values, then the four price lists at the same indexes. */
    @SuppressWarnings("unchecked")
    @Override
    public void internalUpdateRenderPassData(ISeriesRenderPassData renderPassData, IDataSeries<?, ?> dataSeries, ResamplingMode resamplingMode, IPointResamplerFactory pointResamplerFactory) throws Exception {
        final OhlcRenderPassData data = (OhlcRenderPassData) renderPassData;
        final IOhlcDataSeries ds = (IOhlcDataSeries) dataSeries;
        final ICoordinateCalculator xCalculator = data.getXCoordinateCalculator();
        pointResamplerFactory.get(ds.getXType(), ds.getYType()).execute(new Point2DSeries(data.xValues, data.closeValues, data.indices),
                ds.getXValues(), ds.getCloseValues(), resamplingMode, data.xPointRange, xCalculator.isCategoryAxisCalculator(),
                ds.isDataSortedAscending(), ds.isDataEvenlySpaced(), xCalculator.getViewportDimension(), xCalculator.getMinAsDouble(), xCalculator.getMaxAsDouble());
        final IntegerValues indices = data.indices;
        ds.getOpenValues().getDoubleValues(data.openValues, indices);
        ds.getHighValues().getDoubleValues(data.highValues, indices);
        ds.getLowValues().getDoubleValues(data.lowValues, indices);
        data.dataPointWidthPx = (float) (getDataPointWidth() * (data.pointsCount() > 1 ? (xCalculator.getViewportDimension() / (double) data.pointsCount()) : 0));
    }
}
