/*
 * Shows daily statistics and an interactive chart for the index named by sourceTag. When the
 * portfolio loads, it observes the daily statistics map, takes the entry under sourceTag, and
 * builds a StatisticsChartAdapter for it. It then asks its ChartLoader for the full chart. Chart
 * values come back through ChartValueListener into the adapter, and range picks in the adapter go
 * to the same ChartLoader.
 */
package app.gto.stocklist;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnenix.data.capital_market_gto.GtoDailyStatisticData;

import java.util.Map;

public class StatisticsPresenter extends GtoOverviewBasePresenter {

    public StatisticsChartAdapter chartAdapter;
    public GtoDailyStatisticData.Statistics.StatisticsEntry selectedEntry;
    public ChartLoader chartLoader;


    public StatisticsPresenter(@NonNull GtoOverviewBasePresenter.OverviewPresenterHost host, String sourceTag) {
        super(host);
        this.sourceTag = sourceTag;
        // The loader uses sourceTag as its symbol, so the statistics key and the chart symbol are
        // the same string.
        this.chartLoader = new ChartLoader(this, sourceTag, new ChartValueListener());
    }


    @Override
    public void onBindViewHolder(@NonNull androidx.leanback.widget.Presenter.ViewHolder holder, Object indexSymbol) {
        super.onBindViewHolder(holder, indexSymbol);

        this.holder = (GtoOverviewBasePresenter.OverviewViewHolder) holder;
        // Only one index is shown here, so the tab layout and indexes header of the shared section
        // layout are hidden.
        this.holder.binding.sectionInclude.tabLayout.setVisibility(View.GONE);
        this.holder.binding.sectionInclude.indexesHeader.setVisibility(View.GONE);
    }


    @Override
    public void onPortfolioLoaded() {
        ZalreVikGtoViewModel viewModel = ((GtoOverviewFragment) host).viewModel;
        observeLiveData(viewModel.loadDailyStatistics(), new StatisticsCallback(sourceTag));
    }


    @Override
    public void onHeaderClicked() {
        ((GtoOverviewFragment) callback).openStockIndex(sourceTag);
    }


    public final void showEntry(GtoDailyStatisticData.Statistics.StatisticsEntry statisticsEntry) {
        // A new adapter is built on each statistics update, so chartValue and rangeIndex go back
        // to their starting values.
        chartAdapter = new StatisticsChartAdapter(statisticsEntry, ((androidx.fragment.app.Fragment) host).getContext());
        chartAdapter.rangeListener = chartLoader;
        attachPresenter(chartAdapter, sourceTag);
    }


    private class StatisticsCallback implements androidx.lifecycle.Observer {

        public String key;

        public StatisticsCallback(String key) {
            this.key = key;
        }

        @Override
        public void onChanged(Object o) {
            Map entries = (Map) o;
            if (entries != null) {
                // A missing key gives a null entry; the adapter then shows the chart with an empty
                // statistics row.
                selectedEntry = (GtoDailyStatisticData.Statistics.StatisticsEntry) entries.get(key);
                showEntry(selectedEntry);
                // Runs after showEntry so that chartAdapter exists when the chart value arrives;
                // ChartValueListener drops values while it is null.
                chartLoader.reloadChart();
            }
        }
    }


    private class ChartValueListener implements ChartLoader.ChartListener {

        @Override
        public void onValue(Object value) {
            if (chartAdapter != null) {
                chartAdapter.chartValue = value;
                chartAdapter.notifyItemChanged(2);
            }
        }
    }
}
