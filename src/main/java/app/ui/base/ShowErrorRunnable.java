/*
 * Shows a network error as a dialog fragment on the activity held by an OpenUrlCallback. It does
 * nothing if that activity is finishing or destroyed. The dialog carries the error message, a
 * fixed title and an OK button with the FINISH action.
 */
package app.ui.base;

import androidx.fragment.app.FragmentTransaction;

import app.network.result.NetworkResult;
import app.dialog.SimpleDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.DuchifatActivity;

public class ShowErrorRunnable implements Runnable {
    public final DuchifatActivity.OpenUrlCallback activity;
    public final NetworkResult error;

    public ShowErrorRunnable(DuchifatActivity.OpenUrlCallback activity, NetworkResult error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        if (activity.duchifatActivity.isFinishing())
            return;

        if (activity.duchifatActivity.isDestroyed())
            return;

        FragmentTransaction transaction = activity.duchifatActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, SimpleDialogFragment.newInstance(null, activity.duchifatActivity.getString(R.string.release_password_error_title),
                error.message, activity.duchifatActivity.getString(R.string.general_ok),
                SimpleDialogFragment.ButtonAction.FINISH));
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }
}
