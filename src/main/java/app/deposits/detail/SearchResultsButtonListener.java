/*
 * Handles the search button of SearchResultsFragment by building a SearchRequest on the activity
 * behind its callback. The request takes the fragment's current type, period and interest
 * positions.
 */
package app.deposits.detail;

import android.view.View;

import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity;

public final class SearchResultsButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SearchResultsFragment.SearchResultsListener callback = SearchResultsFragment.getListener(owner);

        if (callback != null) {

            int typePosition = SearchResultsFragment.getTypePosition( owner);
            int periodPosition = SearchResultsFragment.getPeriodPosition( owner);
            int interestPosition = SearchResultsFragment.getInterestPosition( owner);
            // A null callback ignores the click. Any callback that is not a
            // DepositSelectionCallback throws ClassCastException. Positions are read at click
            // time, in the same type, period and interest order the request takes.
            FibiNewDepositsToDepositActivity.DepositSelectionCallback selectionCallback = (FibiNewDepositsToDepositActivity.DepositSelectionCallback) callback;
            selectionCallback.activity.new SearchRequest(typePosition, periodPosition, interestPosition);
        }

    }

    public SearchResultsButtonListener( SearchResultsFragment fragment) {
        this.owner = fragment;
    }

    public final SearchResultsFragment owner;
}
