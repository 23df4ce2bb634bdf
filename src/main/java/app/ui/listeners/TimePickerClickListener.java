/*
 * Holds a calendar and a time-set callback and, on click, hands both to the backtest fragment's
 * launchTimePicker, so one class can drive different fields by passing a different calendar and
 * callback such as ScheduleTimeSetter or ReturnTimeSetter.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Listener to create the dialog window for time picker input.
 */
public class TimePickerClickListener implements View.OnClickListener {
    public final BacktestTimeFragment owner;
    public final Calendar calendar;
    public final TimePickerDialog.OnTimeSetListener listener;

    public TimePickerClickListener(BacktestTimeFragment owner, Calendar now, TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.owner = owner;
        this.calendar = now;
        this.listener = timeSetListener;
    }

    @Override
    public void onClick(View view) {
        BacktestTimeFragment.launchTimePicker(this.owner, this.calendar, this.listener);
    }
}
