/*
 * Runs the wave animation on plain XY data. The Y coordinates are saved, set to the zero line when
 * the animation starts, and rebuilt each frame from the saved copy by the base class; discarding
 * copies the saved values back.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveXyTransformation<T extends XyRenderPassData> extends WaveTransformationBase<T> {
    public final FloatValues savedYCoords = new FloatValues();

    public WaveXyTransformation(Class<T> renderPassDataCls, double zeroLineValue, float waveWidth) {
        super(renderPassDataCls, zeroLineValue, waveWidth);
    }

    @Override
    public void applyTransformationInternal(float delta) {
        transformValues(delta, renderPassData.yCoords, savedYCoords);
    }

    @Override
    public void discardTransformation() {
        renderPassData.yCoords.clear();
        renderPassData.yCoords.add(savedYCoords.getItemsArray(), 0, savedYCoords.size());
    }

    @Override
    public void onInternalRenderPassDataChanged() {
        if(!renderPassData.isValid()){
            return;
        }
        applyTransformationOnRenderPassDataChanged(renderPassData.yCoords);
    }

    @Override
    public void prepareDataToTransformation() {
        final float zeroY = getZeroLineCoordinate();
        final float[] currentYCoords = renderPassData.yCoords.getItemsArray();

        final int len =  renderPassData.pointsCount();

        // move every point onto the zero line before the wave starts
        for (int i = 0; i < len; i++) {
            // Subtracting and re-adding the value leaves the zero line position, up to float
            // rounding, so every point starts flat.
            final float transformedValue = zeroY - currentYCoords[i] + currentYCoords[i];
            currentYCoords[i] = transformedValue;
        }
    }

    @Override
    public void saveOriginalData() {
        super.saveOriginalData();
        savedYCoords.clear();
        // Subclasses read this list directly as super.savedYCoords, so it must be filled before
        // their own frames run.
        savedYCoords.add(renderPassData.yCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
