package fr.welvivik.sdk.util;

import app.intent.ViewUtils;

import app.json.CharsetLocale;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper used to format dates into String.
 */
public final class DateHelper {

    public static final String FULL_DATE_FORMAT = "";

    public static final String LASTWEEK_DATE_FORMAT = "EEEE HH'h'mm";

    public static final String TIME_FORMAT = "";

    /**
     * Formats a date: the "today" or "yesterday" text followed by the time, the day of the week and time
     * (for example "Monday 00h30") within the last week, or the full date if it's older than these criteria.
     *
     * @param date   Date to be formatted.
     * @param today  Text to be displayed as "Today" in the current language.
     * @param yesday Text to be displayed as "Yesterday" in the current language.
     * @return Formatted date.
     */
    public static String formatToYesterdayOrToday(Date date, String today, String yesday) {

        Calendar inputDate = Calendar.getInstance();
        inputDate.setTime(date);

        Calendar nowDate = Calendar.getInstance();

        Calendar yesterdayDate = Calendar.getInstance();
        yesterdayDate.add(Calendar.DATE, -1);

        Calendar lastWeek = Calendar.getInstance();
        lastWeek.add(Calendar.DATE, -7);

        SimpleDateFormat dateFormat;

        if (inputDate.get(Calendar.YEAR) == nowDate.get(Calendar.YEAR) && inputDate.get(Calendar.DAY_OF_YEAR) == nowDate.get(Calendar.DAY_OF_YEAR)) {
            dateFormat = new SimpleDateFormat(TIME_FORMAT, CharsetLocale.getLocale());
            return ViewUtils.buildTwoStrings(today, "").append(dateFormat.format(date)).toString();
        } else if (inputDate.get(Calendar.YEAR) == yesterdayDate.get(Calendar.YEAR) && inputDate.get(Calendar.DAY_OF_YEAR) == yesterdayDate.get(Calendar.DAY_OF_YEAR)) {
            dateFormat = new SimpleDateFormat(TIME_FORMAT, CharsetLocale.getLocale());
            return ViewUtils.buildTwoStrings(yesday, "").append(dateFormat.format(date)).toString();
        }

        if (inputDate.after(lastWeek)) {
            dateFormat = new SimpleDateFormat(LASTWEEK_DATE_FORMAT, CharsetLocale.getLocale());
            return dateFormat.format(date);
        }

        dateFormat = new SimpleDateFormat(FULL_DATE_FORMAT, CharsetLocale.getLocale());

        return dateFormat.format(date);
    }
}
