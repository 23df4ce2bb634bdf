/*
 * Handles a successful cancellation submit. It always hides the header progress bar. When the
 * returned data has a non-null messages list, it also marks the activity as cancelled and opens a
 * CancelDoneFragment with empty arguments.
 */
package app.syrerio.cancel;

import app.intent.ViewUtils;

import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.online_mail.cancellation.SyreRioCancelActivity;

public class CancelSuccessRunnable implements Runnable {

    public final SyreRioCancelActivity.CancelSubmitCallback callback;
    public final SyreRioRegistrationData data;

    public CancelSuccessRunnable(SyreRioCancelActivity.CancelSubmitCallback callback, SyreRioRegistrationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SyreRioCancelActivity.getFibiHeader(this.callback.activity).setProgressBarVisibility(false);
        // With a null messages list, hiding the progress bar is the only visible change.
        if(this.data.getMessagesList() != null) {
            SyreRioCancelActivity.setCancelled(this.callback.activity, true);
            CancelDoneFragment doneFragment = new CancelDoneFragment();
            ViewUtils.setEmptyArguments(doneFragment);
            this.callback.activity.openFragment(doneFragment, false);
        }

    }
}
