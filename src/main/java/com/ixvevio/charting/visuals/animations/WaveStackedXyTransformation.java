/*
 * Extends the XY wave animation to stacked series, where each point also carries the Y coordinates
 * of the series beneath it. Those lower coordinates are saved, flattened onto the zero line and
 * regrown alongside the main Y values, so the stacked band rises as a whole.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveStackedXyTransformation<T extends StackedSeriesRenderPassData> extends WaveXyTransformation<T> {
    /**
     * Saved copy of prevSeriesYCoords, filled after the parent has saved its Y coordinates and the
     * zero line coordinate.
     */
    public final FloatValues savedPrevSeriesYCoords = new FloatValues();

    public WaveStackedXyTransformation(Class<T> renderPassDataCls, double zeroLineValue, float waveWidth) {
        super(renderPassDataCls, zeroLineValue, waveWidth);
    }

    @Override
    public void discardTransformation() {
        super.discardTransformation();
        renderPassData.prevSeriesYCoords.clear();
        renderPassData.prevSeriesYCoords.add(savedPrevSeriesYCoords.getItemsArray(), 0, savedPrevSeriesYCoords.size());
    }

    @Override
    public void onInternalRenderPassDataChanged() {
        super.onInternalRenderPassDataChanged();
        // The parent's early return for invalid data only exits its own body, so the check is
        // repeated here.
        if (!renderPassData.isValid()) return;
        applyTransformationOnRenderPassDataChanged(renderPassData.prevSeriesYCoords);
    }

    @Override
    public void prepareDataToTransformation() {
        super.prepareDataToTransformation();

        final float zeroLinePosition = getZeroLineCoordinate();
        final float[] prevSeriesYCoords = renderPassData.prevSeriesYCoords.getItemsArray();
        final int len =  renderPassData.pointsCount();

        // move every point onto the zero line before the wave starts
        for (int i = 0; i < len; i++) {
            prevSeriesYCoords[i] += zeroLinePosition - prevSeriesYCoords[i];
        }
    }

    @Override
    public void saveOriginalData() {
        super.saveOriginalData();
        savedPrevSeriesYCoords.clear();
        savedPrevSeriesYCoords.add(renderPassData.prevSeriesYCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    @Override
    public void applyTransformationInternal(float delta) {
        // Repeats the parent's Y step rather than calling it, then moves the lower edge by the
        // same fraction.
        transformValues(delta, renderPassData.yCoords, super.savedYCoords);
        transformValues(delta, renderPassData.prevSeriesYCoords, savedPrevSeriesYCoords);
    }
}
