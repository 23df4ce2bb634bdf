/*
 * Stacked column series that share one x axis, with every width and position change forwarded to
 * each member series in collection order. internalUpdate takes the smallest x spacing from the
 * first member's x coordinates, scales it by the data point width fraction and pushes the result
 * to all members. The first-member accessors return null when the collection is empty.
 * updateXValuesPositions is the last step of the stacking pass in the base collection, which hands
 * it the shared column-indices buffer.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.drawing.common.IAssetManager2D;

public class VerticallyStackedColumnsCollection extends VerticallyStackedSeriesCollection<StackedColumnRenderableSeries> implements IStackedColumnRenderableSeries
{
    /**
     * Fraction of the smallest x spacing that a column fills, 0.8 by default; a change triggers
     * invalidateElementCallback so the chart redraws.
     */
    public final SmartPropertyDouble dataPointWidthProperty = new SmartPropertyDouble(invalidateElementCallback, 0.8);

    public final void setDataPointWidth(double width)
    {
        dataPointWidthProperty.setStrongValue(width);
    }

    public final double getDataPointWidth()
    {
        return dataPointWidthProperty.getValue();
    }

    @Override
    public void shiftColumnCenters(int[] indices, int[] starts, float width, float pixelWidth)
    {
        // Every member gets the same arrays and widths, so all columns in the stack line up on one
        // center.
        for (int index = 0, size = this.size(); index < size; ++index)
        {
            IStackedColumnRenderableSeries stackedColumnSeries = this.get(index);
            stackedColumnSeries.shiftColumnCenters(indices, starts, width, pixelWidth);
        }
    }

    @Override
    public void updateColumnPixelWidth(float pixelWidth)
    {
        for (int index = 0, size = this.size(); index < size; ++index)
        {
            IStackedColumnRenderableSeries stackedColumnSeries = this.get(index);
            stackedColumnSeries.updateColumnPixelWidth(pixelWidth);
        }
    }

    @Override
    public IDataSeries getFirstDataSeries()
    {
        // Only the first member is consulted; null when the collection is empty.
        return this.size() > 0 ? get(0).getDataSeries() : null;
    }

    @Override
    public ISeriesRenderPassData getFirstRenderPassData()
    {
        return this.size() > 0 ? this.get(0).getCurrentRenderPassData() : null;
    }

    /**
     * Only the first series' render pass data sets the column width, and every series then gets
     * that same pixel width. For example, if DrawingHelper.getMinXSpacing returns 20 and the data point width
     * is 0.8, every column is 16 pixels wide. Nothing happens when the collection is empty.
     */
    @Override
    public void internalUpdate(IAssetManager2D cachedAssets, RenderPassState state)
    {
        // The cast requires each member's current render pass data to be a
        // StackedColumnRenderPassData.
        StackedColumnRenderPassData currentRenderPassData = size() > 0 ? (StackedColumnRenderPassData)get(0).getCurrentRenderPassData() : null;

        if (currentRenderPassData!=null)
        {
            double dataPointWidth = (double) DrawingHelper.getMinXSpacing(currentRenderPassData.xCoords, this.getXAxis().getAxisViewportDimension()) * getDataPointWidth();
            updateColumnPixelWidth((float)dataPointWidth);
        }
    }

    @Override
    public final void updateXValuesPositions(int[] indices)
    {
        for (int i = 0, size = size(); i < size; i++)
        {
            // Each member updates from the same indices array, which the stacking pass fills with
            // -1 at points where some series had NaN.
            final StackedColumnRenderPassData currentRenderPassData = (StackedColumnRenderPassData) this.get(i).getCurrentRenderPassData();
            currentRenderPassData.updateXValuesPositions(indices);
        }
    }

}
