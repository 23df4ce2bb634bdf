// Stand-in for the chart library's RenderableSeriesBuilder, which is not served: written from its callers (the
// app's chart screens), with only the members they use. Each nested builder makes the series it names (the
// library's own series classes) and sets the data, axes and styles given to it; colours become solid pens
// and brushes, thicknesses are in dp as with the library's pen builder.
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.DonutRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastCandlestickRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.LineDrawMode;
import com.ixvevio.charting.visuals.renderableSeries.StackedColumnRenderableSeries;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;

public abstract class RenderableSeriesBuilder<TSeries extends BaseRenderableSeries, TBuilder extends RenderableSeriesBuilder<TSeries, TBuilder>> {
    protected final Context context;
    protected final TSeries series;

    protected RenderableSeriesBuilder(Context context, TSeries series) {
        this.context = context;
        this.series = series;
    }

    protected abstract TBuilder getThis();

    protected final PenStyle pen(int color, float thickness, boolean antiAliasing) {
        return new PenStyleBuilder.SolidPenStyleBuilder(context).withColor(color).withThickness(thickness).withAntiAliasing(antiAliasing).build();
    }

    public TBuilder withDataSeries(IDataSeries dataSeries) {
        series.setDataSeries(dataSeries);
        return getThis();
    }

    public TBuilder withXAxisId(String xAxisId) {
        series.setXAxisId(xAxisId);
        return getThis();
    }

    public TBuilder withYAxisId(String yAxisId) {
        series.setYAxisId(yAxisId);
        return getThis();
    }

    public TBuilder withStrokeStyle(PenStyle strokeStyle) {
        series.setStrokeStyle(strokeStyle);
        return getThis();
    }

    public TBuilder withStrokeStyle(int color, float thickness, boolean antiAliasing) {
        return withStrokeStyle(pen(color, thickness, antiAliasing));
    }

    public TBuilder withStrokeStyle(int color, float thickness) {
        return withStrokeStyle(color, thickness, true);
    }

    public TBuilder withStrokeStyle(int color) {
        return withStrokeStyle(color, 1f, true);
    }

    public TBuilder withPointMarker(IPointMarker pointMarker) {
        series.setPointMarker(pointMarker);
        return getThis();
    }

    public TBuilder withDrawLineMode(LineDrawMode drawLineMode) {
        series.setDrawNaNAs(drawLineMode);
        return getThis();
    }

    public TBuilder withIsVisible(boolean isVisible) {
        series.setIsVisible(isVisible);
        return getThis();
    }

    public TSeries build() {
        return series;
    }

    public static class FastLineRenderableSeriesBuilder extends RenderableSeriesBuilder<FastLineRenderableSeries, FastLineRenderableSeriesBuilder> {
        public FastLineRenderableSeriesBuilder(Context context) {
            super(context, new FastLineRenderableSeries());
        }

        @Override
        protected FastLineRenderableSeriesBuilder getThis() {
            return this;
        }
    }

    public static class FastMountainRenderableSeriesBuilder extends RenderableSeriesBuilder<FastMountainRenderableSeries, FastMountainRenderableSeriesBuilder> {
        public FastMountainRenderableSeriesBuilder(Context context) {
            super(context, new FastMountainRenderableSeries());
        }

        @Override
        protected FastMountainRenderableSeriesBuilder getThis() {
            return this;
        }

        public FastMountainRenderableSeriesBuilder withAreaFillColor(int color) {
            series.setAreaStyle(new SolidBrushStyle(color));
            return this;
        }
    }

    public static class FastColumnRenderableSeriesBuilder extends RenderableSeriesBuilder<FastColumnRenderableSeries, FastColumnRenderableSeriesBuilder> {
        public FastColumnRenderableSeriesBuilder(Context context) {
            super(context, new FastColumnRenderableSeries());
        }

        @Override
        protected FastColumnRenderableSeriesBuilder getThis() {
            return this;
        }

        public FastColumnRenderableSeriesBuilder withFillColor(int color) {
            series.setFillBrushStyle(new SolidBrushStyle(color));
            return this;
        }

        /** The share (0..1) of the space between points that a column takes. */
        public FastColumnRenderableSeriesBuilder withDataPointWidth(double dataPointWidth) {
            series.setDataPointWidth(dataPointWidth);
            return this;
        }
    }

    public static class StackedColumnRenderableSeriesBuilder extends RenderableSeriesBuilder<StackedColumnRenderableSeries, StackedColumnRenderableSeriesBuilder> {
        public StackedColumnRenderableSeriesBuilder(Context context) {
            super(context, new StackedColumnRenderableSeries());
        }

        @Override
        protected StackedColumnRenderableSeriesBuilder getThis() {
            return this;
        }

        public StackedColumnRenderableSeriesBuilder withFillColor(int color) {
            series.setFillBrushStyle(new SolidBrushStyle(color));
            return this;
        }

        public StackedColumnRenderableSeriesBuilder withDataPointWidth(double dataPointWidth) {
            series.setDataPointWidth(dataPointWidth);
            return this;
        }
    }

    public static class FastBandRenderableSeriesBuilder extends RenderableSeriesBuilder<FastBandRenderableSeries, FastBandRenderableSeriesBuilder> {
        public FastBandRenderableSeriesBuilder(Context context) {
            super(context, new FastBandRenderableSeries());
        }

        @Override
        protected FastBandRenderableSeriesBuilder getThis() {
            return this;
        }

        public FastBandRenderableSeriesBuilder withStrokeY1Style(PenStyle strokeY1Style) {
            series.setStrokeY1Style(strokeY1Style);
            return this;
        }

        public FastBandRenderableSeriesBuilder withStrokeY1Style(int color, float thickness) {
            return withStrokeY1Style(pen(color, thickness, true));
        }

        /** Fills the band where Y is above Y1. */
        public FastBandRenderableSeriesBuilder withFillColor(int color) {
            series.setFillBrushStyle(new SolidBrushStyle(color));
            return this;
        }

        /** Fills the band where Y1 is above Y. */
        public FastBandRenderableSeriesBuilder withFillY1Color(int color) {
            series.setFillY1BrushStyle(new SolidBrushStyle(color));
            return this;
        }
    }

    public static class FastCandlestickRenderableSeriesBuilder extends RenderableSeriesBuilder<FastCandlestickRenderableSeries, FastCandlestickRenderableSeriesBuilder> {
        public FastCandlestickRenderableSeriesBuilder(Context context) {
            super(context, new FastCandlestickRenderableSeries());
        }

        @Override
        protected FastCandlestickRenderableSeriesBuilder getThis() {
            return this;
        }

        public FastCandlestickRenderableSeriesBuilder withStrokeUp(int color) {
            series.setStrokeUpStyle(pen(color, 1f, true));
            return this;
        }

        public FastCandlestickRenderableSeriesBuilder withStrokeDown(int color) {
            series.setStrokeDownStyle(pen(color, 1f, true));
            return this;
        }

        public FastCandlestickRenderableSeriesBuilder withFillUpColor(int color) {
            series.setFillUpBrushStyle(new SolidBrushStyle(color));
            return this;
        }

        public FastCandlestickRenderableSeriesBuilder withFillDownColor(int color) {
            series.setFillDownBrushStyle(new SolidBrushStyle(color));
            return this;
        }
    }

    /** Donut series are not cartesian series, so this builder stands on its own. */
    public static class DonutRenderableSeriesBuilder {
        private final DonutRenderableSeries series = new DonutRenderableSeries();

        public DonutRenderableSeriesBuilder(Context context) {
        }

        public DonutRenderableSeriesBuilder withSeriesName(String seriesName) {
            series.setSeriesName(seriesName);
            return this;
        }

        public DonutRenderableSeries build() {
            return series;
        }
    }
}
