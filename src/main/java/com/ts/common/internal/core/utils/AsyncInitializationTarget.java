package com.ts.common.internal.core.utils;

/**
 * Something the SDK initializes in the background before it is ready; it reports once, through
 * the listener.
 */
public interface AsyncInitializationTarget {

    interface Listener {
        void success(Class<? extends AsyncInitializationTarget> target);

        void failure(Class<? extends AsyncInitializationTarget> target, int errorCode);
    }

    void initialize(Listener listener);
}
