/*
 * Turns a named period into its start date, counted back from the current moment, either as a
 * ddMMyyyy string or as a parsed Date. getPeriodStringByEnum maps each constant to one static
 * helper, which builds a fresh Calendar, shifts or sets fields, and formats the result with the
 * shared sdf. getDateByEnum then parses that string back with the same formatter. The values are
 * computed at call time, so two calls made either side of midnight can differ.
 */
package app.market.gto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public enum DatePeriod {
    YESTERDAY, CURRENT_DAY, WEEK_AGO, CURRENT_MONTH, MONTH_AGO, QUARTER_AGO, HALF_YEAR_AGO,
    YEAR_AGO, YEAR_AND_DAY_AGO, CURRENT_YEAR, YEAR_AGO_FIRST_DAY_OF_MONTH, MAXIMUM,
    FIVE_YEAR_AGO;

    // GTO DATE CONSTANT.
    public static final String GTO_HISTORY_MAX = "01011970";
    /**
     * Every helper and getDateByEnum use this formatter; the pattern has no time fields, so
     * formatting drops the time of day and parsing gives the start of the day in the default time
     * zone.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

    public static String getCurrentDateString() {
        Calendar calendar = Calendar.getInstance();
        return (sdf.format(calendar.getTime()));
    }

    public static String getDayBeforeDateString() {
        final Calendar calendar = Calendar.getInstance();
        // Subtracting from DAY_OF_YEAR rolls into the previous month or year as needed, so on the
        // 1st of a month the result is the last day of the month before.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return (sdf.format(calendar.getTime()));
    }

    public static String getDayWeekAgoString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        return (sdf.format(calendar.getTime()));
    }

    public static String getFirstDayOfMonthString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return (sdf.format(calendar.getTime()));
    }

    public static String getFirstDayOfYearString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        return (sdf.format(calendar.getTime()));
    }

    public static String getFiveYearsAgoDayString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -5);
        return (sdf.format(calendar.getTime()));
    }

    public static String getHalfYearAgoDayString() {
        final Calendar calendar = Calendar.getInstance();
        // Month arithmetic clamps to the target month's length: six months back from a 31st lands
        // on the 30th when the target month has 30 days.
        calendar.add(Calendar.MONTH, -6);
        return (sdf.format(calendar.getTime()));
    }

    public static String getMonthAgoDayString() {
        final Calendar calendar = Calendar.getInstance();
        // The day is taken off before the month, so on the 15th the result is the 14th of the
        // previous month.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.add(Calendar.MONTH, -1);
        return (sdf.format(calendar.getTime()));
    }

    public static String getQuarterAgoDayString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return (sdf.format(calendar.getTime()));
    }

    public static String getYearAgoFirstDayOfMonthString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        // The day is set after the year shift, so the result is the first of the current month one
        // year earlier.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return (sdf.format(calendar.getTime()));
    }

    public static String getYearAgoString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return (sdf.format(calendar.getTime()));
    }

    public static String getYearAndDayAgoString() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        // One year back, then one day back: on the 10th the result is the 9th of the same month
        // last year.
        calendar.add(Calendar.DATE, -1);
        return (sdf.format(calendar.getTime()));
    }

    public Date getDateByEnum() {
        try {
            // Goes through the ddMMyyyy string, so the returned Date carries no time of day.
            return sdf.parse(getPeriodStringByEnum());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; the stack trace is printed and the caller gets null.
        return null;
    }

    public String getPeriodStringByEnum() {
        String result = null;
        // Each of the 13 constants has a case; a constant added without one leaves result null.
        switch (this) {
            case YESTERDAY:
                result = getDayBeforeDateString();
                break;
            case CURRENT_DAY:
                result = getCurrentDateString();
                break;
            case WEEK_AGO:
                result = getDayWeekAgoString();
                break;
            case CURRENT_MONTH:
                result = getFirstDayOfMonthString();
                break;
            case MONTH_AGO:
                result = getMonthAgoDayString();
                break;
            case QUARTER_AGO:
                result = getQuarterAgoDayString();
                break;
            case HALF_YEAR_AGO:
                result = getHalfYearAgoDayString();
                break;
            case YEAR_AGO:
                result = getYearAgoString();
                break;
            case YEAR_AND_DAY_AGO:
                result = getYearAndDayAgoString();
                break;
            case CURRENT_YEAR:
                result = getFirstDayOfYearString();
                break;
            case MAXIMUM:
                // MAXIMUM is the one fixed value that does not come from the clock.
                result = GTO_HISTORY_MAX;
                break;
            case YEAR_AGO_FIRST_DAY_OF_MONTH:
                result = getYearAgoFirstDayOfMonthString();
                break;
            case FIVE_YEAR_AGO:
                result = getFiveYearsAgoDayString();
                break;
        }
        return result;
    }
}
