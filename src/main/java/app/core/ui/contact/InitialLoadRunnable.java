package app.core.ui.contact;

import app.core.ui.details.Step2EditFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.ui.update_contact_details.UpdateContactDetailsActivity;
import com.evnenix.R;
import com.evnenix.data.update_contact_details.UpdateContactDetailsData;

/**
 * The first load came: the details are shown read only, with the service-level step as their listener.
 */
public class InitialLoadRunnable implements Runnable {

    public final UpdateContactDetailsActivity.InitialLoadCallback callback;
    public final UpdateContactDetailsData data;

    public InitialLoadRunnable(UpdateContactDetailsActivity.InitialLoadCallback callback, UpdateContactDetailsData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        UpdateContactDetailsActivity activity = callback.activity;
        activity.fibiHeader.setProgressBarVisibility(false);
        Step2EditFragment fragment = Step2EditFragment.newInstance(data);
        fragment.editListener = activity.new ServiceLevelListener();
        activity.step2Fragment = fragment;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentLayout, fragment, "STEP2_EDIT_FRAGMENT_TAG");
        transaction.commit();
    }
}
