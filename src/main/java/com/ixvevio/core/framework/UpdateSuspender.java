/*
 * Counts nested suspensions per target in a static map shared by every instance and guarded by a
 * static lock. Each constructor call adds one to its target's count. dispose calls the target's
 * decrementSuspend and takes one off the count. When the count reaches zero, dispose removes the
 * entry and, unless resumeTargetOnClose was cleared, calls resumeUpdates on the target. using runs
 * a callback inside a suspension obtained from target.suspendUpdates and passes any exception to
 * the debug logger.
 */
package com.ixvevio.core.framework;

import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.HashMap;
import java.util.Map;

public final class UpdateSuspender extends DisposableBase implements IUpdateSuspender
{
	public static final Object lock = new Object();
	/**
	 * Entries exist only while at least one suspender for that target is open, because dispose
	 * removes them at zero.
	 */
	public static final Map<ISuspendable, Integer> suspendCounts = new HashMap<>();

	public final ISuspendable target;
	public boolean resumeTargetOnClose = true;

	@Override
	public final boolean getResumeTargetOnClose() {
		return resumeTargetOnClose;
	}

	@Override
	public final void setResumeTargetOnClose(boolean resumeTargetOnClose) {
		this.resumeTargetOnClose = resumeTargetOnClose;
	}

	public UpdateSuspender(ISuspendable target) {
		this.target = target;
		resumeTargetOnClose = true;

		synchronized (lock)
		{
			// The first suspender for a target seeds 0, so the increment below can unbox an
			// existing entry.
			if (!suspendCounts.containsKey(target))
			{
				suspendCounts.put(target, 0);
			}

			incrementSuspendCount(target);
		}
	}

	/**
	 * Takes no lock itself; the callers in this class hold lock.
	 */
	public static void incrementSuspendCount(final ISuspendable target)
	{
		suspendCounts.put(target, suspendCounts.get(target) + 1);
	}

	public static int decrementSuspendCount(final ISuspendable target)
	{
		int suspendCount = suspendCounts.get(target) - 1;
		suspendCounts.put(target, suspendCount);
		return suspendCount;
	}

	/**
	 * 
	 * @param target The object to be suspended.
	 * @return true if the target is suspended, and otherwise false.
	 */
	public static boolean getIsSuspended(final ISuspendable target)
	{
		synchronized (lock)
		{
			Integer suspendCount = suspendCounts.get(target);
			return suspendCount != null && suspendCount != 0;
		}
	}

	@Override
	public void dispose()
	{
		synchronized (lock)
		{
			target.decrementSuspend();
			// For example, with two nested suspenders the count goes 1 then 2; the first dispose
			// leaves 1, and only the second reaches 0, removes the entry and resumes.
			if (decrementSuspendCount(target)==0)
			{
				suspendCounts.remove(target);
				// Only the suspender whose dispose reaches zero reads its own flag, so clearing it
				// on an earlier-closed one has no effect.
				if (resumeTargetOnClose)
				{
					target.resumeUpdates(this);
				}
			}
		}
	}

	@Override
	public boolean isSuspended()
	{
		return getIsSuspended(this.target);
	}

	public static void using(ISuspendable target, Runnable callback)
	{
		// try-with-resources disposes the suspension after the callback, even if the callback
		// throws; the exception is then logged, not rethrown.
		try(IDisposable ignored = target.suspendUpdates()){
			callback.run();
		}
		catch(Exception e)
		{
			IxveVioDebugLogger.instance.handleException(e);
		}
	}
}
