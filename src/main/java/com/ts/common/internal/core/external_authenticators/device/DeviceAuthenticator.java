package com.ts.common.internal.core.external_authenticators.device;

/**
 * An authenticator built into the device.
 */
public interface DeviceAuthenticator {
    boolean isSupported();

    /** Stops an operation in progress; implicit when the SDK itself ends it. */
    void cancel(boolean implicitCancel);
}
