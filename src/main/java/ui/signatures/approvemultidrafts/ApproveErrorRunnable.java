/*
 * Shows a network failure in the activity header when run: it turns off the header's back-button
 * mode and passes the captured NetworkResult to the header's error display. Both values are fixed
 * at construction.
 */
package ui.signatures.approvemultidrafts;

import app.network.result.NetworkResult;

import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;

public class ApproveErrorRunnable implements Runnable
{

    @Override
    public void run()
    {
        ApproveMultiDraftsActivity.getFibiHeader(activity).setIsBackButton(false);
        ApproveMultiDraftsActivity.getFibiHeader(activity).setErrorMessage(errorMessage);
    }

    private final ApproveMultiDraftsActivity activity;
    private final NetworkResult errorMessage;

    public ApproveErrorRunnable(ApproveMultiDraftsActivity approvemultidraftsactivity, NetworkResult networkresult)
    {
        activity = approvemultidraftsactivity;
        errorMessage = networkresult;
    }
}
