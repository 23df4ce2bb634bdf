/*
 * When run, shows a dialog on the given sign-deny activity with an empty title, the activity's
 * signatures error message string and a new ButtonClickListener of that activity.
 */
package app.signatures.transfer.signdeny;

import com.evnenix.R;
import com.evnenix.ui.signatures.transfer.approve_single_draft.SignaturesTransferSignDenyActivity;

public class ShowSignErrorDialogRunnable implements Runnable {

    public final SignaturesTransferSignDenyActivity activity;

    public ShowSignErrorDialogRunnable(SignaturesTransferSignDenyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showDialog("", activity.getString(R.string.signatures_error_message), activity.new ButtonClickListener());
    }
}
