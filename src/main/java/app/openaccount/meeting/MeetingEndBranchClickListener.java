/*
 * Passes a tap on the meeting end screen's bottom button to the host's onBranchClicked, and skips
 * the call once the fragment has been detached.
 */
package app.openaccount.meeting;

import android.view.View;

public class MeetingEndBranchClickListener implements View.OnClickListener
{
    public final MeetingEndFragment fragment;

    public MeetingEndBranchClickListener(MeetingEndFragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (MeetingEndFragment.getListener(fragment) != null)
            MeetingEndFragment.getListener(fragment).onBranchClicked();
    }
}
