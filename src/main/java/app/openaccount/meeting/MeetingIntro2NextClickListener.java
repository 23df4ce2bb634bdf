/*
 * Forwards a tap on the second meeting intro's bottom button to the host's onStepChanged with 1,
 * and skips the call once the fragment has been detached.
 */
package app.openaccount.meeting;

import android.view.View;

public class MeetingIntro2NextClickListener implements View.OnClickListener
{
    public final MeetingIntro2Fragment fragment;

    public MeetingIntro2NextClickListener(MeetingIntro2Fragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (MeetingIntro2Fragment.getListener(fragment) != null)
            MeetingIntro2Fragment.getListener(fragment).onStepChanged(1);
    }
}
