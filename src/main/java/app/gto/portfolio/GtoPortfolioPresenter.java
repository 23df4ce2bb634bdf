/*
 * Shows the GTO securities portfolio through one of two adapters: a stocks adapter that is kept
 * and reused, and a pie-chart adapter rebuilt on each refresh, with onFilterClick switching
 * between them. showPortfolio stores the portfolio's getSachShoviShkl value, resets to view mode 2
 * and drops the stocks adapter so refreshView builds a new one. onTabChanged swaps the stocks
 * adapter's list between foreign, NIS and all securities. Row actions either check the stock type
 * through the fragment's view model and launch the trade screen when the result arrives, or open
 * the graph dialog or writing-options screen directly.
 */
package app.gto.portfolio;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.gto.overview.rows.GtoSecurityHolder;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData.Security;
import com.evnenix.ui.stock.gto.writing_options.GTOWritingOptionsActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;

import gto.stock.graph.StockGraphDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GtoPortfolioPresenter extends PortfolioFragmentBase
{
	/**
	 * Null until refreshView builds it; set back to null by each showPortfolio.
	 */
	public PortfolioStocksAdapter adapter2;
	/**
	 * Copied into the stocks adapter's accountNumber when that adapter is built.
	 */
	public String paperId;
	/**
	 * Tab index: 0 foreign, 1 NIS, 2 all securities; passed to each new adapter.
	 */
	public int viewMode = 2;
	public boolean showOperations = false;

	@Override
	public void showPortfolio(GtoMyPortfolioData portfolio)
	{
		super.showPortfolio(portfolio);

		paperId = portfolio.getSachShoviShkl();

		// Resetting the mode and the adapter makes refreshView build a fresh stocks adapter for
		// the new portfolio.
		viewMode = 2;
		adapter2 = null;
		refreshView();
	}

	@Override
	public void onFilterClick()
	{
		showOperations = !showOperations;
		refreshView();
	}

	@Override
	public void onTabChanged(int position)
	{
		viewMode = position;

		// Positions other than 0 to 2 keep this empty list, so the adapter would show no
		// securities.
		List<Security> list = new ArrayList<>();
		switch (position)
		{
			case 0:
				list = portfolio.getForeignSecurities();
				break;
			case 1:
				list = portfolio.getNisSecurities();
				break;
			case 2:
				list = portfolio.getSecurities();
				break;
		}

		// Before the first stocks adapter exists only viewMode changes, and refreshView uses it
		// when building one.
		if (adapter2 != null) {
			adapter2.listener = new OrderActionListener();
			adapter2.securities = list;
			adapter2.selectedTab = position;
			adapter2.buildCurrencySymbols();
			// Selection is cleared because its positions referred to the previous list.
			adapter2.selectedPositions = new HashSet<>();
			adapter2.notifyDataSetChanged();
		}
	}

	public final void refreshView()
	{
		PortfolioAdapter adapter = null;
		// The pie adapter is created anew on every refresh, while the stocks adapter survives
		// toggles and keeps its tab state.
		if (showOperations)
			adapter = new PortfolioPieAdapter(viewMode, ((Fragment) viewHost).getContext());
		else {
			if (adapter2 == null) {
				// A new stocks adapter starts with all securities even when viewMode names another
				// tab.
				adapter2 = new PortfolioStocksAdapter(portfolio.getSecurities(), viewMode, ((Fragment) viewHost).getContext());
				adapter2.listener = new OrderActionListener();
				adapter2.accountNumber = paperId;
				adapter = adapter2;
			}
			else
				adapter = adapter2;
		}
		attachAdapter(adapter);
	}

	public GtoPortfolioPresenter(ViewHost host) { super(host); }

	private class OrderActionListener implements GtoSecurityHolder.GtoSecurityActionListener
	{
		@Override
		public void onPrimaryAction(String paperId)
		{
			ZalreVikGtoViewModel viewModel = ((GtoPortfolioFragment) viewHost).viewModel;
			// The trade screen opens only when the stock-type check emits a value; the primary
			// action launches it as a buy.
			observeSource(viewModel.checkStockType(paperId), new TradeLaunchObserver(false, paperId));
		}

		@Override
		public void onSecondaryAction(String paperId)
		{
			ZalreVikGtoViewModel viewModel = ((GtoPortfolioFragment) viewHost).viewModel;
			// The secondary action launches the same screen as a sell.
			observeSource(viewModel.checkStockType(paperId), new TradeLaunchObserver(true, paperId));
		}

		@Override
		public void onPrimaryActionWithValue(String paperName, String paperId)
		{
			Security s = null;
			// Linear search by security number; paperId must match one, since the result is
			// dereferenced without a check.
			for (Security i : portfolio.getSecurities()) {
				if (paperId.equals(i.getNo())) {
					s = i;
					break;
				}
			}
			// The dialog is flagged foreign whenever getIsIsrael is anything other than "0", null
			// included.
			DialogFragment fragment = StockGraphDialogFragment.newInstanceWithForeign(paperName, paperId, !("0".equals(s.getIsIsrael())));
			fragment.show(((GtoPortfolioFragment)GtoPortfolioPresenter.this.viewHost).getLifecycleOwner().getFragmentManager(), "FibiGTOStockGraphDialogFragment");
		}

		@Override
		public void onSecondaryActionWithValue(String paperName, String paperId)
		{
			// Launched with request code 0, so the result reaches the fragment's onActivityResult.
			Intent intent = new Intent(((Fragment) viewHost).getContext(), GTOWritingOptionsActivity.class);
			intent.putExtra("EXTRA_PAPER_ID", paperId);
			intent.putExtra("EXTRA_PAPER_NAME", paperName);
			((Fragment) viewHost).startActivityForResult(intent, 0);
		}

		private class TradeLaunchObserver implements Observer
		{
			public boolean isSell;
			public String paperId;

			public TradeLaunchObserver(boolean isSell, String id)
			{
				this.isSell = isSell;
				paperId = id;
			}

			@Override
			public void onChanged(Object data)
			{
				ZalreVikGtoStockTypeCheckData i = (ZalreVikGtoStockTypeCheckData) data;

				// isIsrael2 decides foreign; the symbol extra is added only for foreign stocks
				// whose type is not DERIVATIVE_FOREIGN.
				boolean isForeign = !i.isIsrael2();
				boolean isKranot = i.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.FUND);

				Intent intent = new Intent(((Fragment) viewHost).getContext(), StockTradeActivity.class);
				intent.putExtra("EXTRA_IS_SELL", isSell);
				intent.putExtra("EXTRA_IS_FOREIGN", isForeign);
				if (isForeign && !i.getStockType().equals(ZalreVikGtoStockTypeCheckData.StockType.DERIVATIVE_FOREIGN))
					intent.putExtra("EXTRA_PAPER_SYMBOL", i.getSymbol());
				// The fund flag is sent under both EXTRA_IS_FUND and EXTRA_IS_KRANOT.
				intent.putExtra("EXTRA_IS_FUND", isKranot);
				intent.putExtra("EXTRA_IS_KRANOT", isKranot);
				intent.putExtra("EXTRA_PAPER_ID", paperId);
				((Fragment) viewHost).startActivityForResult(intent, 0);
			}
		}
	}
}
