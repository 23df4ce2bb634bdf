package com.ts.common.internal.core.utils;

import com.ts.common.api.SDKBase;

/**
 * Runs the SDK's background initialization once and tells the listeners when it is done.
 */
public interface AsyncInitializer {
    void addListener(SDKBase.InitializationListener listener);

    void removeListener(SDKBase.InitializationListener listener);

    boolean wasInitialized(boolean initializeIfNotYetDone);
}
