/*
 * Forwards all formatting to a delegate chosen by the axis's scientific notation, and replaces
 * that delegate only when the setting changes.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public abstract class NumericLabelFormatterBase<T extends NumericAxis> implements ILabelFormatter<T>
{
    public ScientificNotation scientificNotation = ScientificNotation.None;
    /**
     * This initializer calls createLabelFormatterFor during construction, before any subclass
     * constructor body runs, so overrides must not rely on subclass fields.
     */
    public ILabelFormatter<T> formatter = createLabelFormatterFor(scientificNotation);

    public abstract ILabelFormatter<T> createLabelFormatterFor(ScientificNotation scientificNotation);

    @Override
    public final CharSequence formatCursorLabel(Comparable dataValue)
    {
        return this.formatter.formatCursorLabel(dataValue);
    }

    @Override
    public final CharSequence formatLabel(Comparable dataValue)
    {
        return this.formatter.formatLabel(dataValue);
    }

    @Override
    public void update(T axis)
    {
        ScientificNotation scientificNotation = axis.getScientificNotation();
        if (this.scientificNotation != scientificNotation)
        {
            this.formatter = createLabelFormatterFor(scientificNotation);
            this.scientificNotation = scientificNotation;
        }

        // This runs after any swap, so a newly created delegate receives the axis patterns before
        // it formats anything.
        this.formatter.update(axis);
    }
}
