/*
 * Writes the hour and minute picked in a time dialog into the start fragment's calendar, keeping
 * its date, then asks that fragment to refresh.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Controller for time input field
 */
public class BookingTimeSetter implements TimePickerDialog.OnTimeSetListener {
    public final StartTimeFragment owner;

    public BookingTimeSetter(StartTimeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        StartTimeFragment.getCalendar(owner).set(Calendar.HOUR_OF_DAY, hour);
        StartTimeFragment.getCalendar(owner).set(Calendar.MINUTE, minute);
        // Runs after both fields are set, so the refresh sees the complete new time.
        StartTimeFragment.triggerRefresh(owner);
    }
}
