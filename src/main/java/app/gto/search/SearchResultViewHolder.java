package app.gto.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TextPairBinding;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.ZalreVikSearchData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoSearchData;
import com.evnenix.ui.stock.details_view.StocksForeignSecurityDetailsActivity;

/*
 * ViewHolder for a single item of the search results list that maps a tapped item
 * to the corresponding result data.
 * @see SearchResultsAdapter.ResultClickListener
 */

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Listener or callback for handling tap events on the list.
     */
    public interface ResultClickCallback {
    }


    public TextPairBinding binding;

    public static SearchResultViewHolder create(ViewGroup parent) {
        LayoutInflater inflater =  (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself; parent only supplies layout params.
                TextPairBinding binding = DataBindingUtil.inflate(inflater, R.layout.gto_search_results_list_item, parent, false);
        return new SearchResultViewHolder(binding);
    }

    /*
     * ViewHolder implementation which listens for a tap event on an item
     * and propagates it to the given callback.
     */
    public SearchResultViewHolder(TextPairBinding bindedView) {
        super(bindedView.getRoot());
        this.binding = bindedView;
    }

    public void bind(ZalreVikGtoSearchData.SearchResultsEntry resultsEntry, ResultClickCallback clickCallback) {
        // Uses the same rule as the click handler: "true" in any case means foreign, and null
        // means local. Foreign rows show symbol and key; local rows show the key only.
        if ("true".equalsIgnoreCase(resultsEntry.getIsForeign())) {
            binding.secondaryText.setText(resultsEntry.getEngName());
            binding.primaryText.setText(resultsEntry.getSymbol() + "  |  " + resultsEntry.getKey());
        } else {
            binding.secondaryText.setText(resultsEntry.getHebName());
            binding.primaryText.setText(resultsEntry.getKey());
        }
        // The listener is replaced on every bind, so a recycled row reports its current entry. The
        // callback must be a SearchResultsAdapter.ResultClickListener, or the tap throws
        // ClassCastException.
        binding.getRoot().setOnClickListener((view) -> ((SearchResultsAdapter.ResultClickListener) clickCallback).onResultClicked(resultsEntry));
    }

    /*
     * Reports the tapped foreign result to analytics and opens its details screen.
     */
    public static void openStockDetailsFor(ResultBinder listener, ZalreVikSearchData.MessageEntity.ResultsEntity selected, View view) {
        // listener must be a ResultsAdapter.ResultClickHandler; otherwise this throws
        // before any analytics is sent.
        ResultsAdapter.ResultClickHandler binder = (ResultsAdapter.ResultClickHandler) listener;
        // isForeign is always reported as "true" on this path, and the result's value and id fill
        // the name and key slots.
        String analyticsValues = binder.outer.context.getString(R.string.gto_piwik_search_result_click, selected.getValue(), selected.getId(), "true");
        AnalyticsTracker.getInstance().sendEvent("GTO_Search",
                "GTO_Search_Result_Click",
                analyticsValues,
                0f);
        // The adapter's listener must be a SearchFragment.ResultsListenerBridge; this cast runs
        // after the analytics event was already sent.
        Fragment fragment = ((SearchFragment.ResultsListenerBridge) binder.outer.listener).outer;
        // Started from the fragment with request code 0, so the fragment receives the result. The
        // symbol extra is always empty, and only the paper number carries the selection.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), StocksForeignSecurityDetailsActivity.class)
                        .putExtra("KEY_PAPER_NUMBER", selected.getId())
                        .putExtra("KEY_SYMBOL", "")
                        .putExtra("MODE_FROM_SEARCH", true)
                        .putExtra("MODE_FROM_WIZARD", false)
                , 0);
    }

    public interface ResultBinder {
    }

}
