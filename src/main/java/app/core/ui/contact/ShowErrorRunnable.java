package app.core.ui.contact;

import app.network.result.NetworkResult;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;

/**
 * A request failed: its error is shown in the header.
 */
public class ShowErrorRunnable implements Runnable {

    public final UpdateContactDetailsActivity activity;
    public final NetworkResult error;

    public ShowErrorRunnable(UpdateContactDetailsActivity activity, NetworkResult error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.fibiHeader.setErrorMessage(error);
    }
}
