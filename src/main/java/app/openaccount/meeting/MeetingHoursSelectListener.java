/*
 * Receives a picked hour slot from the hours adapter and applies it to the meeting fragment: shows
 * its start time, collapses the list, marks an hour as chosen and stores the slot.
 */
package app.openaccount.meeting;

import app.openaccount.address.suggest.HoursAdapter;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

public class MeetingHoursSelectListener implements HoursAdapter.HoursSelectListener {
    public final MeetingStepFragment fragment;

    public MeetingHoursSelectListener(MeetingStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHoursSelected(OpenAccountGetMeetingData.Day.Hours hours) {
        if (hours != null) {
            String meetingStart = hours.getMeetingStart();
            MeetingStepFragment.getHoursText(this.fragment).setText(meetingStart);
            MeetingStepFragment.hideHoursList(this.fragment);
            MeetingStepFragment.setHoursSelected(this.fragment,true);
            MeetingStepFragment.setSelectedHours(this.fragment, hours);

        }
        // Runs even for a null slot, so the continue button reflects the current hoursSelected
        // flag after every callback.
        MeetingStepFragment.refreshContinueButton(this.fragment);
    }
}
