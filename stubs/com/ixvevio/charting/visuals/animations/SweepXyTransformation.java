// Stand-in for the chart library's SweepXyTransformation, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in (see
// PlainTransformationBase).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;

public class SweepXyTransformation<T extends XSeriesRenderPassData> extends PlainTransformationBase<T> {
    public SweepXyTransformation(Class<T> renderPassDataType) {
        super(renderPassDataType);
    }
}
