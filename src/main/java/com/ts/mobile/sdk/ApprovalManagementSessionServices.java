package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.Map;

/**
 * What the approvals session may ask of the running policy.
 */
public interface ApprovalManagementSessionServices {
    String __tarsusInterfaceName = "ApprovalManagementSessionServices";

    PromiseFuture<AuthenticationResult, AuthenticationError> approve(ManagedMobileApproval approval, Map<String, Object> clientContext);
    PromiseFuture<Boolean, AuthenticationError> deny(ManagedMobileApproval approval);
    PromiseFuture<Boolean, AuthenticationError> requestRefreshApprovals();
    void finishSession();
}
