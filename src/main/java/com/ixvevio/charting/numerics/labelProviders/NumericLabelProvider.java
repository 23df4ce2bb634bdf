package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.NumericAxis;

/**
 * Provides tick labels to a {@link NumericAxis}. This can be subclassed to provide custom tick labels
 */
public class NumericLabelProvider extends FormatterLabelProviderBase<NumericAxis>
{
    /**
     * Constructor using a {@link NumericLabelFormatter}
     */
    public NumericLabelProvider()
    {
        // The default formatter picks plain or scientific formatting from the axis's notation on
        // each update.
        super(NumericAxis.class, new NumericLabelFormatter());
    }

    /**
     * Constructor taking a {@link ILabelFormatter}
     */
    public NumericLabelProvider(ILabelFormatter<NumericAxis> formatter)
    {
        super(NumericAxis.class, formatter);
    }

}
