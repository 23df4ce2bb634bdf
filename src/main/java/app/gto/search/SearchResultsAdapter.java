package app.gto.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.session.AnalyticsTracker;
import app.session.PreferencesStore;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoSearchData;

import java.util.Collection;

/*
 * Adapter class for the GTO search results list.
 * Handles selection of search results in response to tapping of a list item.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * Listener of the Fragment that handles a search result tap on the list.
     */
    public interface SearchResultSelectionListener {
    }
    public ZalreVikGtoSearchData searchData;

    public Context context;

    /**
     * Neither argument is checked here, but getItemCount and the click handler dereference both.
     */
    public SearchResultsAdapter(ZalreVikGtoSearchData searchData, Context context) {
        this.searchData = searchData;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return searchData.getSearchResults().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SearchResultViewHolder.create(parent);
    }

    /**
     * Holders always come from SearchResultViewHolder.create, so the cast holds. A new click
     * bridge is made on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchResultViewHolder)holder).bind((ZalreVikGtoSearchData.SearchResultsEntry) searchData.getSearchResults().get(position), new ResultClickListener());
    }

    public SearchResultSelectionListener listener;

    /**
     * Internal Listener class to act as a bridge between the {@link SearchResultViewHolder}
     * and this adapter. Receives a click event from the viewholder, reports it to analytics,
     * stores it among the last searches and lets the search fragment show the result.
     */
    class ResultClickListener implements SearchResultViewHolder.ResultClickCallback {
        public void onResultClicked(ZalreVikGtoSearchData.SearchResultsEntry secData) {
            // The entry counts as foreign only if isForeign is "true" in any letter case; null or
            // any other value counts as local and the Hebrew name is used. The same name goes to
            // analytics and to the last searches.
            String stockName = "true".equalsIgnoreCase(secData.getIsForeign()) ? secData.getEngName() : secData.getHebName();
            String key = secData.getKey();
            String isForeign = secData.getIsForeign();
            String analyticsValues = context.getString(R.string.gto_piwik_search_result_click, stockName, key, isForeign);
            AnalyticsTracker.getInstance().sendEvent("GTO_Search",
                    "GTO_Search_Result_Click",
                    analyticsValues,
                    0f);
            // Without a listener a tap only reports analytics. Nothing is stored and no details
            // open.
            if (listener != null) {
                // Only a SearchFragment.GtoResultsListenerBridge works here; any other listener type
                // throws ClassCastException.
                SearchFragment fragment = ((SearchFragment.GtoResultsListenerBridge) listener).outer;
                SearchFragment.addToHistory(fragment, stockName);
                // keep at most 20 last searches, dropping the oldest one
                if (fragment.lastSearches.size() > 20) {
                    // Only the first element in iteration order is removed, and only one per tap.
                    // The cap therefore holds only if the list had at most 20 entries before
                    // adding.
                    fragment.lastSearches.remove(fragment.lastSearches.iterator().next());
                }
                PreferencesStore preferences = fragment.historyStore;
                Collection<String> lastSearches = fragment.lastSearches;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(preferences.context).edit();
                // Each entry is followed by ';', so "A" and "B" are saved as "A;B;".
                StringBuilder builder = new StringBuilder();
                for (String lastSearch : lastSearches) {
                    builder.append(lastSearch);
                    builder.append(";");
                }
                editor.putString("gtoLastSearchIndexesList", builder.toString());
                // apply() writes asynchronously, so the details open without waiting for the disk
                // write.
                editor.apply();
                fragment.openStockActivity(key);
            }
        }
    }



}
