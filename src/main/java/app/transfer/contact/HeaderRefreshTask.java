/*
 * Runnable that restores the header's default state for the transfer history screen. It makes the
 * header visible and sets its title to the transfer history string. It shows the back button
 * unless the activity was opened for ACTION_HISTORY_TRANSFERS_TO_CONTACTS, where the button is
 * hidden.
 */
package app.transfer.contact;

import app.databinding.BaseFibiActivity;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class HeaderRefreshTask implements Runnable
{
    public final TransferToContactMainActivity activity;

    public HeaderRefreshTask(TransferToContactMainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void run() {

        //sets the header visibility
        ((BaseFibiActivity) activity).fibiHeader.setVisible(true);

        //default state
        ((BaseFibiActivity) activity).fibiHeader.setIsBackButton(!this.activity.isOpenedForAction(NativeAction.ACTION_HISTORY_TRANSFERS_TO_CONTACTS));
        ((BaseFibiActivity) activity).fibiHeader.setTitle(this.activity.getString(R.string.transfer_to_contact_history));
    }
}
