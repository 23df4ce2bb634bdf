/*
 * On run, hides the header progress bar of the owner's cancel activity. It then shows a
 * CancelSuccessFragment built from that activity's cancel data, the transfer item's mahut and a
 * new CancelFinishListener bound to the same activity.
 */
package app.obvaro.ui;

import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;

/**
 * Hides the progress bar and shows the cancel success fragment
 */

public class CancelTransferRetryRunnable implements Runnable {

    public final EvnoTraCancelActivity.CancelResultCallback owner;

    public CancelTransferRetryRunnable(EvnoTraCancelActivity.CancelResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EvnoTraCancelActivity.getFibiHeader(owner.activity).setProgressBarVisibility(false);
        CancelSuccessFragment fragment = CancelSuccessFragment.newInstance(
                EvnoTraCancelActivity.getCancelData(owner.activity),
                EvnoTraCancelActivity.getTransferItem(owner.activity).getMahut(),
                owner.activity.new CancelFinishListener()
        );
        EvnoTraCancelActivity.showFragment(owner.activity, fragment);
    }

}
