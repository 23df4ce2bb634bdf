/*
 * When run, opens a dialog on the held sign-deny activity with an empty title, the signatures
 * error message string and a fresh ButtonClickListener inner instance of that activity.
 */
package app.signatures.transfer.signdeny;

import com.evnenix.R;
import com.evnenix.ui.signatures.transfer.approve_single_draft.SignaturesTransferSignDenyActivity;

public class ShowSignErrorRetryRunnable implements Runnable {

    public final SignaturesTransferSignDenyActivity activity;

    public ShowSignErrorRetryRunnable(SignaturesTransferSignDenyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDialog("", activity.getString(R.string.signatures_error_message), activity.new ButtonClickListener());
    }
}
