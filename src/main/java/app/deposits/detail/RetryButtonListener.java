/*
 * Handles the retry link of the empty results screen. It turns on the host's loading indicator and
 * resets the type, period and interest positions of the owning SearchResultsFragment to 0. It then
 * loads deposits with those positions and observes the result with a new ResponseObserver.
 */
package app.deposits.detail;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.databinding.ErrorListener;

public final class RetryButtonListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EmptyStateFragment.EmptyListListener emptyListListener = EmptyStateFragment.getListener(owner);

        if (emptyListListener != null) {

            SearchResultsFragment.EmptyStateListener emptyStateListener = (SearchResultsFragment.EmptyStateListener) emptyListListener;
            ErrorListener errorListener = SearchResultsFragment.getListener(emptyStateListener.fragment);

            if ( errorListener != null) {
                errorListener.indicateLoading(true);
            }

            SearchResultsFragment.setTypePosition(emptyStateListener.fragment, 0);
            SearchResultsFragment.setPeriodPosition(emptyStateListener.fragment, 0);
            SearchResultsFragment.setInterestPosition(emptyStateListener.fragment, 0);

            // The positions are read back after the reset and passed as decimal strings, so
            // position 0 becomes "0" for each of the three filters.
            int position =  SearchResultsFragment.getTypePosition(emptyStateListener.fragment);
            String typePosition = String.valueOf(position);

            position =    SearchResultsFragment.getPeriodPosition(emptyStateListener.fragment);
            String periodPosition = String.valueOf(position);

            position =  SearchResultsFragment.getInterestPosition(emptyStateListener.fragment);
            String interestPosition = String.valueOf(position);

            LiveData data = SearchResultsFragment.getViewModel(emptyStateListener.fragment)
                    .loadDeposits(typePosition, periodPosition, interestPosition);
            if (data != null) {
                SearchResultsFragment fragment = emptyStateListener.fragment;
                // The fragment itself is the lifecycle owner, so the observer lasts until the
                // fragment is destroyed, not just its view. Each click adds another observer.
                data.observe(fragment, fragment.new ResponseObserver());
            }
        }

    }

    public RetryButtonListener(EmptyStateFragment fragment) {
        this.owner = fragment;
    }

    public final EmptyStateFragment owner;
}
