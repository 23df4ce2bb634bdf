/*
 * Holds a value that reports changes to a listener, and distinguishes strong sets, which stop
 * later weak sets, from weak ones. A child created from a parent property copies the parent's
 * value and installs a ChainedChangeListener as the parent's listener. Parent changes then reach
 * the child as weak updates and are passed on to the listener the parent had before. When a later
 * child chains onto this one, the listeners form a chain through each saved parentListener.
 */
package com.ixvevio.core.framework;

import java.util.Objects;

public final class SmartProperty<T>
{
    public interface IPropertyChangeListener
    {
        void onPropertyChanged(final Object oldValue, final Object newValue);
    }

    /**
     * Receives (old, new) after each real change; creating a child replaces this field on the
     * parent.
     */
    public IPropertyChangeListener changeListener;
    public IPropertyChangeListener parentListener;
    public SmartProperty<T> parentProperty;
    public T value;
    /**
     * Cleared by the first setStrongValue, even when that call leaves the value unchanged.
     */
    public boolean weakUpdatesEnabled = true;
    private IPropertyChangeListener chainedListener;

    public SmartProperty(final IPropertyChangeListener changeListener, final T value)
    {
        this.changeListener = changeListener;
        this.value = value;
    }

    public SmartProperty(final SmartProperty<T> parentProperty, final IPropertyChangeListener changeListener)
    {
        this.changeListener = changeListener;
        this.parentProperty = parentProperty;
        this.value = parentProperty.getValue();
        // The previous listener is saved before it is replaced, so the chain can forward to it and
        // a strong set can put it back.
        this.parentListener = parentProperty.changeListener;
        this.chainedListener = new ChainedChangeListener();
        this.parentProperty.changeListener = this.chainedListener;
    }

    public SmartProperty(IPropertyChangeListener changeListener){
        this.changeListener = changeListener;
    }

    private void updateValue(final T newValue)
    {
        // Objects.equals treats two nulls as equal and otherwise uses equals, so assigning an
        // equal but distinct object fires nothing.
        if (Objects.equals(this.value, newValue))
        {
            return;
        }

        final T oldValue = this.value;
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

        SmartProperty<?> that = (SmartProperty<?>) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    public T getValue()
    {
        return value;
    }

    @Override
    public int hashCode()
    {
        return value != null ? value.hashCode() : 0;
    }

    public void setStrongValue(final T value)
    {
        try
        {
            updateValue(value);
            // After a strong set the parent's saved listener is put back when no later child has
            // chained onto this child's listener, so later parent changes no longer reach this child.
            if(parentProperty != null && parentProperty.changeListener == chainedListener){
                parentProperty.changeListener = parentListener;
            }
        }
        finally
        {
            // In finally, so weak updates stop even if the listener throws.
            weakUpdatesEnabled = false;
        }
    }

    public void setWeakValue(final T value)
    {
        if (weakUpdatesEnabled)
        {
            updateValue(value);
        }
    }

    @Override
    public String toString()
    {
        return value.toString();
    }

    private class ChainedChangeListener implements IPropertyChangeListener{
        @Override
        public void onPropertyChanged(final Object oldValue, final Object newValue)
        {
            // Applied as a weak set: a child that was already set strongly keeps its own value,
            // but the parent's saved listener is still notified.
            setWeakValue((T) newValue);
            if(parentListener != null){
                parentListener.onPropertyChanged(oldValue, newValue);
            }
        }
    }
}
