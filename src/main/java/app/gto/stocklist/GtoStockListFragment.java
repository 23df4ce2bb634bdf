/*
 * Loads one filtered page of securities and shows it as a plain stock list with row actions. The
 * constructor's type picks the page filter, and each non-null page emission builds a new
 * PlainStockListAdapter and attaches it. Buy and sell actions first observe a stock type check
 * from the host view model and only then start the trade activity with flags derived from that
 * check. The two value actions open a graph dialog or the writing options screen directly.
 */
package app.gto.stocklist;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.gto.overview.rows.GtoSecurityHolder;
import app.market.gto.GtoPageParams;

import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;

import gto.stock.graph.StockGraphDialogFragment;

import java.util.List;

/** Shows the GTO stock list filtered by type, with security actions */
public class GtoStockListFragment extends GtoOverviewBasePresenter {

    public List<ZalreVikGtoPageData.Security> securities;
    /**
     * 0 selects active, 1 down, 2 up; any other value loads the default page with a null filter.
     */
    public int type;

    public GtoStockListFragment(OverviewPresenterHost host, int type) {
        super(host);
        this.type = type;
    }

    @Override
    public void onPortfolioLoaded() {
        GtoPageParams.StockFilter filter;
        switch (type) {
            case 0:
                filter = GtoPageParams.StockFilter.GTO_ACTIVE;
                break;
            case 1:
                filter = GtoPageParams.StockFilter.GTO_DOWN;
                break;
            case 2:
                filter = GtoPageParams.StockFilter.GTO_UP;
                break;
            default:
                filter = null;
                break;
        }

        // The host must be a GtoOverviewFragment, since its viewModel supplies the page LiveData.
        observeLiveData(((GtoOverviewFragment) host).viewModel.loadDefaultPage(filter), new PageDataObserver());
    }

    /**
     * Builds a fresh adapter on every call rather than updating the existing one, and sets the
     * action listener before attaching so holders built from it receive it.
     */
    public final void showSecurities(List<ZalreVikGtoPageData.Security> securities) {
        PlainStockListAdapter adapter = new PlainStockListAdapter(securities, ((Fragment) host).getContext());
        adapter.actionListener = new StockActionListener();
        adapter.securities = securities;
        adapter.notifyDataSetChanged();
        attachPresenter(adapter, null);
    }

    private class PageDataObserver implements Observer {
        @Override
        public void onChanged(Object data) {
            ZalreVikGtoPageData pageData = (ZalreVikGtoPageData) data;
            // Null emissions are ignored, keeping whatever list is already shown.
            if (pageData != null) {
                securities = pageData.getSecurities();
                showSecurities(securities);
            }
        }
    }

    private class StockActionListener implements GtoSecurityHolder.GtoSecurityActionListener {

        // Handle primary action - opens trade activity for buying
        @Override
        public void onPrimaryAction(String paperId) {
            // Buying and selling differ only in the isSell flag given to the observer; the trade
            // screen opens once the type check emits.
            GtoOverviewFragment fragment = (GtoOverviewFragment) host;
            TradeCheckObserver observer = new TradeCheckObserver(false, paperId);
            observeLiveData(fragment.viewModel.checkStockType(paperId), observer);
        }

        // Handle secondary action - opens trade activity for selling
        @Override
        public void onSecondaryAction(String paperId) {
            GtoOverviewFragment fragment = (GtoOverviewFragment) host;
            TradeCheckObserver observer = new TradeCheckObserver(true, paperId);
            observeLiveData(fragment.viewModel.checkStockType(paperId), observer);
        }

        // Handle primary action with data - opens graph dialog
        @Override
        public void onPrimaryActionWithValue(String paperId, String value) {
            DialogFragment dialog = StockGraphDialogFragment.newInstance(paperId, value);
            GtoOverviewFragment fragment = (GtoOverviewFragment) host;
            fragment.getHostFragment();
            FragmentManager fragmentManager = fragment.getFragmentManager();
            dialog.show(fragmentManager, "FibiGTOStockGraphDialogFragment");
        }

        // Handle secondary action with data - opens writing options activity
        @Override
        public void onSecondaryActionWithValue(String paperName, String paperId) {
            Context context = ((Fragment) host).getContext();
            Intent intent = new Intent(context, GTOWritingOptionsActivity.class);
            intent.putExtra("EXTRA_PAPER_ID", paperId);
            intent.putExtra("EXTRA_PAPER_NAME", paperName);
            ((Fragment) host).startActivityForResult(intent, 0, null);
        }

        // Observer for stock type check result
        private class TradeCheckObserver implements Observer {
            public boolean isSell;
            public String paperId;

            /**
             * Example: a non-Israel fund gives isForeign and isKranot true and adds the symbol; a
             * DERIVATIVE_FOREIGN paper is also foreign but gets no symbol. A domestic paper never
             * gets a symbol.
             */
            @Override
            public void onChanged(Object data) {
                ZalreVikGtoStockTypeCheckData result = (ZalreVikGtoStockTypeCheckData) data;
                // Determine if paper is foreign security
                boolean isForeign = !result.isIsrael2();
                // Check if paper is fund type
                boolean isKranot = result.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.FUND);

                Context context = ((Fragment) host).getContext();
                Intent intent = new Intent(context, StockTradeActivity.class);

                intent.putExtra("EXTRA_IS_SELL", isSell);
                intent.putExtra("EXTRA_IS_FOREIGN", isForeign);
                // Add paper symbol only if foreign and not derivative type
                if (isForeign && !result.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN)) {
                    intent.putExtra("EXTRA_PAPER_SYMBOL", result.getSymbol());
                }

                // Both the KRANOT and FUND extras carry the same fund flag.
                intent.putExtra("EXTRA_IS_KRANOT", isKranot);
                intent.putExtra("EXTRA_IS_FUND", isKranot);
                intent.putExtra("EXTRA_PAPER_ID", paperId);

                Fragment fragment = (Fragment) host;
                // Start stock trade activity
                fragment.startActivityForResult(intent, 0, null);
            }

            public TradeCheckObserver(boolean isSell, String paperId) {
                this.isSell = isSell;
                this.paperId = paperId;
            }
        }
    }

    /**
     * Keeps the bound holder and resets securities to null; the field is filled again by the next
     * non-null page emission.
     */
    @Override
    public void onBindViewHolder(androidx.leanback.widget.Presenter.ViewHolder holder, Object item) {
        super.onBindViewHolder(holder, item);
        this.holder = (GtoOverviewBasePresenter.OverviewViewHolder) holder;
        securities = null;
    }
}
