/*
 * Shows the securities of one market index as a sortable list under a header, using the index name
 * and key passed as arguments. onCreate obtains the MarketIndexViewModel, and onCreateView starts
 * the heat-map request and styles the header. The heat-map observer stores the securities, fills
 * the header and the sort filter, and shows them sorted by name. The sort filter re-sorts that
 * stored list in place and rebuilds the adapter. Row actions open a graph dialog, a
 * writing-options screen, or a trade screen after the stock type is checked.
 */
package gto.stock.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.ViewModelProviders;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.databinding2.FilterHeaderBinding;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.gto.overview.rows.GtoSecurityHolder;
import gto.stock.graph.StockGraphDialogFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoHeatMapData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;
import com.evnenix.ui.views.FibiFilterView;

import java.util.ArrayList;
import java.util.List;

public class MarketIndexFragment extends PermissionFragment {

    public FilterHeaderBinding binding;
    /**
     * Created in onCreate, which runs before onCreateView uses it.
     */
    public MarketIndexViewModel viewModel;
    public String indexKey;
    public String[] indexNames;

    /**
     * Holds the last heat-map list; the view model's sort methods reorder this list in place.
     */
    public List<ZalreVikGtoHeatMapData.Security> stocks = new ArrayList<>();

    public static MarketIndexFragment newInstance(String indexName, String indexKey) {
        MarketIndexFragment fragment = new MarketIndexFragment();
        Bundle args = new Bundle();
        args.putString("Index_Name", indexName);
        args.putString("Index_Key", indexKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_market_index_fragment, container, false);
        Bundle arguments = this.requireArguments();
        if(arguments!=null) {

            indexKey = arguments.getString("Index_Key");
            // Progress stays visible until showStocks hides it; a null heat map or a null security
            // list leaves it on.
            binding.header.setProgressBarVisibility(true);

            viewModel.getHeatMap(indexKey).observe(this, new HeatMapObserver());
            // Results from the model's requests are passed to the header as an error message.
            viewModel.getResultLiveData().observe(this, new IndexErrorObserver());

        }
        if (this.requireArguments() != null) {
        binding.header.setTitleFont(getResources().getString(R.string.reforma_regular), getResources().getDimensionPixelSize(R.dimen.font_size_10));
        binding.header.setTitle(this.requireArguments().getString("Index_Name"));
        binding.header.setTitleColor(getResources().getColor(R.color.t1));
        binding.header.setBackgroundColor(getResources().getColor(R.color.blue700));
        binding.header.setNoSubTitle(true);
        binding.header.setIsBackButton(true);
        binding.header.setLeftButtonImage(R.drawable.gto_close_white);
        }
        binding.listBinding.secondText.setText(R.string.gto_stock_index_name);
        binding.listBinding.thirdText.setText(R.string.gto_indexes_list_header_title_revenue);

        binding.listBinding.fourthText.setText(R.string.gto_currencies_table_header_percent);

        return binding.getRoot();
    }

    // Shows the securities count and fills the sort filter
    public static void bindHeader(MarketIndexFragment fragment, List list) {
        // Example: 12 securities fill the subtitle format with 12.
        fragment.binding.subtitleView.setText(fragment.getString(R.string.gto_number_of_securities, Integer.valueOf(list.size())));
        fragment.binding.titleView.setText(fragment.getString(R.string.gto_overview_indexes_delay_note));
        fragment.indexNames = fragment.getResources().getStringArray(R.array.gto_stock_index_filter_list);
        FilterHeaderBinding binding = fragment.binding;
        binding.filterView.setFilterLayout(binding.filterLayout);
        String[] indexNames = fragment.indexNames;
        // The icon array is all zeros and has the same length as the names, since populateOptions takes
        // them in pairs.
        int[] iconIds = new int[indexNames.length];
        fragment.binding.filterView.populateOptions(indexNames, iconIds);
        // The filter title and the selected item both start at index 0, the name sort that the
        // heat-map observer applies first.
        fragment.binding.filterView.setTitle(fragment.getResources().getString(R.string.gto_indexes_list_filter_header_title, fragment.indexNames[0]));
        fragment.binding.filterView.setSelectedItem(0);
        fragment.binding.filterView.collapseMenu();
        fragment.binding.filterView.setListener(fragment.new FilterListener());
    }

    public final void showStocks(List<ZalreVikGtoHeatMapData.Security> stocks) {
        // A new adapter is made on every call, so each sort replaces the whole list instead of
        // updating the old adapter.
        StockListAdapter adapter = new StockListAdapter(stocks, getContext());
        // The listener must be set before the adapter is attached, because view holders receive it
        // when they are created.
        adapter.listener = new StockActionListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        // Hiding the progress here ends the loading started in onCreateView.
        binding.header.setProgressBarVisibility(false);

    }

    private class IndexErrorObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            NetworkResult errorResult = (NetworkResult) o;
            // Passes each posted result to the header's error display.
            binding.header.setErrorMessage(errorResult);
        }
    }

    public void hideProgress() {
        binding.header.setProgressBarVisibility(false);
    }

    private class StockActionListener implements GtoSecurityHolder.GtoSecurityActionListener {

        @Override
        public void onPrimaryActionWithValue(String name,String id) {

            // show the stock graph for the chosen security

            StockGraphDialogFragment dialog = StockGraphDialogFragment.newInstance(name, id);
            FragmentManager fragmentManager = MarketIndexFragment.this.getParentFragmentManager();
            // The dialog goes on the parent fragment manager under a fixed tag.
            dialog.show(fragmentManager, "FibiGTOStockGraphDialogFragment");
        }

        @Override
        public void onPrimaryAction(String id) {
            // The primary action trades with isSell false and the secondary one with isSell true;
            // both look up the stock type first.
            fetchStockTypeAndTrade(false, id);
        }

        @Override
        public void onSecondaryAction(String id) {
            fetchStockTypeAndTrade(true, id);
        }

        public final void fetchStockTypeAndTrade(boolean isSell,String id) {
            // Progress stays visible until TradeOrderObserver hides it when the result arrives.
            binding.header.setProgressBarVisibility(true);
            // Scoped to the fragment, so all trade lookups share one ZalreVikGtoViewModel
            // instance.
            ZalreVikGtoViewModel viewModel = ViewModelProviders.of(MarketIndexFragment.this).get(ZalreVikGtoViewModel.class);
            viewModel.checkStockType(id).observe(MarketIndexFragment.this,new TradeOrderObserver(isSell,id));
        }

        private class TradeOrderObserver implements Observer {

            public boolean isSell ;
            public String id ;

            public TradeOrderObserver(boolean isSell, String id) {
                this.isSell = isSell;
                this.id = id;
            }

            @Override
            public void onChanged(Object o) {
                ZalreVikGtoStockTypeCheckData stock = (ZalreVikGtoStockTypeCheckData) o;

                hideProgress();
                // A stock not marked by isIsrael2 counts as foreign.
                boolean isForeign = !stock.isIsrael2();
                boolean isKranot = stock.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.FUND);
                Intent intent = new Intent(getActivity(), StockTradeActivity.class);
                intent.putExtra("EXTRA_IS_SELL", isSell);
                intent.putExtra("EXTRA_IS_FOREIGN", isForeign);
                // Only foreign stocks that are not foreign derivatives get the paper symbol; e.g.
                // a foreign fund gets it, a foreign derivative does not.
                if (isForeign&&!stock.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN)) {
                    intent.putExtra("EXTRA_PAPER_SYMBOL", stock.getSymbol());
                }
                // The same fund flag is sent under both the kranot and the fund extras.
                intent.putExtra("EXTRA_IS_KRANOT", isKranot);
                intent.putExtra("EXTRA_IS_FUND", isKranot);
                intent.putExtra("EXTRA_PAPER_ID", id);
                startActivity(intent, null);
            }
        }

        @Override
        public void onSecondaryActionWithValue(String name,String id) {
            // Opens the writing-options screen directly, without a stock type check.
            Intent intent = new Intent(getActivity(), GTOWritingOptionsActivity.class);
            intent.putExtra("EXTRA_PAPER_ID",id);
            intent.putExtra("EXTRA_PAPER_NAME",name);
            startActivity(intent);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so every later view recreation observes the same heat-map live
        // data and no second request is made.
        viewModel = ViewModelProviders.of(this).get(MarketIndexViewModel.class);
    }

    private class HeatMapObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            ZalreVikGtoHeatMapData zalreVikGtoHeatMapData = (ZalreVikGtoHeatMapData) o;
            // Null data or a null security list is ignored, leaving the previous list and the
            // progress as they were.
            if (zalreVikGtoHeatMapData != null && zalreVikGtoHeatMapData.getSecurities() != null) {
                stocks = zalreVikGtoHeatMapData.getSecurities();
                bindHeader(MarketIndexFragment.this, stocks);
                // sortByName reorders the stored list and returns it, so stocks and the shown list
                // are the same object.
                showStocks(viewModel.sortByName(stocks));
            }
        }

    }


    private class FilterListener implements FibiFilterView.FilterListener {

        @Override
        public void onOptionSelected(FibiFilterView filterView, int selectedIndex) {
            // An index outside 0 to 5 keeps this empty list, so the list view is cleared.
            List<ZalreVikGtoHeatMapData.Security> stocks = new ArrayList<>();
            switch (selectedIndex) {
                case 0:
                    // Each sort reorders the stored list itself and returns it; because the sort
                    // is stable, ties keep the order from the previous choice.
                    stocks = viewModel.sortByName(MarketIndexFragment.this.stocks);
                    break;
                case 1:
                    stocks = viewModel.sortByTurnoverDesc(MarketIndexFragment.this.stocks);
                    break;
                case 2:
                    stocks = viewModel.sortByRateAsc(MarketIndexFragment.this.stocks);
                    break;
                case 3:
                    stocks = viewModel.sortByRateDesc(MarketIndexFragment.this.stocks);
                    break;
                case 4:
                    stocks = viewModel.sortByVolumeDesc(MarketIndexFragment.this.stocks);
                    break;
                case 5:
                    stocks = viewModel.sortByValueDesc(MarketIndexFragment.this.stocks);
                    break;
            }
            showStocks(stocks);
            // Restores the list accessibility that onMenuToggled turned off while the menu was
            // open.
            binding.listView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }

        @Override
        public void onMenuToggled(FibiFilterView filterView, boolean isExpanded) {
            // While the menu is expanded, the list and its children are hidden from accessibility
            // services, so focus stays on the menu.
            ViewCompat.setImportantForAccessibility(binding.listView,
                    isExpanded ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

        }
    }
}
