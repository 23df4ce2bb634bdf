/*
 * Forwards a tap on the meeting intro's bottom button to the host's onStepChanged with 1, and
 * ignores the tap once the fragment has been detached.
 */
package app.openaccount.meeting;

import android.view.View;

public class MeetingIntroNextClickListener implements View.OnClickListener
{
    public final MeetingIntroFragment fragment;

    public MeetingIntroNextClickListener(MeetingIntroFragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (MeetingIntroFragment.getListener(fragment) != null)
            MeetingIntroFragment.getListener(fragment).onStepChanged(1);
    }
}
