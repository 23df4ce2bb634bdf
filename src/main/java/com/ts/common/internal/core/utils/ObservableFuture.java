package com.ts.common.internal.core.utils;

import java.util.concurrent.Future;

/**
 * A Future whose outcome, a value or a Throwable, is also handed to listeners.
 */
public interface ObservableFuture<V> extends Future<V> {

    void addListener(Listener<V> listener);

    interface Listener<V> {
        void onComplete(V result);

        void onReject(Throwable error);
    }
}
