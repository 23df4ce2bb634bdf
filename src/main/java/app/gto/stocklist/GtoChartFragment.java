/*
 * Shows the top indexes with their charts. Once the portfolio is loaded it observes the host view
 * model's top securities. Each non-null list rebuilds and attaches an IndexOverviewAdapter, clears
 * the shared chartSeries and subscribes to one chart LiveData per top index key. Every chart
 * emission appends its entries to chartSeries and refreshes the adapter.
 */
package app.gto.stocklist;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;

import java.util.ArrayList;
import java.util.List;

public class GtoChartFragment extends GtoOverviewBasePresenter {

    public IndexOverviewAdapter graphAdapter;
    public ArrayList<ZalreVikGtoMainData.Security> securities;
    /**
     * Shared by all chart observers; grows by one entry list per non-null chart emission, in
     * arrival order rather than key order.
     */
    public List<List<ZalreVikGtoChartData.Entry>> chartSeries = new ArrayList<>();

    public GtoChartFragment(OverviewPresenterHost host) {
        super(host);
    }

    @Override
    public void onPortfolioLoaded() {
        observeLiveData(((GtoOverviewFragment) host).viewModel.getTopSecurities(), new SecuritiesObserver());
    }

    // Builds the index adapter for the given securities
    public final void setSecurities(List<ZalreVikGtoMainData.Security> securities) {
        graphAdapter = new IndexOverviewAdapter(securities, ((Fragment) host).getContext(), new SelectionListener());
        attachPresenter(graphAdapter, null);
    }

    /**
     * Forwards a selected index key to the host fragment's openStockIndex.
     */
    class SelectionListener implements IndexOverviewAdapter.IndexCallback {
        @Override
        public void onIndexSelected(String key) {
            ((GtoOverviewFragment) callback).openStockIndex(key);
        }
    }

    private class ChartUpdateObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            ZalreVikGtoChartData.Chart chart = (ZalreVikGtoChartData.Chart) o;
            if (chart != null) {
                chartSeries.add(chart.getEntry());
            }
            if (graphAdapter != null) {
                // The adapter receives this same list object, so later appends are visible to it
                // after the next refresh.
                graphAdapter.chartEntries = chartSeries;
            }
            graphAdapter.notifyDataSetChanged();
        }
    }

    private class SecuritiesObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            ArrayList<ZalreVikGtoMainData.Security> result = (ArrayList<ZalreVikGtoMainData.Security>) o;
            if (result != null) {
                securities = result;
                List<String> keys = ((GtoOverviewFragment) host).viewModel.getTopIndexes();
                setSecurities(securities);
                // Cleared after the new adapter is built and before the new chart subscriptions,
                // so series from an earlier securities list are dropped.
                chartSeries.clear();
                for (androidx.lifecycle.MutableLiveData<ZalreVikGtoChartData.Chart> liveData : ((GtoOverviewFragment) host).viewModel.loadCharts(keys)) {
                    observeLiveData(liveData, new ChartUpdateObserver());
                }
            }
        }
    }
}
