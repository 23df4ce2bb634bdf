// Stand-in for the chart library's SweepXyyTransformation, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in (see
// PlainTransformationBase).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;

public class SweepXyyTransformation<T extends XyyRenderPassData> extends PlainTransformationBase<T> {
    public SweepXyyTransformation(Class<T> renderPassDataType) {
        super(renderPassDataType);
    }
}
