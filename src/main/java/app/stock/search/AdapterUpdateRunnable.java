/*
 * Applies one search response to the results list on the UI thread: it either appends the new rows
 * to the list's current adapter or builds a fresh ResultsAdapter, then records the paging state
 * and shows the results panel. Paging data from a foreign response is stored as a SearchTag on the
 * result list, where the fragment's performSearch reads it to request the next page.
 */
package app.stock.search;

import android.app.Activity;
import android.view.View;

import com.evnenix.R;
import com.evnenix.data.ZalreVikForeignSearchData;
import com.evnenix.data.ZalreVikSearchData;

import java.util.List;

public class AdapterUpdateRunnable implements Runnable {

    public final ZalreVikSearchFragment.ResponseCallback callback;
    public final List results;
    public final ZalreVikForeignSearchData response;
    public final Activity activity;

    public AdapterUpdateRunnable(
            ZalreVikSearchFragment.ResponseCallback callback,
            List results,
                                 ZalreVikForeignSearchData response, Activity activity) {
        this.callback = callback;
        this.results = results;
        this.response = response;
        this.activity = activity;
    }

    @Override
    public void run() {
        ZalreVikSearchFragment.ResultsAdapter adapter = (ZalreVikSearchFragment.ResultsAdapter) ZalreVikSearchFragment.getResultList(
                    callback.fragment).getAdapter();
            // Appending happens only for foreign searches that already have an adapter, which is
            // the case when a next page arrives; a new search clears the adapter first, so it
            // lands in the else branch.
            if (callback.append && adapter != null) {
                for (Object o : results) {
                    ZalreVikSearchData.MessageEntity.ResultsEntity entity =
                            (ZalreVikSearchData.MessageEntity.ResultsEntity) o;
                    adapter.add(entity);
                }
            } else {
                // callback.append becomes the adapter's foreign flag: Israeli searches use append
                // false and foreign ones append true.
                adapter = callback.fragment.new ResultsAdapter(callback.fragment.getActivity(), results, callback.append);

            }

            ZalreVikSearchFragment.SearchTag tag =  callback.fragment.new SearchTag();
            boolean hasMore = false;
            // An Israeli search passes no response, so the tag keeps its empty strings and hasMore
            // stays false, giving no load-more row.
            if (response != null) {
                hasMore = response.isNextPage();
                tag.nextToken = response.getHidSymbnia2();
                tag.cursor = response.getHidShemnia2();
                tag.pageToken = response.getHidMispnia2();
                tag.total = response.getHidSearch();
            }

            adapter.hasMore = hasMore;

            // populate results
            String resultsText = activity.getString(R.string.capital_market_search_results, adapter.getBaseCount());

            ZalreVikSearchFragment.getResultsLayout(callback.fragment).setVisibility(View.VISIBLE);
            ZalreVikSearchFragment.getResultTitle(callback.fragment).setText(resultsText);
            ZalreVikSearchFragment.getResultList(callback.fragment).setAdapter(adapter);
            ZalreVikSearchFragment.getProgressLayout(callback.fragment).setVisibility(View.GONE);

            ZalreVikSearchFragment.getResultList(callback.fragment).setTag(tag);
        }

}
