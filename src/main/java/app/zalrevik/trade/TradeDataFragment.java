/*
 * Shows trade data for one paper: a detail table plus sell and buy order rows, fetched from the
 * server or restored from saved state. onViewCreated either enqueues a TradeDataRequest for the
 * paper id in the activity intent's EXTRA_PAPER_ID and shows the progress layout, or redraws from
 * the stockData field restored in onCreate. The inner callback stores fetched data in that field
 * and passes view updates to runOnUiThreadIfAdded; a failure shows the error layout with the
 * result's message. stockData is the state shared by the lifecycle methods, the callback and the
 * row builder, and onSaveInstanceState writes it back under EXTRA_DATA.
 */
package app.zalrevik.trade;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import api.request.TradeDataRequest;
import app.navigation.AmountFormatter;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ZalreVikStockData;
import com.evnenix.ui.stock.LargeDetailView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TradeDataFragment extends PermissionFragment {

	/**
	 * Bundle key under which stockData is saved in onSaveInstanceState and read back in onCreate.
	 */
	private static final String EXTRA_DATA = "EXTRA_DATA";

	private LargeDetailView detailView;
	private LinearLayout sellOrdersContainer;
	private LinearLayout buyOrdersContainer;
	View progressBarLayout;
	FrameLayout errorMessageLayout;
	FibiFontTextView errorMessageText;
	private View mainContentLayout;

	/**
	 * Null until the request succeeds or a saved copy is restored; a null value after recreation
	 * sends onViewCreated down the loading path again.
	 */
	ZalreVikStockData stockData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_trade_data_fragment, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restored here, before onViewCreated runs, so that method can choose between
			// rebuilding the views and reloading.
			stockData = savedInstanceState.getParcelable(EXTRA_DATA);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		detailView = (LargeDetailView) view.findViewById(R.id.stocksDetailView);
		sellOrdersContainer = (LinearLayout) view.findViewById(R.id.sellOrdersContainer);
		buyOrdersContainer = (LinearLayout) view.findViewById(R.id.buyOrdersContainer);
		progressBarLayout = view.findViewById(R.id.progressBarLayout);
		errorMessageLayout = (FrameLayout) view.findViewById(R.id.errorMessageLayout);
		errorMessageText = (FibiFontTextView) view.findViewById(R.id.errorMessageText);
		mainContentLayout = view.findViewById(R.id.mainContentLayout);

		// no saved data: load it from the server
		if (stockData == null) {
			RequestQueue session = FibiApplication.instance.getSession();
			final TradeDataRequest tradeDataRequest = new TradeDataRequest(new TradeDataCallback());
			Intent intent = getActivity().getIntent();
			// The paper id is read from the hosting activity's intent, not from fragment
			// arguments.
			tradeDataRequest.setPaperNumber(intent.getStringExtra("EXTRA_PAPER_ID"));
			session.enqueue(tradeDataRequest);

			progressBarLayout.setVisibility(View.VISIBLE);
			// Content is made invisible, not gone, so it keeps its space in the layout until
			// updateViews shows it.
			mainContentLayout.setVisibility(View.INVISIBLE);
		}

		else {
			// After recreation the views are freshly inflated and empty, so details and order rows
			// are rebuilt from the restored data. Funds get no order rows.
			updateViews(stockData);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores null if the request has not finished yet; the next onCreate then restores null
		// and the data is fetched again.
		outState.putParcelable(EXTRA_DATA, stockData);
	}

	class TradeDataCallback implements TradeDataRequest.TradeDataRequestCallback {

		final TradeDataFragment fragment = TradeDataFragment.this;

		@Override
		public void onFailure(final NetworkResult networkResult) {
			runOnUiThreadIfAdded(new Runnable() {
				@Override
				public void run() {
					updateViews(networkResult);
				}
			});
		}

		@Override
		public void onSuccess(final ZalreVikStockData stockData) {
			// The field is set before the UI update is posted, so addOrderRows, which reads the
			// field, and onSaveInstanceState both see the new data.
			TradeDataFragment.this.stockData = stockData;
			runOnUiThreadIfAdded(new Runnable() {
				@Override
				public void run() {
					updateViews(stockData);
				}
			});
		}
	}

	/**
	 * Error path: the main content stays invisible as set while loading, and only the error layout
	 * with the result's message is shown.
	 */
	private void updateViews(NetworkResult networkResult) {
		progressBarLayout.setVisibility(View.GONE);
		errorMessageLayout.setVisibility(View.VISIBLE);
		errorMessageText.setText(networkResult.message);
	}

	void updateViews(ZalreVikStockData stockData) {
		// Exact, case-sensitive match; equals is called on the literal, so a null paper type
		// counts as not a fund.
		boolean isFund = "fund".equals(stockData.getMarketPaperType());

		progressBarLayout.setVisibility(View.GONE);
		mainContentLayout.setVisibility(View.VISIBLE);
		// Entries are cleared first, so a repeated call does not add a second set of detail
		// entries.
		detailView.clearEntries();
		if (!isFund) {
			detailView.addEntry(getString(R.string.capital_market_daily_low), stockData.getPaperDailyMin());
			detailView.addEntry(getString(R.string.capital_market_daily_high), stockData.getPaperDailyMax());
			detailView.addEntry(getString(R.string.capital_market_cycle_change), stockData.getPaperCycle());
			detailView.addEntry(getString(R.string.capital_market_daily_change), stockData.getChangeInPercent());
		}
		// Funds get only the main table; other papers also get the four daily entries above it and
		// the order rows below it.
		detailView.populateTable(stockData.getMainTable());
		if (!isFund) {
			addOrderRows();
		}
		// Also runs for funds, whose containers get no rows, so both order sections and the
		// separator end up hidden.
		updateOrderSectionVisibility();
	}

	/**
	 * Iterates the stockData field rather than a parameter; both updateViews call paths set that
	 * field first.
	 */
	private void addOrderRows() {
		for (ZalreVikStockData.QuotationsEntity quotationsEntity : stockData.getQuotations()) {
			LinearLayout container;

			// "ask" rows are sell orders, the rest are buy orders
			if (quotationsEntity.getName().toLowerCase().startsWith("ask")) {
				container = sellOrdersContainer;
			} else {
				container = buyOrdersContainer;
			}

			LayoutInflater layoutInflater = getActivity().getLayoutInflater();
			View view = layoutInflater.inflate(R.layout.capital_market_security_details_table_row, null);
			container.addView(view);
			// Counted after addView, so every second row in each container is shaded: the first
			// ask row gives count 1 and stays plain, the second gives 2 and gets the row
			// background.
			if (container.getChildCount() % 2 == 0) {
				view.setBackground(new ColorDrawable(getResources().getColor(R.color.stocks_row_background)));
			}

			FibiFontTextView rateText = (FibiFontTextView) view.findViewById(R.id.rate);
			FibiFontTextView changeText = (FibiFontTextView) view.findViewById(R.id.change);
			FibiFontTextView quantityText = (FibiFontTextView) view.findViewById(R.id.quantity);
			FibiFontTextView sumText = (FibiFontTextView) view.findViewById(R.id.sum);

			rateText.setText(AmountFormatter.format(quotationsEntity.getRate()));
			changeText.setText(AmountFormatter.format(quotationsEntity.getChangeFromBase()) + "%");
			quantityText.setText(AmountFormatter.format(quotationsEntity.getQuantity()));
			// Concatenating with the empty string turns the offer value into a String before
			// formatting.
			sumText.setText(AmountFormatter.format("" + quotationsEntity.getTradeBookOffer()));

			// Any non-empty change that does not start with a minus sign gets the positive color,
			// so "0.5" and "0" are colored while "-1.2" keeps the default.
			if (quotationsEntity.getChangeFromBase() != null && !quotationsEntity.getChangeFromBase().isEmpty() && quotationsEntity.getChangeFromBase().charAt(0) != '-') {
				changeText.setTextColor(getResources().getColor(R.color.login_stock_percent_positive));
			}
		}
	}

	/**
	 * Each section shows only when its container has rows, and the separator hides only when both
	 * are empty; two sell rows and no buy rows leave the sell section and the separator visible.
	 */
	private void updateOrderSectionVisibility() {
		if (sellOrdersContainer.getChildCount() == 0) {
			getView().findViewById(R.id.sellOrdersLayout).setVisibility(View.GONE);
		} else {
			getView().findViewById(R.id.sellOrdersLayout).setVisibility(View.VISIBLE);
		}

		if (buyOrdersContainer.getChildCount() == 0) {
			getView().findViewById(R.id.buyOrdersLayout).setVisibility(View.GONE);
		} else {
			getView().findViewById(R.id.buyOrdersLayout).setVisibility(View.VISIBLE);
		}

		if (sellOrdersContainer.getChildCount() == 0 && buyOrdersContainer.getChildCount() == 0) {
			getView().findViewById(R.id.seperator).setVisibility(View.GONE);
		} else {
			getView().findViewById(R.id.seperator).setVisibility(View.VISIBLE);
		}
	}
}
