package app.core.ui.contact;

import app.core.ui.details.Step2EditFragment;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;

/**
 * The details were loaded for editing and need no further authentication: edit mode is on.
 */
public class ProceedRunnable implements Runnable {

    public final UpdateContactDetailsActivity.LoadDetailsCallback callback;

    public ProceedRunnable(UpdateContactDetailsActivity.LoadDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UpdateContactDetailsActivity activity = callback.activity;
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.step2Fragment = (Step2EditFragment) activity.getSupportFragmentManager().findFragmentByTag("STEP2_EDIT_FRAGMENT_TAG");
        activity.step2Fragment.setEditMode(true);
    }
}
