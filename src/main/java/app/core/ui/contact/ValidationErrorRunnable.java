package app.core.ui.contact;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;
import com.evnenix.R;

/**
 * The second authentication failed: its screen is shown, and closing it closes the contact details.
 */
public class ValidationErrorRunnable implements Runnable {

    public final UpdateContactDetailsActivity activity;

    public ValidationErrorRunnable(UpdateContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fibiHeader.setProgressBarVisibility(false);
        ValidateFragment fragment = new ValidateFragment();
        fragment.validateListener = activity.new ValidateDialogListener();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment, ValidateFragment.class.getName());
        transaction.commit();
    }
}
