/*
 * Boolean value with strong and weak setters that notify a listener only on an actual change. Weak
 * sets apply only until the first strong set; after that, only strong sets change the value. The
 * single-argument constructor leaves the value false.
 */
package com.ixvevio.core.framework;

public class SmartPropertyBoolean
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(final boolean oldValue, final boolean newValue);
    }

    public final IPropertyChangeListener changeListener;
    public boolean value;
    public boolean weakUpdatesEnabled = true;

    public SmartPropertyBoolean(final IPropertyChangeListener changeListener, final boolean value)
    {
        this.changeListener = changeListener;
        this.value = value;
    }

    public SmartPropertyBoolean(final IPropertyChangeListener changeListener)
    {
        this.changeListener = changeListener;
    }

    /**
     * Compares with the current value first, so the listener fires only on a real flip.
     */
    private void updateValue(final boolean newValue)
    {
        final boolean oldValue = this.value;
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

        // Equality and hashCode depend only on value; the listener and the weak flag are ignored.
        SmartPropertyBoolean that = (SmartPropertyBoolean)o;
        if(this.value != that.value){
            return false;
        }

        return true;
    }

    public boolean getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        // 1 for true and 0 for false, consistent with equals.
        return value ? 1 : 0;
    }

    public void setStrongValue(final boolean value)
    {
        try
        {
            // The flag is cleared in finally, so even the early return for an unchanged value
            // disables later weak sets.
            final boolean oldValue = this.value;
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

    public void setWeakValue(final boolean value)
    {
        // Ignored once any strong set has run. For example, setStrongValue(true) followed by
        // setWeakValue(false) leaves the value true.
        if (weakUpdatesEnabled)
        {
            final boolean oldValue = this.value;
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
        return Boolean.toString(value);
    }
}
