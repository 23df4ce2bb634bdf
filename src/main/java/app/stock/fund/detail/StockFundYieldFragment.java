/*
 * Shows the first security's yields in a bar graph view. onCreate switches on the optional loading
 * indicator, fetches StockProfileViewModel and observes its security data with the fragment itself
 * as lifecycle owner. Each delivery passes the first security to the graph view in the binding
 * inflated by onCreateView, then turns loading off.
 */
package app.stock.fund.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.intent.ViewUtils;
import app.databinding2.YieldGraphBaseBinding;
import app.ui.base.PermissionFragment;
import app.core.ui.market.gto.stock.StockProfileViewModel;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

import app.databinding.ErrorListener;

public class StockFundYieldFragment extends PermissionFragment {

    public YieldGraphBaseBinding binding;
    public ErrorListener loadingIndicator;
    public StockProfileViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_fund_yield_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The indicator is optional and null-checked; YieldObserver is what switches it off.
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(true);
        }
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
        viewModel.loadSecurity().observe(this, new YieldObserver());
    }

    private class YieldObserver implements Observer<ZalreVikGtoStockSecurityData> {

        @Override
        public void onChanged(@Nullable ZalreVikGtoStockSecurityData value) {
            // Only the first security of the delivered data is charted.
            binding.stockBarsGraphView.setYieldsGraphData(value.getFirstSecurity());
            if (loadingIndicator != null) {
                loadingIndicator.indicateLoading(false);
            }
        }
    }
}
