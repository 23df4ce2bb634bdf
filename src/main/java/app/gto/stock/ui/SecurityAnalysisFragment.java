/*
 * Hosts the stock analysis pages. It reads the stock type from its arguments, obtains the
 * StockProfileViewModel that pages reach by casting their host back to this class, and starts with
 * a StockOverviewViewModel page bound to a freshly inflated layout. The page field holds the
 * current page; the tab listener in StockAnalysisAdapter swaps it and rebinds the new page to the
 * same view holder. As both StockHost and StockCallback, it is passed to pages as host and also
 * assigned as host2. Loading state goes through loadingIndicator, which stays null unless assigned
 * from outside, so each loading call checks it first.
 */
package app.gto.stock.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ErrorListener;
import app.databinding2.GtoStockSecurityAnalysisLayoutBinding;
import app.core.ui.market.gto.stock.StockProfileViewModel;
import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

public class SecurityAnalysisFragment extends PermissionFragment
        implements AbstractStockTabFragment.StockHost, AbstractStockTabFragment.StockCallback {
    public ZalreVikGtoStockTypeCheckData.StockType stockType;
    public StockProfileViewModel viewModel;

    public AbstractStockTabFragment page;
    public ErrorListener loadingIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(true);
        }

        if (getArguments() != null) {
            // getSerializable yields null when the StockType key is absent, leaving stockType
            // null.
            stockType = (ZalreVikGtoStockTypeCheckData.StockType) getArguments().getSerializable("StockType");
        }

        viewModel = (StockProfileViewModel) ViewUtils.getViewModel(this, StockProfileViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        page = new StockOverviewViewModel(this);
        GtoStockSecurityAnalysisLayoutBinding binding =
                DataBindingUtil.inflate((LayoutInflater)
                        ((Fragment) page.host).getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.gto_stock_security_analysis_layout, container, false);
        page.viewHolder = page.new StockViewHolder(binding);

        // host2 is assigned before the first bind, the same order the tab listener uses when it
        // swaps pages.
        page.host2 = this;
        page.onBindViewHolder(page.viewHolder, null);

        return page.viewHolder.view;
    }

    public Fragment asFragment() {
        return this;
    }

    public ZalreVikGtoStockTypeCheckData.StockType getStockType() {
        return stockType;
    }

    /**
     * FinancialReportPage's observer calls this with false once data arrives; a null indicator
     * makes it a no-op.
     */
    public void setLoading(boolean flag) {
        if (loadingIndicator != null) {
            loadingIndicator.indicateLoading(flag);
        }
    }
}
