/*
 * Runnable that shows or hides the activity's header according to the flag given at construction.
 * It reaches fibiHeader directly, without the BaseFibiActivity cast the sibling tasks use.
 */
package app.transfer.contact;

import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class HeaderVisibilityTask implements Runnable {
    public final TransferToContactMainActivity activity;
    public final boolean visible;

    public HeaderVisibilityTask(TransferToContactMainActivity activity, boolean visible) {
        super();

        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {

        //sets the header visibility
        activity.fibiHeader.setVisible(visible);
    }
}
