package app.core.ui.signatures.transfer.draftdetails;

import android.os.Bundle;

import com.evnenix.data.signatures.SignaturesTransferData;
import com.evnenix.ui.signatures.transfer.draft_details.SignaturesTransferDraftDetailsActivity;

/**
 * Shows the loaded draft in its details screen, the activity being its callback, and hides the
 * header's progress bar.
 */
public class DraftDataRunnable implements Runnable {

    public final SignaturesTransferDraftDetailsActivity.DraftDetailsCallback callback;
    public final SignaturesTransferData data;

    public DraftDataRunnable(SignaturesTransferDraftDetailsActivity.DraftDetailsCallback callback, SignaturesTransferData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SignaturesTransferDraftDetailsActivity activity = callback.activity;
        activity.fibiHeader.setProgressBarVisibility(false);
        DraftDetailsActions fragment = new DraftDetailsActions();
        Bundle arguments = new Bundle();
        arguments.putParcelable("TRANSFER_DATA_KEY", data);
        arguments.putBoolean("HIDE_BUTTONS_KEY", activity.hideButtons);
        fragment.setArguments(arguments);
        fragment.callback = activity;
        activity.openFragment(fragment, false);
    }
}
