/*
 * Loads a fund's composition through the shared StockProfileViewModel and lists its non-zero
 * entries. onCreate turns on the loading indicator and subscribes two observers. EntriesObserver
 * shows the entries and turns the indicator off. LoadingObserver turns it off when an error value
 * arrives. showEntries builds a new adapter and layout manager on each call.
 */
package app.stock.fund.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.network.result.NetworkResult;
import app.databinding2.RecyclerItemBinding;
import app.ui.base.PermissionFragment;
import app.core.ui.market.gto.stock.StockProfileViewModel;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundCompositionData;

import java.util.List;

public class FundCompositionFragment extends PermissionFragment {

    /**
     * Optional; every use is null-checked, so without a listener the loading state is simply not
     * shown.
     */
    public ErrorListener loadingListener;
    public RecyclerItemBinding binding;
    public StockProfileViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (RecyclerItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_stock_fund_composition_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts in onCreate, before the view exists, so the indicator covers the whole
        // request.
        if (loadingListener != null)
            loadingListener.indicateLoading(true);

        // The view model is obtained with this fragment as owner.
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
        viewModel.getErrors().observe(this, new LoadingObserver());
        // Observers tied to the fragment lifecycle get values only once it is started, which is
        // after onCreateView has set binding.
        viewModel.loadFundComposition().observe(this, new EntriesObserver());
    }

    public final void showEntries(List<ZalreVikGtoStockFundCompositionData.Entry> entries) {
        FundCompositionAdapter adapter = new FundCompositionAdapter(getContext(), entries);
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());

        // binding comes from onCreateView, so this must run after the view is created.
        binding.recyclerView.setLayoutManager(ll);
        binding.recyclerView.setAdapter(adapter);
    }

    private class EntriesObserver implements Observer {
        @Override
        public void onChanged(Object o) {

            ZalreVikGtoStockFundCompositionData obj = (ZalreVikGtoStockFundCompositionData) o;
            // Entries are shown only when the list is non-null, but the indicator is turned off in
            // either case.
            if (obj.getNonZeroEntries() != null)
                showEntries(obj.getNonZeroEntries());

            if (loadingListener != null)
                loadingListener.indicateLoading(false);
        }
    }

    private class LoadingObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            NetworkResult result = (NetworkResult) o;

            // Any error value ends the loading state; the result itself is not shown.
            if (loadingListener != null)
                loadingListener.indicateLoading(false);
        }
    }
}
