/*
 * When run, hides the factoring activity's header progress bar and shows a dialog built from the
 * network result. The dialog carries a password-error title, the result's message and an OK button
 * whose action is FINISH. Both the activity and the message come from the objects passed to the
 * constructor.
 */
package factoring.ui;

import androidx.fragment.app.FragmentTransaction;

import app.network.result.NetworkResult;
import app.dialog.SimpleDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.factoring.FactoringActivity;

public class PasswordErrorDialogRunnable implements Runnable{
    public final NetworkResult messageHolder;
    public final FactoringActivity.ResponseHandler msgHandler;


    public PasswordErrorDialogRunnable(FactoringActivity.ResponseHandler handler, NetworkResult messageHolder){
        this.msgHandler = handler;
        this.messageHolder = messageHolder;
    }

    @Override
    public void run() {
        msgHandler.activity.fibiHeader.setProgressBarVisibility(false);
        FactoringActivity activity = msgHandler.activity;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // The dialog is added as a fragment into android.R.id.content, the activity's root content
        // view, rather than shown with DialogFragment.show.
        transaction.add(android.R.id.content, SimpleDialogFragment.newInstance(null,
                activity.getString(R.string.release_password_error_title),
                messageHolder.message,activity.getString(R.string.general_ok), SimpleDialogFragment.ButtonAction.FINISH));
        // Committing with state loss allowed lets the dialog be added even after the activity
        // saved its state; in that case it may not be restored.
        transaction.commitAllowingStateLoss();
    }
}
