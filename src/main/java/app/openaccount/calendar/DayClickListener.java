/*
 * Handles a tap on an enabled calendar cell at a fixed position. It clears the circle on the
 * previously selected cell and circles the tapped one. It then records the tapped cell as the
 * adapter's selectedDayView and passes its date to the adapter's listener.
 */
package app.openaccount.calendar;

import android.view.View;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.calendar.RalviLixCalendarView;

import java.util.Calendar;
import java.util.Date;

public class DayClickListener implements View.OnClickListener {
    public final CalendarDayAdapter adapter;
    public final int position;

    public DayClickListener(CalendarDayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The selected view is null before any day has been picked; otherwise the old cell loses
        // its circle so only one day is marked at a time.
        if (CalendarDayAdapter.getSelectedDayView(adapter) != null) {
            CalendarDayAdapter.getSelectedDayView(adapter).setBackground(null);
        }

        // position indexes the same list the adapter displays, so this is the tapped cell's date.
        Date selectedDate = CalendarDayAdapter.getModel(adapter).days.get(position);

        CalendarDayAdapter.getModel(adapter).onItemClicked(view);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);

        view.setBackground(adapter.getContext().getResources().getDrawable(R.drawable.open_account_blue_circle));

        // Recording the tapped view lets the next tap, or the adapter's next rebind, clear this
        // circle.
        CalendarDayAdapter.setSelectedDayView(adapter, view);

        // The adapter's listener must also implement RalviLixCalendarView.DayPickerListener, because
        // it is cast to that type here.
        if (CalendarDayAdapter.getCalendarListener(adapter) != null) {
            ((RalviLixCalendarView.DayPickerListener) CalendarDayAdapter.getCalendarListener(adapter)).onSelectionChanged(view, selectedDate);
        }
    }
}
