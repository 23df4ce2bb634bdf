/*
 * Shows the outcome of a confirm request as an error on the confirm callback's fragment, then
 * resets the callbacks when present.
 */
package app.transfer.steps;

import app.network.result.NetworkResult;

public class ShowResultTask implements Runnable
{

    public final SendToAccountFragment.ConfirmCallback owner;
    public final NetworkResult result;

    public ShowResultTask(SendToAccountFragment.ConfirmCallback owner, NetworkResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {

        // The response's error description is used only for a failed result that has a response
        // with non-empty description; a success, a missing response or an empty description all
        // fall back to the result's message.
        if (!result.isSuccess() && result.response != null && !result.response.getErrorDesc().isEmpty())
        {
            owner.fragment.showErrorMessage(result.response.getErrorDesc());
        }
        else
        {
            owner.fragment.showErrorMessage(result.message);
        }
        if (owner.fragment.callbacks != null)
        {
            owner.fragment.callbacks.onReset();
        }
    }
}
