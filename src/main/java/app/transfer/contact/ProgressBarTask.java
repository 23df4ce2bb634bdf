/*
 * Runnable that shows or hides the progress bar in the activity's header. It passes the flag fixed
 * at construction to setProgressBarVisibility.
 */
package app.transfer.contact;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class ProgressBarTask implements Runnable {
    public final TransferToContactMainActivity activity;
    public final boolean visible;

    public ProgressBarTask(TransferToContactMainActivity activity, boolean visible) {
        super();

        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {

        //sets the progress bar visibility
        ((BaseFibiActivity) this.activity).fibiHeader.setProgressBarVisibility(this.visible);
    }
}
