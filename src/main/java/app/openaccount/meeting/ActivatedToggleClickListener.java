/*
 * Flips the tapped view's activated state and opens or closes the meeting step's hours list to
 * match it.
 */
package app.openaccount.meeting;

import android.view.View;

public class ActivatedToggleClickListener implements View.OnClickListener
{
    public final MeetingStepFragment controller;

    public ActivatedToggleClickListener(MeetingStepFragment controller)
    {
        this.controller = controller;
    }

    @Override
    public void onClick(View v)
    {
        // The new state is the opposite of the current one. For example, an inactive view becomes
        // active, so the list is shown.
        boolean activated = !v.isActivated();
        v.setActivated(activated);
        if (activated)
        {
            MeetingStepFragment.showHoursList(controller);
        }
        else
            MeetingStepFragment.hideHoursList(controller);
    }
}
