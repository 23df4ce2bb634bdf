package com.ts.mobile.sdk;

import java.util.List;
import java.util.Map;

/**
 * The device management session.
 */
public interface UIDeviceManagementSession {
    String __tarsusInterfaceName = "UIDeviceManagementSession";

    void startSession(DeviceManagementSessionServices services, PolicyAction action, Map<String, Object> clientContext);
    void setSessionDevicesList(List<ManagedDevice> devices);
    void endSession();
}
