/*
 * Plots a stock's closing prices and, past the last trade, three nested bands and a line that run
 * out to a date one year ahead. DataSeriesSet fills all of its data series from the history and
 * from the given base, minimum and maximum prices. addRenderableSeries adds five prepared
 * renderable series to the wrapped surface in argument order. createIconAnnotation builds centered
 * image annotations. chartBuilder is not assigned in this class, so it must be set before
 * createIconAnnotation is called.
 */
package app.chart;

import android.content.Context;
import android.widget.ImageView;

import com.evnenix.data.capital_market_gto.GtoStockHistoryData;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.model.dataSeries.XyyDataSeries;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastLineRenderableSeries;
import com.ixvevio.drawing.canvas.RenderSurface;
import com.ixvevio.extensions.builders.AnnotationBuilder;
import com.ixvevio.extensions.builders.IxveVioBuilder;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

public class StockOverlayChart {

    public Context context;

    public IxveVioSurface chartSurface;
    public IxveVioBuilder chartBuilder;

    public IAxis xAxis;
    public IAxis yAxis;

    public IAnnotation firstAnnotation;
    public IAnnotation secondAnnotation;
    public IAnnotation thirdAnnotation;
    public IAnnotation fourthAnnotation;

    public StockOverlayChart(IxveVioSurface chartSurface) {

        this.chartSurface = chartSurface;
        this.context = chartSurface.getContext();

        this.chartSurface.setRenderSurface(new RenderSurface(this.context));

    }

    /**
     * The image is centered on the annotation's anchor point in both directions; the returned
     * annotation is not added to the surface.
     */
    public final IAnnotation createIconAnnotation(int resourceId) {

        ImageView imageView = new ImageView(context);
        ViewUtils.setImageResource(context, resourceId, imageView);

        AnnotationBuilder.CustomAnnotationBuilder annotationBuilder = chartBuilder
                .newCustomAnnotation()
                .withContent(imageView)
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Center)
                .withVerticalAnchorPoint(VerticalAnchorPoint.Center);

        return annotationBuilder.build();

    }

    public final int resolveColor(int resourceId) {
        return context.getResources().getColor(resourceId);
    }

    public final int resolveDimension(int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Series are added in argument order, after any already on the surface.
     */
    public void addRenderableSeries(
            FastBandRenderableSeries topBandSeries,
            FastBandRenderableSeries middleBandSeries,
            FastBandRenderableSeries bottomBandSeries,
            FastLineRenderableSeries topLineSeries,
            FastLineRenderableSeries bottomLineSeries) {

        Collections.addAll(chartSurface.getRenderableSeries(),
                topBandSeries,
                middleBandSeries,
                bottomBandSeries,
                topLineSeries,
                bottomLineSeries);

    }

    /**
     * Builds all five data series on construction; closeSeries holds the history, and the others
     * hold the projection past the last trade.
     */
    public static class DataSeriesSet {

        /**
         * Uses the shared builder instance, so IxveVioBuilder.init must have run before a set is
         * constructed.
         */
        public final IxveVioBuilder chartBuilder = IxveVioBuilder.instance();

        public final XyDataSeries<Date, Double> closeSeries =
                chartBuilder.newXyDataSeries(Date.class, Double.class).build();
        public final XyDataSeries<Date, Double> lineSeries =
                chartBuilder.newXyDataSeries(Date.class, Double.class).build();
        public final XyyDataSeries<Date, Double> topBandSeries =
                chartBuilder.newXyyDataSeries(Date.class, Double.class).build();
        public final XyyDataSeries<Date, Double> middleBandSeries =
                chartBuilder.newXyyDataSeries(Date.class, Double.class).build();
        public final XyyDataSeries<Date, Double> bottomBandSeries =
                chartBuilder.newXyyDataSeries(Date.class, Double.class).build();

        public Date lastTradingDate;
        public double lastTradingValue;
        public Date futureTradingDate;
        public double basePrice;
        public double maxPrice;
        public double minPrice;

        /**
         * Every entry goes into closeSeries, in list order. The bands and the line are built only
         * with two or more entries. Otherwise the dates stay null, the numbers stay 0, and the
         * price arguments are not stored.
         */
        public DataSeriesSet(GtoStockHistoryData data, double basePrice, double minPrice, double maxPrice) {

            for(GtoStockHistoryData.Entry entry : data.getEntries()) {

                closeSeries.append(
                        entry.getDateTime(),
                        AmountFormatter.parseAmount(entry.getLockRate())
                );

            }

            if(data.getEntries().size() > 1) {

                GtoStockHistoryData.Entry lastEntry =
                        data.getEntries().get(data.getEntries().size() - 1);
                lastTradingDate = lastEntry.getDateTime();
                // The value is parsed the same way as the close points, so the bands start exactly
                // on the last close point.
                lastTradingValue = AmountFormatter.parseAmount(lastEntry.getLockRate());

                // The band end date is one year after the current device time, not after the last
                // entry's date.
                Calendar futureDateCal = Calendar.getInstance();
                futureDateCal.add(Calendar.YEAR, 1);
                futureTradingDate = futureDateCal.getTime();

                this.basePrice = basePrice;
                this.maxPrice = maxPrice;
                this.minPrice = minPrice;

                // The outer band spans max..min, the inner bands two thirds and one third of it
                double firstIntervalDelta = (this.basePrice - this.maxPrice) / 3d;
                // Example: base 100, max 130 and min 70 give deltas of -10 and -10. The bands then
                // end at 130..70, 120..80 and 110..90, and the line ends at 100.
                double secondIntervalDelta = (this.minPrice - this.basePrice) / 3d;

                // Every band starts as a single point at the last trading value, so the bands
                // widen out from the last trade to their end ranges.
                topBandSeries.append(
                        lastTradingDate,
                        lastTradingValue,
                        lastTradingValue
                );
                topBandSeries.append(
                        futureTradingDate,
                        this.maxPrice,
                        this.minPrice
                );

                middleBandSeries.append(
                        lastTradingDate,
                        lastTradingValue,
                        lastTradingValue);
                middleBandSeries.append(
                        futureTradingDate,
                        this.basePrice - (firstIntervalDelta * 2d),
                        (2d * secondIntervalDelta) + this.basePrice
                );

                bottomBandSeries.append(
                        lastTradingDate,
                        lastTradingValue,
                        lastTradingValue);
                bottomBandSeries.append(
                        futureTradingDate,
                        this.basePrice - firstIntervalDelta,
                        this.basePrice + secondIntervalDelta
                );

                // The line runs from the last trade to basePrice at the end date.
                lineSeries.append(lastTradingDate, lastTradingValue);
                lineSeries.append(futureTradingDate, this.basePrice);

            }

        }

    }

}
