/*
 * Reuses ICleanable instances: get hands out a queued instance or builds a new one with a factory,
 * and put clears an instance before queueing it for a later get.
 */
package com.ixvevio.core.utility.objectPooling;

import com.ixvevio.core.common.Factory;
import com.ixvevio.core.framework.ICleanable;

import java.util.LinkedList;
import java.util.Queue;

public final class ObjectPool<T extends ICleanable>
{
    public final Object lock = new Object();
    public final Factory<T> factory;
    public final Queue<T> pool;

    // number of instances created by factories
    public int createdCount;

    public ObjectPool(Factory<T> factory)
    {
        this.factory = factory;

        pool = new LinkedList<T>();
    }

	public final T get()
	{
		return get(factory);
	}

    /**
     * The factory is only called when the queue is empty, and createdCount counts those calls.
     */
    public final T get(Factory<T> factory)
    {
        synchronized (lock)
        {
            final T instance;

            if(pool.size() > 0)
                instance = pool.remove();
            else
            {
                createdCount++;
                instance = factory.create();
            }

            return instance;
        }
    }

    public final boolean isEmpty()
    {
        return pool.isEmpty();
    }

    public final void put(T instance)
    {
        // clear runs before taking the lock, so the instance is reset before any other thread can
        // get it.
        instance.clear();

        synchronized (lock)
        {
            pool.add(instance);
        }
    }

    /**
     * Returns how many instances have ever been created, not how many are queued.
     */
    public final int size()
    {
        return createdCount;
    }
}
