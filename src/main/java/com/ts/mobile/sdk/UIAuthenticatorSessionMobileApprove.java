package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;
import java.util.List;
import java.util.Map;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyUIAuthenticatorSessionMobileApprove.
 */
public interface UIAuthenticatorSessionMobileApprove extends UIAuthenticatorSession<TargetBasedAuthenticatorInput<MobileApproveInput, MobileApproveTarget>> {
    String __tarsusInterfaceName = "UIAuthenticatorSessionMobileApprove";

    void setAvailableTargets(List<MobileApproveTarget> availableTargets);
    void setCreatedApprovalInfo(List<MobileApproveTarget> targets, MobileApproveOtp otp);
}
