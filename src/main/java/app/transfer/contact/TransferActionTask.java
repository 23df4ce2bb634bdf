package app.transfer.contact;

import app.network.result.NetworkResult;

import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

public class TransferActionTask implements Runnable
{
    public final MovementsAdapter target;
    public final NetworkResult networkResult;

    public TransferActionTask(TransferToContactMainActivity.Step2TransferCallback step2TransferCallback, MovementsAdapter movementsAdapter, NetworkResult networkResult) {

        this.target = movementsAdapter;
        this.networkResult = networkResult;
    }

    @Override
    public void run()
    {
        this.target.showMessage(this.networkResult.message, null);
    }
}
