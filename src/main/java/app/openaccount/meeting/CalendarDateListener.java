/*
 * Calendar callback for the meeting step. For a tapped date it looks up the matching meeting day
 * in the fragment. It then either makes that day and its first hour slot the selection and
 * rebuilds the hours list, or clears the selection. Finally it shows a note naming the date with
 * the app's localized day and month names.
 */
package app.openaccount.meeting;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;
import com.ralvilix.ui.custom_views.calendar.RalviLixCalendarView;

import java.util.Calendar;
import java.util.Date;

public class CalendarDateListener implements RalviLixCalendarView.CalendarListener {
    public final MeetingStepFragment fragment;

    public CalendarDateListener(MeetingStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date clickedDate) {
        boolean isEmptyDay = false;
        Calendar clickedCal = Calendar.getInstance();
        clickedCal.setTime(clickedDate);

        // A day counts only if it has at least one hour slot; nulling the adapter first makes
        // setHoursList build a fresh adapter for the new day's hours.
        OpenAccountGetMeetingData.Day selectedDay = MeetingStepFragment.findDayForDate(this.fragment, clickedDate);
        if (selectedDay != null && selectedDay.getHours() != null && !selectedDay.getHours().isEmpty()) {
            MeetingStepFragment.setSelectedDay(this.fragment, selectedDay);
            MeetingStepFragment.setSelectedHours(this.fragment, (OpenAccountGetMeetingData.Day.Hours) selectedDay.getHours().get(0));
            MeetingStepFragment.setHoursAdapter(this.fragment,  null);
            MeetingStepFragment.setHoursList(this.fragment, selectedDay.getHours());
        } else {
            MeetingStepFragment.resetSelection(this.fragment);
            isEmptyDay = true;
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the chain below.
        int day = clickedCal.get(Calendar.DAY_OF_WEEK);
        String dayNumber = String.valueOf(clickedCal.get(Calendar.DAY_OF_MONTH));
        // MONTH is zero-based, so it indexes the months array directly; e.g. a date in March gives
        // MONTH 2, the third entry.
        String monthName = this.fragment.getResources().getStringArray(R.array.open_account_months)[clickedCal.get(Calendar.MONTH)];
        String dayName = fragment.getString(day == 1 ? R.string.sunday :
                day == 2 ? R.string.monday :
                        day == 3 ? R.string.tuesday :
                                day == 4 ? R.string.wednesday :
                                        day == 5 ? R.string.thursday :
                                                day == 6 ? R.string.friday :
                                                        day == 7 ? R.string.saturday : 0);

        MeetingStepFragment.updateDateNote(this.fragment,dayNumber,monthName,dayName,isEmptyDay);

    }
}
