/*
 * Draws several mountain series on one white chart, one per inner list of ZalreVikGtoChartData
 * entries, coloured from resource arrays of line and fill colours. The showHigh flag picks the
 * plotted value: the base-rate change percentage when true, otherwise the index value. drawSeries
 * appends new series without removing existing ones.
 */
package app.chart;

import app.navigation.AmountFormatter;
import android.content.Context;
import android.content.res.Resources;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MultiSeriesChart extends BaseStockChart<List<List<ZalreVikGtoChartData.Entry>>> {
    public boolean showHigh = true;

    public int[] lineColors;
    public ArrayList<BrushStyle> fillBrushes;

    public MultiSeriesChart(Context context, boolean showHigh) {
        super(context);
        final Resources res = context.getResources();
        // Line colours are used as plain ints, while fill colours are wrapped once in
        // SolidBrushStyle objects so drawSeries can reuse them by index.
        this.lineColors = res.getIntArray(R.array.gto_overview_index_graph_colors_list);
        int[] fillColors = res.getIntArray(R.array.gto_overview_index_fill_graph_colors_list);
        fillBrushes = new ArrayList<BrushStyle>();
        for (int color : fillColors) {
            fillBrushes.add(new SolidBrushStyle(color));
        }

        this.showHigh = showHigh;
    }

    @Override
    public void configureSeries() {
        chartSurface.setBackgroundColor(context.getResources().getColor(R.color.white900));
        xAxis.setTextFormatting(context.getString(R.string.gto_chart_hour_format));
        yAxis.setTextFormatting(this.showHigh ? "" : "");
    }

    @Override
    public void drawSeries(List<List<ZalreVikGtoChartData.Entry>> dataSets) {
        if (dataSets != null) {
            boolean hasEntries = false;
            for (int i = 0; i < dataSets.size(); i++) {
                XyDataSeries<Date, Double> seriesData = (XyDataSeries<Date, Double>) chartBuilder.newXyDataSeries(Date.class, Double.class).build();
                List<ZalreVikGtoChartData.Entry> chartData = dataSets.get(i);
                // A null inner list adds no series, but its index still advances the colour choice
                // for later lists.
                if (chartData != null) {
                    for (int j = 0; j < chartData.size(); j++) {
                        ZalreVikGtoChartData.Entry chartDataEntry = chartData.get(j);
                        // The percentage is parsed for every entry, even when showHigh is false
                        // and it is then replaced by the parsed index value.
                        Double value = AmountFormatter.parseAmount(chartDataEntry.getBaseRateChangePercentage());
                        if (!this.showHigh) {
                            value = AmountFormatter.parseAmount(chartDataEntry.getIndexValue());
                        }
                        seriesData.append(chartDataEntry.getCalculationTime(), value);
                        hasEntries = true;
                    }
                    // Colours are chosen modulo the array length, so series 5 with a 4-colour
                    // array reuses colour 1. Both arrays must be non-empty, because a zero length
                    // makes the modulo throw ArithmeticException.
                    FastMountainRenderableSeries rms1 = (FastMountainRenderableSeries) chartBuilder.newMountainSeries().withDataSeries(seriesData)
                            .withStrokeStyle(lineColors[i % lineColors.length], 1f, true).build();
                    rms1.setAreaStyle(fillBrushes.get(i % fillBrushes.size()));
                    chartSurface.getRenderableSeries().add(rms1);
                }
            }
            if (hasEntries) {
                chartSurface.zoomExtents();
            }
        }
    }
}
