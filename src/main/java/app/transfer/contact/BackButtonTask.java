/*
 * Runnable that sets whether the activity's header shows its back button. The value is fixed when
 * the task is built and applied each time run is called.
 */
package app.transfer.contact;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class BackButtonTask implements Runnable
{
    public final TransferToContactMainActivity activity;
    public final boolean backButtonVisible;

    public BackButtonTask(TransferToContactMainActivity activity, boolean backButtonVisible) {
        super();

        this.activity = activity;
        this.backButtonVisible = backButtonVisible;
    }

    @Override
    public void run() {

        //sets the back button visibility
        ((BaseFibiActivity) this.activity).fibiHeader.setIsBackButton(backButtonVisible);
    }
}
