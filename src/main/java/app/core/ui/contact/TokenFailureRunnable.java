package app.core.ui.contact;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;
import com.evnenix.R;

/**
 * The second authentication's token was not valid: the header says so and nothing is sent.
 */
public class TokenFailureRunnable implements Runnable {

    public final UpdateContactDetailsActivity activity;

    public TokenFailureRunnable(UpdateContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fibiHeader.setProgressBarVisibility(false);
        activity.fibiHeader.setErrorMessage(activity.getString(R.string.transmit_second_authentication_validation_error));
    }
}
