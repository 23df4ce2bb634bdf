/*
 * Passes a click on a search result to the SearchResultsAdapter's listener, together with the
 * clicked item. Kind 0 calls onItemClicked and kind 1 calls onItemDetailsClicked. The item is kept
 * from construction and cast to RankedItem only when clicked. The listener is read from the
 * adapter's field at click time, and a null listener ignores the click.
 */
package unnamed;

import android.view.View;

import app.account.SuggestionResponse;
import app.deposits.detail.SearchResultsAdapter;

public final class DepositCallbackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    public DepositCallbackClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final SearchResultsAdapter.SearchResultListener listener = ((SearchResultsAdapter) target).listener;
                if (listener != null) {
                    listener.onItemClicked((SuggestionResponse.SuggestionMessage.RankedItem) item);
                }
                return;
            }
            case 1: {
                final SearchResultsAdapter.SearchResultListener listener = ((SearchResultsAdapter) target).listener;
                if (listener != null) {
                    listener.onItemDetailsClicked((SuggestionResponse.SuggestionMessage.RankedItem) item);
                }
                return;
            }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
