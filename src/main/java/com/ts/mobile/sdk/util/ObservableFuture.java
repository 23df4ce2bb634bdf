package com.ts.mobile.sdk.util;

import java.util.concurrent.Future;

/**
 * A Future whose outcome, a value or an error, is also handed to listeners.
 */
public interface ObservableFuture<V, E> extends Future<V> {

    void addListener(Listener<V, E> listener);

    interface Listener<V, E> {
        void onComplete(V result);

        void onReject(E error);
    }
}
