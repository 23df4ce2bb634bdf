/*
 * Animates open-high-low-close render data as a left-to-right wave rising from the zero line.
 * saveOriginalData saves the four live coordinate lists, and they are flattened onto the zero line
 * when the animation starts. The base class then rebuilds each list frame by frame from its own
 * saved copy, and discardTransformation copies the saved lists back. Every method here handles all
 * four lists together, so a candle's open, high, low and close stay aligned throughout.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class WaveOhlcTransformation<T extends OhlcRenderPassData> extends WaveTransformationBase<T> {
    /**
     * Saved open coordinates. The saved lists hold pointsCount items from the moment
     * saveOriginalData ran, and discard restores that length even if the live data has changed
     * since.
     */
    public final FloatValues savedOpenCoords = new FloatValues();
    public final FloatValues savedHighCoords = new FloatValues();
    public final FloatValues savedLowCoords = new FloatValues();
    public final FloatValues savedCloseCoords = new FloatValues();

    public WaveOhlcTransformation(Class<T> renderPassDataCls, double zeroLineValue, float waveWidth) {
        super(renderPassDataCls, zeroLineValue, waveWidth);
    }

    @Override
    public void applyTransformationInternal(float delta) {
        // Every list uses the same delta, so the four values of a point advance by the same
        // fraction of their own distance from the zero line.
        transformValues(delta, renderPassData.openCoords, savedOpenCoords);
        transformValues(delta, renderPassData.highCoords, savedHighCoords);
        transformValues(delta, renderPassData.lowCoords, savedLowCoords);
        transformValues(delta, renderPassData.closeCoords, savedCloseCoords);
    }

    @Override
    public void discardTransformation() {
        renderPassData.openCoords.clear();
        renderPassData.highCoords.clear();
        renderPassData.lowCoords.clear();
        renderPassData.closeCoords.clear();

        renderPassData.openCoords.add(savedOpenCoords.getItemsArray(), 0, savedOpenCoords.size());
        renderPassData.highCoords.add(savedHighCoords.getItemsArray(), 0, savedHighCoords.size());
        renderPassData.lowCoords.add(savedLowCoords.getItemsArray(), 0, savedLowCoords.size());
        renderPassData.closeCoords.add(savedCloseCoords.getItemsArray(), 0, savedCloseCoords.size());
    }

    @Override
    public void onInternalRenderPassDataChanged() {
        // Invalid data is left untouched; otherwise each list of the new data is reset to where
        // the wave currently is, using its own values as the targets.
        if(!renderPassData.isValid()){
            return;
        }
        applyTransformationOnRenderPassDataChanged(renderPassData.openCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.highCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.lowCoords);
        applyTransformationOnRenderPassDataChanged(renderPassData.closeCoords);
    }

    @Override
    public void prepareDataToTransformation() {
        final float zeroLinePosition = getZeroLineCoordinate();

        final float[] openCoords = renderPassData.openCoords.getItemsArray();
        final float[] highCoords = renderPassData.highCoords.getItemsArray();
        final float[] lowCoords = renderPassData.lowCoords.getItemsArray();
        final float[] closeCoords = renderPassData.closeCoords.getItemsArray();

        final int len =  renderPassData.pointsCount();

        // move every point onto the zero line before the wave starts
        for (int i = 0; i < len; i++) {
            // Adding the difference leaves each value equal to the zero line position, so all four
            // start from one flat line.
            openCoords[i] += zeroLinePosition - openCoords[i];
            highCoords[i] += zeroLinePosition - highCoords[i];
            lowCoords[i] += zeroLinePosition - lowCoords[i];
            closeCoords[i] += zeroLinePosition - closeCoords[i];
        }
    }

    @Override
    public void saveOriginalData() {
        super.saveOriginalData();
        savedOpenCoords.clear();
        savedHighCoords.clear();
        savedLowCoords.clear();
        savedCloseCoords.clear();
        savedOpenCoords.add(renderPassData.openCoords.getItemsArray(), 0, renderPassData.pointsCount());
        savedHighCoords.add(renderPassData.highCoords.getItemsArray(), 0, renderPassData.pointsCount());
        savedLowCoords.add(renderPassData.lowCoords.getItemsArray(), 0, renderPassData.pointsCount());
        savedCloseCoords.add(renderPassData.closeCoords.getItemsArray(), 0, renderPassData.pointsCount());
    }
}
