package com.ts.mobile.sdk;

import java.util.List;
import java.util.Map;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyUIApprovalsSession.
 */
public interface UIApprovalsSession {
    String __tarsusInterfaceName = "UIApprovalsSession";

    void endSession();
    void setSessionApprovalsList(List<ManagedMobileApproval> approvals);
    void startSession(ApprovalManagementSessionServices session, PolicyAction policyAction, Map<String, Object> configuration);
}
