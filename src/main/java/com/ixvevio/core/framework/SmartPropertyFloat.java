/*
 * Float value with strong and weak setters that notify a listener only when the value changes
 * under ==. The first strong set, whether or not it changes anything, turns off all later weak
 * sets. The single-argument constructor starts at 0.0f.
 */
package com.ixvevio.core.framework;

public class SmartPropertyFloat
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(final float oldValue, final float newValue);
    }

    public final IPropertyChangeListener changeListener;
    public float value;
    public boolean weakUpdatesEnabled = true;

    public SmartPropertyFloat(final IPropertyChangeListener changeListener, final float value)
    {
        this.changeListener = changeListener;
        this.value = value;
    }

    public SmartPropertyFloat(final IPropertyChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }

    private void updateValue(final float newValue)
    {
        final float oldValue = this.value;
        // Uses ==, so NaN over NaN fires again, while 0.0f and -0.0f count as equal and fire
        // nothing.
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

        SmartPropertyFloat that = (SmartPropertyFloat)o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==
        // above.
        return Float.compare(that.value, value) == 0;
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        // Both zeros pass the != test as equal to +0.0f, so both hash to 0; any other value hashes
        // to its raw bits.
        return value != +0.0f ? Float.floatToIntBits(value) : 0;
    }

    public void setStrongValue(final float value)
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

    public void setWeakValue(final float value)
    {
        if (weakUpdatesEnabled)
        {
            updateValue(value);
        }
    }

    @Override
    public String toString()
    {
        return Float.toString(value);
    }
}
