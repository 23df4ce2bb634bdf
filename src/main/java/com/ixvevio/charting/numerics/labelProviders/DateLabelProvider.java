package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.DateAxis;

/**
 * The DateLabelProvider is used specifically by the {@link DateAxis} and will format date values using a {@link java.text.DateFormat}
 */
public class DateLabelProvider extends FormatterLabelProviderBase<DateAxis>
{
    /**
     * Uses a DateLabelFormatter with "dd MMM yyyy" for both tick and cursor labels.
     */
    public DateLabelProvider()
    {
        super(DateAxis.class, new DateLabelFormatter());
    }

    public DateLabelProvider(ILabelFormatter<DateAxis> formatter)
    {
        super(DateAxis.class, formatter);
    }
}
