// Stand-in for the chart library's PieSegmentsBuilderBase, which is not served: written from its callers (the
// app's chart screens), with only the members they use. Builds the library's own PieSegment.
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.charting.visuals.renderableSeries.PieSegment;
import com.ixvevio.drawing.common.SolidBrushStyle;

public abstract class PieSegmentsBuilderBase<TBuilder extends PieSegmentsBuilderBase<TBuilder>> {
    protected final PieSegment segment = new PieSegment();

    protected abstract TBuilder getThis();

    public TBuilder withValue(double value) {
        segment.setValue(value);
        return getThis();
    }

    public TBuilder withTitle(String title) {
        segment.setTitle(title);
        return getThis();
    }

    public TBuilder withFillColor(int color) {
        segment.setFillStyle(new SolidBrushStyle(color));
        return getThis();
    }

    public IPieSegment build() {
        return segment;
    }

    public static class PieSegmentsBuilder extends PieSegmentsBuilderBase<PieSegmentsBuilder> {
        public PieSegmentsBuilder(Context context) {
        }

        @Override
        protected PieSegmentsBuilder getThis() {
            return this;
        }
    }
}
