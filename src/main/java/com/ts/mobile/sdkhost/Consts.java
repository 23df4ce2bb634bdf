package com.ts.mobile.sdkhost;

/**
 * Codes the host reports to the policy script: the internal error codes it adds to biometric key
 * errors and the feature codes it advertises.
 */
public class Consts {
    public static final int InternalErrorWrongBiometric = 1;
    public static final int InternalErrorBiometricNotConfigured = 2;
    public static final int InternalErrorBiometricInvalidated = 3;
    public static final int InternalErrorBiometricOsLockTemporary = 4;
    public static final int InternalErrorBiometricOsLockPermanent = 5;
    public static final int InternalErrorBiometricKeyStoreError = 6;

    public static final int FeatureCodeAutoRequestForSignContent = 1;
}
