/*
 * Builds a dialog that shows a graph for one stock, reading its name, key and foreign flag from
 * the arguments set by the factory methods. Domestic stocks bind a GraphController at once.
 * Foreign stocks first load security data, then either show a title in place of the graph or bind
 * the controller with the first security's key.
 */
package gto.stock.graph;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding2.IndexGraphBinding;
import app.core.ui.market.gto.stock.StockProfileViewModel;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexGraphView;

public class StockGraphDialogFragment extends androidx.fragment.app.DialogFragment {

    public IndexGraphBinding binding;

    public StockProfileViewModel viewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.gto_stock_graph_dialog_fragment_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());

        FibiGTOIndexGraphView graphView = binding.indexGraph;
        // The model is scoped to this dialog; reset runs before the stock code and type are set on
        // it.
        viewModel = ViewModelProviders.of(this).get(StockProfileViewModel.class);
        viewModel.reset();
        String stockCode = getArguments().getString("EXTRA_STOCK_KEY");
        viewModel.setStockCode(stockCode);
        boolean isForeignStock = getArguments().getBoolean("EXTRA_IS_FOREIGN_STOCK");
        if (isForeignStock) {
            // Clears the graph while the security lookup is pending.
            binding.indexGraph.setStockData((Object) null);
            viewModel.setStockType(ZalreVikGtoStockTypeCheckData.StockType.EQUITY_FOREIGN);

            viewModel.loadSecurity().observe(this, new StockSecurityObserver());
        } else {
            // No key is passed here, so the controller calls loadChart with a null key while the
            // model already holds the stock code; the change flag is true.
            new GraphController(false, null, true).bind(graphView, viewModel, this);
        }

        binding.backButton.setOnClickListener(view -> this.dismiss());
        String subtitle = getArguments().getString("EXTRA_STOCK_NAME");
        binding.subtitleView.setText(subtitle);
        return builder.create();
    }

    public static StockGraphDialogFragment newInstance(String stockName, String stockKey) {
      // Defaults the foreign flag to false.
      return newInstanceWithForeign(stockName, stockKey, false);
    }

    public static StockGraphDialogFragment newInstanceWithForeign(String stockName, String stockKey, boolean is_foreign) {
        StockGraphDialogFragment fragment = new StockGraphDialogFragment();
        Bundle args = ViewUtils.bundleTwoStrings("EXTRA_STOCK_NAME", stockName,
                "EXTRA_STOCK_KEY", stockKey);
        args.putBoolean("EXTRA_IS_FOREIGN_STOCK", is_foreign);
        fragment.setArguments(args);
        return fragment;
    }

    private class StockSecurityObserver implements Observer {
        @Override
        public void onChanged(Object o) {
            ZalreVikGtoStockSecurityData zalreVikGtoStockSecurityData = (ZalreVikGtoStockSecurityData) o;
            // When hasGtoOrMf holds, the graph is made invisible but keeps its space, and the
            // title view is shown instead.
            if (zalreVikGtoStockSecurityData.hasGtoOrMf()) {
                binding.indexGraph.setVisibility(View.INVISIBLE);
                binding.titleView.setVisibility(View.VISIBLE);
            } else {
                // Uses the first security's key rather than the argument key, and turns the change
                // flag off.
                String code = zalreVikGtoStockSecurityData.getFirstSecurity().getKey();
                new GraphController(false, code, false).bind(binding.indexGraph, viewModel, StockGraphDialogFragment.this);
            }
        }
    }
}
