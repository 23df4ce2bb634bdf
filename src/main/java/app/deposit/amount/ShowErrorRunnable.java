/*
 * Ends a failed request on the details fragment: clears requestPending, hides the header progress
 * bar and passes the network result's message to showError.
 */
package app.deposit.amount;

import app.network.result.NetworkResult;

public class ShowErrorRunnable implements Runnable {
    private final DepositDetailsFragment.UpdateCallback outerFragment;
    private final NetworkResult result;

    public ShowErrorRunnable(DepositDetailsFragment.UpdateCallback outerFragment, NetworkResult result) {
        this.outerFragment = outerFragment;
        this.result = result;
    }

    @Override
    public void run() {
        outerFragment.fragment.requestPending = false;
        DepositDetailsFragment.getHeader(outerFragment.fragment).setProgressBarVisibility(false);
        DepositDetailsFragment.showError(outerFragment.fragment, result.message);
    }
}
