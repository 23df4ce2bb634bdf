/*
 * Shows either analyst recommendations or insider dealings for one stock in a list, chosen by the
 * sort filter at the top. Loading starts in onCreate from the sort position stored in the
 * arguments: LiveData from StockProfileViewModel feeds observers that create an adapter, attach it
 * to the RecyclerView and fill it, and price history always loads alongside. Each chart needs two
 * sources that can arrive in any order, so the static build methods cache it on the fragment once
 * both are present, and each observer calls them again. Filter results come back through
 * onActivityResult and replace the current adapter's entries.
 */
package app.gto.stock.recommendations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ErrorListener;
import app.market.gto.DatePeriod;
import app.databinding2.FilterListBaseBinding;
import app.ui.base.PermissionFragment;
import app.chart.ChartSeriesHolder;
import app.chart.StockOverlayChart;
import app.core.ui.market.gto.stock.StockProfileViewModel;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignInsidersPieData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInsiderListData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.GtoStockHistoryData;
import com.evnenix.ui.views.FibiFilterView;

import java.util.List;

public class StockRecommendationsFragment extends PermissionFragment implements StockAnalystsAdapter.AnalystsListener, RecommendationsAdapterBase.RecommendationsHost {

    /**
     * Argument key for the sort position; the sort listener writes it back so that a recreated
     * fragment reloads the same list.
     */
    private static final String EXTRA_ENTRIES_SELECTED_INDEX = "ExtraSelectedPosition";
    private static final String RECOMMENDATIONS_EXTRA_SELECTED_ITEMS = "RECOMMENDATIONS_EXTRA_SELECTED_ITEMS";

    /**
     * Request code matched in onActivityResult for filter results.
     */
    private static final int REQUEST_CODE_FILTER_CRITERIA = 0;

    /**
     * 0 shows analysts. onActivityResult and onViewCreated treat any other value as the insiders
     * list, while loadSortedData loads insiders only for 1. The value also indexes sortOptions, so
     * it must be in range.
     */
    public int sortPosition = 0;

    /**
     * Optional, and every use checks it for null; it is turned on when loading starts or the sort
     * changes, and turned off in attachAdapter.
     */
    public ErrorListener loadingIndicator;

    public FilterListBaseBinding binding;
    public StockProfileViewModel viewModel;

    public String[] sortOptions;
    public ZalreVikGtoStockAnalystsData.Reports reports;
    /**
     * Built once by buildPieChartData and reused afterwards.
     */
    public ChartSeriesHolder.DataSeriesHolder pieChartData;
    public GtoStockHistoryData history;
    public List<ZalreVikGtoStockAnalystsData.Entry> analystEntries;
    public List<ZalreVikGtoStockInsiderListData.Entry> insiderEntries;
    public StockAnalystsAdapter analystsAdapter;
    /**
     * Built once by buildReportsChartData and reused afterwards.
     */
    public StockOverlayChart.DataSeriesSet reportsChartData;
    /**
     * Last selection returned by the filter screen; cleared when the sort changes.
     */
    public StockRecommendationsSelection selection;
    public ZalreVikGtoStockForeignInsidersPieData foreignInsidersPie;
    public InsidersAdapter insidersAdapter;
    /**
     * Taken from the pie data and handed to the insiders adapter, whichever of the two arrives
     * first.
     */
    public String currencyCode;

    public String securityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(true);
        }

        // The view model is scoped to this fragment, and its LiveData is observed with the
        // fragment as lifecycle owner.
        viewModel = ViewModelProviders.of(this).get(StockProfileViewModel.class);

        Bundle args = getArguments();

        // Without arguments nothing is loaded here, and the loading indicator stays on.
        if (args != null) {
            sortPosition = args.getInt(EXTRA_ENTRIES_SELECTED_INDEX, 0);
            loadSortedData(sortPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_recommendations_fragment, container, false);
        sortOptions = getResources().getStringArray(R.array.gto_stock_recommendations_sort_list);

        binding.filterView.setFilterLayout(binding.rootLayout);
        binding.filterView.setFilterOptionsList(sortOptions);
        binding.filterView.setTitle(sortOptions[sortPosition]);
        binding.filterView.setSelectedItem(sortPosition);
        binding.filterView.collapseMenu();
        binding.filterView.setListener(new SortFilterListener());

        return binding.getRoot();
    }

    public void showReportDetails(ZalreVikGtoStockAnalystsData.Entry entry) {
        AnalystRecommendationDialog.create(entry).show(getChildFragmentManager(), AnalystRecommendationDialog.class.getName());
    }

    /**
     * Case 0 starts the security request, whose observer then requests analysts; case 1 requests
     * the insider list and the foreign insiders pie together; any other value loads only history.
     * History is requested on every call because both chart builders need it.
     */
    public final void loadSortedData(int sortPosition) {
        switch (sortPosition) {
            case 0:
                viewModel.loadSecurity().observe(this, new SecurityObserver());
                break;

            case 1:
                viewModel.loadInsiderList().observe(this, new InsiderListObserver());
                viewModel.loadForeignInsidersPie().observe(this, new PieDataObserver());
                break;
        }
        viewModel.loadHistory(DatePeriod.YEAR_AGO_FIRST_DAY_OF_MONTH).observe(this, new HistoryObserver());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only filter results with RESULT_OK are used. The selection's filter methods build the
        // new entry list, and filtered tells the adapter whether any criterion is set; for
        // example, all three indexes at 0 give filtered false.
        if (requestCode == REQUEST_CODE_FILTER_CRITERIA && resultCode == Activity.RESULT_OK) {
            selection = data.getParcelableExtra(RECOMMENDATIONS_EXTRA_SELECTED_ITEMS);

            if (sortPosition == 0) {
                List<ZalreVikGtoStockAnalystsData.Entry> entries = selection.filterAnalystEntries();
                analystsAdapter.entries = entries;
                analystsAdapter.filtered = selection.hasCriteria();
                analystsAdapter.notifyDataSetChanged();
            } else {
                List<ZalreVikGtoStockInsiderListData.Entry> entries = selection.filterInsiderEntries();
                insidersAdapter.entries = entries;
                insidersAdapter.filtered = selection.hasCriteria();
                insidersAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the view is recreated, an adapter that already holds data is reattached without
        // waiting for the observers.
        binding.filterView.setSelectedItem(sortPosition);
        if (sortPosition == 0 && analystsAdapter != null) {
            attachAdapter(analystsAdapter);
        } else if (sortPosition != 0 && insidersAdapter != null) {
            attachAdapter(insidersAdapter);
        }
    }

    public final void attachAdapter(RecommendationsAdapterBase adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Makes this fragment the adapter's host and hides the loading indicator, so every adapter
        // shown through here ends the loading state.
        adapter.host = this;
        binding.recyclerView.setAdapter(adapter);

        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(false);
        }
    }

    public static StockOverlayChart.DataSeriesSet buildReportsChartData(StockRecommendationsFragment host) {
        // Returns null until both reports and history have arrived. After the first build the
        // cached set is returned, even if either input changes later. AmountFormatter parses the
        // three target rates from formatted amount strings.
        if (host.reportsChartData == null && host.reports != null && host.history != null) {
            double avgTarget = AmountFormatter.parseAmount(host.reports.getAvgTargetRate());
            double maxTarget = AmountFormatter.parseAmount(host.reports.getHighTargetRate());
            double minTarget = AmountFormatter.parseAmount(host.reports.getLowTargetRate());
            host.reportsChartData = new StockOverlayChart.DataSeriesSet(host.history, avgTarget, maxTarget, minTarget);
        }
        return host.reportsChartData;
    }

    public static ChartSeriesHolder.DataSeriesHolder buildPieChartData(StockRecommendationsFragment host) {
        // The first series holds the lock rate for each history date, the second holds buy counts,
        // and the third holds sell counts negated, so a date with 3 buys and 4 sells adds 3 and
        // -4. Like the reports chart, it is built once and cached on the fragment.
        if (host.pieChartData == null && host.foreignInsidersPie != null && host.history != null) {
            host.pieChartData = new ChartSeriesHolder.DataSeriesHolder();
            for (GtoStockHistoryData.Entry entry : host.history.getEntries()) {
                host.pieChartData.firstSeries.append(entry.getDateTime(), AmountFormatter.parseAmount(entry.getLockRate()));
            }
            for (ZalreVikGtoStockForeignInsidersPieData.DealItem item : host.foreignInsidersPie.getSortedDealItems()) {
                host.pieChartData.secondSeries.append(item.getDate(), item.getCountBuy());
                host.pieChartData.thirdSeries.append(item.getDate(), -item.getCountSell());
            }
        }
        return host.pieChartData;
    }

    private class SecurityObserver implements Observer<ZalreVikGtoStockSecurityData> {

        @Override
        public void onChanged(ZalreVikGtoStockSecurityData value) {
            // securityCode changes only when a first security exists, and analysts load either
            // way. Because analysts are requested from here, the code is already set when
            // AnalystsObserver reads it.
            if (value.getFirstSecurity() != null) {
                securityCode = value.getFirstSecurity().getKey();
            }
            viewModel.loadAnalysts().observe(StockRecommendationsFragment.this, new AnalystsObserver());
        }
    }

    private class AnalystsObserver implements Observer<ZalreVikGtoStockAnalystsData> {

        @Override
        public void onChanged(ZalreVikGtoStockAnalystsData value) {
            if (value != null && value.getEntries() != null) {
                // Each emission builds and attaches a new adapter, which replaces any earlier
                // adapter along with its filter state.
                analystsAdapter = new StockAnalystsAdapter(getContext(), StockRecommendationsFragment.this);
                attachAdapter(analystsAdapter);

                analystsAdapter.analystsData = value;
                analystsAdapter.notifyDataSetChanged();
                analystsAdapter.stockName = securityCode;
                analystsAdapter.notifyDataSetChanged();

                analystEntries = value.getEntries();
                reports = value.getReports();

                if (analystEntries != null) {
                    analystsAdapter.setEntries(analystEntries, false);
                }
                // The chart is attached here only if history has already arrived; otherwise
                // HistoryObserver attaches it later.
                if (buildReportsChartData(StockRecommendationsFragment.this) != null) {
                    analystsAdapter.setChartData(reportsChartData, false);
                }
            }
        }
    }

    private class HistoryObserver implements Observer<GtoStockHistoryData> {

        @Override
        public void onChanged(GtoStockHistoryData value) {
            history = value;

            // The pie series is built whenever its inputs exist, even without an insiders adapter;
            // when this branch does not apply, the reports chart is tried instead.
            if (buildPieChartData(StockRecommendationsFragment.this) != null && insidersAdapter != null) {
                insidersAdapter.setChartData(pieChartData, true);
            } else if (buildReportsChartData(StockRecommendationsFragment.this) != null && analystsAdapter != null) {
                analystsAdapter.setChartData(reportsChartData, true);
            }
        }
    }

    private class PieDataObserver implements Observer<ZalreVikGtoStockForeignInsidersPieData> {

        @Override
        public void onChanged(ZalreVikGtoStockForeignInsidersPieData value) {
            foreignInsidersPie = value;

            // getScore supplies the currency code. It is pushed now only if the insiders adapter
            // exists; otherwise InsiderListObserver applies it when that adapter is created.
            currencyCode = value.getScore();

            if (buildPieChartData(StockRecommendationsFragment.this) != null && insidersAdapter != null) {
                insidersAdapter.setChartData(pieChartData, true);
                insidersAdapter.setCurrencyCode(currencyCode);
            }
        }
    }

    private class InsiderListObserver implements Observer<ZalreVikGtoStockInsiderListData> {

        @Override
        public void onChanged(ZalreVikGtoStockInsiderListData value) {
            if (value != null && value.getInsiders() != null) {
                // As with analysts, each emission creates a new adapter that replaces the previous
                // one.
                insidersAdapter = new InsidersAdapter(getContext());
                attachAdapter(insidersAdapter);

                insidersAdapter.data = value;
                insidersAdapter.notifyDataSetChanged();

                if (currencyCode != null) {
                    insidersAdapter.setCurrencyCode(currencyCode);
                }

                if (buildPieChartData(StockRecommendationsFragment.this) != null) {
                    insidersAdapter.setChartData(pieChartData, false);
                }

                // The adapter's entries come from getEntriesWithEquity, not from the full insider
                // list.
                insiderEntries = value.getEntriesWithEquity();

                if (insiderEntries != null) {
                    insidersAdapter.setEntries(insiderEntries, false);
                }
            }
        }
    }

    private class SortFilterListener implements FibiFilterView.FilterListener {

        @Override
        public void onOptionSelected(FibiFilterView fibiFilterView, int position) {
            if (loadingIndicator != null) {
                loadingIndicator.indicateLoading(true);
            }

            // A filter selection applies to one list, so it is dropped when the sort changes.
            if (selection != null) {
                selection = null;
            }

            loadSortedData(position);
            sortPosition = position;
            // Storing the new position in the arguments lets onCreate reload this sort if the
            // fragment is recreated.
            getArguments().putInt(EXTRA_ENTRIES_SELECTED_INDEX, sortPosition);
        }

        @Override
        public void onMenuToggled(FibiFilterView fibiFilterView, boolean expanded) {
        }
    }
}
