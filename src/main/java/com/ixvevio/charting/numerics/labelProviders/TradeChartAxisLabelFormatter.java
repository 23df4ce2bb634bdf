/*
 * Picks a date granularity for a category date axis from the time span now visible. Ticks are
 * formatted with a short pattern and the cursor with a detailed pattern at the same level. Index 0
 * of each pattern array is year level, 1 is month, 2 is day and 3 is time of day. Before the first
 * update forcedLevel is 0, so tick labels use "yyyy".
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.DateIntervalUtil;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.core.utility.StringUtil;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TradeChartAxisLabelFormatter implements ILabelFormatter<CategoryDateAxis>
{
    public final static String[] detailedPatterns = new String[]{"MMM yyy", "yyy MMM", "dd MMM yyyy", "dd MMM HH:mm"};
    public final static String[] shortPatterns = new String[]{"yyyy", "MMM", "dd MMM", "HH:mm"};

    public final CandlestickFillAction[] detailedFormats;
    public final CandlestickFillAction[] shortFormats;
    public final CandlestickFillAction fullDateFormat;

    /**
     * Set by update: 3 by default, 0 for spans over two years, and -1 for spans over 14 days or
     * for daily bars.
     */
    public int forcedLevel;
    public boolean hasCursorFormat;

    public TradeChartAxisLabelFormatter()
    {
        this(Locale.getDefault(), TimeZone.getDefault());
    }

    public TradeChartAxisLabelFormatter(Locale locale, TimeZone timeZone)
    {
        this.fullDateFormat = DateFormatFactory.createFormat("dd MMM yyyy", locale, timeZone);
        this.detailedFormats = DateFormatFactory.createFormats(detailedPatterns, locale, timeZone);
        this.shortFormats = DateFormatFactory.createFormats(shortPatterns, locale, timeZone);
    }

    // A negative level means the pattern is chosen per date: day-level, or month-level on the first day of a month
    private int resolveFormatIndex(Date date, boolean cursor)
    {
        int index = this.forcedLevel;

        if (index < 0)
        {
            index = 2;

            // Cursor labels never take the month level, so with a per-date level they always use
            // "dd MMM yyyy". getDate reads the day of the month in the JVM default time zone.
            if (date.getDate() == 1 && !cursor)
            {
                index = 1;
            }
        }

        return index;
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        Date date = ComparableUtil.toDate(dataValue);
        CandlestickFillAction f;

        // An axis cursor pattern replaces the level choice entirely.
        if (hasCursorFormat)
        {
            f = this.fullDateFormat;
        }
        else
        {
            int formatIndex = resolveFormatIndex(date, /*cursor*/true);
            f = this.detailedFormats[formatIndex];
        }

        return f.format(date);
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        Date date = ComparableUtil.toDate(dataValue);
        int formatIndex = resolveFormatIndex(date, /*cursor*/false);
        return shortFormats[formatIndex].format(date);
    }

    @Override
    public void update(CategoryDateAxis axis)
    {
        // Reset on every update, so the level from the previous range does not carry over when the
        // new range is undefined.
        forcedLevel = 3;

        ICategoryLabelProvider labelProvider = Guard.instanceOfAndNotNull(axis.getLabelProvider(), ICategoryLabelProvider.class);
        DoubleRange visibleRange = Guard.instanceOfAndNotNull(axis.getVisibleRange(), DoubleRange.class);

        // A visible range of 3.4 to 10.2 becomes indices 3 and 11. Negative values clamp to 0, and
        // the upper bound equals Integer.MAX_VALUE, so the int casts cannot overflow.
        DateRange dateRange = new DateRange(
                ComparableUtil.toDate(labelProvider.transformIndexToData((int) NumberUtil.constrain(Math.floor(visibleRange.getMin()), 0.0, 2.147483647E09))),
                ComparableUtil.toDate(labelProvider.transformIndexToData((int) NumberUtil.constrain(Math.ceil(visibleRange.getMax()), 0.0, 2.147483647E09)))
        );

        if (dateRange.getIsDefined())
        {
            long visibleTimeRangeAbsValue = dateRange.getDiff().getTime();

            // For example, a 30-day span is over 14 days and gets level -1. A 3-day span keeps
            // level 3 ("HH:mm") unless the bar time frame is at least one day.
            if (visibleTimeRangeAbsValue > DateIntervalUtil.fromYears(2.0))
            {
                forcedLevel = 0;
            }
            else if (visibleTimeRangeAbsValue > DateIntervalUtil.fromDays(14.0) || labelProvider.getBarTimeFrame() >= DateIntervalUtil.fromDays(1.0))
            {
                forcedLevel = -1;
            }
        }

        String cursorTextFormatting = axis.getCursorTextFormatting();
        // When this pattern is empty, fullDateFormat keeps its last pattern, but it is then not
        // used.
        hasCursorFormat = !StringUtil.isNullOrEmpty(cursorTextFormatting);

        if (hasCursorFormat)
        {
            this.fullDateFormat.applyPattern(cursorTextFormatting);
        }
    }
}
