/*
 * Chooses the delegate formatter for a linear numeric axis from its scientific notation, and
 * unlike the logarithmic variant it has no base-power case.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public class NumericLabelFormatter extends NumericLabelFormatterBase<NumericAxis>
{
    @Override
    public ILabelFormatter<NumericAxis> createLabelFormatterFor(ScientificNotation notation)
    {
        // A null notation makes the switch throw NullPointerException instead of reaching default.
        switch (notation)
        {
            case Normalized:
                return new ScientificNumericLabelFormatter<NumericAxis>(/*normalized*/true);
            case E:
                return new ScientificNumericLabelFormatter<NumericAxis>(/*normalized*/false);
            case None:
            default:
                return new SimpleNumericLabelFormatter<NumericAxis>();
        }

    }
}
