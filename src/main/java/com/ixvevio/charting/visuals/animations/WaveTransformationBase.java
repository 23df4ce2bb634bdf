/*
 * Shared logic for wave animations that raise chart points from a horizontal zero line, each point
 * starting slightly after the one to its left. Each frame adds only the height gained since the
 * previous frame, while newly arrived data is placed directly at the current wave state.
 */
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;

public abstract class WaveTransformationBase<T extends XSeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {
    public final double zeroLineValue;
    /**
     * Fraction of the animation each point needs to rise fully. Point starts are spread over the
     * remaining 1 - waveWidth, so the last point still finishes by 1.
     */
    public final float waveWidth;
    public float zeroLineCoordinate;

    public WaveTransformationBase(Class<T> renderPassDataCls, double zeroLineValue, float waveWidth) {
        super(renderPassDataCls);
        this.zeroLineValue = zeroLineValue;
        this.waveWidth = waveWidth;
    }

    @Override
    public final void applyTransformation() {
        if(!renderPassData.isValid()){
            return;
        }
        applyTransformationInternal(getCurrentDelta());
    }

    public abstract void applyTransformationInternal(float delta);

    public void applyTransformationOnRenderPassDataChanged(FloatValues origin) {
        final float transformationValue = getCurrentTransformationValue();

        final float[] originArray = origin.getItemsArray();

        final int len =  renderPassData.pointsCount();

        for (int i = 0; i < len; i++) {
            // Start of point i on the 0-1 progress scale; with waveWidth 0.5 and 4 points, point 2
            // starts at 0.25.
            final float currentItemWaveValue =  (i * (1 - waveWidth)) / len;

            // Points the wave has not reached sit on the zero line. Reached points are scaled
            // toward it by their progress, capped at full height.
            if (currentItemWaveValue > transformationValue) {
                originArray[i] = zeroLineCoordinate;
            } else {
                float currentPointValue = (transformationValue - currentItemWaveValue) / waveWidth;
                if (currentPointValue > 1f) {
                    currentPointValue = 1f;
                }
                // The outlined remap helper written back as its arithmetic: (value - offset) * scale + base.
                originArray[i] = (originArray[i] - zeroLineCoordinate) * currentPointValue + zeroLineCoordinate;
            }
        }
    }

    public final float getZeroLineCoordinate() {
        return zeroLineCoordinate;
    }

    @Override
    public void onAnimationStart(float transformationValue) {
        super.onAnimationStart(transformationValue);

        if(!renderPassData.isValid()){
            return;
        }

        prepareDataToTransformation();
    }

    public abstract void prepareDataToTransformation();

    @Override
    public void saveOriginalData() {
        // Converted here so that subclasses, which call super first, have the pixel coordinate
        // before they save and flatten data.
        zeroLineCoordinate = renderPassData.getYCoordinateCalculator().getCoordinate(zeroLineValue);
    }

    public void transformValues(float delta, FloatValues current, FloatValues origin) {
        final float transformationValue = getCurrentTransformationValue();

        final float[] yCoords = current.getItemsArray();

        final int len =  renderPassData.pointsCount();

        for (int i = 0; i < len; i++) {
            final float currentItemWaveValue =  (i * (1 - waveWidth)) / len;

            if (currentItemWaveValue <= transformationValue) {
                float lastPointValue = transformationValue - delta - currentItemWaveValue;
                if (lastPointValue < 0) {
                    lastPointValue = 0;
                }
                float currentPointValue;

                currentPointValue = lastPointValue / waveWidth;
                if (currentPointValue > 1f) {
                    currentPointValue = 1f;
                }
                lastPointValue = currentPointValue;

                currentPointValue = (transformationValue - currentItemWaveValue) / waveWidth;
                if (currentPointValue > 1f) {
                    currentPointValue = 1f;
                }

                // Only the growth since the last frame is added, so the per-frame additions sum to
                // the full height. For example, waveWidth 0.5, point start 0.25, value 0.5 and
                // delta 0.1 give 0.3 then 0.5, so 0.2 of the distance is added. An origin of 100
                // with the zero line at 200 adds -20.
                final float animatedHeightMultiplier = currentPointValue - lastPointValue;

                float baseLine = origin.get(i);
                float coordDiff = baseLine - zeroLineCoordinate;

                float diff = coordDiff * animatedHeightMultiplier;

                yCoords[i] += diff;
            }
        }
    }
}
