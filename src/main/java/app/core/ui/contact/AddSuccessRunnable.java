package app.core.ui.contact;

import app.core.ui.confirm.ConfirmDialogFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;
import com.evnenix.R;
import com.evnenix.data.update_contact_details.UpdateContactDetailsData;

/**
 * The changes were saved: the confirmation is shown over the details, and its answer comes to the activity's EditFragmentListener.
 */
public class AddSuccessRunnable implements Runnable {

    public final UpdateContactDetailsActivity.AddDetailsCallback callback;
    public final UpdateContactDetailsData data;

    public AddSuccessRunnable(UpdateContactDetailsActivity.AddDetailsCallback callback, UpdateContactDetailsData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        UpdateContactDetailsActivity activity = callback.activity;
        activity.fibiHeader.setProgressBarVisibility(false);
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(activity.getString(R.string.contact_details_title));
        fragment.listener = activity.new EditFragmentListener();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, fragment, ConfirmDialogFragment.class.getName());
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
