package app.core.ui.contact;

import app.network.result.NetworkResult;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;

/**
 * The update was refused with a message: it is shown in the header.
 */
public class UpdateErrorRunnable implements Runnable {

    public final UpdateContactDetailsActivity.UpdateDetailsCallback callback;
    public final NetworkResult error;

    public UpdateErrorRunnable(UpdateContactDetailsActivity.UpdateDetailsCallback callback, NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        UpdateContactDetailsActivity activity = callback.activity;
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.fibiHeader.setErrorMessage(error);
    }
}
