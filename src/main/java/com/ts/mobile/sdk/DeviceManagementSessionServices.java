package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;

/**
 * What the device management session may ask of the running policy.
 */
public interface DeviceManagementSessionServices {
    String __tarsusInterfaceName = "DeviceManagementSessionServices";

    PromiseFuture<Boolean, AuthenticationError> renameDevice(ManagedDevice device, String newName, Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> removeDevice(ManagedDevice device, Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> identifyDevice(ManagedDevice device, Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> removeCurrentDeviceAndFinishSession(Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> requestRefreshDevices();
    void finishSession();
}
