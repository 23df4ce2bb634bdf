/*
 * Backs a month grid of Date cells, one for each entry in the model's days list. getView shows the
 * day number only for dates in the model's month, puts a dot on today's day and month, and circles
 * the selected date. Only days that match one of model.meetingDays are enabled and clickable. A
 * click goes to DayClickListener, which uses the static helpers to read the model and the listener
 * and to update selectedDayView, the cell currently drawn as selected.
 */
package app.openaccount.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding2.IconTextBaseBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalendarDayAdapter extends ArrayAdapter<Date> {

    public CalendarSelectionListener calendarListener;
    public final CalendarModel model;
    public LayoutInflater inflater;

    /**
     * Cell that currently shows the selection circle, kept so its background can be cleared when
     * another day is picked.
     */
    public View selectedDayView;

    /**
     * Default text colours, captured from a freshly inflated cell and restored on meeting days;
     * non-meeting days get a greyed colour that a recycled cell would otherwise keep.
     */
    private ColorStateList dayTextColors;

    public interface CalendarSelectionListener {
        void onSelectionChanged(View view, Date date);
    }

    public CalendarDayAdapter(Context context, CalendarModel model, CalendarSelectionListener calendarListener) {
        // The adapter's items come from the model's days list, so getItem(position) and
        // model.days.get(position) give the same date.
        super(context, R.layout.open_account_custom_calendar_day, model.days);
        this.calendarListener = calendarListener;
        this.model = model;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconTextBaseBinding binding;
        Calendar showCalendar = Calendar.getInstance();
        Date date = getItem(position);
        showCalendar.setTime(date);
        // A new cell is inflated only when no recycled view is passed in; otherwise the recycled
        // cell is rebound below.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.open_account_custom_calendar_day, parent, false);
            convertView = binding.getRoot();
            dayTextColors = ((TextView) convertView.findViewById(R.id.dayTextView)).getTextColors();
        }

        TextView txtDay = (FibiFontTextView) convertView.findViewById(R.id.dayTextView);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int itemDay = calendar.get(Calendar.DAY_OF_MONTH);
        int itemMonth = calendar.get(Calendar.MONTH);

        Date today = new Date();
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.setTime(today);
        int currentDay = todayCalendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = todayCalendar.get(Calendar.MONTH);

        View dotView = (ImageView) convertView.findViewById(R.id.currentDateMark);
        dotView.setVisibility(currentDay == itemDay && currentMonth == itemMonth ? View.VISIBLE : View.INVISIBLE);

        // Dates outside the model's month get empty text but still go through the meeting check
        // below.
        if (model.month == showCalendar.get(Calendar.MONTH)) {
            txtDay.setText(String.valueOf(showCalendar.get(Calendar.DAY_OF_MONTH)));
            if (model.selectedDate != null) {
                Calendar selectedDateCalendar = Calendar.getInstance();
                selectedDateCalendar.setTime(model.selectedDate);
                int selectedMonth = selectedDateCalendar.get(Calendar.MONTH);
                int selectedDay = selectedDateCalendar.get(Calendar.DAY_OF_MONTH);

                Calendar currentCalendarDayLoop = Calendar.getInstance();
                currentCalendarDayLoop.setTime(date);
                int currentMonthLoop = currentCalendarDayLoop.get(Calendar.MONTH);
                int currentDayLoop = currentCalendarDayLoop.get(Calendar.DAY_OF_MONTH);
                // A match on month and day of month circles this cell and records it as
                // selectedDayView so DayClickListener can clear it later.
                if (selectedMonth == currentMonthLoop && selectedDay == currentDayLoop) {
                    selectedDayView = convertView;
                    convertView.setBackground(getContext().getResources().getDrawable(R.drawable.open_account_blue_circle));
                } else {
                    // The background is cleared because a recycled cell may still carry the circle
                    // from another date.
                    convertView.setBackground(null);
                }
            } else {
                convertView.setBackground(null);
            }
        } else {
            txtDay.setText("");
        }

        boolean hasMeeting = false;
        if (model.meetingDays != null) {
            for (OpenAccountGetMeetingData.Day day : model.meetingDays) {
                Date meetingDate = null;
                if (day != null) {
                    // Every run of non-digits is removed, so text such as "x(123)y" becomes "123",
                    // which is then parsed as epoch milliseconds.
                    String dateInMilliSecondsRegex = "\\D+";
                    String dateInMilliSecondsString = day.getDayDate().replaceAll(dateInMilliSecondsRegex, "");
                    // A string with no digits, or with too many for a long, makes parsing throw;
                    // meetingDate then stays null and this meeting day is skipped.
                    try {
                        meetingDate = new Date(Long.parseLong(dateInMilliSecondsString));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }

                if (meetingDate != null) {
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(date);
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(meetingDate);
                    // A cell has a meeting when its year, month and day of month equal those of a
                    // meeting date; the loop stops at the first match.
                    if ((cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)) &&
                            (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) &&
                            (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH))) {
                        hasMeeting = true;
                        break;
                    }
                }
            }
        }

        // Only meeting days are enabled and get a click handler. A recycled non-meeting cell may
        // keep an old handler, but setEnabled(false) stops it from firing.
        if (hasMeeting) {
            convertView.setEnabled(true);
            txtDay.setTextColor(dayTextColors);
            convertView.setOnClickListener(new DayClickListener(this, position));
        } else {
            FibiFontTextView txtDayText = (FibiFontTextView) convertView.findViewById(R.id.dayTextView);
            convertView.setEnabled(false);
            // Non-meeting days lose any selection circle and are drawn greyed out.
            convertView.setBackground(null);
            txtDayText.setTextColor(getContext().getResources().getColor(R.color.dark_blue_main_20));
        }
        return convertView;
    }

    /*
     * Helpers for listeners.
     */
    public static CalendarSelectionListener getCalendarListener(CalendarDayAdapter adapter) {
        return adapter.calendarListener;
    }

    public static CalendarModel getModel(CalendarDayAdapter adapter) {
        return adapter.model;
    }

    public static View getSelectedDayView(CalendarDayAdapter adapter) {
        return adapter.selectedDayView;
    }

    public static View setSelectedDayView(CalendarDayAdapter adapter, View view) {
        // Returns the view that was just stored.
        return adapter.selectedDayView = view;
    }
}
