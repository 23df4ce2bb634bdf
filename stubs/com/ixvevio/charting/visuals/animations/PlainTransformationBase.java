// Stand-in for the common base of the chart library's scale, translate and sweep transformations (its
// name is not in the callers), which is not served: written from its callers, with only the members
// they use. A plain stand-in: the series is shown as it is, without the animated change.
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.ISeriesRenderPassData;

public abstract class PlainTransformationBase<T extends ISeriesRenderPassData> extends BaseRenderPassDataTransformation<T> {
    protected PlainTransformationBase(Class<T> renderPassDataType) {
        super(renderPassDataType);
    }

    @Override
    public void applyTransformation() {
    }

    @Override
    public void discardTransformation() {
    }

    @Override
    public void onInternalRenderPassDataChanged() {
    }

    @Override
    public void saveOriginalData() {
    }
}
