/*
 * Runnable that MakeDepositCallback posts when a reply does not move on; it hides the fragment
 * header's progress bar on the UI thread.
 */
package app.deposit.amount;

public class HideProgressTask implements Runnable {
    public final DepositDepositingFragment.MakeDepositCallback owner;

    public HideProgressTask(DepositDepositingFragment.MakeDepositCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DepositDepositingFragment.getHeader(this.owner.fragment).setProgressBarVisibility(false);
    }
}
