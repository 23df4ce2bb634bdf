/*
 * Does the same forwarding for a DepositsSearchResultsAdapter, whose listener is fetched through
 * the static getListener accessor instead of a field. The kinds are swapped relative to
 * DepositCallbackClickListener: here kind 0 calls onItemDetailsClicked and kind 1 calls
 * onItemClicked. A kind number chosen for one class therefore triggers the other callback in the
 * other class.
 */
package unnamed;

import android.view.View;

import app.account.SuggestionResponse;
import app.deposits.detail.DepositsSearchResultsAdapter;
import app.deposits.detail.SearchResultsAdapter;

/**
 * Forwards a click on a search result item to the adapter's listener, if one is set.
 * The {@code kind} of this click listener selects which callback is invoked.
 */
public final class DepositSelectClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    public DepositSelectClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final SearchResultsAdapter.SearchResultListener listener = DepositsSearchResultsAdapter.getListener((DepositsSearchResultsAdapter) target);
                if (listener != null) {
                    // The item is cast to RankedItem only here. A wrong item type fails with
                    // ClassCastException on click, not at construction.
                    listener.onItemDetailsClicked((SuggestionResponse.SuggestionMessage.RankedItem) item);
                }
                return;
            }
            case 1: {
                final SearchResultsAdapter.SearchResultListener listener = DepositsSearchResultsAdapter.getListener((DepositsSearchResultsAdapter) target);
                if (listener != null) {
                    listener.onItemClicked((SuggestionResponse.SuggestionMessage.RankedItem) item);
                }
                return;
            }
            default:
                // Kinds outside 0 and 1 throw NullPointerException through throw null.
                throw null;
        }
    }
}
