/*
 * Keeps the list of formatted major tick labels. updateFormattedTickLabelsFor clears that list and
 * refills it from the axis's current major ticks, with one label per tick in tick order.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.numerics.AxisProviderBase;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.model.DoubleValues;

import java.util.ArrayList;
import java.util.List;

public abstract class LabelProviderBase<T extends IAxis> extends AxisProviderBase<T> implements ILabelProvider
{
    public final ArrayList<CharSequence> formattedTickLabels = new ArrayList<CharSequence>();
    public LabelProviderBase(Class<T> axisClass)
    {
        super(axisClass);
    }

    @Override
    public final List<CharSequence> getFormattedTickLabels()
    {
        // Returns the live list, not a copy, and the next rebuild clears and refills it.
        return formattedTickLabels;
    }

    public static void updateFormattedTickLabelsFor(LabelProviderBase<?> provider)
    {
        provider.formattedTickLabels.clear();
        DoubleValues majorTicks = provider.axis.getTickProvider().getTicks().getMajorTicks();
        int majorTicksSize = majorTicks.size();
        double[] majorTicksArray = majorTicks.getItemsArray();
        for (int i = 0; i < majorTicksSize; i++)
        {
            // Calls the provider's own formatLabel, so subclass overrides such as the category
            // index lookup decide the text.
            CharSequence formattedLabel = provider.formatLabel(majorTicksArray[i]);
            provider.formattedTickLabels.add(formattedLabel);
        }
    }
}
