/*
 * Shows a month grid for choosing a day, covering visibleMonthCount months starting at the current
 * month. initView inflates the layout and sets currentDate and selectedMonth to today. setData
 * must then be called to build each month's days, pad the current month to whole weeks and hand it
 * to a CalendarDayAdapter. The arrow listeners move currentDate one month at a time within the
 * built months, rebuild the adapter and refresh the header, and DayPickerListener passes a tapped
 * day to the CalendarListener. currentDate, selectedMonth, monthDays and adapterData are the state
 * these steps share.
 */
package com.ralvilix.ui.custom_views.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.openaccount.calendar.CalendarDayAdapter;
import app.openaccount.calendar.CalendarModel;
import app.databinding2.GridPagerBindingBase;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class RalviLixCalendarView extends LinearLayout {
    /**
     * Day inside the shown month; the arrows step from it, and updateHeader takes the year from
     * it.
     */
    public Date currentDate;
    /**
     * Zero-based month index of the shown month, also used to index the month-name array.
     */
    public int selectedMonth;

    /**
     * Number of months built by setData and reachable with the arrows, counting the current one.
     */
    public int visibleMonthCount = 3;
    /**
     * Keyed by the Calendar.MONTH of each built month, so near year end January is keyed 0 like
     * any other January.
     */
    public HashMap<Integer, ArrayList<Date>> monthDays = new HashMap<>();

    public GridPagerBindingBase binding;
    public CalendarModel adapterData;
    public CalendarListener listener;
    public ArrayList<OpenAccountGetMeetingData.Day> meetingDays;
    public Date maxDate;

    public void setData(CalendarListener listener, ArrayList<OpenAccountGetMeetingData.Day> data) {
        this.listener = listener;
        meetingDays = data;

        // Latest selectable date, 62 days from now: starting from 10 March it lands on 11 May.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.add(Calendar.DATE, 62);
        maxDate = maxCalendar.getTime();

        monthDays = new HashMap<>();
        Calendar monthCalendar = Calendar.getInstance();
        // month runs past 11 near year end; the lenient Calendar rolls month 12 into January of
        // the next year, and the key is taken modulo 12. Starting from November, it builds
        // November, December and January.
        for (int i = 0, month = monthCalendar.get(Calendar.MONTH); i < visibleMonthCount; i++, month++) {
            ArrayList<Date> mMonthDays = new ArrayList<>();

            // Start from the first day so a longer previous month does not roll over past this one
            monthCalendar = Calendar.getInstance();
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            monthCalendar.set(Calendar.MONTH, month);
            // Number of days in this month, such as 28 or 29 for February.
            int monthMaxDay = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int j = 1; j <= monthMaxDay; j++) {
                monthCalendar.set(Calendar.DAY_OF_MONTH, j);
                Date d = monthCalendar.getTime();
                mMonthDays.add(d);
            }

            monthDays.put(month % 12, mMonthDays);
        }

        // When setData runs right after initView, currentDate is today, so the grid starts on the
        // current month.
        int currentMonth = getMonthByCurrentDate();

        ArrayList<Date> dateList = monthDays.get(currentMonth);

        // Padding also changes the stored list, because it is the same object held in monthDays.
        dateList = padToFullWeeks(dateList);

        adapterData = new CalendarModel(dateList, meetingDays, null, maxDate, currentMonth);

        CalendarDayAdapter adapter = new CalendarDayAdapter(getContext(), adapterData, new DayPickerListener());

        this.binding.gridView.setAdapter(adapter);

        updateHeader();
    }

    /**
     * Extends the list in place with days of the neighbouring months so it starts on a Sunday
     * and ends on a Saturday.
     */
    public final ArrayList<Date> padToFullWeeks(ArrayList<Date> dateList) {
        // The first loop prepends the day before the first entry until the first entry is a
        // Sunday. The second loop appends the day after the last entry until the last entry is a
        // Saturday (DAY_OF_WEEK 7). A month starting on a Wednesday gains three leading days; one
        // ending on a Thursday gains two trailing days. An empty list would throw at get(0).
        boolean isFullWeek = false;
        while (!isFullWeek) {
            Date date = dateList.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                isFullWeek = true;
            } else {
                Calendar beforeCalendar = Calendar.getInstance();
                beforeCalendar.setTime(date);
                beforeCalendar.add(Calendar.DAY_OF_YEAR, -1);
                dateList.add(0, beforeCalendar.getTime());
            }
        }

        isFullWeek = false;
        while (!isFullWeek) {
            Date date = dateList.get(dateList.size() - 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
                isFullWeek = true;
            } else {
                Calendar beforeCalendar = Calendar.getInstance();
                beforeCalendar.setTime(date);
                beforeCalendar.add(Calendar.DAY_OF_YEAR, 1);
                dateList.add(dateList.size(), beforeCalendar.getTime());
            }
        }

        return dateList;
    }

    private Date getNextMonthDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    private Date getLastMonthDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, -1);
        return calendar.getTime();
    }

    /**
     * Zero-based month of currentDate, the same value used as a key into monthDays.
     */
    private int getMonthByCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        return calendar.get(Calendar.MONTH);
    }

    public RalviLixCalendarView(Context context) {
        super(context);
    }

    public RalviLixCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RalviLixCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.open_account_calendar_layout, this, true);
        currentDate = Calendar.getInstance().getTime();
        selectedMonth = Calendar.getInstance().get(Calendar.MONTH);
        // The right arrow goes to the previous month and the left arrow goes to the next one.
        this.binding.rightArrow.setOnClickListener(new PreviousMonthClickListener());
        this.binding.leftArrow.setOnClickListener(new NextMonthClickListener());
    }

    /**
     * True only when both dates share month and year, so January of two different years counts as
     * different.
     */
    public final boolean isSameMonth(Date mCurrentDate, Date lastMonthDate) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(mCurrentDate);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(lastMonthDate);

        return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    public final void updateHeader() {
        final Calendar todayCalendar = Calendar.getInstance();
        int todayMonth = todayCalendar.get(Calendar.MONTH);

        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(currentDate);
        int month = selectedCalendar.get(Calendar.MONTH);

        String year = String.valueOf(selectedCalendar.get(Calendar.YEAR));
        // The month name comes from selectedMonth and the year from currentDate.
        String monthName = getContext().getResources().getStringArray(R.array.open_account_months)[selectedMonth];
        binding.pageTitle.setText(monthName + " " + year);
        // On today's month the back arrow is hidden. Otherwise it is shown, and the forward arrow
        // is hidden on the last built month, (todayMonth + visibleMonthCount - 1) % 12. Starting
        // from November (10), that is (10 + 3 - 1) % 12 = 0, which is January.
        if (todayMonth == month) {
            binding.rightArrow.setVisibility(INVISIBLE);
        } else {
            binding.rightArrow.setVisibility(VISIBLE);
            if (month == (todayMonth + visibleMonthCount - 1) % 12) {
                binding.leftArrow.setVisibility(INVISIBLE);
            } else {
                binding.leftArrow.setVisibility(VISIBLE);
            }
        }
    }

    public interface CalendarListener {
        void onDateSelected(Date date);
    }

    private class NextMonthClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Date date = getNextMonthDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int selectedMonth = calendar.get(Calendar.MONTH);
            // Null when the next month is outside the built months, so the click then does
            // nothing.
            ArrayList<Date> dateList = monthDays.get(selectedMonth);
            if (dateList != null) {
                // Before switching, entry 15 is checked against the target month and year.
                Date dateToCheck = monthDays.get(selectedMonth).get(15);
                if (isSameMonth(date, dateToCheck)) {
                    RalviLixCalendarView.this.selectedMonth = calendar.get(Calendar.MONTH);
                    // Moves currentDate to that entry so the next click steps from inside the
                    // shown month.
                    currentDate = monthDays.get(RalviLixCalendarView.this.selectedMonth).get(15);
                    adapterData.days = padToFullWeeks(monthDays.get(RalviLixCalendarView.this.selectedMonth));
                    adapterData.month = RalviLixCalendarView.this.selectedMonth;
                    // A new adapter is set so the grid redraws with the changed adapterData.
                    binding.gridView.setAdapter(new CalendarDayAdapter(getContext(), adapterData, new DayPickerListener()));
                    updateHeader();
                }
            }
        }
    }

    private class PreviousMonthClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Date date = getLastMonthDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int selectedMonth = calendar.get(Calendar.MONTH);
            // Same steps as the next-month listener, one month back; this is null before the first
            // built month.
            ArrayList<Date> dateList = monthDays.get(selectedMonth);
            if (dateList != null) {
                Date dateToCheck = monthDays.get(selectedMonth).get(15);
                if (isSameMonth(date, dateToCheck)) {
                    RalviLixCalendarView.this.selectedMonth = calendar.get(Calendar.MONTH);
                    currentDate = monthDays.get(RalviLixCalendarView.this.selectedMonth).get(15);
                    adapterData.days = padToFullWeeks(monthDays.get(RalviLixCalendarView.this.selectedMonth));
                    adapterData.month = RalviLixCalendarView.this.selectedMonth;
                    binding.gridView.setAdapter(new CalendarDayAdapter(getContext(), adapterData, new DayPickerListener()));
                    updateHeader();
                }
            }
        }
    }

    /**
     * Hands the day tapped in the grid to the calendar's listener.
     */
    public class DayPickerListener implements CalendarDayAdapter.CalendarSelectionListener {

        @Override
        public void onSelectionChanged(View view, Date date) {
            // Taps made before a listener is set are dropped.
            if (listener != null) {
                listener.onDateSelected(date);
            }
        }
    }
}
