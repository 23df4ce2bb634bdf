/*
 * Runs on the UI thread after a security search succeeds. It restores the normal layout and then
 * fills in the security name, but only from a result whose id equals the trimmed symbol that was
 * searched for.
 */
package app.core.ui.transactions.details;

import android.view.View;

import com.evnenix.data.ZalreVikSearchData;

/**
 * Show the result of a search
 *
 */
public class ShowSearchResultRunnable implements Runnable {

    public final ZenSecurityTransactionFragment.SecuritySearchCallback callback;

    public final ZalreVikSearchData searchResult;

    public ShowSearchResultRunnable(ZenSecurityTransactionFragment.SecuritySearchCallback callback, ZalreVikSearchData searchResult) {
        this.callback = callback;
        this.searchResult = searchResult;
    }

    @Override
    public void run() {
        ZenSecurityTransactionFragment.getProgressLayout(callback.fragment).setVisibility(View.GONE);
        ZenSecurityTransactionFragment.getMainLayout(callback.fragment).setVisibility(View.VISIBLE);
        callback.fragment.actionButton.setVisibility(View.VISIBLE);

        // show search result only if we got the exact security
        for (ZalreVikSearchData.MessageEntity.ResultsEntity entity : searchResult.getResults()) {
            if (entity.getId().equals(callback.searchWord)) {
                callback.fragment.securityNameView.setText(entity.getValue());
                break;
            }
        }
    }

}
