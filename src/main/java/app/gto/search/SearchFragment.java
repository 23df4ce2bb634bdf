/*
 * Runs a two-market stock search screen. Typing runs a GTO search on each change, while the
 * foreign market searches only when the search key is pressed and loads further pages as the list
 * scrolls to its end. The listeners and observers share searchMode, query, loadingMore and
 * foreignSearchData. Every new request first removes all of this fragment's view-model observers,
 * so only the newest LiveData reaches the screen. updateState switches the visible panels, and an
 * empty query shows the last searches, newest first.
 */
package app.gto.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.StockSearchBinding;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.navigation.SpannableTextBuilder;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ZalreVikForeignSearchData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoSearchData;
import com.evnenix.ui.stock.gto.search.FibiGTOSearchActivity;
import com.evnenix.ui.stock.gto.stock.FibiGTOStockActivity;
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView;
import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchFragment extends PermissionFragment {

	private static final int FOREIGN_STOCK_MARKET_TAB_POSITION = 0;
	private static final int GTO_STOCK_MARKET_TAB_POSITION = 1;

	/**
	 * These values equal the switch tab positions (foreign 0, GTO 1), so a selected tab position
	 * is stored directly as searchMode.
	 */
	private static final int GTO_RESULTS = 1;
	private static final int FOREIGN_RESULTS = 0;

	private static final int STATE_NO_RESULTS = 1;
	private static final int STATE_RESULTS = 2;
	private static final int STATE_LST_SEARCHES = 3;
	private static final int STATE_LOADING = 4;

	public SearchViewModel viewModel;
	public PreferencesStore historyStore;
	/**
	 * True while a next-page request is pending, so a burst of scroll events sends only one
	 * request.
	 */
	public boolean loadingMore;
	public String query;

	/**
	 * Holds the latest foreign page. It is null from the start of a new foreign search until its
	 * first result arrives.
	 */
	public ZalreVikForeignSearchData foreignSearchData;
	public int searchMode = GTO_RESULTS;

	public SearchTextListener textListener;
	public MarketSwitchListener switchListener;
	public ErrorObserver errorObserver;

	public SearchResultsAdapter gtoResultsAdapter;
	public LastSearchAdapter lastSearchAdapter;
	public ResultsAdapter foreignResultsAdapter;

	public StockSearchBinding binding;
	/**
	 * Insertion order is search order. addToHistory removes a query before adding it again, so a
	 * repeated search moves to the end.
	 */
	public Set<String> lastSearches = new LinkedHashSet<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(SearchViewModel.class);
		historyStore = FibiApplication.instance.getAuthManager();
		// History is loaded only when the store returns a list, and the set drops repeated
		// entries.
		if (historyStore.getLastSearchIndexes() != null) {
			lastSearches.addAll(historyStore.getLastSearchIndexes());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = (StockSearchBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gto_search_fragment_layout, container, false);
		textListener = new SearchTextListener();
		binding.searchEditText.setTextChangeListener(textListener);
		binding.searchEditText.setOnSearchClickListener(textListener);
		// The set is created with the field, so this branch runs and the screen opens on the
		// last-searches view.
		if (lastSearches != null) {
			updateState(STATE_LST_SEARCHES);
			setupLastSearches();
		}
		TextView stockMarketLink = binding.stockList.labelTop;
		SpannableTextBuilder linkText = new SpannableTextBuilder(getString(R.string.gto_stock_market_link), new StockLinkListener());
		ViewUtils.resetAndSetOption(linkText, 0);
		stockMarketLink.setText(linkText.text);
		// LinkMovementMethod routes taps on the text to its click span.
		binding.stockList.labelTop.setMovementMethod(LinkMovementMethod.getInstance());
		binding.multiSwitch.setTitlesResources(getResources().getStringArray(R.array.gto_search_markets_types_titles));
		// Starts on the GTO tab to match the default searchMode.
		binding.multiSwitch.setSelectedPosition(GTO_STOCK_MARKET_TAB_POSITION);
		switchListener = new MarketSwitchListener();
		binding.multiSwitch.setOnSelectionChangedListener(switchListener);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) { errorObserver = new ErrorObserver(); }

	public final void setupLastSearches() {
		List<String> history = new ArrayList<>();
		history.addAll(lastSearches);
		List<String> reversedHistory = new ArrayList<>();
		int count = history.size();
		// The pre-decrement walks from size minus 1 down to 0. For example, {a, b, c} in search
		// order is shown as c, b, a.
		while (--count >= 0) {
			reversedHistory.add(history.get(count));
		}
		// The first call builds the adapter and a right-aligned flow layout; later calls only swap
		// the list and refresh it.
		if (lastSearchAdapter == null) {
			lastSearchAdapter = new LastSearchAdapter(reversedHistory, getContext());
			FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
			flowLayoutManager.setAlignment(Alignment.RIGHT);
			flowLayoutManager.setAutoMeasureEnabled(true);
			binding.stockList.itemList.setLayoutManager(flowLayoutManager);
			lastSearchAdapter.listener = new GtoListenerBridge();
			binding.stockList.itemList.setAdapter(lastSearchAdapter);
			lastSearchAdapter.notifyDataSetChanged();
		} else {
			lastSearchAdapter.items = reversedHistory;
			lastSearchAdapter.notifyDataSetChanged();
		}
	}

	public final void setupGtoResults(ZalreVikGtoSearchData searchData) {
		gtoResultsAdapter = new SearchResultsAdapter(searchData, getContext());
		gtoResultsAdapter.listener = new GtoResultsListenerBridge();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		binding.resultsList.setLayoutManager(layoutManager);
		// Both result adapters share resultsList, so whichever one was set last owns it.
		binding.resultsList.setAdapter(gtoResultsAdapter);
	}

	public final void setupForeignResults(ZalreVikForeignSearchData searchData) {
		foreignResultsAdapter = new ResultsAdapter(searchData, getContext());
		foreignResultsAdapter.listener = new ResultsListenerBridge();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		binding.resultsList.setLayoutManager(layoutManager);
		binding.resultsList.setAdapter(foreignResultsAdapter);
		// Only the foreign list pages, so only it gets the scroll listener.
		binding.resultsList.setOnScrollListener(new ResultsScrollListener());
	}

	/**
	 * Each state sets its own panels. The last-searches panel's visibility is applied once at the
	 * end from emptyListVisibility, and an unknown state just hides that panel.
	 */
	public final void updateState(int state) {
		int emptyListVisibility;
		switch (state) {
			case STATE_NO_RESULTS:
				binding.stockList.itemList.setVisibility(View.GONE);
				binding.stockList.labelBottom.setVisibility(View.VISIBLE);
				SpannableTextBuilder noResultsText = new SpannableTextBuilder(getString(R.string.gto_no_search_results), new HistoryTabListener());
				// Only the press-here part of the message is made clickable, smaller and
				// underlined. HistoryTabListener then switches to the other market.
				SpannableTextBuilder.SpanRange pressHere = noResultsText.findRange(getString(R.string.press_here));
				pressHere.addClickSpan(0);
				pressHere.addAbsoluteSize(getResources(), R.dimen.font_size_8);
				pressHere.addUnderline();
				binding.stockList.labelBottom.setText(noResultsText.text);
				binding.stockList.labelBottom.setMovementMethod(LinkMovementMethod.getInstance());
				ViewUtils.setTextColorFromResource(this, R.color.lust, binding.stockList.labelBottom);
				binding.stockList.labelTop.setVisibility(View.VISIBLE);
				binding.container.setVisibility(View.GONE);
				binding.footerItem.getRoot().setVisibility(View.GONE);
				emptyListVisibility = View.VISIBLE;
				break;
			case STATE_RESULTS:
				binding.container.setVisibility(View.VISIBLE);
				binding.footerItem.getRoot().setVisibility(View.GONE);
				emptyListVisibility = View.GONE;
				break;
			case STATE_LST_SEARCHES:
				binding.container.setVisibility(View.GONE);
				// In this state, history is shown only in GTO mode; in foreign mode the panel
				// stays hidden.
				emptyListVisibility = searchMode == GTO_RESULTS ? View.VISIBLE : View.GONE;
				ViewUtils.setTextFromResource(this, R.string.gto_last_serach_title, binding.stockList.labelBottom);
				ViewUtils.setTextColorFromResource(this, R.color.stock_tab_item_checked_text, binding.stockList.labelBottom);
				binding.stockList.labelTop.setVisibility(View.GONE);
				binding.stockList.itemList.setVisibility(View.VISIBLE);
				binding.footerItem.getRoot().setVisibility(View.GONE);
				break;
			case STATE_LOADING:
				binding.footerItem.getRoot().setVisibility(View.VISIBLE);
				binding.container.setVisibility(View.GONE);
				emptyListVisibility = View.GONE;
				break;
			default:
				emptyListVisibility = View.GONE;
				break;
		}
		binding.stockList.getRoot().setVisibility(emptyListVisibility);
	}

	public final void openStockActivity(String selectedStockKey) {
		Intent intent = new Intent(getActivity(), FibiGTOStockActivity.class);
		intent.putExtra("selectedStockKey", selectedStockKey);
		startActivity(intent);
	}

	private class ErrorObserver implements androidx.lifecycle.Observer<NetworkResult> {
		@Override
		public void onChanged(NetworkResult result) {
			// A failure while foreign results are on screen ends paging: the footer is dropped,
			// and clearing loadingMore lets a later scroll send a new page request.
			if (searchMode == FOREIGN_RESULTS && foreignSearchData != null) {
				foreignResultsAdapter.hasMore = false;
				foreignResultsAdapter.notifyDataSetChanged();
				loadingMore = false;
			} else if (result.isRecoverable()) {
				updateState(STATE_NO_RESULTS);
			} else {
				((FibiHeader) getActivity().findViewById(R.id.fibiHeader)).setErrorMessage(result);
			}
		}
	}

	private class ForeignSearchObserver implements androidx.lifecycle.Observer<ZalreVikForeignSearchData> {
		@Override
		public void onChanged(ZalreVikForeignSearchData searchData) {
			// Stored so the next page request builds on this page and the scroll check reads its
			// isNextPage.
			foreignSearchData = searchData;
			loadingMore = false;
			if (searchMode == FOREIGN_RESULTS) { foreignResultsAdapter.appendResults(searchData); }
		}
	}

	class GtoResultsListenerBridge implements SearchResultsAdapter.SearchResultSelectionListener {
		final SearchFragment outer = SearchFragment.this;
	}

	private class MarketSwitchListener implements FibiGTOStockMultiSwitchView.OnSelectionChangedListener {
		@Override
		public void onSelected(int position) {
			selectMarket(position);
			// Removing the observers drops the results of any search still running for the
			// previous market.
			viewModel.removeObservers(SearchFragment.this);
			loadingMore = false;
			binding.searchEditText.setText("");
			updateState(STATE_LST_SEARCHES);
		}

		public void selectMarket(int position) {
			searchMode = position;
			// The tab title at this position goes into the analytics event text.
			String title = getString(R.string.gto_piwik_switch, getResources().getStringArray(R.array.gto_search_markets_types_titles)[position]);
			AnalyticsTracker.getInstance().sendEvent("GTO_Search", "GTO_Markets_Switch", title, 0F);
		}
	}

	class ResultsListenerBridge implements ResultsAdapter.ResultsListener {
		final SearchFragment outer = SearchFragment.this;
	}

	private class SearchTextListener implements SearchEditText.OnTextChangeListener, SearchEditText.OnSearchClickListener {

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count, Object viewHolder) {
			query = text.toString().trim();
			// Whitespace-only input counts as empty, so it drops pending results and returns to
			// the history view.
			if (TextUtils.isEmpty(query)) {
				viewModel.removeObservers(SearchFragment.this);
				binding.searchEditText.hideClearButton();
				updateState(STATE_LST_SEARCHES);
				setupLastSearches();
			} else {
				binding.searchEditText.showClearButton();
				// GTO searches run on every change. In foreign mode, typing only shows the clear
				// button, and the search waits for onSearchClick.
				if (searchMode == GTO_RESULTS) {
					viewModel.removeObservers(SearchFragment.this);
					updateState(STATE_LOADING);
					viewModel.searchGto(query)
							.observe(SearchFragment.this, new GtoResultObserver());
					// removeObservers also detaches errorObserver, so it is attached again for
					// every search.
					viewModel.getResultLiveData().observe(SearchFragment.this, errorObserver);
				}
			}
			// The font is refreshed after every change, whether or not a search was started.
			updateHint(SearchFragment.this);
		}

		@Override
		public void onSearchClick() {
			if (searchMode == FOREIGN_RESULTS) {
				((FibiGTOSearchActivity) getActivity()).hideSoftKeyboard();
				// Cleared so that ErrorObserver treats a failure of this fresh search as a search
				// error rather than a failed page load.
				foreignSearchData = null;
				viewModel.removeObservers(SearchFragment.this);
				updateState(STATE_LOADING);
				viewModel.searchForeignByWord(query)
						.observe(SearchFragment.this, new ForeignResultObserver());
				viewModel.getResultLiveData().observe(SearchFragment.this, errorObserver);
			}
		}
	}

	private class ResultsScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if (searchMode == FOREIGN_RESULTS && foreignSearchData.isNextPage() && !loadingMore) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				// Fires when the final row, which is the footer while hasMore holds, comes into
				// view. With 20 results and a footer, the count is 21 and the trigger is position
				// 20.
				if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
					loadingMore = true;
					viewModel.removeObservers(SearchFragment.this);
					// The error observer is attached again because removeObservers just detached
					// it.
					viewModel.getResultLiveData().observe(SearchFragment.this, errorObserver);
					viewModel.searchForeignNextPage(query, foreignSearchData)
							.observe(SearchFragment.this, new ForeignSearchObserver());
				}
			}
		}
	}

	private class HistoryTabListener implements SpannableTextBuilder.OnSpanClickListener {

		@Override
		public void onSpanClick(View view, int position) {
			if (searchMode == GTO_RESULTS) {
				// The link always switches to the market other than the current one.
				selectSearchTab(FOREIGN_STOCK_MARKET_TAB_POSITION);
			} else {
				selectSearchTab(GTO_STOCK_MARKET_TAB_POSITION);
			}
		}

		/**
		 * Moves the switch and applies the new mode explicitly through selectMarket. It then
		 * reruns the search for the current text in the new market.
		 */
		public final void selectSearchTab(int tabPosition) {
			binding.multiSwitch.setSelectedPosition(tabPosition);
			binding.stockList.labelBottom.setVisibility(View.GONE);
			binding.stockList.labelTop.setVisibility(View.GONE);

			if (switchListener != null) { switchListener.selectMarket(tabPosition); }

			if (tabPosition == FOREIGN_STOCK_MARKET_TAB_POSITION) {
				binding.searchEditText.triggerSearch();
			} else {
				String query = binding.searchEditText.getEditText().getText().toString();
				// onTextChanged reads only the text, so this repeats the GTO search for the
				// current query.
				textListener.onTextChanged(query, query.length(), query.length(), 0, this);
			}
		}
	}

	private class StockLinkListener implements SpannableTextBuilder.OnSpanClickListener {
		@Override
		public void onSpanClick(View view, int position) {
			String title = getString(R.string.gto_piwik_link);
			AnalyticsTracker.getInstance().sendEvent("GTO_Search", "GTO_Search_Link", title, 0F);
			Context context = view.getContext();
			// Opens the address from the string resource with ACTION_VIEW, after sending the
			// analytics event.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.fibi_gto_app_link))));
		}
	}

	class GtoListenerBridge implements LastSearchAdapter.LastSearchListener {
		@Override
		public void onTitleClick(String title) {
			// Puts the tapped entry into the search box, refreshes its font and moves the entry to
			// the newest history slot.
			binding.searchEditText.setText(title);
			updateHint(SearchFragment.this);
			addToHistory(SearchFragment.this, title);
		}
	}

	private class GtoResultObserver implements androidx.lifecycle.Observer<ZalreVikGtoSearchData> {
		@Override
		public void onChanged(ZalreVikGtoSearchData searchData) {
			if (searchData.getSearchResults().size() != 0) {
				updateState(STATE_RESULTS);
				if (gtoResultsAdapter != null) {
					// When the adapter is reused, its data is swapped in. Setting it again is
					// needed because the foreign adapter may own the shared list.
					gtoResultsAdapter.searchData = searchData;
					gtoResultsAdapter.notifyDataSetChanged();
					binding.resultsList.setAdapter(gtoResultsAdapter);
				} else {
					setupGtoResults(searchData);
				}
			} else {
				updateState(STATE_NO_RESULTS);
			}
		}
	}

	private class ForeignResultObserver implements androidx.lifecycle.Observer<ZalreVikForeignSearchData> {
		@Override
		public void onChanged(ZalreVikForeignSearchData searchData) {
			foreignSearchData = searchData;
			if (searchData.getShemniarList().size() != 0) {
				updateState(STATE_RESULTS);
				if (foreignResultsAdapter != null) {
					foreignResultsAdapter.setData(searchData);
					binding.resultsList.setAdapter(foreignResultsAdapter);
				} else {
					setupForeignResults(searchData);
				}
			} else {
				// An empty foreign result returns to the history view, rather than the no-results
				// message used for GTO.
				updateState(STATE_LST_SEARCHES);
			}
		}
	}

	/**
	 * Removing and then adding moves an existing query to the end. For example, {a, b, c} plus b
	 * gives {a, c, b}, shown as b, c, a.
	 */
	public static void addToHistory(SearchFragment fragment, String query) {
		fragment.lastSearches.remove(query);
		fragment.lastSearches.add(query);
	}

	/**
	 * Sets the search box font from its current text: assistant when
	 * AmountFormatter.containsHebrew is true, and roboto otherwise.
	 */
	public static void updateHint(SearchFragment fragment) {
		EditText editText = fragment.binding.searchEditText.getEditText();
		SpanUtils.applyFont(editText, fragment.getString(!AmountFormatter.containsHebrew(editText.getText().toString()) ?
				R.string.roboto_regular : R.string.assistant_regular));
	}
}
