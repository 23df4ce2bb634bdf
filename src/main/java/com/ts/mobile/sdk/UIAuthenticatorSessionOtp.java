package com.ts.mobile.sdk;

import java.util.List;

/**
 * The OTP authenticator session.
 */
public interface UIAuthenticatorSessionOtp extends UIAuthenticatorSession<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>> {
    String __tarsusInterfaceName = "UIAuthenticatorSessionOtp";

    void setAvailableTargets(List<OtpTarget> targets);
    void setGeneratedOtp(OtpFormat format, OtpTarget target);
}
