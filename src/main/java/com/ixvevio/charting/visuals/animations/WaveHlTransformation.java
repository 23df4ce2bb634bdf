/*
 * Animates high-low render data as a wave that lifts points off the zero line from left to right.
 * saveOriginalData fills the saved buffers and the zero line coordinate, and onAnimationStart then
 * flattens both coordinate lists onto that line. Each frame, transformValues in the base class
 * adds back the next slice of each point's height from the saved copy. discardTransformation
 * replaces the live lists with the saved copies.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveHlTransformation<T extends HlRenderPassData> extends WaveTransformationBase<T> {
    /**
     * Copy of the high coordinates as they were before flattening; it gives the target height for
     * each frame and is the source for discardTransformation.
     */
    public final FloatValues savedHighCoords = new FloatValues();
    public final FloatValues savedLowCoords = new FloatValues();

    public WaveHlTransformation(Class<T> renderPassDataCls, double zeroLineValue, float waveWidth) {
        super(renderPassDataCls, zeroLineValue, waveWidth);
    }

    @Override
    public void applyTransformationInternal(float delta) {
        // High and low get the same delta and wave position, so both ends of a bar grow in step.
        transformValues(delta, renderPassData.highCoords, savedHighCoords);
        transformValues(delta, renderPassData.lowCoords, savedLowCoords);
    }

    @Override
    public void discardTransformation() {
        renderPassData.highCoords.clear();
        renderPassData.lowCoords.clear();

        renderPassData.highCoords.add(savedHighCoords.getItemsArray(), 0, savedHighCoords.size());
        renderPassData.lowCoords.add(savedLowCoords.getItemsArray(), 0, savedLowCoords.size());
    }

    @Override
    public void onInternalRenderPassDataChanged() {
        if(!renderPassData.isValid()){
            return;
        }
        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
    }

    @Override
    public void prepareDataToTransformation() {
        final float zeroLinePosition = getZeroLineCoordinate();

        final float[] highCoords = renderPassData.highCoords.getItemsArray();
        final float[] lowCoords = renderPassData.lowCoords.getItemsArray();

        final int len =  renderPassData.pointsCount();

        // move every point onto the zero line before the wave starts
        for (int i = 0; i < len; i++) {
            highCoords[i] += zeroLinePosition - highCoords[i];
            lowCoords[i] += zeroLinePosition - lowCoords[i];
        }
    }

    @Override
    public void saveOriginalData() {
        super.saveOriginalData();
        savedHighCoords.clear();
        savedLowCoords.clear();
        // Copies exactly pointsCount items. super runs first so that zeroLineCoordinate is ready
        // before prepareDataToTransformation reads it.
        savedHighCoords.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
        savedLowCoords.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
