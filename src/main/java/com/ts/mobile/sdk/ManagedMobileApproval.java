package com.ts.mobile.sdk;

import java.util.LinkedList;
import java.util.List;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyManagedMobileApproval.
 */
public interface ManagedMobileApproval {
    String __tarsusInterfaceName = "ManagedMobileApproval";

    MobileApproval getApproval();
    List<MobileApprovalAction> getAvailableActions();
}
