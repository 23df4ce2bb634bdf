/*
 * Builds one mountain series from a list of chart entries and adds it to the surface of the owning
 * SingleMountainChart. It is a Runnable so that SingleMountainChart can post it to the UI thread
 * after clearing the previous series. Each entry supplies its calculation time as X and its parsed
 * base-rate change percentage as Y, drawn with a white line and a blue fill.
 */
package app.chart;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.drawing.common.SolidBrushStyle;

import java.util.Date;
import java.util.List;

public class ChartSeriesUpdater implements Runnable {

    public final SingleMountainChart chartFragment;
    public final List entries;

    public ChartSeriesUpdater(SingleMountainChart chartFragment, List entries) {
        this.chartFragment = chartFragment;
        this.entries = entries;
    }

    @Override
    public void run() {
        // A null list adds no series. An empty list still adds an empty mountain series but skips
        // the zoom.
        final List chartData = entries;
        final int mountainLineColor = chartFragment.context.getResources().getColor(R.color.white900);
        final int mountainAreaColor = chartFragment.context.getResources().getColor(R.color.gto_blue_graph_fill);
        XyDataSeries<Date, Double> lineSeries1 = (XyDataSeries<Date, Double>) chartFragment.chartBuilder.newXyDataSeries(Date.class, Double.class).build();
        boolean hasEntries = false;
        if (chartData != null) {
            for (int i = 0; i < chartData.size(); i++) {
                // Every element is cast to ZalreVikGtoChartData.Entry, so the list must hold only
                // that type, or the cast throws ClassCastException.
                ZalreVikGtoChartData.Entry chartDataEntry = (ZalreVikGtoChartData.Entry) chartData.get(i);
                lineSeries1.append(chartDataEntry.getCalculationTime(),
                        AmountFormatter.parseAmount(chartDataEntry.getBaseRateChangePercentage()));
                hasEntries = true;
            }
            final SolidBrushStyle areaBrush = new SolidBrushStyle(mountainAreaColor);
            FastMountainRenderableSeries rms1 = (FastMountainRenderableSeries) chartFragment.chartBuilder.newMountainSeries().withDataSeries(lineSeries1)
                    .withStrokeStyle(mountainLineColor, 0.6f, true).build();
            rms1.setAreaStyle(areaBrush);
            chartFragment.chartSurface.getRenderableSeries().add(rms1);
        }
        if (hasEntries) {
            chartFragment.chartSurface.zoomExtents();
        }
    }
}
