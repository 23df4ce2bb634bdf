/*
 * Extends the XY wave animation to data with a second list of Y coordinates. That list follows the
 * same save, flatten, regrow and restore steps as the first, each step running after the parent's.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveXyyTransformation<T extends XyyRenderPassData> extends WaveXyTransformation<T> {
    /**
     * Saved second Y coordinates, holding pointsCount items once saveOriginalData has run.
     */
    public final FloatValues savedY1Coords = new FloatValues();

    public WaveXyyTransformation(Class<T> renderPassDataCls, double zeroLineValue, float waveWidth) {
        super(renderPassDataCls, zeroLineValue, waveWidth);
    }

    @Override
    public void discardTransformation() {
        super.discardTransformation();
        renderPassData.y1Coords.clear();
        renderPassData.y1Coords.add(savedY1Coords.getItemsArray(), 0, savedY1Coords.size());
    }

    @Override
    public void onInternalRenderPassDataChanged() {
        super.onInternalRenderPassDataChanged();
        // Needed again because the parent's invalid-data return does not end this method.
        if (!renderPassData.isValid()) return;
        applyTransformationOnRenderPassDataChanged(renderPassData.y1Coords);
    }

    @Override
    public void prepareDataToTransformation() {
        super.prepareDataToTransformation();

        final float zeroLinePosition = getZeroLineCoordinate();
        final float[] y1Coords = renderPassData.y1Coords.getItemsArray();
        final int len =  renderPassData.pointsCount();

        // move every point onto the zero line before the wave starts
        for (int i = 0; i < len; i++) {
            // Both lists start from the same line, so the two series begin as one.
            y1Coords[i] += zeroLinePosition - y1Coords[i];
        }
    }

    @Override
    public void saveOriginalData() {
        super.saveOriginalData();
        savedY1Coords.clear();
        savedY1Coords.add(renderPassData.y1Coords.getItemsArray(), 0, renderPassData.pointsCount());
    }

    @Override
    public void applyTransformationInternal(float delta) {
        // The parent's Y step is written out here rather than called, then the second list
        // advances by the same delta.
        transformValues(delta, renderPassData.yCoords, super.savedYCoords);
        transformValues(delta, renderPassData.y1Coords, savedY1Coords);
    }
}
