/*
 * Formats dates for tick labels and cursor labels with two separate CandlestickFillAction
 * instances. update copies the axis's label and cursor patterns into them. Each format call or
 * pattern change synchronizes on the instance it touches, so a format call never runs on an
 * instance whose pattern is being replaced.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class DateLabelFormatter implements ILabelFormatter<DateAxis>
{
    public final CandlestickFillAction labelFormat;
    public final CandlestickFillAction cursorLabelFormat;

    public DateLabelFormatter()
    {
        // Both instances start with the default locale and the pattern "dd MMM yyyy" until update
        // applies the axis patterns.
        this(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()),
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()));
    }

    public DateLabelFormatter(SimpleDateFormat labelFormat, SimpleDateFormat cursorLabelFormat)
    {
        this.labelFormat = new CandlestickFillAction(labelFormat);
        this.cursorLabelFormat = new CandlestickFillAction(cursorLabelFormat);
    }

    public DateLabelFormatter(Locale locale, TimeZone timeZone)
    {
        this(
                DateFormatFactory.createSimpleFormat("dd MMM yyyy", locale, timeZone),
                DateFormatFactory.createSimpleFormat("dd MMM yyyy", locale, timeZone));
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        synchronized (this.cursorLabelFormat)
        {
            return this.cursorLabelFormat.format(ComparableUtil.toDate(dataValue));
        }
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        synchronized (this.labelFormat)
        {
            return this.labelFormat.format(ComparableUtil.toDate(dataValue));
        }
    }

    @Override
    public void update(DateAxis axis)
    {
        String textFormatting = axis.getTextFormatting();
        String cursorTextFormatting = axis.getCursorTextFormatting();

        // A null or empty label pattern becomes "dd MMM yyyy". A null or empty cursor pattern then
        // copies the label pattern after that fallback, so by default the cursor shows the same
        // text as the ticks.
        if (StringUtil.isNullOrEmpty(textFormatting))
            textFormatting = "dd MMM yyyy";

        if (StringUtil.isNullOrEmpty(cursorTextFormatting))
            cursorTextFormatting = textFormatting;

        // The two instances are locked one at a time, so a cursor label can still be formatted
        // while the tick pattern changes.
        synchronized (labelFormat)
        {
            labelFormat.applyPattern(textFormatting);
        }

        synchronized (cursorLabelFormat)
        {
            cursorLabelFormat.applyPattern(cursorTextFormatting);
        }
    }
}
