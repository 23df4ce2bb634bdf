/*
 * Holds one outcome: either a result set by complete or an error set by reject. It hands that
 * outcome to threads blocked in get and to registered listeners. The listener list and the outcome
 * fields are guarded by this object's monitor. Both setters store the outcome, wake waiting
 * threads with notifyAll, then copy the listener list and call each listener outside the lock. A
 * listener added after the outcome exists gets it at once, on the thread that adds it.
 */
package com.ts.mobile.sdk.util;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of {@link ObservableFuture}. Supports two states - completed
 * with results, and rejected with error.
 * 
 */
public class PromiseFuture<V, E> implements ObservableFuture<V, E> {

	/**
	 * Created lazily on the first addListener call. Complete and reject iterate a clone, so a
	 * listener added during dispatch does not disturb the loop.
	 */
	public LinkedList<Listener<V, E>> listeners;
	/**
	 * Set by complete and by reject, so isDone is true after either outcome.
	 */
	public boolean done;

	public V result;

	public E resultThrowable;

	@Override
	public void addListener(Listener<V, E> listener) {
		boolean notifyImmediately;
		synchronized (this) {
			if (listeners == null) {
				listeners = new LinkedList<Listener<V, E>>();
			}
			listeners.add(listener);
			// Decided under the lock but dispatched outside it, so a late listener is called on
			// the caller's thread.
			notifyImmediately = done || resultThrowable != null;
		}
		if(notifyImmediately) {
			dispatchResultToListener(listener);
		}
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		throw new UnsupportedOperationException(
				"Cancellation is not supported");
	}

	public void complete(V result) {
		List<Listener<V, E>> listenerClone = null;
		synchronized (this) {
			this.result = result;
			done = true;

			notifyAll();

			if (listeners != null) {
				listenerClone = (List<Listener<V, E>>)listeners.clone();
			}
		}

		if (listenerClone != null) {
			for (Listener<V, E> listener : listenerClone) {
				listener.onComplete(this.result);
			}
		}
	}

	@Override
	public V get() throws InterruptedException, ExecutionException {
		synchronized (this) {
			if (!isDone() && resultThrowable == null) {
				// Woken by notifyAll in complete or reject. A stored error takes precedence over
				// any result and is wrapped in ExecutionException.
				wait();
			}
			if (resultThrowable != null) {
				throw new ExecutionException((Throwable)resultThrowable);
			}
			return result;
		}
	}

	@Override
	public V get(long timeout, TimeUnit unit) throws InterruptedException,
			ExecutionException {
		synchronized (this) {
			if (!isDone() && resultThrowable == null) {
				// timedWait returns without throwing when the timeout expires, so with no outcome
				// yet the current result, null, is returned.
				unit.timedWait(this, timeout);
			}
			if (resultThrowable != null) {
				throw new ExecutionException((Throwable)resultThrowable);
			}
			return result;
		}
	}

	@Override
	public boolean isCancelled() {
		return false; // cancellation is not supported
	}

	@Override
	public boolean isDone() {
		return done;
	}

    @SuppressWarnings("unchecked")
    public void reject(E resultThrowable) {
        if(resultThrowable instanceof Void) {
            throw new UnsupportedOperationException("reject is not expected for 'Void' error type");
        }
		synchronized (this) {
			this.resultThrowable = resultThrowable;
			done = true;
			notifyAll();
		}
		dispatchResultToAllListeners();

	}

	private void dispatchResultToAllListeners() {
		List<Listener<V, E>> listenerCopy;
		// Symmetric with synchronization in `addListener`
		synchronized (this) {
			if (listeners == null) {
				return;
			}
			listenerCopy = (List<Listener<V, E>>)listeners.clone();
		}
		
		for (Listener<V, E> listener : listenerCopy) {
			dispatchResultToListener(listener);
		}
	}

	private void dispatchResultToListener(Listener<V, E> listener) {
		// Read once so the null check and the listener argument see the same error; an error wins
		// over done.
		E resultThrowable = this.resultThrowable;
		if (resultThrowable != null) {
			listener.onReject(resultThrowable);
		} else if (done) {
			listener.onComplete(result);
		}
	}

}
