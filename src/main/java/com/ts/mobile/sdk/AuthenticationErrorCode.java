package com.ts.mobile.sdk;

/**
 * Means the type of an authentication error.
 */
public enum AuthenticationErrorCode
{
    /**
     * Error type is not specified.
     */
    Internal,

    /**
     * One of the input parameters was invalid or missing.
     */
    InvalidInput,

    /**
     * Specific authenticator is locked after multiple failed authentication attempts or authenticator session timed out
     * and needs to be canceled.
     */
    AuthenticatorLocked,

    /**
     * All authenticators are locked after multiple failed attempts.
     */
    AllAuthenticatorsLocked,

    /**
     * Wanted to authenticate a user inactive enrollment but there is no ABC defined in server for user policy.
     */
    NoRegisteredAuthenticator,

    /**
     * Enrolling new portal base enrollment was rejected, because DM already had an enrollment in user history for that
     * authenticator.
     */
    RegisteredSecretAlreadyInHistory,

    /**
     * Request finished with a communication issue.
     */
    Communication,

    /**
     * Authentication was manually canceled.
     */
    UserCanceled,

    /**
     * Custom application implementation issue.
     */
    AppImplementation,

    /**
     * The PolicyRejection error may come from DM. The error is thrown when getting user status from DM fails.
     *
     * In theory the possible reason is that the user's enrollment can be inactive in user's policy, or DM has not found
     * the specific user in user's policy, or there is a DM failure while processing the user data from DM.
     */
    PolicyRejection,

    /**
     * The authenticator was invalidated.
     */
    AuthenticatorInvalidated,

    /**
     * Requested operation is no longer valid.
     *
     * For event driven calls, this may mean the operation has been canceled due to receiving a new request before the
     * previous one was finished. For time based requests this may mean the operation had taken so long its timeslot has
     * expired and a response can no longer be delivered to the requester.
     */
    ControlFlowExpired,

    /**
     * Session is expected to be established but it isn't available.
     */
    SessionRequired,

    /**
     * Internal authenticator error.
     */
    AuthenticatorError,

    /**
     * Approval process is in a wrong state which prevent from performing the desired operation.
     */
    ApprovalWrongState,

    /**
     * The selected TOTP authenticator has not been provisioned.
     */
    TotpNotProvisioned,

    /**
     * External configuration error.
     *
     * E.g. a disabled authenticator hardware on the device, a wrong permission granted for Security Authenticators etc.
     */
    AuthenticatorExternalConfigError,

    /**
     * Device Binding process is in an invalid state which prevents completion of the desired operation.
     */
    InvalidDeviceBinding,

    /**
     * The provided ID Token is invalid or missing.
     */
    InvalidIdToken,

    /**
     * A required device is not found.
     */
    DeviceNotFound,

    /**
     * Approval was denied.
     */
    ApprovalDenied,

    /**
     * Approval has expired.
     */
    ApprovalExpired,

    /**
     * An application generated recoverable error.
     */
    ApplicationGeneratedRecoverableError;

    /**
     * The constants carry no data of their own, so the ordinal is their only numeric identity.
     */
    AuthenticationErrorCode() {
    }

    /**
     * Returns the constant with the given ordinal.
     */
    public static AuthenticationErrorCode valueOf(Integer ordinal)
    {
        // Looks up by declaration order, so new constants must be appended. Reordering or
        // inserting changes which constant an ordinal maps to. For example, 0 is Internal and 7 is
        // UserCanceled. A null argument throws NullPointerException when unboxed. A value outside
        // 0 to 22 throws ArrayIndexOutOfBoundsException.
        return values()[ordinal];
    }
}
