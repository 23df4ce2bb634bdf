// Stand-in for the chart library's TranslateXyTransformation, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in (see
// PlainTransformationBase).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class TranslateXyTransformation<T extends XyRenderPassData> extends PlainTransformationBase<T> {
    public TranslateXyTransformation(Class<T> renderPassDataType, float startYValue) {
        super(renderPassDataType);
    }
}
