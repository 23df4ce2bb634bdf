/*
 * Single-assignment future that is settled once by complete or reject, or is cancelled, and offers
 * both blocking get calls and callback listeners. The object's monitor guards all state. Settling
 * sets done and calls notifyAll to wake waiters in get, then listeners are invoked outside the
 * lock from a snapshot of the list. Listeners added after settlement are dispatched directly by
 * addListener. After cancel, complete and reject throw, and get throws InterruptedException.
 */
package com.ts.common.internal.core.utils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class PromiseFuture<V>
    implements ObservableFuture<V>
{
    public LinkedList<Listener<V>> listeners;
    public boolean done;
    public V result;
    public Throwable resultThrowable;
    public boolean cancelled;

    @Override
    public void addListener(Listener<V> listener)
    {
        boolean dispatch = false;
        synchronized (this)
        {
            if (listeners == null)
            {
                listeners = new LinkedList<>();
            }
            listeners.add(listener);
            // The decision is made under the lock, but the listener is called after leaving it, so
            // listener code never runs while holding this future's monitor.
            dispatch = (done || resultThrowable != null);
        }

        if (dispatch)
        {
            dispatchResultToListener(listener);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        synchronized (this)
        {
            // A settled future cannot be cancelled. Cancelling does not set done, so isDone stays
            // false afterwards.
            if (done)
            {
                return false;
            }
            cancelled = true;
            notifyAll();
        }
        return true;
    }

    public void complete(V result) throws InterruptedException
    {
        LinkedList<Listener<V>> listeners;
        synchronized (this){
            if (cancelled)
            {
                throw new InterruptedException();
            }
            this.result = result;
            done = true;
            notifyAll();
            // The snapshot is taken inside the lock. Listeners added after this point see done and
            // dispatch themselves in addListener.
            listeners = (this.listeners != null ? (LinkedList<Listener<V>>) this.listeners.clone() : null);
        }
        if (listeners != null)
        {
            for(Listener<V> listener : listeners)
            {
                listener.onComplete(this.result);
            }
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException
    {
        synchronized (this)
        {
            // Waits for a single notifyAll from cancel, complete or reject, after which the checks
            // below choose between throwing and returning.
            if (!isDone() && resultThrowable == null)
            {
                wait();
            }

            if (cancelled)
            {
                throw new InterruptedException();
            }

            if (resultThrowable != null)
            {
                throw new ExecutionException(resultThrowable);
            }

            return result;
        }
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException
    {
        synchronized (this)
        {
            if (!isDone() && resultThrowable == null)
            {
                // If the timeout passes with nothing settled, no exception is raised and the
                // current result, still null unless set, is returned.
                unit.timedWait(this, timeout);
            }

            if (cancelled)
            {
                throw new InterruptedException();
            }

            if (resultThrowable != null)
            {
                throw new ExecutionException(resultThrowable);
            }

            return result;
        }
    }

    @Override
    public boolean isCancelled()
    {
        return cancelled;
    }

    @Override
    public boolean isDone()
    {
        return done;
    }

    public void reject(Throwable t)
    {
        synchronized (this)
        {
            if (cancelled)
            {
                // reject cannot declare InterruptedException, so cancellation is signalled by
                // wrapping one in a RuntimeException.
                throw new RuntimeException(new InterruptedException());
            }
            this.resultThrowable = t;
            done = true;
            notifyAll();
        }
        dispatchResultToAllListeners();
    }

    private void dispatchResultToAllListeners()
    {
        List<Listener<V>> listeners;
        synchronized (this)
        {
            if (this.listeners == null)
            {
                return;
            }
            listeners = (List<Listener<V>>) (this.listeners).clone();
        }
        for (Listener<V> listener : listeners)
        {
            dispatchResultToListener(listener);
        }
    }

    private void dispatchResultToListener(Listener<V> listener)
    {
        // The field is read once into a local so the choice below uses a single value; a throwable
        // takes precedence over done.
        Throwable resultThrowable = this.resultThrowable;
        if (resultThrowable != null)
        {
            listener.onReject(resultThrowable);
        }
        else if (done)
        {
            listener.onComplete(result);
        }
    }
}
