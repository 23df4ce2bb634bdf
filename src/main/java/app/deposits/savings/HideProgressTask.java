/*
 * Hides the header progress bar after a submit that does not open the details screen.
 */
package app.deposits.savings;

public class HideProgressTask implements Runnable {
    public final DepositSavingsFragment.SubmitResultCallback owner;

    public HideProgressTask(DepositSavingsFragment.SubmitResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DepositSavingsFragment.getHeader(owner.fragment).setProgressBarVisibility(false);
    }
}
