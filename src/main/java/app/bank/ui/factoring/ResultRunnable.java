package app.bank.ui.factoring;

import androidx.fragment.app.FragmentTransaction;

import app.dialog.SimpleDialogFragment;
import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.ui.factoring.FactoringActivity;

/**
 * Shows a failed factoring request as a dialog whose button closes the screen. Does nothing once
 * the activity is finishing or destroyed.
 */
public class ResultRunnable implements Runnable {
    public final FactoringActivity.ResponseHandler handler;
    public final NetworkResult result;

    public ResultRunnable(FactoringActivity.ResponseHandler handler, NetworkResult result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        FactoringActivity activity = handler.activity;
        if (activity.isFinishing() || activity.isDestroyed())
            return;

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, SimpleDialogFragment.newInstance(null, activity.getString(R.string.release_password_error_title),
                result.message, activity.getString(R.string.general_ok),
                SimpleDialogFragment.ButtonAction.FINISH));
        transaction.commitAllowingStateLoss();
    }
}
