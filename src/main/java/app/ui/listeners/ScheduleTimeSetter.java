/*
 * Puts a picked hour and minute on the backtest fragment's start calendar, then redraws the start
 * date and time fields from that calendar.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Applies the picked time to the start calendar and refreshes the start fields.
 */
public class ScheduleTimeSetter implements TimePickerDialog.OnTimeSetListener {
    public final BacktestTimeFragment owner;

    public ScheduleTimeSetter(BacktestTimeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // The hour is in 24-hour form, so picking 9 PM stores 21; seconds and date stay as they
        // were.
        BacktestTimeFragment.getStartCalendar(this.owner).set(Calendar.HOUR_OF_DAY, hour);
        BacktestTimeFragment.getStartCalendar(this.owner).set(Calendar.MINUTE, minute);
        BacktestTimeFragment.setDateTimeFields(this.owner,
                BacktestTimeFragment.getStartDateField(this.owner),
                BacktestTimeFragment.getStartTimeField(this.owner),
                BacktestTimeFragment.getStartCalendar(this.owner));
    }
}
