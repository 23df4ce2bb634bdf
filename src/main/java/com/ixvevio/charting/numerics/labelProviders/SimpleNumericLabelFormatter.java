/*
 * Formats numbers for tick labels and cursor labels with two ColumnFillAction instances, whose
 * patterns update takes from the axis.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.StringUtil;

public class SimpleNumericLabelFormatter<T extends NumericAxis> implements ILabelFormatter<T>
{
    public final ColumnFillAction labelFormat = new ColumnFillAction();
    public final ColumnFillAction cursorLabelFormat = new ColumnFillAction();

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        return this.cursorLabelFormat.format(ComparableUtil.toDouble(dataValue));
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        return this.labelFormat.format(ComparableUtil.toDouble(dataValue));
    }

    @Override
    public void update(T axis)
    {
        String textFormatting = axis.getTextFormatting();
        String cursorTextFormatting = axis.getCursorTextFormatting();

        // A null or empty label pattern becomes "0.###". A null or empty cursor pattern then
        // reuses the label pattern after that fallback.
        if (StringUtil.isNullOrEmpty(textFormatting))
            textFormatting = "0.###";

        if (StringUtil.isNullOrEmpty(cursorTextFormatting))
            cursorTextFormatting = textFormatting;

        // Both patterns are applied on every update, so a change to the axis setting takes effect
        // the next time update runs.
        this.labelFormat.applyPattern(textFormatting);
        this.cursorLabelFormat.applyPattern(cursorTextFormatting);
    }
}
