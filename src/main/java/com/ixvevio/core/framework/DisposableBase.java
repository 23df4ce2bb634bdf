/*
 * Base class for disposables, plus static helpers that dispose every non-null element of a
 * SparseArray, List or Map and then clear the collection. close forwards to dispose, so subclasses
 * can be used in try-with-resources and implement only dispose.
 */
package com.ixvevio.core.framework;

import android.util.SparseArray;

import java.util.List;
import java.util.Map;

public abstract class DisposableBase implements IDisposable
{
	public static <T extends IDisposable> void tryDispose(SparseArray<T> disposables)
	{
		//noinspection ForLoopReplaceableByForEach
		int size = disposables.size();
		// Index loop over valueAt visits each stored value; the int keys are not used.
		for(int i = 0; i < size; i++)
		{
			T disposable = disposables.valueAt(i);
			if(disposable != null)
			{
				disposable.dispose();
			}
		}

		// The clear runs only after every dispose call returns; an exception from one element
		// leaves the collection uncleared.
		disposables.clear();
	}

	public static <T extends IDisposable> void tryDispose(List<T> disposables)
	{
		//noinspection ForLoopReplaceableByForEach
		int size = disposables.size();
		for(int i = 0; i < size; i++)
		{
			T disposable = disposables.get(i);
			if(disposable != null)
			{
				disposable.dispose();
			}
		}

		disposables.clear();
	}

	public static <T extends IDisposable> void tryDispose(Map<?, T> disposables)
	{
		// Iterates the values view, so duplicates under different keys are disposed once per key.
		for(T disposable: disposables.values())
		{
			if(disposable != null)
			{
				disposable.dispose();
			}
		}

		disposables.clear();
	}

	public static void tryDispose(IDisposable disposable)
	{
		if (disposable != null)
		{
			disposable.dispose();
		}
	}

	@Override
	public final void close() {
		dispose();
	}
}
