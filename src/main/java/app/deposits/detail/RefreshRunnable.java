/*
 * Runnable that rebuilds the results of the fragment behind a
 * SearchResultsFragment.ResponseObserver by calling SearchResultsFragment.setupResults.
 */
package app.deposits.detail;

public final class RefreshRunnable implements Runnable {
    @Override
    public final void run() {
        SearchResultsFragment.setupResults( owner.fragment);
    }

    public RefreshRunnable( SearchResultsFragment.ResponseObserver observer) {
        owner = observer;
    }

    public final SearchResultsFragment.ResponseObserver owner;
}
