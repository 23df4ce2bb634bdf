// Stand-in for the chart library's ScaleXyyTransformation, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in (see
// PlainTransformationBase).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;

public class ScaleXyyTransformation<T extends XyyRenderPassData> extends PlainTransformationBase<T> {
    public ScaleXyyTransformation(Class<T> renderPassDataType, double xCenter) {
        super(renderPassDataType);
    }
}
