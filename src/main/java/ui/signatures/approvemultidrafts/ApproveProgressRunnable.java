/*
 * Sets the activity header's progress bar visibility to the flag captured at construction when
 * run, so true shows the bar and false hides it.
 */
package ui.signatures.approvemultidrafts;

import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;

public class ApproveProgressRunnable implements Runnable
{

    @Override
    public void run()
    {
        ApproveMultiDraftsActivity.getFibiHeader(activity).setProgressBarVisibility(progressBarVisible);
    }

    private final ApproveMultiDraftsActivity activity;
    private final boolean progressBarVisible;

    public ApproveProgressRunnable(ApproveMultiDraftsActivity approvemultidraftsactivity, boolean flag)
    {
        activity = approvemultidraftsactivity;
        progressBarVisible = flag;
    }
}
