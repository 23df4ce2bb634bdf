package com.ts.common.internal.core.external_authenticators.device;

/**
 * An authenticator built into the device.
 */
public interface DeviceAuthenticator {
    boolean isSupported();
}
