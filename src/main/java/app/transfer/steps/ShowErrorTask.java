/*
 * Puts a network result's message into the error area of the wizard activity's header; the
 * activity is cast to the base activity type to reach that header.
 */
package app.transfer.steps;

import app.databinding.BaseFibiActivity;
import app.network.result.NetworkResult;

import com.evnenix.ui.transfer_money.TransferWizardActivity;

public class ShowErrorTask implements Runnable
{

    public final TransferWizardActivity activity;
    public final NetworkResult result;

    public ShowErrorTask(TransferWizardActivity activity, NetworkResult result)
    {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run()
    {
        ((BaseFibiActivity) activity).fibiHeader.setErrorMessage(result.message);
    }
}
