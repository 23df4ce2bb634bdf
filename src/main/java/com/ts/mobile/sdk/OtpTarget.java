package com.ts.mobile.sdk;

/**
 * A phone number or address an OTP can be sent to.
 */
public abstract class OtpTarget extends AuthenticatorTarget {
    public static String __tarsusInterfaceName = "OtpTarget";
    public String mTargetIdentifier;
    public OtpChannel mChannel;

    public String getTargetIdentifier() {
        return mTargetIdentifier;
    }

    public void setTargetIdentifier(String targetIdentifier) {
        mTargetIdentifier = targetIdentifier;
    }

    public OtpChannel getChannel() {
        return mChannel;
    }

    public void setChannel(OtpChannel channel) {
        mChannel = channel;
    }
}
