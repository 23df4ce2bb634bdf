/*
 * Chooses the delegate formatter for a logarithmic axis from its scientific notation. The choices
 * are base-power labels, scientific labels with "x10", scientific labels that keep the exponent
 * letter, or plain numbers.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.LogarithmicNumericAxis;
import com.ixvevio.charting.visuals.axes.ScientificNotation;

public class LogarithmicNumericLabelFormatter extends NumericLabelFormatterBase<LogarithmicNumericAxis>
{
    @Override
    public ILabelFormatter<LogarithmicNumericAxis> createLabelFormatterFor(ScientificNotation notation)
    {
        // None and any unlisted value get the plain formatter, and a null notation makes the
        // switch throw NullPointerException.
        switch (notation)
        {
            case LogarithmicBase:
                return new LogBaseNumericLabelFormatter();
            case Normalized:
                return new ScientificNumericLabelFormatter<LogarithmicNumericAxis>(/*normalized*/true);
            case E:
                return new ScientificNumericLabelFormatter<LogarithmicNumericAxis>(/*normalized*/false);
            case None:
            default:
                return new SimpleNumericLabelFormatter<LogarithmicNumericAxis>();
        }

    }
}
