/*
 * Runnable that shows a network result's message on the step 2 fragment. It holds the fragment and
 * the result passed to the constructor.
 */
package app.transfer.contact;

import app.core.ui.transfer.TransferToContactStep2Fragment;
import app.network.result.NetworkResult;

import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class TransferActionTask implements Runnable
{
    public final TransferToContactStep2Fragment target;
    public final NetworkResult networkResult;

    public TransferActionTask(TransferToContactMainActivity.Step2TransferCallback step2TransferCallback, TransferToContactStep2Fragment movementsAdapter, NetworkResult networkResult) {

        this.target = movementsAdapter;
        this.networkResult = networkResult;
    }

    @Override
    public void run()
    {
        // Passes only the result's message, with null as the second argument of showMessage.
        this.target.showMessage(this.networkResult.message, null);
    }
}
