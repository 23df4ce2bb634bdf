/*
 * Builds a RecyclerView row that hosts a StockYieldsChart. create inflates the row layout, and the
 * constructor creates the chart, places its chartSurface inside the row's rootFrame, sets
 * colorMode 2 and then calls configure with a number pattern that ends in a quoted percent sign.
 */
package app.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GtoBarsGraphViewHolderBinding;

public class BarChartViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final StockYieldsChart chart;

    public BarChartViewHolder(GtoBarsGraphViewHolderBinding binding) {
        super(binding.getRoot());
        this.context = binding.getRoot().getContext();
        chart = new StockYieldsChart(context);
        binding.rootFrame.addView(chart.chartSurface);
        chart.colorMode = 2;
        chart.configure("#,###'%'");
    }

    public static BarChartViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        GtoBarsGraphViewHolderBinding binding = GtoBarsGraphViewHolderBinding.inflate(inflater, parent, false);
        return new BarChartViewHolder(binding);
    }
}
