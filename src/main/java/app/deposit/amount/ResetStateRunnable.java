/*
 * Clears the details fragment's pending-request flag, hides its progress bar and error, then calls
 * updateDetails so the screen is redrawn from the current state.
 */
package app.deposit.amount;

public class ResetStateRunnable implements Runnable {
    private final DepositDetailsFragment.UpdateCallback outerFragment;

    public ResetStateRunnable(DepositDetailsFragment.UpdateCallback outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public void run() {
        outerFragment.fragment.requestPending = false;
        DepositDetailsFragment.getHeader(outerFragment.fragment).setProgressBarVisibility(false);
        DepositDetailsFragment.hideError(outerFragment.fragment);
        outerFragment.fragment.updateDetails();
    }
}
