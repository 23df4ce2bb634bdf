/*
 * A formatted value provider that ignores the axis info and returns the fixed text passed to its
 * constructor, null included.
 */
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.AxisInfo;

public final class TextFormattedValueProvider implements IFormattedValueProvider
{
    public final CharSequence text;

    public TextFormattedValueProvider(final CharSequence text)
    {
        this.text = text;
    }

    @Override
    public CharSequence formatValue(AxisInfo axisInfo)
    {
        return this.text;
    }
}
