package com.ts.common.internal.core.external_authenticators;

import com.ts.common.internal.core.utils.AsyncInitializationTarget;

/**
 * An external authenticator engine that is loaded in the background.
 */
public interface AsyncAuthenticatorInitializer extends AsyncInitializationTarget {
    boolean isSupported();

    boolean isInProgress();

    boolean wasInitialized();
}
