/*
 * Shows a stock's last transactions from the shared StockProfileViewModel. onCreate raises the
 * loading indicator and obtains the view model. onCreateView inflates the layout and observes
 * loadTransactions with the view's lifecycle. Each emitted value passes through
 * TransactionsObserver into showTransactions, which either fills the list or hides it, and in both
 * cases lowers the loading indicator.
 */
package app.gto.stock;

import app.core.ui.market.gto.stock.StockProfileViewModel;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ErrorListener;
import app.databinding2.GtoStockLastTransactionsDataLayoutBinding;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTransactionsData;

/**
 * This class is responsible for the "Last transactions" data of a stock.
 */
public class StockTransactionsFragment extends PermissionFragment {


    /**
     * ViewModel supplying the transactions data
     */
    public StockProfileViewModel viewModel;

    /**
     * View data binding of the layout
     */
    public GtoStockLastTransactionsDataLayoutBinding binding;

    /**
     * loading animation indicator handle
     */
    public ErrorListener loadingIndicator;

    /**
     * Callback for data events from {@link StockProfileViewModel#loadTransactions}
     */
    private class TransactionsObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            // The LiveData is observed untyped, so each value is cast here; a value of any other
            // type would throw ClassCastException.
            ZalreVikGtoStockTransactionsData transData = (ZalreVikGtoStockTransactionsData)o;
            showTransactions(transData);
        }
    }

    /**
     * Only a null entries list counts as no data; an empty list still shows the content layout and
     * the title with the first transaction number, but with zero rows. A new adapter and layout
     * manager are built on every emission.
     */
    public final void showTransactions(ZalreVikGtoStockTransactionsData transactionsData) {
        if (transactionsData.getEntries() != null) {
            binding.titleText.setText(getResources().getString(R.string.gto_stock_last_transactions_note, transactionsData.getFirstTransNum()));
            binding.contentLayout.setVisibility(View.VISIBLE);
            // viewModel.isIncludeHistory() becomes the adapter's showForeignCurrency flag, which
            // picks the currency of the deal revenue in each detail card.
            TransactionsAdapter adapter = new TransactionsAdapter(transactionsData.getEntries(), viewModel.isIncludeHistory());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setTextFromResource(this, R.string.gto_stock_no_transactions, binding.titleText);
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        // The indicator is lowered in both branches, so it clears whether or not transactions
        // arrived.
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(false);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadingIndicator is a public field and is not assigned anywhere in this class; unless it
        // is set before onCreate, this call and the matching one in showTransactions are skipped.
        if (loadingIndicator != null){
            loadingIndicator.indicateLoading(true);
        }
        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gto_stock_last_transactions_data_layout, container, false);
        // The observer is registered once per view creation, so a recreated view receives the latest value.
        viewModel.loadTransactions().observe(getViewLifecycleOwner(), new TransactionsObserver());
        return binding.getRoot();
    }


}
