/*
 * Hides the header progress bar of the sign-deny activity when run. It reaches the activity
 * through the sign-result callback that was passed in at construction.
 */
package app.signatures.transfer.signdeny;

import com.evnenix.ui.signatures.transfer.approve_single_draft.SignaturesTransferSignDenyActivity;

public class HideProgressFromCallbackRunnable implements Runnable {

    public final SignaturesTransferSignDenyActivity.SignResultCallback owner;

    public HideProgressFromCallbackRunnable(SignaturesTransferSignDenyActivity.SignResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fibiHeader.setProgressBarVisibility(false);
    }
}
