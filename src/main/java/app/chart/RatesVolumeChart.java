/*
 * Draws price rates as a filled mountain and volume as columns on one self-created surface, each
 * bound to its own y-axis id. populate builds fresh data series, hands them to a
 * DataSeriesCallback to fill, then wraps them and adds them to the surface; clear removes every
 * series. chartBuilder and the axis fields are not assigned in this class, so chartBuilder must be
 * set before populate, and the surface needs axes with the ids RATES and VOLUME.
 * StackedAxisLayoutStrategy stacks vertical axes at the right edge, each in a slot 45% of the
 * surface height.
 */
package app.chart;

import android.content.Context;

import com.evnenix.R;
import com.ixvevio.charting.layoutManagers.ChartLayoutState;
import com.ixvevio.charting.layoutManagers.VerticalAxisLayoutStrategy;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisLayoutState;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.LineDrawMode;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Date;

public class RatesVolumeChart {

    public IxveVioSurface chartSurface;
    public IxveVioBuilder chartBuilder;

    public Context context;

    public IAxis xAxis;
    public IAxis ratesAxis;
    public IAxis volumeAxis;

    public RatesVolumeChart(Context context) {

        this.context = context;

        chartSurface = new IxveVioSurface(context);
        chartSurface.setRenderSurface(new RenderSurface(context));

    }

    public final int resolveColor(int resourceId) {
        return context.getResources().getColor(resourceId);
    }

    public final int resolveDimension(int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Removes series from the front until none remain; the axes and the surface itself are kept.
     */
    public void clear() {

        while(!chartSurface.getRenderableSeries().isEmpty()) {
            chartSurface.getRenderableSeries().remove(0);
        }

    }

    /**
     * Each call adds two more series without removing earlier ones, so call clear first to replace
     * the chart.
     */
    public void populate(DataSeriesCallback dataSeriesCallback) {

        XyDataSeries<Date, Double> ratesSeries = chartBuilder
                .newXyDataSeries(Date.class, Double.class)
                .build();

        XyDataSeries<Date, Double> volumeSeries = chartBuilder
                .newXyDataSeries(Date.class, Double.class)
                .build();

        // The callback runs here, before the renderable series exist, so whatever it appends is
        // present when the count check below runs.
        dataSeriesCallback.onSeriesCreated(ratesSeries, volumeSeries);

        FastMountainRenderableSeries ratesRSeries = chartBuilder.newMountainSeries()
                .withDataSeries(ratesSeries)
                .withStrokeStyle(
                        resolveColor(R.color.gto_stock_chart_line_stroke_color),
                        resolveDimension(R.dimen.gto_stock_stroke_width),
                        true)
                .withAreaFillColor(resolveColor(R.color.gto_stock_chart_line_fill_alpha_color))
                .withYAxisId("RATES")
                .build();

        FastColumnRenderableSeries volumeRSeries = chartBuilder.newColumnSeries()
                .withStrokeStyle(
                        resolveColor(R.color.gto_stock_bar_stroke_color),
                        resolveDimension(R.dimen.gto_stock_stroke_width))
                .withDataPointWidth(0.7)
                .withFillColor(resolveColor(R.color.gto_stock_bar_fill_color))
                .withDrawLineMode(LineDrawMode.Gaps)
                .withDataSeries(volumeSeries)
                .withYAxisId("VOLUME")
                .build();

        chartSurface.getRenderableSeries().add(ratesRSeries);
        chartSurface.getRenderableSeries().add(volumeRSeries);

        // Only the rates count is checked: with no rates the view range is left as it was, even if
        // volume has points.
        if(ratesSeries.getCount() > 0) {
            chartSurface.zoomExtents();
        }

    }

    public static class StackedAxisLayoutStrategy extends VerticalAxisLayoutStrategy {

        public StackedAxisLayoutStrategy(EmptyLayoutToken e) {

            super();

        }

        /**
         * Measures every axis and widens the right outer area to the largest axis need, keeping
         * any larger value already there. Example: needs of 40 and 60 with an existing 50 give 60.
         */
        @Override
        public void measureAxes(int widthMeasureSpec, int heightMeasureSpec, ChartLayoutState chartLayoutState) {

            int axesCount = axes.size();

            for (int i = 0; i < axesCount; i++) {

                IAxis axis = axes.get(i);

                axis.updateAxisMeasurements();
                chartLayoutState.rightOuterAreaSize = Math.max(
                        VerticalAxisLayoutStrategy.getRequiredAxisSize(axis.getAxisLayoutState()),
                        chartLayoutState.rightOuterAreaSize);

            }

        }

        /**
         * Each axis ends at right minus its additionalRightSize and starts its required size to
         * the left of right, shifted by additionalLeftSize. The whole stack is axesCount times 45%
         * of the height tall, measured up from bottom.
         */
        @Override
        public void layoutAxes(int left, int top, int right, int bottom) {

            int axesCount = axes.size();
            int surfaceHeight = bottom - top;
            // Example: height 1000 gives axisHeight 450. The stack ends at bottom: one axis spans
            // 550..1000 below top, two span 100..550 and 550..1000.
            int axisHeight = (int) (surfaceHeight * 0.45f);
            int axisTop = bottom - axesCount * axisHeight;

            for (int i = 0; i < axesCount; i++) {

                IAxis axis = axes.get(i);
                AxisLayoutState axisLayoutState = axis.getAxisLayoutState();

                axis.layoutArea(
                        right - VerticalAxisLayoutStrategy.getRequiredAxisSize(axisLayoutState) + axisLayoutState.additionalLeftSize, axisTop,
                        right - axisLayoutState.additionalRightSize, axisTop + axisHeight);
                axisTop += axisHeight;

            }

        }

    }

    /**
     * Called once per populate with the two new, empty series; the implementation appends the
     * rates and volume points to them.
     */
    public interface DataSeriesCallback {

        void onSeriesCreated(XyDataSeries<Date, Double> ratesSeries,
                             XyDataSeries<Date, Double> volumeSeries);

    }

}
