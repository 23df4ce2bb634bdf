/*
 * Shows a single mountain series on a transparent background with no axis labels and no y major
 * grid lines.
 */
package app.chart;

import android.content.Context;

import com.evnenix.R;
import com.ixvevio.core.utility.Dispatcher;

import java.util.List;

public class SingleMountainChart extends BaseStockChart {

    @Override
    public void drawSeries(Object dataSets) {
        final List chartData = (List) dataSets;

        if (!chartSurface.getRenderableSeries().isEmpty()) {
            chartSurface.getRenderableSeries().remove(0);
        }

        // The old series is removed at once, while the new one is built later on the UI thread by
        // ChartSeriesUpdater. A null list leaves the chart empty.
        if (chartData != null) {
            Dispatcher.runOnUiThread(new ChartSeriesUpdater(this, chartData));
        }
    }

    public SingleMountainChart(Context context) {
        super(context);
    }

    @Override
    public void configureSeries() {
        chartSurface.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        xAxis.setDrawLabels(false);
        yAxis.setDrawMajorGridLines(false);
        yAxis.setDrawLabels(false);
    }
}
