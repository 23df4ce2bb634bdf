/*
 * Drives the stock search screen with two markets: an Israeli search sent as a SearchRequest with
 * the word alone, and a foreign search sent as a ForeignSearchTask with the word and the market id
 * chosen in a spinner, paged through a load-more row. Every request carries a ResponseCallback
 * whose network callbacks post AdapterUpdateRunnable, ResultsRunnable or ErrorRunnable to the UI
 * thread, and those runnables reach the views through the static accessors here. A counter,
 * requestId, is bumped for each search so responses from older requests are dropped. Tapping a
 * result opens a details or trade screen, and a component intent handed back is launched in place
 * of this activity.
 */
package app.stock.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.network.NetworkManager;
import app.network.result.NetworkResult;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.base.PermissionFragment;

import api.request.ForeignSearchTask;
import api.request.SearchRequest;

import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ZalreVikForeignSearchData;
import com.evnenix.data.ZalreVikSearchData;
import com.evnenix.ui.stock.details_view.StocksForeignSecurityDetailsActivity;
import com.evnenix.ui.stock.details_view.StocksSecurityDetailsActivity;
import com.evnenix.ui.stock.trade.StockTradeActivity;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class ZalreVikSearchFragment extends PermissionFragment implements View.OnClickListener,
        FibiFontEditText.IgnoreFocusRequestListener, FibiFontEditText.EditorActionListener, TextWatcher,
        AdapterView.OnItemSelectedListener {

    /**
     * Shortest word the search accepts: 2 for the Israeli market and 1 for the foreign one, set by
     * selectMarket and checked in onEditorAction.
     */
    public int minSearchLength;
    public FibiFontCheckBox selectedBox, israelBox, foreignBox;
    public ImageView clearButton, backButton;
    public FibiFontTextView filterError;
    public FibiFontEditText searchEdit;
    public FibiFontTextView errorText;
    public LinearLayout resultsLayout;
    public FibiFontTextView resultTitle;
    public ListView resultList;
    public FibiFontTextView accountNumber;
    public Spinner spinner;
    public RelativeLayout spinnerLayout;
    /**
     * Foreign market list for the spinner; it stays null until the first foreign load answers, and
     * selectMarket loads it only while it is null.
     */
    public List<ZalreVikForeignSearchData.MessageEntity.BursaEntity> results;
    public FibiFontTextView bursaText;
    public FrameLayout progressLayout;
    public View progressBar;
    public FibiFontTextView generalError;
    /**
     * Counts searches; each new request takes the next value, and a callback holding a smaller
     * value drops its response.
     */
    public int requestId = 0;
    public NetworkManager searchApi;
    /**
     * Read from the launching intent; switches the back icon and decides whether result screens
     * are opened with MODE_FROM_WIZARD and whether trading finishes this activity.
     */
    public boolean worldMode;
    public LinearLayout headline;

    /**
     * Posts the spinner setup only when the market list exists and the fragment is still added to
     * a live activity; otherwise nothing happens.
     */
    public static void postInitialSelection(ZalreVikSearchFragment fragment) {
        if (fragment.results != null && fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new InitialSelectRunnable(fragment));
            }
        }
    }

    public static List getResults(ZalreVikSearchFragment fragment) {
        return fragment.results;
    }

    public static List setResults(ZalreVikSearchFragment fragment, List results) {
        fragment.results = results;
        return results;
    }

    /**
     * Entry point used by the adapter's load-more row; passing false asks for the next page of the
     * current foreign search.
     */
    public static void runSearch(ZalreVikSearchFragment fragment, boolean newSearch) {
        fragment.performSearch(newSearch);
    }

    public static Spinner getSpinner(ZalreVikSearchFragment fragment) {
        return fragment.spinner;
    }

    public static FibiFontTextView getResultTitle(ZalreVikSearchFragment fragment) {
        return fragment.resultTitle;
    }

    public static View getProgressBar(ZalreVikSearchFragment fragment) {
        return fragment.progressBar;
    }

    public static FibiFontTextView getGeneralError(ZalreVikSearchFragment fragment) {
        return fragment.generalError;
    }

    public static FibiFontTextView getErrorView(ZalreVikSearchFragment fragment) {
        return fragment.errorText;
    }

    public static FibiFontTextView getBursaText(ZalreVikSearchFragment fragment) {
        return fragment.bursaText;
    }

    public static boolean isWorldMode(ZalreVikSearchFragment fragment) {
        return fragment.worldMode;
    }

    public static RelativeLayout getSpinnerLayout(ZalreVikSearchFragment fragment) {
        return fragment.spinnerLayout;
    }

    public static int getRequestId(ZalreVikSearchFragment fragment) {
        return fragment.requestId;
    }

    public static FrameLayout getProgressLayout(ZalreVikSearchFragment fragment) {
        return fragment.progressLayout;
    }

    public static ListView getResultList(ZalreVikSearchFragment fragment) {
        return fragment.resultList;
    }

    public static LinearLayout getResultsLayout(ZalreVikSearchFragment fragment) {
        return fragment.resultsLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capital_market_search_stock_fragment,
                null);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bursaText = view.findViewById(R.id.zalreVikSearchSpinnerTextView);
        searchEdit = view.findViewById(R.id.zalreVikSearchFilterEditText);
        resultTitle = view.findViewById(R.id.zalreVikSearchFilterResultTitleText);
        resultList = view.findViewById(R.id.zalreVikSearchFilterResultList);
        accountNumber = view.findViewById(R.id.zalreVikSearchAccountNumber);
        errorText = view.findViewById(R.id.zalreVikSearchError);
        spinner = view.findViewById(R.id.zalreVikSearchSpinner);
        progressLayout = view.findViewById(R.id.zalreVikSearchProgressBarLayout);
        progressBar = view.findViewById(R.id.zalreVikSearchProgressBar);
        generalError = view.findViewById(R.id.zalreVikSearchGeneralError);
        filterError = view.findViewById(R.id.errorTextView);
        headline =  view.findViewById(R.id.searchStocksFrag_Headline);

        resultsLayout = view.findViewById(R.id.zalreVikSearchFilterResultLayout);

        // The text watcher is attached before selectMarket runs, so the setText("") inside
        // clearResults already hides any error through beforeTextChanged.
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextChangedListener(this);

        spinnerLayout = view.findViewById(R.id.zalreVikSearchSpinnerLayout);
        foreignBox =view.findViewById(R.id.zalreVikSearchForeign);
        israelBox = view.findViewById(R.id.zalreVikSearchIsrael);
        clearButton = view.findViewById(R.id.zalreVikSearchClear);
        backButton = view.findViewById(R.id.zalreVikSearchBackButton);

        spinnerLayout.setOnClickListener(this);
        foreignBox.setOnClickListener(this);
        israelBox.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        filterError.setVisibility(View.GONE);

        spinner.setOnItemSelectedListener(this);
        ViewUtils.applyAccessibilityActions(spinner, new Integer[]{4});


        // The session must be assigned before selectMarket, because choosing the foreign market
        // enqueues the market-list load on it.
        searchApi = ((FibiApplication)getActivity().getApplication()).getSession();

        String accountNumberValue = FibiApplication.instance.getDataRepository().getCurrentAccountNumber();
        accountNumber.setText(accountNumberValue);

        worldMode = getActivity().getIntent().getBooleanExtra("EXTRA_MODE_STOCKS_WORLD", false);

        boolean foreign = getActivity().getIntent().getBooleanExtra("EXTRA_MODE_FOREIGN", false);

        // Opens on the foreign market only when the intent asks for it, otherwise on the Israeli
        // one.
        selectMarket(foreign ? foreignBox : israelBox);

        if (worldMode) {
            ImageView backButton = view.findViewById(R.id.zalreVikSearchBackButton);
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.header_back_icon));
        }

        AccessibilityManager manager = (AccessibilityManager) getActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Only when touch exploration is on does the search field register this fragment and
        // ignore one focus request.
        if (manager.isTouchExplorationEnabled()) {
            searchEdit.setIgnoreFocusRequsetListener(this);
            searchEdit.setIgnoreFocusRequestOnce(true);
        }

        ViewUtils.applyAccessibilityActions(headline, new Integer[]{128});
    }

    /**
     * Drops the adapter and text and hides the results panel; the paging tag stays on the list
     * until the next foreign response replaces it.
     */
    public final void clearResults() {
        resultList.setAdapter(null);
        searchEdit.setText("");
        resultsLayout.setVisibility(View.GONE);
    }

    public final void clearError() {
        errorText.setVisibility(View.GONE);
        showError(false);
    }

    /**
     * Showing the filter error also announces its current text, which selectMarket sets per
     * market.
     */
    public final void showError(boolean show) {
        filterError.setVisibility(show ? View.VISIBLE: View.GONE);
        if (show) {
            AccessibilityUtils.announce(filterError.getText().toString(), getActivity());
        }
    }

    /**
     * Keeps exactly one market box checked, clears old results and sets the hint, minimum length
     * and error text for that market.
     */
    public final void selectMarket(FibiFontCheckBox box) {
        foreignBox.setChecked(false);
        israelBox.setChecked(false);
        selectedBox = box;
        selectedBox.setChecked(true);
        clearResults();

        if (selectedBox == israelBox) {
            spinnerLayout.setVisibility(View.GONE);
            searchEdit.setHint(R.string.capital_market_search_hint_israel);
            minSearchLength = 2;
            filterError.setText(R.string.capital_market_filter_error_israel);

        } else {
            spinnerLayout.setVisibility(View.VISIBLE);
            searchEdit.setHint(R.string.capital_market_search_hint_foreign);
            minSearchLength = 1;
            filterError.setText(R.string.capital_market_filter_error_foreign);


            // The market list is fetched once: Integer.MAX_VALUE as the request id means the stale
            // check never drops it, and replace true sends the answer to ResultsRunnable instead
            // of the results list.
            if (results == null) {
                progressLayout.setVisibility(View.VISIBLE);
                ForeignSearchTask task = new ForeignSearchTask(
                        new ResponseCallback(Integer.MAX_VALUE, true, true));
                task.request.values.put("SEARCHWORD", "");
                task.request.values.put("MSPBURSA", "");
                searchApi.enqueue(task);
            }
        }
    }

    /**
     * Bumps requestId so any earlier pending response is dropped, then builds a foreign search
     * request whose append flag lets new rows join the current adapter when one exists.
     */
    public final void performSearch(boolean newSearch) {
        requestId++;
        ForeignSearchTask task = new ForeignSearchTask(new ResponseCallback(requestId, false, true));
        String word = searchEdit.getText().toString();
        // The market id is the tag onItemSelected stored on bursaText, not its visible text.
        String bursa = (String) bursaText.getTag();
        if (newSearch) {
            task.request.values.put("SEARCHWORD", word);
            task.request.values.put("MSPBURSA", bursa);
        } else {
            // Next page: reuses the paging values AdapterUpdateRunnable stored on the list from
            // the previous response, with the current word and market. Requires a previous foreign
            // response, since the tag is cast and read directly.
            SearchTag tag = (SearchTag) resultList.getTag();
            task.setSearchParams(tag.cursor, tag.nextToken, tag.pageToken, tag.total, word , bursa);
        }
        searchApi.enqueue(task);
    }

    /**
     * Any edit hides both error views, including the setText("") calls made by clearResults and
     * the clear button.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        errorText.setVisibility(View.GONE);
        showError(false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {

            case R.id.zalreVikSearchBackButton:
                getActivity().onBackPressed();
                break;

            case R.id.zalreVikSearchForeign:
            case R.id.zalreVikSearchIsrael:
                // A CheckBox toggles itself before its click listener runs, so tapping the already
                // selected market has just unchecked it; checking it again keeps one market
                // selected.
                if (selectedBox != view) {
                    selectMarket((FibiFontCheckBox) view);
                } else {
                    selectedBox.setChecked(true);
                }
                break;

            case R.id.zalreVikSearchClear:
                searchEdit.setText("");
                break;

            // The whole spinner row opens the spinner's drop-down.
            case R.id.zalreVikSearchSpinnerLayout:
                spinner.performClick();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; returning true consumes it, while
        // other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            resultsLayout.setVisibility(View.GONE);

            // Example: in the Israeli market minSearchLength is 2, so a single letter shows the
            // filter error and sends nothing.
            if (v.getText().length() < minSearchLength) {
                showError(true);
            } else {
                // Removing the adapter first makes AdapterUpdateRunnable build a new adapter for
                // this search instead of appending to the old rows.
                resultList.setAdapter(null);
                progressLayout.setVisibility(View.VISIBLE);
                clearError();


                if (israelBox.isChecked()) {
                    requestId++;
                    // The one-argument callback has replace and append false, so the answer builds
                    // a non-foreign adapter with no load-more row.
                    SearchRequest request = new SearchRequest(new ResponseCallback(requestId));
                    request.setWord(searchEdit.getText().toString());
                    searchApi.enqueue(request);
                } else {
                    performSearch(true);
                }
            }
            return  true;
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions line up with results because the spinner's adapter is built from that same
        // list in InitialSelectRunnable.
        ZalreVikForeignSearchData.MessageEntity.BursaEntity selected = results.get(position);
        // The stored id is what performSearch sends as MSPBURSA.
        bursaText.setTag(selected.getId());
        bursaText.setText(selected.getValue());

        // set content description for screen reader
        String conDes = getString(R.string.conDesc_displaySecuritiesFromStockMarketWithArg,
                          selected.getValue());
        spinnerLayout.setContentDescription(conDes);

        // Results shown belong to the previous market, so they are cleared.
        clearResults();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * List adapter for search hits; foreign picks the foreign details and trade screens, and
     * hasMore adds one trailing load-more row that fetches the next page when drawn.
     */
    class ResultsAdapter extends ArrayAdapter<ZalreVikSearchData.MessageEntity.ResultsEntity> implements View.OnClickListener {

        public final Context context;
        public final boolean foreign;
        public boolean hasMore;

        public ResultsAdapter(Context context, List<ZalreVikSearchData.MessageEntity.ResultsEntity> results, boolean foreign) {
            super(context, 0, results);
            this.context = context;
            this.foreign = foreign;
        }

        @Override
        public void onClick(View view) {
            // Each clickable view carries its row's entity as its tag, set in getView.
            ZalreVikSearchData.MessageEntity.ResultsEntity item =
                    (ZalreVikSearchData.MessageEntity.ResultsEntity) view.getTag();
            switch (view.getId()) {
                case R.id.ZalreVikSearchItemLayout: {
                    String symbol = item.getExtValue();
                    String paperNumber = item.getId();
                    if (foreign) {
                        startActivityForResult(
                                new Intent(getActivity(),StocksForeignSecurityDetailsActivity.class)
                                        .putExtra("KEY_PAPER_NUMBER", paperNumber)
                                        .putExtra("KEY_SYMBOL", "")
                                        .putExtra("MODE_FROM_SEARCH", true)
                                        .putExtra("MODE_FROM_WIZARD", !worldMode),
                                0, null);
                    } else {
                        // A security counts as a fund when its ext value equals the fund label
                        // string; that flag goes to the details screen as EXTRA_IS_KRANOT.
                        boolean isKranot = getString(R.string.capital_market_search_keren).equals(symbol);
                        startActivityForResult(new Intent(getActivity(), StocksSecurityDetailsActivity.class)
                                .putExtra("KEY_PAPER_NUMBER", paperNumber)
                                .putExtra("MODE_FROM_SEARCH", true)
                                .putExtra("EXTRA_IS_KRANOT",isKranot)
                                .putExtra("MODE_FROM_WIZARD", !worldMode), 0, null);
                    }
                    break;
                }

                case R.id.ZalreVikSearchItemBuy:
                case R.id.ZalreVikSearchItemSell: {
                    boolean isSell = view.getId() ==  R.id.ZalreVikSearchItemSell;
                    String symbol = item.getExtValue();
                    String paperNumber = item.getId();
                    Intent tradeIntent = new Intent(getActivity(), StockTradeActivity.class);
                    boolean isFund = getString(R.string.capital_market_search_keren).equals(symbol);
                    tradeIntent.putExtra("EXTRA_IS_SELL", isSell);
                    tradeIntent.putExtra("EXTRA_IS_FOREIGN", foreign);
                    // Foreign trades always send fund as false; only Israeli ones pass the fund
                    // check, also as EXTRA_IS_KRANOT, while foreign ones send the symbol instead.
                    tradeIntent.putExtra("EXTRA_IS_FUND", foreign ? false: isFund);
                    tradeIntent.putExtra("EXTRA_PAPER_ID", paperNumber);
                    if (foreign) {
                        tradeIntent.putExtra("EXTRA_PAPER_SYMBOL", symbol);
                    } else {
                        tradeIntent.putExtra("EXTRA_IS_KRANOT", isFund);
                    }
                    startActivityForResult(tradeIntent, 0, null);
                    // Outside world mode this activity closes once the trade screen starts.
                    if (!worldMode) {
                        getActivity().finish();
                    }
                    break;
                }
            }
        }

        @Override
        public int getCount() {
            // Example: 20 loaded rows with hasMore true report 21, the last being the load-more
            // row.
            int count = super.getCount();
            if (hasMore) {
                count++;
            }
            return count;
        }

        /**
         * Count of real rows only, used for the results title so the load-more row is not counted.
         */
        public int getBaseCount() {
            return super.getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The row just past the real rows is the load-more row; drawing it starts the next
            // page request and returns a freshly inflated progress view.
            if (position == super.getCount()) {
                // Load more view
                // request the next page when the footer row is shown
                ZalreVikSearchFragment.runSearch(ZalreVikSearchFragment.this, false);
                return inflater.inflate(R.layout.lazy_scroll_progress_bar_item, null);
            }

            ViewHolder holder;

            // New row views get a ViewHolder in their tag and this adapter as click listener for
            // the row, buy and sell views; recycled views reuse the holder.
            if (convertView == null) {
                convertView = inflater.inflate(
                        R.layout.capital_market_search_stock_item, null);

                holder = new ViewHolder();
                convertView.setTag(holder);

                holder.sellView = convertView.findViewById(R.id.ZalreVikSearchItemSell);
                holder.buyView = convertView.findViewById(R.id.ZalreVikSearchItemBuy);
                holder.nameView = convertView.findViewById(R.id.ZalreVikSearchItemName);
                holder.numberView = convertView.findViewById(R.id.ZalreVikSearchItemNumber);
                holder.typeView = convertView.findViewById(R.id.ZalreVikSearchItemType);
                holder.layoutView = convertView.findViewById(R.id.ZalreVikSearchItemLayout);
                holder.layoutView.setOnClickListener(this);

                holder.buyView.setOnClickListener(this);
                holder.sellView.setOnClickListener(this);

                // Foreign rows hide the type line.
                if (foreign) {
                    holder.typeView.setVisibility(View.GONE);
                }
                AccessibilityUtils.TraversalOrderDelegate.chainTraversal(convertView, new int[] {
                });

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ZalreVikSearchData.MessageEntity.ResultsEntity resultsEntity = getItem(position);

            String paperNumber = context.getString(R.string.capital_market_trade_paper_num,
                    resultsEntity.getId());

            String typeText = context.getString(R.string.capital_market_search_item_type,
                    resultsEntity.getExtValue());

            // Tags are reset on every bind so recycled views click through to the entity now
            // shown.
            holder.sellView.setTag(resultsEntity);
            holder.buyView.setTag(resultsEntity);
            holder.layoutView.setTag(resultsEntity);


            // Example: with 5 real rows, position 4 gets the bottom background and the others the
            // middle one, whether or not a load-more row follows.
            convertView.setBackgroundResource(position == super.getCount() - 1 ?
                    R.drawable.stocks_auto_results_bg_bottom : R.drawable.bg_white_mid);

            holder.nameView.setText(resultsEntity.getValue());

// set content description for screen reader
            TextView text= holder.nameView;
            String name = text.getText().toString();
            text.setContentDescription(
                    ZalreVikSearchFragment.this.getString(R.string.conDesc_securityNameWithArgument, name));

            holder.numberView.setText(paperNumber);
            holder.typeView.setText(typeText);

            // set content description for screen reader
            holder.buyView.setContentDescription(
                    ZalreVikSearchFragment.this.getString(R.string.conDesc_buyWithArg, resultsEntity.getValue()));
            holder.sellView.setContentDescription(
                    ZalreVikSearchFragment.this.getString(R.string.conDesc_sellWithrg, resultsEntity.getValue()));

            return convertView;
        }

        /**
         * Caches a row's child views so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public View layoutView;
            public FibiFontTextView numberView;
            public FibiFontTextView nameView;
            public FibiFontTextView typeView;
            public FibiFontTextView buyView;
            public FibiFontTextView sellView;
        }
    }

    /**
     * A screen opened from a result can return an intent naming a component; that screen is
     * launched and this activity finished. Results without such an intent are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getComponent() != null) {
            startActivity(data);
            getActivity().finish();
        }
    }

    /**
     * Paging values from the last foreign response, kept as the result list's tag; the empty
     * defaults stand when a response has no paging data.
     */
    class SearchTag {
        public String total = "";
        public String cursor = "";
        public String pageToken = "";
        public String nextToken = "";

        public SearchTag() {}
    }

    /**
     * Carries one request's id and routing flags to the network callbacks, which run the stale
     * check and the attach check before posting a runnable to the UI thread.
     */
    class ResponseCallback implements SearchRequest.SearchCallback, ForeignSearchTask.ForeignSearchCallback {

        public final int requestId;
        /**
         * replace marks the market-list load; append marks a foreign search whose rows go into the
         * existing adapter, and also becomes the adapter's foreign flag.
         */
        public final boolean replace;
        public final boolean append;
        /**
         * Held so the runnables can reach the fragment's views.
         */
        final ZalreVikSearchFragment fragment = ZalreVikSearchFragment.this;

        public ResponseCallback(int requestId, boolean replace, boolean append) {
            this.requestId = requestId;
            this.replace = replace;
            this.append = append;
        }

        /**
         * Used for Israeli searches: neither replace nor append.
         */
        public ResponseCallback(int requestId) {
            this(requestId, false, false);
        }

        /**
         * Example: after request 3 is sent the user searches again, so requestId becomes 4; a late
         * answer to 3 fails the check, while the market load's Integer.MAX_VALUE always passes.
         */
        @Override
        public void onSearchResult(ZalreVikSearchData result) {
            // ignore responses to requests older than the latest one
            if (requestId < ZalreVikSearchFragment.getRequestId(ZalreVikSearchFragment.this)) return;

            Activity activity = getActivity();
            // skip when no longer attached to an activity
            if (activity == null) return;

            List<ZalreVikSearchData.MessageEntity.ResultsEntity> resultsEntities = result.getResults();
            // Israeli responses have no paging data, so null is passed as the response.
            activity.runOnUiThread(new AdapterUpdateRunnable(this, resultsEntities, null, activity));
        }

        @Override
        public void onForeignSearchResult(ZalreVikForeignSearchData result) {
            // ignore responses to requests older than the latest one
            if (requestId < ZalreVikSearchFragment.getRequestId(ZalreVikSearchFragment.this)) return;

            Activity activity = getActivity();

            // skip when no longer attached to an activity
            if (activity == null) return;

            // The market-list load goes to ResultsRunnable; a foreign search hands its rows and
            // the full response, for paging, to AdapterUpdateRunnable.
            if (replace) {
                activity.runOnUiThread(new ResultsRunnable(this, result));
            } else {
                List<ZalreVikSearchData.MessageEntity.ResultsEntity> resultsEntities = result.getShemniarList();
                activity.runOnUiThread(new AdapterUpdateRunnable(this, resultsEntities, result, activity));
            }
        }

        @Override
        public void onErrorResult(final NetworkResult result) {
            // Error replies and failures take the same path.
            postResponse(result);
        }

        @Override
        public void onFailure(final NetworkResult result) {
            postResponse(result);
        }

        public final void postResponse(final NetworkResult result) {
            // ignore responses to requests older than the latest one
            if (requestId < ZalreVikSearchFragment.getRequestId(ZalreVikSearchFragment.this)) return;

            Activity activity = getActivity();

            // skip when no longer attached to an activity
            if (activity == null) return;

            // ErrorRunnable uses replace and append to pick the error view and text.
            activity.runOnUiThread(new ErrorRunnable(this,result));

        }
    }
}
