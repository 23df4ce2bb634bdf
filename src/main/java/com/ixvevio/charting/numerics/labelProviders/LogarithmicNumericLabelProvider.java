package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.LogarithmicNumericAxis;

/**
 * Provides tick labels to a {@link LogarithmicNumericAxis}. This can be subclassed to provide custom tick labels
 */
public class LogarithmicNumericLabelProvider extends FormatterLabelProviderBase<LogarithmicNumericAxis>
{
    /**
     * Constructor using a {@link LogarithmicNumericLabelFormatter}
     */
    public LogarithmicNumericLabelProvider()
    {
        // The default formatter switches to match the axis's scientific notation on each update.
        super(LogarithmicNumericAxis.class, new LogarithmicNumericLabelFormatter());
    }

    /**
     * Constructor taking a {@link ILabelFormatter}
     */
    public LogarithmicNumericLabelProvider(ILabelFormatter<LogarithmicNumericAxis> formatter)
    {
        super(LogarithmicNumericAxis.class, formatter);
    }
}
