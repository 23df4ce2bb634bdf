/*
 * Integer value with strong and weak setters that notify a listener only when the value actually
 * changes. Weak sets apply until the first strong set, and that strong set disables them even if
 * it changes nothing. The single-argument constructor starts at 0.
 */
package com.ixvevio.core.framework;

public class SmartPropertyInteger
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(final int oldValue, final int newValue);
    }

    public final IPropertyChangeListener changeListener;
    public int value;
    public boolean weakUpdatesEnabled = true;

    public SmartPropertyInteger(final IPropertyChangeListener changeListener, final int value)
    {
        this.changeListener = changeListener;
        this.value = value;
    }

    public SmartPropertyInteger(final IPropertyChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }

    private void updateValue(final int newValue)
    {
        final int oldValue = this.value;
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

        SmartPropertyInteger that = (SmartPropertyInteger)o;
        if(this.value != that.value){
            return false;
        }

        return true;
    }

    public int getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        // The value itself serves as the hash, consistent with equals comparing only value.
        return value;
    }

    public void setStrongValue(final int value)
    {
        try
        {
            // Compare and notify are done inline; the flag is still cleared in finally on the
            // early return for an unchanged value.
            final int oldValue = this.value;
            if(oldValue == value){
                return;
            }
            this.value = value;
            this.changeListener.onPropertyChanged(oldValue, value);
        }
        finally
        {
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(final int value)
    {
        // Ignored once any strong set has run. For example, setStrongValue(5) followed by
        // setWeakValue(7) leaves 5.
        if (weakUpdatesEnabled)
        {
            final int oldValue = this.value;
            if(oldValue == value){
                return;
            }
            this.value = value;
            this.changeListener.onPropertyChanged(oldValue, value);
        }
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }
}
