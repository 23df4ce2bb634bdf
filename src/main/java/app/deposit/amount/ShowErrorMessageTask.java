/*
 * Runnable that MakeDepositCallback posts for a failed deposit result. On the UI thread it shows
 * the result's message in the fragment header, then hides the header's progress bar.
 */
package app.deposit.amount;

import app.network.result.NetworkResult;

public class ShowErrorMessageTask implements Runnable {
    public final DepositDepositingFragment.MakeDepositCallback owner;
    public final NetworkResult error;

    public ShowErrorMessageTask(DepositDepositingFragment.MakeDepositCallback owner, NetworkResult error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        DepositDepositingFragment.getHeader(this.owner.fragment).setErrorMessage(this.error.message);
        DepositDepositingFragment.getHeader(this.owner.fragment).setProgressBarVisibility(false);
    }
}
