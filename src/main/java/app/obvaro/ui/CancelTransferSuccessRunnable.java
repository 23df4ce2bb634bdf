/*
 * On run, hides the header progress bar and shows a CancelRequestFragment. The fragment is built
 * from the activity's cancel data, the transfer item's status and mahut, and a new
 * CancelFinishListener inner instance of that activity. It differs from
 * CancelTransferRetryRunnable in the fragment it shows and in also passing the status.
 */
package app.obvaro.ui;

import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;

/**
 * Hides the progress bar and shows the cancel request fragment
 */

public class CancelTransferSuccessRunnable implements Runnable {

    public final EvnoTraCancelActivity.CancelDataCallback owner;

    public CancelTransferSuccessRunnable(EvnoTraCancelActivity.CancelDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EvnoTraCancelActivity.getFibiHeader(owner.activity).setProgressBarVisibility(false);
        CancelRequestFragment fragment = CancelRequestFragment.newInstance(
                EvnoTraCancelActivity.getCancelData(owner.activity),
                EvnoTraCancelActivity.getTransferItem(owner.activity).getStatus(),
                EvnoTraCancelActivity.getTransferItem(owner.activity).getMahut(),
                owner.activity.new CancelFinishListener()
        );
        EvnoTraCancelActivity.showFragment(owner.activity, fragment);
    }

}
