package app.core.ui.contact;

import app.core.ui.details.Step2EditFragment;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;
import com.evnenix.data.update_contact_details.UpdateContactDetailsData;

/**
 * The details were loaded after the second authentication: edit mode is on.
 */
public class SubmitSuccessRunnable implements Runnable {

    public final UpdateContactDetailsActivity.SubmitCallback callback;
    public final UpdateContactDetailsData data;

    public SubmitSuccessRunnable(UpdateContactDetailsActivity.SubmitCallback callback, UpdateContactDetailsData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        UpdateContactDetailsActivity activity = callback.activity;
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.step2Fragment = (Step2EditFragment) activity.getSupportFragmentManager().findFragmentByTag("STEP2_EDIT_FRAGMENT_TAG");
        activity.step2Fragment.setEditMode(true);
    }
}
