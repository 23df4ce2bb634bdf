/*
 * Runs on the UI thread once graph points are accepted, either from a response or from saved data.
 * It hides the progress layout, clears the chart and rebuilds it. Labels and entries come from
 * StockHeatmapFragment's static builders, and the fragment's isLandscape picks the label count,
 * colours and fill.
 */
package app.zalrevik.fragments;

import static app.stock.drag.StockHeatmapFragment.buildEntries;
import static app.stock.drag.StockHeatmapFragment.buildLabels;
import static app.stock.drag.StockHeatmapFragment.thinLabels;

import android.graphics.Color;
import android.view.View;

import com.evnenix.data.GraphPointsData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.ParseException;
import java.util.ArrayList;

public class UpdateChartTask implements Runnable {

    public final ZalreVikGraphFragment.GraphRequestCallback callback;
    public final GraphPointsData data;

    public UpdateChartTask(ZalreVikGraphFragment.GraphRequestCallback c, GraphPointsData d) {
        callback = c;
        data = d;
    }

    @Override
    public void run() {
        // Hide progress bar
        callback.fragment.progressLayout.setVisibility(View.GONE);

        // Populate the chart
        callback.fragment.chart.clear();

        try {
            ArrayList<String> labels = buildLabels(data.getGraphPoints(), null, callback.isDay);
            // The count handed to thinLabels is 7 in landscape and 4 in portrait.
            thinLabels(labels, callback.fragment.isLandscape? 7 : 4);
            ArrayList<Entry> dataEntries = buildEntries(data.getGraphPoints(), null, callback.isDay);

            int dataColor = Color.parseColor(callback.fragment.isLandscape? "#FF6060" : "#5C7385");

            // No label is set because the legend is disabled in ZalreVikGraphFragment.
            LineDataSet dataSet = new LineDataSet(dataEntries, null);
            dataSet.setLineWidth(1.0f);
            dataSet.setCircleSize(1.5f);

            dataSet.setCircleColor(dataColor);
            dataSet.setFillColor(Color.parseColor("#60FF6060"));
            dataSet.setColor(dataColor);
            dataSet.setDrawValues(false);

            // Fill is drawn only in landscape, so the fill colour above has an effect only there.
            dataSet.setDrawFilled(callback.fragment.isLandscape);

            LineData lineData = new LineData(labels);
            lineData.addDataSet(dataSet);

            // Bind data to the chart
            callback.fragment.chart.setData(lineData);
        } catch (ParseException e) {
            // On a ParseException the chart stays cleared with no data set, so the no-data text
            // configured in ZalreVikGraphFragment is what the redraw shows.
            e.printStackTrace();
        }

        // This sits outside the try block, so the chart redraws on both the success path and the
        // parse-failure path.
        callback.fragment.chart.invalidate();
    }
}
