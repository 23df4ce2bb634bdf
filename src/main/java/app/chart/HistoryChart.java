/*
 * Draws GtoHistoryData as one pale-blue mountain series on a white background. Each entry's
 * date-time is plotted against its parsed lock rate, and y labels show grouped numbers with up to
 * two decimals.
 */
package app.chart;

import app.navigation.AmountFormatter;
import android.content.Context;
import android.content.res.Resources;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoHistoryData;
import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.FastMountainRenderableSeries;
import com.ixvevio.drawing.common.SolidBrushStyle;

import java.util.Date;
import java.util.List;

public class HistoryChart extends BaseStockChart<GtoHistoryData> {

    public HistoryChart(Context context) {
        super(context);
    }

    @Override
    public void configureSeries() {
        chartSurface.setBackgroundColor(context.getResources().getColor(R.color.white900));
        yAxis.setTextFormatting("#,##0.##");
    }

    @Override
    public void drawSeries(GtoHistoryData dataSets) {
        // Only the first renderable series is removed before the new one is added, so repeated
        // calls replace the series rather than stack it, as long as the surface holds only this
        // one.
        if (!chartSurface.getRenderableSeries().isEmpty()) {
            chartSurface.getRenderableSeries().remove(0);
        }
        // Both dataSets and its entry list must be non-null, since both are dereferenced without a
        // check.
        List<GtoHistoryData.Entry> chartData = dataSets.getEntries();
        final Resources res = context.getResources();
        XyDataSeries<Date, Double> lineSeries1 = (XyDataSeries<Date, Double>) chartBuilder
                .newXyDataSeries(Date.class, Double.class).build();
        boolean hasEntries = false;
        for (int i = 0; i < chartData.size(); i++) {
            GtoHistoryData.Entry chartDataEntry = chartData.get(i);
            lineSeries1.append(chartDataEntry.getDateTime(),
                    AmountFormatter.parseAmount(chartDataEntry.getLockRate()));
            hasEntries = true;
        }

        FastMountainRenderableSeries rms1 = (FastMountainRenderableSeries) chartBuilder
                .newMountainSeries().withDataSeries(lineSeries1)
                .withStrokeStyle(res.getColor(R.color.gto_pale_blue_line), 1f, true).build();
        rms1.setAreaStyle(new SolidBrushStyle(res.getColor(R.color.gto_pale_blue_fill_graph)));
        chartSurface.getRenderableSeries().add(rms1);

        // The chart zooms to fit the data only when at least one point was appended.
        if (hasEntries) {
            chartSurface.zoomExtents();
        }
    }
}
