package com.ts.mobile.sdk;

import java.util.LinkedList;
import java.util.List;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyManagedDevice.
 */
public interface ManagedDevice {
    String __tarsusInterfaceName = "ManagedDevice";

    List<DeviceManagementAction> getAvailableActions();
    DeviceInfo getInfo();
}
