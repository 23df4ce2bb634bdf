// Stand-in for the chart library's BaseRenderPassDataTransformation, which is not served: written
// from its callers (the library's own files and the app), with only the members they use. Binds to
// its series' render pass data and steps its subclass's transformation as the animation runs.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;
import com.ixvevio.core.IServiceContainer;

public abstract class BaseRenderPassDataTransformation<T extends ISeriesRenderPassData> implements IRenderPassDataTransformation {
    protected final Class<T> renderPassDataType;
    protected T renderPassData;
    private float previousTransformationValue;
    private float currentTransformationValue;

    protected BaseRenderPassDataTransformation(Class<T> renderPassDataType) {
        this.renderPassDataType = renderPassDataType;
    }

    /** Changes the render pass data for the current transformation value. */
    public abstract void applyTransformation();

    /** Puts the saved original data back. */
    public abstract void discardTransformation();

    /** Called when the series filled its render pass data anew during the animation. */
    public abstract void onInternalRenderPassDataChanged();

    /** Keeps the original data before it is changed. */
    public abstract void saveOriginalData();

    public final float getCurrentTransformationValue() {
        return currentTransformationValue;
    }

    /** How much the transformation value moved since the last update. */
    public final float getCurrentDelta() {
        return currentTransformationValue - previousTransformationValue;
    }

    @Override
    public void onAnimationStart(float transformationValue) {
        previousTransformationValue = transformationValue;
        currentTransformationValue = transformationValue;
        if (renderPassData != null && renderPassData.isValid()) saveOriginalData();
    }

    @Override
    public void onAnimationUpdate(float transformationValue) {
        previousTransformationValue = currentTransformationValue;
        currentTransformationValue = transformationValue;
        if (renderPassData != null) applyTransformation();
    }

    @Override
    public void onAnimationEnd() {
        if (renderPassData != null && renderPassData.isValid()) discardTransformation();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        final IRenderableSeries series = services.getService(IRenderableSeries.class);
        final ISeriesRenderPassData data = series != null ? series.getCurrentRenderPassData() : null;
        renderPassData = renderPassDataType.isInstance(data) ? renderPassDataType.cast(data) : null;
    }

    @Override
    public void detach() {
        renderPassData = null;
    }

    @Override
    public boolean isAttached() {
        return renderPassData != null;
    }
}
