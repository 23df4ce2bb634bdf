package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Applies the picked time to the date-and-time step's calendar and refreshes its fields.
 */
public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DateTimeStepFragment owner;

    public TimeSetListener(DateTimeStepFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Only hour and minute change; the date the date picker set stays.
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        DateTimeStepFragment.getCalendar(this.owner).set(Calendar.HOUR_OF_DAY, hour);
        DateTimeStepFragment.getCalendar(this.owner).set(Calendar.MINUTE, minute);
        DateTimeStepFragment.updateTextsFor(this.owner);
    }
}
