/*
 * Puts a picked hour and minute on the backtest fragment's end calendar and rewrites the end date
 * and time fields from it; ScheduleTimeSetter does the same for the start side.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Applies the picked time to the end calendar and refreshes the end fields.
 */
public class ReturnTimeSetter implements TimePickerDialog.OnTimeSetListener {
    public final BacktestTimeFragment owner;

    public ReturnTimeSetter(BacktestTimeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        BacktestTimeFragment.getEndCalendar(this.owner).set(Calendar.HOUR_OF_DAY, hour);
        BacktestTimeFragment.getEndCalendar(this.owner).set(Calendar.MINUTE, minute);
        // Runs after both sets so the fields show the combined new time; the calendar's date is
        // left as it was.
        BacktestTimeFragment.setDateTimeFields(this.owner,
                BacktestTimeFragment.getEndDateField(this.owner),
                BacktestTimeFragment.getEndTimeField(this.owner),
                BacktestTimeFragment.getEndCalendar(this.owner));
    }
}
