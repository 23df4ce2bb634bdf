/*
 * Shows one filtered list of securities inside the overview page and routes row taps to the trade,
 * chart and writing-options screens. When the host's portfolio is loaded, portfolioType picks a
 * stock filter, and the host view model loads the page for that filter and sourceTag.
 * SecuritiesObserver then builds a new list adapter and asks the ChartLoader to reload. Chart
 * values come back through AdapterListener into the adapter. Buy and sell taps first ask the view
 * model for the stock type, and TradeObserver builds the trade screen's extras from that answer.
 */
package app.gto.stocklist;

import android.content.Intent;
import android.view.View;

import app.intent.ViewUtils;
import app.market.gto.GtoPageParams;
import app.gto.overview.rows.GtoSecurityHolder;
import gto.stock.graph.StockGraphDialogFragment;

import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Presents one page of the overview page.
 */
public class GtoIndexStockListFragment extends GtoOverviewBasePresenter {
	/**
	 * Holds the latest page's list; each bind sets it to null until a new response arrives.
	 */
	public List<ZalreVikGtoPageData.Security> securities;
	public GraphStockListAdapter adapter;
	public ChartLoader presenter;
	public int portfolioType;

	public GtoIndexStockListFragment(OverviewPresenterHost parent, int portfolioType, String tag) {
		super(parent);
		this.portfolioType = portfolioType;
		sourceTag = tag;
		// The loader and its listener are created once here, so they outlive every adapter that
		// showSecurities builds.
		presenter = new ChartLoader(this, sourceTag, new AdapterListener());
	}

	@Override public void onBindViewHolder(androidx.leanback.widget.Presenter.ViewHolder holder, Object data) {
		super.onBindViewHolder(holder, data);
		this.holder = (OverviewViewHolder) holder;
		// Clear data
		securities = null;

		// Hides the tabs and index header of the shared section layout for this list.
		this.holder.binding.sectionInclude.tabLayout.setVisibility(View.GONE);
		this.holder.binding.sectionInclude.indexesHeader.setVisibility(View.GONE);
	}

	@Override public void onPortfolioLoaded() {
		GtoPageParams.StockFilter filter = null;
		// 0 maps to GTO_ACTIVE, 1 to GTO_DOWN and 2 to GTO_UP; any other value leaves filter null,
		// and null is what loadPageForKey receives.
		switch (portfolioType) {
			case 0:
				filter = GtoPageParams.StockFilter.GTO_ACTIVE;
				break;
			case 1:
				filter = GtoPageParams.StockFilter.GTO_DOWN;
				break;
			case 2:
				filter = GtoPageParams.StockFilter.GTO_UP;
				break;
		}
		observeLiveData(((GtoOverviewFragment) host).viewModel.loadPageForKey(filter, sourceTag), new SecuritiesObserver());
	}

	/**
	 * Builds a fresh adapter on every call instead of updating the old one, wires the chart
	 * loader, the portfolio type as graph index and the row action listener, then attaches it
	 * under sourceTag.
	 */
	public final void showSecurities(List<ZalreVikGtoPageData.Security> securities) {
		adapter = new GraphStockListAdapter(securities, ((Fragment) host).getContext());
		adapter.graphListener = presenter;
		adapter.graphIndex = portfolioType;
		adapter.actionListener = new PositionActionListener();
		attachPresenter(adapter, sourceTag);
	}

	//==============================================================================================
	// Fragment to host callback
	//==============================================================================================

	@Override public void onHeaderClicked() {
		((GtoOverviewFragment) callback).openStockIndex(sourceTag);
	}


	//==============================================================================================
	// Data responses
	//==============================================================================================

	private class SecuritiesObserver implements Observer {
		@Override public void onChanged(Object data) {
			ZalreVikGtoPageData securitiesData = (ZalreVikGtoPageData) data;
			// A null emission is ignored, so the current list and adapter stay in place.
			if (securitiesData == null) return;
			securities = securitiesData.getSecurities();

			// The adapter is built before the chart reload, so a value handed to AdapterListener
			// finds an adapter rather than being skipped by its null check.
			showSecurities(securities);
			presenter.reloadChart();
		}
	}

	private class AdapterListener implements ChartLoader.ChartListener {
		@Override public void onValue(Object value) {
			// A value that arrives before the first adapter exists is not kept; only item 2 is
			// rebound.
			if (adapter != null) {
				adapter.graphData = value;
				adapter.notifyItemChanged(2);
			}
		}
	}


	//==============================================================================================
	// Item listeners
	//==============================================================================================

	private class PositionActionListener implements GtoSecurityHolder.GtoSecurityActionListener {
		/**
		 * Both actions check the stock type first; the only difference is the isSell flag given to
		 * TradeObserver, false here and true for the secondary action.
		 */
		@Override public void onPrimaryAction(String paperId) {
			observeLiveData(((GtoOverviewFragment) host).viewModel.checkStockType(paperId), new TradeObserver(false, paperId));
		}

		@Override public void onSecondaryAction(String paperId) {
			observeLiveData(((GtoOverviewFragment) host).viewModel.checkStockType(paperId), new TradeObserver(true, paperId));
		}

		@Override
		public void onPrimaryActionWithValue(String paperNumber, String paperName) {
			androidx.fragment.app.DialogFragment fragment = StockGraphDialogFragment.newInstance(paperNumber, paperName);

			GtoOverviewFragment overviewFragment = (GtoOverviewFragment) host;
			overviewFragment.getHostFragment();
			FragmentManager fragmentManager = overviewFragment.getFragmentManager();
			// Shows the dialog through the overview fragment's fragment manager under a fixed tag.
			fragment.show(fragmentManager, "FibiGTOStockGraphDialogFragment");
		}

		@Override
		public void onSecondaryActionWithValue(String paperName, String paperNumber) {
			// The parameters arrive as name then number, the reverse of onPrimaryActionWithValue,
			// and the number is sent as EXTRA_PAPER_ID.
			Intent intent = new Intent(((Fragment) host).getContext(), GTOWritingOptionsActivity.class);
			intent.putExtra("EXTRA_PAPER_ID", paperNumber);
			intent.putExtra("EXTRA_PAPER_NAME", paperName);
			((Fragment) host).startActivity(intent, null);
		}

		private class TradeObserver implements Observer {
			public boolean isSell;
			public String paperId;

			public TradeObserver(boolean isSell, String paperId) {
				this.isSell = isSell;
				this.paperId = paperId;
			}

			/**
			 * Example: with isIsrael2() false and type FUND, isForeign is true, the symbol is
			 * added because the type is not DERIVATIVE_FOREIGN, and both fund extras are true. A
			 * DERIVATIVE_FOREIGN paper is sent without a symbol.
			 */
			@Override public void onChanged(Object data) {
				ZalreVikGtoStockTypeCheckData typeData = (ZalreVikGtoStockTypeCheckData) data;
				boolean isForeign = !typeData.isIsrael2();
				boolean isFund = typeData.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.FUND);

				Intent intent = new Intent(((Fragment) host).getContext(), StockTradeActivity.class);
				intent.putExtra("EXTRA_IS_SELL", isSell);
				intent.putExtra("EXTRA_IS_FOREIGN", isForeign);
				if (isForeign && !typeData.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN)) {
					intent.putExtra("EXTRA_PAPER_SYMBOL", typeData.getSymbol());
				}
				intent.putExtra("EXTRA_IS_KRANOT", isFund);
				intent.putExtra("EXTRA_IS_FUND", isFund);
				intent.putExtra("EXTRA_PAPER_ID", paperId);

				((Fragment) host).startActivityForResult(intent, 0, null);
			}
		}
	}
}
