/*
 * Declares the SDK's operations: starting TOTP, device management, configuration and approvals
 * sessions, binding, authenticating and invoking policies, user and version queries, data
 * clearing, and setters for UI, transport, logging and crypto settings. TransmitSDK.getInstance
 * throws unless TransmitSDK.setApplicationContext ran first, then caches one implementation in
 * s_instance and returns it, so callers work with the same object. Asynchronous calls return a
 * PromiseFuture whose first type is the success value and whose second is AuthenticationError.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface TransmitSDKXm {
    PromiseFuture<Boolean, AuthenticationError> initialize ();
    
    PromiseFuture<Boolean, AuthenticationError> startTotpSessionForUser (String user, Boolean reset, String genParams, Map<String,Object> config);
    
    PromiseFuture<Boolean, AuthenticationError> startTotpSessionWithRequest (com.ts.mobile.sdk.TotpGenerationRequest request, Map<String,Object> config);
    
    PromiseFuture<Boolean, AuthenticationError> startDeviceManagementSession (Map<String,Object> config);
    
    PromiseFuture<Boolean, AuthenticationError> startAuthenticationConfiguration (Map<String,Object> config);
    
    PromiseFuture<Boolean, AuthenticationError> startAuthenticationConfigurationWithToken (String token, Map<String,Object> config);
    
    PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForCurrentSession (Map<String,Object> config);
    
    PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForPushedRequest (com.ts.mobile.sdk.MobileApprovePushRequestPayload request, Map<String,Object> config);
    
    /**
     * Returns a TotpGenerationRequest, the type startTotpSessionWithRequest takes, so its result
     * can feed that call.
     */
    TotpGenerationRequest totpGenerationRequestForUserFromCanonicalString (String user, String canonicalString);
    
    /**
     * These queries return their values directly rather than through a PromiseFuture.
     */
    List<UserInfo> getUsersInfo ();
    
    List<String> getBoundUserIds ();
    
    List<String> getKnownUserIds ();
    
    VersionInfo getVersionInfo ();
    
    Boolean isBoundForUser (String userId);
    
    PromiseFuture<Boolean, AuthenticationError> logout ();
    
    Boolean isTotpProvisionedForUser (String userId, String totpAuthenticatorName);
    
    /**
     * Bind, authenticate and the policy calls resolve with an AuthenticationResult rather than a
     * Boolean.
     */
    PromiseFuture<AuthenticationResult, AuthenticationError> bind (String userId, JSONObject bindPayload, Map<String,Object> config);
    
    PromiseFuture<AuthenticationResult, AuthenticationError> authenticate (String userId, String genericPolicyName, JSONObject policyPayload, Map<String,Object> config);
    
    PromiseFuture<AuthenticationResult, AuthenticationError> invokePolicy (String userId, JSONObject data, Map<String,Object> config);
    
    PromiseFuture<AuthenticationResult, AuthenticationError> invokeAnonymousPolicy (String policyName, JSONObject data, Map<String,Object> config);
    
    PushRequestPayload pushRequestPayloadFromJSON (JSONObject json);
    
    void clearAllData ();
    
    void clearDataForUser (String userId);
    
    PromiseFuture<Boolean, AuthenticationError> setLocale (String locale);
    
    void cancelCurrentRunningControlFlow ();
    
    void setUiHandler (UIHandler uiHandler);
    
    void setConnectionSettings (SDKConnectionSettings settings);
    
    void setUiAssetsDownloadMode (UIAssetsDownloadMode uiAssetsRefreshMode);
    
    void setLogLevel (LogLevel logLevel);
    
    PromiseFuture<String, AuthenticationError> generateDebugPinForControlFlow (Map<String,Object> settings);
    
    void setInvalidUserRecordRecoveryMode (InvalidUserRecordRecoveryMode invalidUserRecordRecoveryModeSetting);
    
    void setExternalLogger (TransmitSDKLogger externalLogger);
    
    void setEnabledCollectors (List<CollectorType> collectors);
    
    void setPushToken (String pushToken);
    
    void setTransportProvider (TransportProvider transportProvider);
    
    void setClientApiLevel (Integer apiLevel);
    
    void setClientCryptoSettings (ClientCryptoSettings settings);
    
    void installPlugin (String uri, JSONObject authenticators);
    
    /**
     * Interface fields are implicitly public, static and final, so unlike the classes' copies this
     * name cannot be reassigned.
     */
    String __tarsusInterfaceName = "TransmitSDKXm";
}
