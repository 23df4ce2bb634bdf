/*
 * Sets up a chart surface with a bottom date axis and a left numeric axis that share one label
 * font, and leaves the series to subclasses. initChart creates the surface, prepares the shared
 * builder, builds and styles both axes, calls configureSeries, and only then attaches the axes to
 * the surface. Subclasses add data through drawSeries, and clearRenderableSeries empties the
 * surface between draws.
 */
package app.chart;

import android.content.Context;

import com.evnenix.R;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.SolidPenStyle;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Collections;

import app.navigation.SpanUtils;

/**
 * T is the type drawSeries accepts. chartSurface stays null until initChart runs, so call initChart
 * before drawSeries or clearRenderableSeries.
 */
public abstract class BaseStockChart<T> {

    public IxveVioSurface chartSurface;
    public IxveVioBuilder chartBuilder;

    public Context context;

    public IAxis xAxis;
    public IAxis yAxis;

    public BaseStockChart(Context context) {

        this.context = context;

    }

    /**
     * Steps run in a fixed order. The builder must exist before the axes are built.
     * configureSeries sees xAxis, yAxis and chartBuilder already set, but the axes are not yet
     * attached to the surface.
     */
    public void initChart() {

        // Chart instance creation

        chartSurface = new IxveVioSurface(context);
        chartSurface.setRenderSurface(new RenderSurface(context));
        chartSurface.setTheme(R.style.fibiIxveVio);

        // init must run before instance(), since every builder call below uses the shared
        // instance.
        IxveVioBuilder.init(context);
        chartBuilder = IxveVioBuilder.instance();

        // Chart axes setup

        FontStyle axisLabelsFontStyle = new FontStyle(
                SpanUtils.loadTypeface(context, context.getString(R.string.roboto_regular)),
                context.getResources().getDimensionPixelSize(R.dimen.gto_stock_chart_text_size),
                context.getResources().getColor(R.color.gto_stock_chart_text_color)
        );

        xAxis = chartBuilder
                .newDateAxis()
                .withAutoRangeMode(AutoRange.Once)
                .build();

        xAxis.setAxisAlignment(AxisAlignment.Bottom);
        xAxis.setDrawMajorGridLines(false);
        xAxis.setDrawMajorTicks(false);
        xAxis.setDrawMinorTicks(false);
        xAxis.setTickLabelStyle(axisLabelsFontStyle);

        yAxis = chartBuilder
                .newNumericAxis()
                .withAutoRangeMode(AutoRange.Once)
                .build();

        yAxis.setAxisAlignment(AxisAlignment.Left);
        yAxis.setDrawMajorTicks(false);
        yAxis.setDrawMinorTicks(false);

        yAxis.getVisibleRangeLimit();
        yAxis.setMajorGridLineStyle(new SolidPenStyle(
                context.getResources().getColor(R.color.sci_chart_gray),
                true, 0.3f, null));
        yAxis.setAutoTicks(true);
        // Auto ticks are on for the y-axis, capped at six ticks; the x-axis keeps its defaults.
        yAxis.setMaxAutoTicks(6);

        yAxis.setTickLabelStyle(axisLabelsFontStyle);

        // Chart series configuration

        configureSeries();

        Collections.addAll(chartSurface.getYAxes(), yAxis);
        Collections.addAll(chartSurface.getXAxes(), xAxis);

    }

    public abstract void configureSeries();
    public abstract void drawSeries(T dataSets);

    /**
     * Removes the first series until the list is empty, re-reading the list on each pass; with no
     * series it returns at once. Only series are removed, and the axes stay.
     */
    public void clearRenderableSeries() {
        while(!chartSurface.getRenderableSeries().isEmpty()) {
            chartSurface.getRenderableSeries().remove(0);
        }
    }

}
