/*
 * Shows a network result's message as an error on the receipt callback's fragment, then resets the
 * fragment's callbacks.
 */
package app.transfer.steps;

import app.network.result.NetworkResult;

public class RefreshTask implements Runnable
{

    public final SendToAccountFragment.ReceiptCallback owner;
    public final NetworkResult result;

    public RefreshTask(SendToAccountFragment.ReceiptCallback owner, NetworkResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        owner.fragment.showErrorMessage(result.message);
        // With no callbacks set, the reset is skipped but the error text is still shown.
        if (owner.fragment.callbacks != null)
        {
            owner.fragment.callbacks.onReset();
        }
    }
}
