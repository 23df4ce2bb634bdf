/*
 * Draws a bar chart in which every value becomes its own column series. Each series holds a single
 * point whose x is the value's index, and the x labels come from IndexLabelFormatter over a string
 * array. configure sets up the theme, the shared builder, both axes with fixed ids, a hidden
 * tooltip annotation and a selection modifier. setData then adds the columns, styles them by
 * colorMode and gives each a SelectionStyle. Selecting a column moves the tooltip onto it and
 * shows its value in the y-axis format; deselecting hides the tooltip again.
 */
package app.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.modifiers.SeriesSelectionModifier;
import com.ixvevio.charting.numerics.labelProviders.NumericLabelProvider;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.CustomAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.AxisTitlePlacement;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.pointmarkers.SpritePointMarker;
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.ISeriesStyle;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.extensions.builders.AnnotationBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Collections;

import app.navigation.SpanUtils;

/**
 * Wraps a self-created IxveVioSurface that draws one column per value. configure must run before
 * setData or clear, because it creates the axes, the builder and the tooltip.
 */
public class StockYieldsChart {

    public IxveVioSurface chartSurface;
    public IxveVioBuilder chartBuilder;

    public Context context;

    public IAxis xAxis;
    public IAxis yAxis;

    public SeriesSelectionModifier selectionModifier;

    public CustomAnnotation tooltip;
    public FibiFontTextView tooltipTextView;

    /**
     * Filled by configure; used only when colorMode is 2.
     */
    public int[] barColors;
    /**
     * 0 keeps the fixed fill color, 1 uses ColumnPaletteProvider and 2 cycles through barColors;
     * any other value acts as 0. It is read on each setData, so set it before calling setData.
     */
    public int colorMode = 0;

    public StockYieldsChart(Context context) {

        this.context = context;

        chartSurface = new IxveVioSurface(context);
        chartSurface.setRenderSurface(new RenderSurface(context));

    }

    public void configure(String yAxisFormat) {

        // Theme and paint configuration

        chartSurface.setTheme(R.style.fibiIxveVio);
        // init must run before instance(), because the builder is used for every axis, series and
        // pen below and in setData.
        IxveVioBuilder.init(context);
        chartBuilder = IxveVioBuilder.instance();

        chartSurface.setBackgroundColor(resolveColor(android.R.color.white));

        barColors = context.getResources().getIntArray(R.array.gto_overview_index_graph_colors_list);

        // X-axis setup

        FontStyle xAxisLabelsFontStyle = new FontStyle(
                loadTypeface(context, context.getString(R.string.reforma_regular)),
                resolveDimension(R.dimen.gto_stock_bar_chart_text_size),
                resolveColor(R.color.gto_stock_chart_text_color));

        xAxis = chartBuilder
                .newNumericAxis()
                .build();

        xAxis.setAxisAlignment(AxisAlignment.Bottom);
        xAxis.setDrawMajorGridLines(false);
        xAxis.setDrawMinorGridLines(false);
        xAxis.setDrawMajorTicks(false);
        xAxis.setDrawMinorTicks(false);
        xAxis.setTickLabelStyle(xAxisLabelsFontStyle);

        // Adds 0.2 of growth at both ends, leaving space around the first and last columns.
        xAxis.setGrowBy(new DoubleRange(0.1d + 0.1d, 0.1d + 0.1d));

        xAxis.setMinorsPerMajor(1);

        // The series and the tooltip refer to X_AXIS_ID and Y_AXIS_ID by these exact strings, so
        // renaming one means renaming every use.
        xAxis.setAxisId("X_AXIS_ID");

        Collections.addAll(chartSurface.getXAxes(), xAxis);

        // Y-axis setup

        FontStyle yAxisLabelsFontStyle = new FontStyle(
                loadTypeface(context, context.getString(R.string.roboto_regular)),
                resolveDimension(R.dimen.gto_stock_bar_chart_text_size),
                resolveColor(R.color.gto_stock_chart_text_color));

        yAxis = chartBuilder
                .newNumericAxis()
                .build();

        yAxis.setAxisTitlePlacement(AxisTitlePlacement.Left);
        yAxis.setAxisAlignment(AxisAlignment.Left);
        yAxis.setDrawMajorGridLines(true);
        yAxis.setDrawMinorGridLines(false);
        yAxis.setMajorGridLineStyle(new SolidPenStyle(
                resolveColor(R.color.gto_stock_chart_grid_color),
                true, resolveDimension(R.dimen.gto_stock_chart_grid_stroke_width),
                null));
        yAxis.setDrawMajorTicks(false);
        yAxis.setDrawMinorTicks(false);
        yAxis.setDrawMajorBands(false);
        yAxis.setAutoTicks(true);
        yAxis.setMaxAutoTicks(4);
        // The same format drives tick labels, cursor text and the tooltip text, which comes from
        // yAxis.formatText.
        yAxis.setTextFormatting(yAxisFormat);
        yAxis.setCursorTextFormatting(yAxisFormat);
        yAxis.setTickLabelStyle(yAxisLabelsFontStyle);
        yAxis.setAxisId("Y_AXIS_ID");

        yAxis.setGrowBy(new DoubleRange(0.1d + 0.1d, 0.1d + 0.1d));

        Collections.addAll(chartSurface.getYAxes(), yAxis);

        // Annotation setup

        AnnotationBuilder.CustomAnnotationBuilder tooltipBuilder = chartBuilder
                .newCustomAnnotation()
                .withContent(R.layout.gto_graph_tooltip)
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Center)
                .withXAxisId("X_AXIS_ID")
                .withYAxisId("Y_AXIS_ID")
                .withIsHidden(true);

        // The tooltip starts hidden and is positioned later by SelectionStyle, which also chooses
        // its vertical anchor for each selection.
        tooltip = tooltipBuilder.build();
        // The tooltip layout must contain a FibiFontTextView with this id; a view of another type
        // makes the cast fail, and a missing id leaves the field null.
        tooltipTextView = (FibiFontTextView) tooltip.findViewById(R.id.graphTooltipTextView);

        Collections.addAll(chartSurface.getAnnotations(), tooltip);

        // Selection modifier setup

        selectionModifier = new SeriesSelectionModifier();
        // The modifier lets the user select a column, which triggers that series' SelectionStyle.
        chartSurface.getChartModifiers().add(selectionModifier);

    }

    public static Typeface loadTypeface(Context context, String fileName) {
        return SpanUtils.loadTypeface(context, fileName);
    }

    public final int resolveColor(int resourceId) {
        return context.getResources().getColor(resourceId);
    }

    public final int resolveDimension(int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Removes every column and hides the tooltip. The x label provider and tick limit stay until
     * the next setData.
     */
    public void clear() {

        chartSurface.getRenderableSeries().clear();
        tooltip.setIsHidden(true);

    }

    /**
     * Appends to whatever series are already present, so call clear first when replacing data.
     * Column i sits at x = i, and its label comes from xValues.
     */
    public void setData(String[] xValues, double[] values) {

        // The x tick limit is twice the label count plus one; for 5 labels that is 11.
        xAxis.setLabelProvider(new NumericLabelProvider(new IndexLabelFormatter(xValues)));
        xAxis.setMaxAutoTicks((xValues.length * 2) + 1);

        // Each value gets its own data series and renderable series, so selection, styling and the
        // tooltip work one column at a time.
        for(int i = 0; i < values.length; i++) {

            XyDataSeries<Integer, Double> lineData = chartBuilder
                    .newXyDataSeries(Integer.class, Double.class)
                    .build();

            lineData.append(i, values[i]);

            // Columns have no outline until selected, and the sprite marker draws nothing, so no
            // point marker appears.
            FastColumnRenderableSeries barSeries = chartBuilder
                    .newColumnSeries()
                    .withStrokeStyle(0, 0f)
                    .withFillColor(resolveColor(R.color.gto_stock_yields_bar_fill_color))
                    .withDataPointWidth(0.045)
                    .withDataSeries(lineData)
                    .withXAxisId("X_AXIS_ID")
                    .withYAxisId("Y_AXIS_ID")
                    .withPointMarker(new SpritePointMarker(new EmptyMarkerDrawer()))
                    .build();

            if(colorMode == 1) {
                barSeries.setPaletteProvider(new ColumnPaletteProvider(barSeries, context));
            }
            if(colorMode == 2) {
                // Colors repeat by index: with 4 colors, column 6 takes barColors[2]. An empty
                // array makes the modulo throw ArithmeticException.
                barSeries.setFillBrushStyle(new SolidBrushStyle(
                        barColors[i % barColors.length]));
            }

            // Each column gets its own SelectionStyle, which builds two pens from chartBuilder.
            barSeries.setSelectedSeriesStyle(new SelectionStyle());

            chartSurface.getRenderableSeries().add(barSeries);

        }

        // Fits the view to all series now on the surface, including any left from an earlier call.
        chartSurface.zoomExtents();

    }

    /**
     * On select, outlines the column and moves the tooltip onto its one point; on deselect,
     * removes the outline and hides the tooltip. Every column shares the chart's single tooltip.
     */
    private class SelectionStyle implements ISeriesStyle {

        public final PenStyle selectedStroke = chartBuilder
                .newPen()
                .withColor(context.getResources().getColor(R.color.gto_stock_yields_bar_stroke_color))
                .withThickness(context.getResources().getDimensionPixelSize(R.dimen.gto_stock_bar_chart_selection_stroke_width))
                .build();

        /**
         * Zero-thickness pen that removes the outline on deselect, matching the 0 stroke that
         * unselected columns are built with.
         */
        public final PenStyle plainStroke = chartBuilder
                .newPen()
                .withThickness(0f)
                .build();

        /**
         * Casts to FastColumnRenderableSeries, so it only suits column series. Each column holds
         * one point, so getYMin and getXMin are that point's value and index. Example: a value of
         * 2.5 uses VerticalAnchorPoint.Bottom, while 0 or -1.0 use Top.
         */
        @Override
        public void applyStyle(Object styleableObject) {

            IRenderableSeries series = (IRenderableSeries) styleableObject;
            series.setStrokeStyle(selectedStroke);

            BaseRenderableSeries rSeries = (FastColumnRenderableSeries) series;

            Double yPoint = (Double) rSeries.getDataSeries().getYMin();
            VerticalAnchorPoint verticalAnchorPoint =
                    yPoint.compareTo(0d) > 0
                            ? VerticalAnchorPoint.Bottom : VerticalAnchorPoint.Top;

            tooltip.setX1(rSeries.getDataSeries().getXMin());
            tooltip.setY1(yPoint);
            tooltip.setVerticalAnchorPoint(verticalAnchorPoint);
            tooltipTextView.setText(yAxis.formatText(yPoint));
            tooltip.setIsHidden(false);

        }

        /**
         * Hides the tooltip whichever column is deselected.
         */
        @Override
        public void discardStyle(Object styleableObject) {

            ((IRenderableSeries) styleableObject).setStrokeStyle(plainStroke);

            tooltip.setIsHidden(true);

        }

        @Override
        public Class<? extends IRenderableSeries> getStyleableObjectType() {
            return null;
        }

    }

    /**
     * Draws nothing, so the point marker of each column stays invisible.
     */
    private class EmptyMarkerDrawer implements SpritePointMarker.ISpritePointMarkerDrawer {

        @Override
        public void onDraw(Canvas canvas, Paint fillPaint, Paint strokePaint) {
        }

    }

}
