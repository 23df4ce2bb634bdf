/*
 * Runnable that puts the activity's header into an error state. It first hides the back button,
 * then passes the stored NetworkResult to the header's setErrorMessage.
 */
package app.transfer.contact;

import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;

import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class ErrorMessageTask implements Runnable {

    public final TransferToContactMainActivity activity;
    public final NetworkResult error;

    public ErrorMessageTask(TransferToContactMainActivity activity, NetworkResult networkResult) {
        super();

        this.activity = activity;
        //the error
        error = networkResult;
    }

    /**
     * The back button is hidden before the message is set. Every run repeats both steps with the
     * same result object.
     */
    @Override
    public void run() {

        //hide the back button
        ((BaseFibiActivity) this.activity).fibiHeader.setIsBackButton(false);
        //sets the error notification
        ((BaseFibiActivity) this.activity).fibiHeader.setErrorMessage(this.error);
    }
}
