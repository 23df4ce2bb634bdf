/*
 * Passes a tap on the second meeting intro's files link to the host's onFilesClicked, but only
 * while that fragment still holds a listener.
 */
package app.openaccount.meeting;

import android.view.View;

public class MeetingIntro2FilesClickListener implements View.OnClickListener
{
    public final MeetingIntro2Fragment fragment;

    public MeetingIntro2FilesClickListener(MeetingIntro2Fragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (MeetingIntro2Fragment.getListener(fragment) != null)
            MeetingIntro2Fragment.getListener(fragment).onFilesClicked();
    }
}
