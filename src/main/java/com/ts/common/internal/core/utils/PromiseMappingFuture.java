/*
 * Future whose value is derived from another ObservableFuture by applying a Mapping function on an
 * executor. The constructor registers a listener on the input. When the input completes, the
 * mapping runs on the given executor or a shared single-thread default, and its output completes
 * this future. A throwing mapping or a rejected input rejects this future instead.
 */
package com.ts.common.internal.core.utils;

import com.ts.common.internal.core.logger.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PromiseMappingFuture<I, O>
    extends PromiseFuture<O>
{
    public static final String TAG = Log.getLogTag(PromiseMappingFuture.class);
    public static Executor defaultExecutor;

    public PromiseMappingFuture(ObservableFuture<I> inputFuture, final Mapping<I, O> mappingFn) {
        this(inputFuture, mappingFn, null);
    }
    
    public PromiseMappingFuture(final ObservableFuture<I> inputFuture, final Mapping<I, O> mappingFn, final Executor executor)
    {
        this.inputFuture = inputFuture;
        this.mappingFn = mappingFn;
        inputFuture.addListener(new Listener<I>()
        {
            @Override
            public void onComplete(final I result)
            {
                // A null executor falls back to the shared default, which is created on first use
                // and reused by all instances.
                Executor useExecutor = (executor != null ? executor : getDefaultExecutor());
                useExecutor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        O output;
                        try
                        {
                            output = mappingFn.map(result);
                        }
                        catch(Throwable t)
                        {
                            // Any Throwable from the mapping, including errors, becomes this
                            // future's rejection, and the method returns without completing.
                            PromiseMappingFuture.this.reject(t);
                            return;
                        }
                        try
                        {
                            complete(output);
                        }
                        catch (InterruptedException e)
                        {
                            // complete throws InterruptedException only when this future was
                            // already cancelled, and the mapped output is then dropped with a
                            // warning.
                            Log.w(TAG, "completion interrupted", e);
                        }
                    }
                });
            }

            @Override
            public void onReject(Throwable t)
            {
                // Rejections are forwarded directly on the input's callback thread, without going
                // through the executor.
                PromiseMappingFuture.this.reject(t);
            }
        });
    }
    public final ObservableFuture<I> inputFuture;
    public final Mapping<I, O> mappingFn;

    public static Executor getDefaultExecutor()
    {
        if (defaultExecutor == null)
        {
            defaultExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        return defaultExecutor;
    }

    public interface Mapping<I, O>
    {
        O map(I result);
    }
}
