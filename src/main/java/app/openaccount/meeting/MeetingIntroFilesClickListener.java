/*
 * Forwards a tap on the meeting intro's files link to the host's onFilesClicked, doing nothing
 * while that fragment has no listener attached.
 */
package app.openaccount.meeting;

import android.view.View;

public class MeetingIntroFilesClickListener implements View.OnClickListener
{
    public final MeetingIntroFragment controller;

    public MeetingIntroFilesClickListener(MeetingIntroFragment controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (MeetingIntroFragment.getListener(controller) != null)
            MeetingIntroFragment.getListener(controller).onFilesClicked();
    }
}
