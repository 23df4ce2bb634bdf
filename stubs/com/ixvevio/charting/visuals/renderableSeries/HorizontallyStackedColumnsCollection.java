// Stand-in for the chart library's HorizontallyStackedColumnsCollection, which is not served: written from its
// callers (the app's stacked column chart), with only the members they use. A collection of vertical column
// stacks shown side by side; this stand-in lets each stack compute its own stacked values (the library's
// VerticallyStackedColumnsCollection does that) and keeps the spacing between stacks for the caller.
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.rendering.RenderPassState;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.IAssetManager2D;

public class HorizontallyStackedColumnsCollection extends StackedSeriesCollectionBase<VerticallyStackedColumnsCollection> {
    private double spacing = 0.1;

    public HorizontallyStackedColumnsCollection() {
        super(new com.ixvevio.charting.visuals.renderableSeries.hitTest.VerticallyStackedSeriesCollectionInfoProvider());
    }

    /** The gap between neighbouring stacks, as a share of a stack's width. */
    public final double getSpacing() {
        return spacing;
    }

    public final void setSpacing(double spacing) {
        this.spacing = spacing;
        invalidateElement();
    }

    @Override
    public void updateStackedRenderPassDataValues(IAxis xAxis, IAxis yAxis) {
        for (int i = 0, size = size(); i < size; i++) {
            get(i).updateStackedRenderPassDataValues(xAxis, yAxis);
        }
    }

    /** The union of the stacks' X ranges. */
    @Override
    public IRange getXRange() {
        return union(null, true, false);
    }

    /** The union of the stacks' (stacked) Y ranges. */
    @Override
    public IRange getYRange(ICoordinateCalculator xCalc, boolean shouldResample) {
        return union(xCalc, false, shouldResample);
    }

    private IRange union(ICoordinateCalculator xCalc, boolean x, boolean shouldResample) {
        IRange result = null;
        for (int i = 0, size = size(); i < size; i++) {
            final IRange range = x ? get(i).getXRange() : get(i).getYRange(xCalc, shouldResample);
            if (range == null) continue;
            final double min = ComparableUtil.toDouble(range.getMin());
            final double max = ComparableUtil.toDouble(range.getMax());
            if (result == null) result = new DoubleRange(min, max);
            else result = new DoubleRange(Math.min((Double) result.getMin(), min), Math.max((Double) result.getMax(), max));
        }
        return result;
    }

    @Override
    public void internalUpdate(IAssetManager2D assetManager, RenderPassState renderPassState) {
    }
}
