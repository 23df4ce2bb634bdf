// Stand-in for the chart library's IxveVioBuilder, which is not served: written from its callers (the app's
// chart screens), with only the members they use. A shared factory of builders, set up once with a Context
// (init) and read through instance(); each newX() returns a builder of the object it names.
package com.ixvevio.extensions.builders;

import android.content.Context;

public final class IxveVioBuilder {
    private static IxveVioBuilder instance;

    private final Context context;

    private IxveVioBuilder(Context context) {
        this.context = context;
    }

    /** Sets up the shared builder with the context its views and pen sizes use. */
    public static synchronized void init(Context context) {
        instance = new IxveVioBuilder(context);
    }

    /** The shared builder; init must have run first. */
    public static synchronized IxveVioBuilder instance() {
        if (instance == null) throw new IllegalStateException("IxveVioBuilder.init(Context) has not been called");
        return instance;
    }

    public final Context getContext() {
        return context;
    }

    public AxisBuilder.NumericAxisBuilder newNumericAxis() {
        return new AxisBuilder.NumericAxisBuilder(context);
    }

    public AxisBuilder.DateAxisBuilder newDateAxis() {
        return new AxisBuilder.DateAxisBuilder(context);
    }

    public AxisBuilder.CategoryDateAxisBuilder newCategoryDateAxis() {
        return new AxisBuilder.CategoryDateAxisBuilder(context);
    }

    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.XyDataSeriesBuilder<TX, TY> newXyDataSeries(Class<TX> xType, Class<TY> yType) {
        return new DataSeriesBuilder.XyDataSeriesBuilder<>(xType, yType);
    }

    public <TX extends Comparable<TX>, TY extends Comparable<TY>> DataSeriesBuilder.XyyDataSeriesBuilder<TX, TY> newXyyDataSeries(Class<TX> xType, Class<TY> yType) {
        return new DataSeriesBuilder.XyyDataSeriesBuilder<>(xType, yType);
    }

    public RenderableSeriesBuilder.FastLineRenderableSeriesBuilder newLineSeries() {
        return new RenderableSeriesBuilder.FastLineRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilder.FastMountainRenderableSeriesBuilder newMountainSeries() {
        return new RenderableSeriesBuilder.FastMountainRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilder.FastColumnRenderableSeriesBuilder newColumnSeries() {
        return new RenderableSeriesBuilder.FastColumnRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilder.FastBandRenderableSeriesBuilder newBandSeries() {
        return new RenderableSeriesBuilder.FastBandRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilder.FastCandlestickRenderableSeriesBuilder newCandlestickSeries() {
        return new RenderableSeriesBuilder.FastCandlestickRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilder.StackedColumnRenderableSeriesBuilder newStackedColumn() {
        return new RenderableSeriesBuilder.StackedColumnRenderableSeriesBuilder(context);
    }

    public RenderableSeriesBuilder.DonutRenderableSeriesBuilder newDonutSeries() {
        return new RenderableSeriesBuilder.DonutRenderableSeriesBuilder(context);
    }

    public ModifierGroupBuilder newModifierGroup() {
        return new ModifierGroupBuilder(context);
    }

    public PenStyleBuilder.SolidPenStyleBuilder newPen() {
        return new PenStyleBuilder.SolidPenStyleBuilder(context);
    }

    public PieSegmentsBuilderBase.PieSegmentsBuilder newPieSegment() {
        return new PieSegmentsBuilderBase.PieSegmentsBuilder(context);
    }

    public AnnotationBuilder.TextAnnotationBuilder newTextAnnotation() {
        return new AnnotationBuilder.TextAnnotationBuilder(context);
    }

    public AnnotationBuilder.HorizontalLineAnnotationBuilder newHorizontalLineAnnotation() {
        return new AnnotationBuilder.HorizontalLineAnnotationBuilder(context);
    }

    public AnnotationBuilder.VerticalLineAnnotationBuilder newVerticalLineAnnotation() {
        return new AnnotationBuilder.VerticalLineAnnotationBuilder(context);
    }

    public AnnotationBuilder.CustomAnnotationBuilder newCustomAnnotation() {
        return new AnnotationBuilder.CustomAnnotationBuilder(context);
    }
}
