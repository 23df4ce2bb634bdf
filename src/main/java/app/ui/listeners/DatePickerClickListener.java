/*
 * Builds a date picker seeded with the owner's calendar date and shows it, then walks day by day
 * from now to 730 days ahead, disabling every day outside an allowed weekday set chosen from the
 * saved currencies. A single saved currency of ILS leaves Friday and Saturday open, any other
 * single currency leaves Saturday and Sunday, and zero or several currencies leave Friday,
 * Saturday and Sunday.
 */
package app.ui.listeners;

import android.view.View;
import app.intent.ViewUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Opens the start date picker, limited to weekdays that depend on the saved currencies.
 */
public class DatePickerClickListener implements View.OnClickListener {
    public final StartTimeFragment owner;

    public DatePickerClickListener(StartTimeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(owner,
                owner.calendar.get(Calendar.YEAR),
                owner.calendar.get(Calendar.MONTH),
                owner.calendar.get(Calendar.DAY_OF_MONTH)
                );
        datePickerDialog.setThemeDark(false);
        ViewUtils.addFragmentWithTag(owner.getParentFragmentManager(), 0, datePickerDialog, "Datepickerdialog", 1);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setScrollOrientation(DatePickerDialog.ScrollOrientation.HORIZONTAL);
        new GregorianCalendar().add(Calendar.DAY_OF_MONTH, 1);
        Calendar maxDate = new GregorianCalendar();
        // Upper bound of the scan; with a one-day step the loop runs about 731 times.
        maxDate.add(Calendar.DAY_OF_MONTH, 730);
        List<Calendar> disabledDays = new LinkedList<Calendar>();
        Calendar calendar = Calendar.getInstance();
        // A missing key yields an empty set, so count is 0 and the three-day rule applies.
        Set<String> currencies = owner.prefs.getStringSet("CURRENCIES", new HashSet<String>());
        int count = currencies.size();
        while (calendar.getTimeInMillis() <= maxDate.getTimeInMillis()) {
            if (count == 1) {
                if (currencies.contains("ILS")) {
                    // The empty branch keeps the day selectable; only the else adds it to the
                    // disabled list.
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || calendar.get(Calendar.DAY_OF_WEEK) ==
                            Calendar.SATURDAY) {
                    } else {
                        // A fresh copy is needed because calendar itself keeps moving; adding
                        // calendar directly would leave every entry holding the final time.
                        Calendar date5 = Calendar.getInstance();
                        date5.setTimeInMillis(calendar.getTimeInMillis());
                        disabledDays.add(date5);
                    }
                } else {
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK)
                            == Calendar.SUNDAY) {
                    } else {
                        Calendar date4 = Calendar.getInstance();
                        date4.setTimeInMillis(calendar.getTimeInMillis());
                        disabledDays.add(date4);
                    }
                }
            } else {
                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || calendar.get(Calendar.DAY_OF_WEEK) ==
                        Calendar.SATURDAY || calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                } else {
                    Calendar date3 = Calendar.getInstance();
                    date3.setTimeInMillis(calendar.getTimeInMillis());
                    disabledDays.add(date3);
                }
            }
            // Steps by 86,400,000 ms, which fits in an int; the current time of day is carried
            // into each date.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + (1000 * 60 * 60 * 24));
        }
        // The picker takes an array, so the list is copied out in order.
        Calendar[] disabledDates = new Calendar[disabledDays.size()];
        for (int i = 0; i < disabledDates.length; i++) {
            disabledDates[i] = (Calendar) disabledDays.get(i);
        }

        datePickerDialog.setDisabledDays(disabledDates);
    }
}
