/*
 * Hides the sign-deny activity's header progress bar when run. It reaches the activity through the
 * deny-result callback that it holds from construction.
 */
package app.signatures.transfer.signdeny;

import com.evnenix.ui.signatures.transfer.approve_single_draft.SignaturesTransferSignDenyActivity;

public class HideProgressRunnable implements Runnable {

    public final SignaturesTransferSignDenyActivity.DenyResultCallback owner;

    public HideProgressRunnable(SignaturesTransferSignDenyActivity.DenyResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fibiHeader.setProgressBarVisibility(false);
    }
}
