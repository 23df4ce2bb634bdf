/*
 * Long value with strong and weak setters that notify a listener only when the value actually
 * changes. Weak sets apply until the first strong set, and that strong set disables them even if
 * it changes nothing. The single-argument constructor starts at 0.
 */
package com.ixvevio.core.framework;

public class SmartPropertyLong
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(final long oldValue, final long newValue);
    }

    public final IPropertyChangeListener changeListener;
    public long value;
    public boolean weakUpdatesEnabled = true;

    /**
     * The initial value parameter is an int and is widened to long on assignment.
     */
    public SmartPropertyLong(final IPropertyChangeListener changeListener, final int value)
    {
        this.changeListener = changeListener;
        this.value = value;
    }

    public SmartPropertyLong(final IPropertyChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }

    private void updateValue(final long newValue)
    {
        final long oldValue = this.value;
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

        SmartPropertyLong that = (SmartPropertyLong)o;
        if(this.value != that.value){
            return false;
        }

        return true;
    }

    public long getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        // XORs the high 32 bits into the low 32, the same folding Long.hashCode uses.
        return (int)(value ^ (value >>> 32));
    }

    public void setStrongValue(final long value)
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

    public void setWeakValue(final long value)
    {
        if (weakUpdatesEnabled)
        {
            updateValue(value);
        }
    }

    @Override
    public String toString()
    {
        return Long.toString(value);
    }
}
