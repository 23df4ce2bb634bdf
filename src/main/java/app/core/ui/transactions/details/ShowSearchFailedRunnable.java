/*
 * Restores the security details screen after a search fails: it hides the progress layout and
 * shows the main layout and action button again, leaving the security name as it was.
 */
package app.core.ui.transactions.details;

import android.view.View;

/**
 * Restore the layout after the search failed.
 *
 */
public class ShowSearchFailedRunnable implements Runnable {

    public final ZenSecurityTransactionFragment.SecuritySearchCallback callback;

    public ShowSearchFailedRunnable(ZenSecurityTransactionFragment.SecuritySearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ZenSecurityTransactionFragment.getProgressLayout(callback.fragment).setVisibility(View.GONE);
        ZenSecurityTransactionFragment.getMainLayout(callback.fragment).setVisibility(View.VISIBLE);
        callback.fragment.actionButton.setVisibility(View.VISIBLE);
    }

}
