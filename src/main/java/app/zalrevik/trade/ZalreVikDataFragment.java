/*
 * Shows market details and the ask and bid quotation tables for a foreign security. Data comes
 * either from the saved instance state or from a PaperDetailsRequest queued on the session, keyed
 * by the paper id and symbol from the activity intent. The callback stores the result and posts
 * bindDetails to the UI thread while the fragment is added. bindDetails fills the summary table,
 * then the quotation rows, then the section visibility, which depends on those rows. On failure
 * the progress layout is swapped for an error message.
 */
package app.zalrevik.trade;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import api.request.PaperDetailsRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.CapitalForeignMarketStockData;
import com.evnenix.ui.stock.LargeDetailView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ZalreVikDataFragment extends PermissionFragment {
	public LargeDetailView detailView;
	public LinearLayout sellOrdersContainer;
	public LinearLayout buyOrdersContainer;
	public View progressBarLayout;
	public FrameLayout errorMessageLayout;
	public FibiFontTextView errorMessageText;
	public View mainContentLayout;
	public CapitalForeignMarketStockData stockData;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_trade_data_fragment, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved stockData lets onViewCreated skip the request and bind at once after recreation.
		if (savedInstanceState != null) {
			stockData = (CapitalForeignMarketStockData) savedInstanceState.getParcelable("EXTRA_DATA");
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

		// While loading, the content is INVISIBLE and the progress layout is shown; bindDetails or
		// the failure callback reverses this.
		if (stockData == null) {
			RequestQueue mainQueue = FibiApplication.instance.getSession();

			PaperDetailsRequest paperDetailsRequest = new PaperDetailsRequest(new StockDataCallback());
			paperDetailsRequest.setPaperDetails(getActivity().getIntent().getStringExtra("EXTRA_PAPER_ID"), getActivity().getIntent().getStringExtra("EXTRA_PAPER_SYMBOL"));
			mainQueue.enqueue(paperDetailsRequest);
			progressBarLayout.setVisibility(View.VISIBLE);
			mainContentLayout.setVisibility(View.INVISIBLE);
		} else {
			bindDetails(this);
		}
	}

	/**
	 * Requires stockData. Each quotation with a non-null name becomes one table row, and an entry
	 * with a null name is skipped.
	 */
	public final void addQuotationRows() {
		for (CapitalForeignMarketStockData.QuotationsEntity quotationsEntity : stockData.getQuotations()) {
			if (quotationsEntity.getName() != null) {
				LinearLayout container;

				// Names starting with "ask" in any letter case go to the sell table; every other
				// named quotation goes to the buy table.
				if (quotationsEntity.getName().toLowerCase().startsWith("ask")) {
					container = sellOrdersContainer;
				} else {
					container = buyOrdersContainer;
				}

				View row = getActivity().getLayoutInflater().inflate(R.layout.capital_market_security_details_table_row, null);
				container.addView(row);
				// The count includes the row just added, so every second row in each table is
				// shaded: the first row (count 1) stays plain and the second (count 2) gets the
				// background.
				if (container.getChildCount() % 2 == 0) {
					row.setBackground(new ColorDrawable(getResources().getColor(R.color.stocks_row_background)));
				}

				FibiFontTextView rateTextView = (FibiFontTextView) row.findViewById(R.id.rate);
				FibiFontTextView changeTextView = (FibiFontTextView) row.findViewById(R.id.change);
				FibiFontTextView quantityTextView = (FibiFontTextView) row.findViewById(R.id.quantity);
				FibiFontTextView sumTextView = (FibiFontTextView) row.findViewById(R.id.sum);

				rateTextView.setText(AmountFormatter.formatAmount(quotationsEntity.getRate()));
				changeTextView.setText(AmountFormatter.formatAmount(quotationsEntity.getChangeFromBase()) + "%");
				quantityTextView.setText(AmountFormatter.formatAmount(quotationsEntity.getQuantity()));
				// The trade book offer is turned into a string by concatenation before it is
				// formatted.
				sumTextView.setText(AmountFormatter.formatAmount(quotationsEntity.getTradeBookOffer() + ""));

				// A change that is non-empty and does not start with a minus sign gets the
				// positive color, so "1.5" and "0.00" are colored, while "-0.3", an empty string
				// and null keep the layout's default.
				if (quotationsEntity.getChangeFromBase() != null && !quotationsEntity.getChangeFromBase().isEmpty() && quotationsEntity.getChangeFromBase().charAt(0) != '-') {
					ViewUtils.setTextColorFromResource(this, R.color.login_stock_percent_positive, changeTextView);
				}
			}
		}
	}

	/**
	 * Each table's section is hidden when it has no rows, and the separator is hidden only when
	 * both are empty. This must run after addQuotationRows, since it reads the row counts.
	 */
	public final void updateSeparators() {
		getView().findViewById(R.id.sellOrdersLayout).setVisibility((sellOrdersContainer.getChildCount() == 0) ? View.GONE : View.VISIBLE);
		getView().findViewById(R.id.buyOrdersLayout).setVisibility((buyOrdersContainer.getChildCount() == 0) ? View.GONE : View.VISIBLE);
		getView().findViewById(R.id.seperator).setVisibility((sellOrdersContainer.getChildCount() == 0) && (buyOrdersContainer.getChildCount() == 0) ? View.GONE : View.VISIBLE);
	}

	/**
	 * Static and given the fragment explicitly; it needs the views found in onViewCreated and a
	 * non-null stockData.
	 */
	public static void bindDetails(ZalreVikDataFragment f) {
		f.progressBarLayout.setVisibility(View.GONE);
		f.mainContentLayout.setVisibility(View.VISIBLE);

		f.detailView.addEntry(f.getString(R.string.capital_market_last_rate), f.stockData.getShrlast());
		f.detailView.addEntry(f.getString(R.string.capital_market_daily_change), f.stockData.getDateshr());
		f.detailView.addEntry(f.getString(R.string.capital_market_change_in_points), f.stockData.getDeltsh());
		f.detailView.addEntry(f.getString(R.string.capital_market_bid), f.stockData.getShrbid());
		f.detailView.addEntry(f.getString(R.string.capital_market_ask), f.stockData.getShrask());
		f.detailView.addEntry(f.getString(R.string.capital_market_open), f.stockData.getShropen());
		f.detailView.addEntry(f.getString(R.string.capital_market_high), f.stockData.getShrhigh());
		f.detailView.addEntry(f.getString(R.string.capital_market_low), f.stockData.getShrlow());
		f.detailView.addEntry(f.getString(R.string.capital_market_close), f.stockData.getShrclose());
		f.detailView.addEntry(f.getString(R.string.capital_market_volume_shares), f.stockData.getVolume());
		f.detailView.addEntry(f.getString(R.string.capital_market_foreign_date), f.stockData.getDateytz());
		f.detailView.addEntry(f.getString(R.string.capital_market_foreign_time), f.stockData.getTimeshr());
		f.detailView.addEntry(f.getString(R.string.capital_market_foreign_currency), f.stockData.getShemtb());
		f.detailView.addEntry(f.getString(R.string.capital_market_foreign_bursa), f.stockData.getBursa());
		f.detailView.addEntry(f.getString(R.string.capital_market_foreign_exchange_rate), f.stockData.getShaaryz());
		f.detailView.addEntry(f.getString(R.string.capital_market_foreign_exchange_date), f.stockData.getAchsh());
		// The table is drawn only after all entries have been added.
		f.detailView.populateTable(null);
		f.addQuotationRows();
		f.updateSeparators();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("EXTRA_DATA", stockData);
	}

	class StockDataCallback implements PaperDetailsRequest.PaperDetailsListener {
		@Override
		public void onSuccess(final CapitalForeignMarketStockData result) {
			// Stored before the hop to the UI thread, so a saved instance state keeps the data and
			// a recreated view binds it without a new request.
			stockData = result;
			runOnUiThreadIfAdded(new Runnable() {
				@Override
				public void run() {
					bindDetails(ZalreVikDataFragment.this);
				}
			});
		}

		@Override
		public void onFailure(final NetworkResult error) {
			// Unlike success, nothing is stored here, so a recreated view sends the request again.
			runOnUiThreadIfAdded(new Runnable() {
				@Override
				public void run() {
					progressBarLayout.setVisibility(View.GONE);
					errorMessageLayout.setVisibility(View.VISIBLE);
					errorMessageText.setText(error.message);
				}
			});
		}
	}
}
