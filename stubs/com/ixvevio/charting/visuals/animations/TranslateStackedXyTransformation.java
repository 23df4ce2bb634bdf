// Stand-in for the chart library's TranslateStackedXyTransformation, which is not served: written from its callers (the
// library's own files and the app), with only the members they use. A plain stand-in (see
// PlainTransformationBase).
package com.ixvevio.charting.visuals.animations;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;

public class TranslateStackedXyTransformation<T extends StackedSeriesRenderPassData> extends PlainTransformationBase<T> {
    public TranslateStackedXyTransformation(Class<T> renderPassDataType, float startYValue) {
        super(renderPassDataType);
    }
}
