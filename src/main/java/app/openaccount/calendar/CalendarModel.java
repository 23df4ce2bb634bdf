/*
 * Holds the state that CalendarDayAdapter and DayClickListener share: the grid's dates, the month
 * shown, the meeting days and the selected date that the adapter circles.
 */
package app.openaccount.calendar;

import android.view.View;

import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

import java.util.ArrayList;
import java.util.Date;

public class CalendarModel {

    public Date selectedDate;
    /**
     * Compared with Calendar.MONTH, so it uses that field's zero-based numbering, where 0 is
     * January.
     */
    public int month;
    public ArrayList<Date> days;
    public ArrayList<OpenAccountGetMeetingData.Day> meetingDays;

    public CalendarModel(ArrayList<Date> days, ArrayList<OpenAccountGetMeetingData.Day> meetingDays, View secondDateView, Date selectedDate, int month) {
        this.days = days;
        this.meetingDays = meetingDays;
        this.month = month;
    }

    public void onItemClicked(View view) {

    }
}
