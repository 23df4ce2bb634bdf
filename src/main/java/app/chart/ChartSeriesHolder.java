/*
 * Adopts a chart surface created elsewhere, gives it a new RenderSurface and takes its Context for
 * resource lookups. The axis and series fields are public and left null here. The nested
 * DataSeriesHolder supplies three empty Date/Double data series from the shared builder.
 */
package app.chart;

import android.content.Context;

import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastColumnRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Date;

public class ChartSeriesHolder {

    public IxveVioSurface chartSurface;
    public IxveVioBuilder chartBuilder;

    public Context context;

    public IAxis xAxis;
    public IAxis yAxis;
    public IAxis volumeAxis;

    public FastMountainRenderableSeries ratesSeries;
    public FastColumnRenderableSeries volumeSeries;
    public FastColumnRenderableSeries secondVolumeSeries;

    public ChartSeriesHolder(IxveVioSurface surface) {

        this.chartSurface = surface;
        // The Context comes from the surface, so the surface must not be null.
        this.context = surface.getContext();

        chartSurface.setRenderSurface(new RenderSurface(context));

    }

    /**
     * Looks up a color resource through the surface's Context; an unknown id throws
     * Resources.NotFoundException.
     */
    public final int resolveColor(int resourceId) {
        return context.getResources().getColor(resourceId);
    }

    /**
     * Returns the dimension converted to whole pixels, as Resources.getDimensionPixelSize does.
     */
    public final int resolveDimension(int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Three empty Date/Double series. Built through the shared instance, so IxveVioBuilder.init
     * must have run first.
     */
    public static class DataSeriesHolder {

        public XyDataSeries<Date, Double> firstSeries;
        public XyDataSeries<Date, Double> secondSeries;
        public XyDataSeries<Date, Double> thirdSeries;

        public DataSeriesHolder() {

            // Each holder builds three new series, so holders never share data.
            IxveVioBuilder chartBuilder = IxveVioBuilder.instance();

            firstSeries = chartBuilder
                    .newXyDataSeries(Date.class, Double.class)
                    .build();

            secondSeries = chartBuilder
                    .newXyDataSeries(Date.class, Double.class)
                    .build();

            thirdSeries = chartBuilder
                    .newXyDataSeries(Date.class, Double.class)
                    .build();

        }

    }

}
