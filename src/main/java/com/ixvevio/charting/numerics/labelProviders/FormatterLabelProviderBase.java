/*
 * Delegates label formatting to an ILabelFormatter and guards it with a read-write lock. Format
 * calls share the read lock, while update holds the write lock, so the formatter is never
 * reconfigured during a format call. After the formatter update, the cached tick labels are
 * rebuilt from the new settings.
 */
package com.ixvevio.charting.numerics.labelProviders;

import com.ixvevio.charting.visuals.axes.IAxis;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FormatterLabelProviderBase<T extends IAxis> extends LabelProviderBase<T>
{
    public final ILabelFormatter<T> formatter;
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public FormatterLabelProviderBase(Class<T> axisClass, ILabelFormatter<T> formatter)
    {
        super(axisClass);
        this.formatter = formatter;
    }

    @Override
    public CharSequence formatCursorLabel(Comparable dataValue)
    {
        lock.readLock().lock();
        try
        {
            return formatter.formatCursorLabel(dataValue);
        }
        finally
        {
            lock.readLock().unlock();
        }
    }

    @Override
    public CharSequence formatLabel(Comparable dataValue)
    {
        lock.readLock().lock();
        try
        {
            return formatter.formatLabel(dataValue);
        }
        finally
        {
            lock.readLock().unlock();
        }
    }

    @Override
    public void update()
    {
        lock.writeLock().lock();
        try
        {
            formatter.update(this.axis);
        }
        finally
        {
            lock.writeLock().unlock();
        }

        // This runs after the write lock is released, and each formatLabel call during the rebuild
        // takes the read lock on its own.
        LabelProviderBase.updateFormattedTickLabelsFor(this);
    }
}
