/*
 * Double value with strong and weak setters that notify a listener only when the value changes
 * under ==. The first strong set, whether or not it changes anything, turns off all later weak
 * sets. The single-argument constructor starts at 0.0.
 */
package com.ixvevio.core.framework;

public class SmartPropertyDouble
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(final double oldValue, final double newValue);
    }

    public final IPropertyChangeListener changeListener;
    public double value;
    public boolean weakUpdatesEnabled = true;

    public SmartPropertyDouble(final IPropertyChangeListener changeListener, final double value)
    {
        this.changeListener = changeListener;
        this.value = value;
    }

    public SmartPropertyDouble(final IPropertyChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }

    private void updateValue(final double newValue)
    {
        final double oldValue = this.value;
        // Uses ==, so NaN never matches itself and setting NaN over NaN fires again, while 0.0 and
        // -0.0 match and switching between them fires nothing.
        if(oldValue == newValue){
            return;
        }
        this.value = newValue;
        this.changeListener.onPropertyChanged(oldValue, newValue);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        SmartPropertyDouble that = (SmartPropertyDouble)o;
        // Double.compare, unlike == in updateValue, treats NaN as equal to NaN and 0.0 as
        // different from -0.0.
        return Double.compare(that.value, value) == 0;
    }

    public double getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit pattern into 32 bits, consistent with the bit-based equality above.
        long temp = Double.doubleToLongBits(value);
        return (int)(temp ^ (temp >>> 32));
    }

    public void setStrongValue(final double value)
    {
        try
        {
            updateValue(value);
        }
        finally
        {
            // In finally, so weak updates stop even if the listener throws.
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(final double value)
    {
        if (weakUpdatesEnabled)
        {
            updateValue(value);
        }
    }

    @Override
    public String toString()
    {
        return Double.toString(value);
    }
}
