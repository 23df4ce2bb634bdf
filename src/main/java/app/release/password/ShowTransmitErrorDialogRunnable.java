/*
 * Shows the locked-authenticators error in a SimpleDialogFragment added to mainLayout and marks
 * the activity as awaiting unlock.
 */
package app.release.password;

import androidx.fragment.app.FragmentTransaction;

import app.dialog.SimpleDialogFragment;

import com.evnenix.R;
import com.evnenix.ui.release_password.SelvaFenActivity;

public class ShowTransmitErrorDialogRunnable implements Runnable
{

    public final SelvaFenActivity activity;

    public ShowTransmitErrorDialogRunnable(SelvaFenActivity releasepasswordactivity)
    {
        super();
        activity = releasepasswordactivity;
    }

    @Override
    public void run()
    {
        // The flag is set before the transaction is committed, so the activity sees it even before
        // the dialog appears.
        activity.awaitingUnlock = true;

        String btnTxt = activity.getString(R.string.dialog_positive_button);
        String error = activity.getString(R.string.transmit_all_authenticators_locked_second_authentication_error);

        // The dialog has an empty title, is registered under the key "transmit_error_dialog_key",
        // and its single button uses ButtonAction.BACK.
        SimpleDialogFragment dialogFragment = SimpleDialogFragment.newInstance("transmit_error_dialog_key", "", error,
                btnTxt, SimpleDialogFragment.ButtonAction.BACK);
        FragmentTransaction fragmenttransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmenttransaction.add(R.id.mainLayout, dialogFragment);
        // Because the dialog is on the back stack, pressing Back removes it.
        fragmenttransaction.addToBackStack(null);
        fragmenttransaction.commit();
    }
}
