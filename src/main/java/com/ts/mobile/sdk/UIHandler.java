package com.ts.mobile.sdk;

import android.content.Intent;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The app's side of a running control flow: the policy calls it to create authenticator sessions,
 * to ask for selections and confirmations and to report progress.
 */
public interface UIHandler {
    String __tarsusInterfaceName = "UIHandler";

    UIMultiInputAuthenticationSession<CameraInputResponse, CameraAcquisitionStepDescription> createFaceAuthSession(String username, String fallbackUsername);
    FingerprintPromptController createFingerprintPromptController(UIAuthenticatorSession<FingerprintInput> session);
    UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(String username, String fallbackUsername);
    UIAuthenticatorSession<DeviceBiometricsInput> createDeviceBiometricsAuthSession(String username, String fallbackUsername);
    UIAuthenticatorSession<PlaceholderInputResponse> createPlaceholderAuthSession(String authenticatorName, String authenticatorDisplayName, String authenticatorAction, String authenticatorDisplayIconIdentifier, String username, String fallbackUsername);
    UIFormSession createFormSession(String username, JSONObject cmsTemplate);
    UIAuthenticatorSessionMobileApprove createMobileApproveAuthSession(String username, String fallbackUsername, String ignoredAuthenticationMessage);
    UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(String username, String fallbackUsername);
    UIAuthenticatorSession<PinInput> createPinAuthSession(String username, String fallbackUsername, Integer pinLength);
    UIAuthenticatorSession<PatternInput> createPatternAuthSession(String username, String fallbackUsername, Integer patternMinLength, Integer patternMaxLength);
    UIAuthenticatorSession<NativeFaceInput> createNativeFaceAuthSession(String username, String fallbackUsername);
    UIAuthenticatorSessionOtp createOtpAuthSession(String username, String fallbackUsername, List<OtpTarget> targets, OtpTarget preselectedTarget);
    UIAuthenticatorSessionTotp createTotpAuthSession(String username, String fallbackUsername);
    UIMultiInputAuthenticationSession<SecurityQuestionInputResponse, SecurityQuestionStepDescription> createSecurityQuestionAuthSession(String username, String fallbackUsername);
    UIMultiInputAuthenticationSession<AudioInputResponse, AudioAcquisitionStepDescription> createVoiceAuthSession(String username, String fallbackUsername);
    UITotpGenerationSession createTotpGenerationSession(String username, String fallbackUsername);
    void controlFlowStarting(Map<String, Object> clientContext);
    void controlFlowEnded(AuthenticationError error, Map<String, Object> clientContext);
    void controlFlowCancelled(Map<String, Object> clientContext);
    void controlFlowActionStarting(PolicyAction action, Map<String, Object> clientContext);
    void controlFlowActionEnded(AuthenticationError error, PolicyAction action, Map<String, Object> clientContext);
    void startActivityIndicator(PolicyAction action, Map<String, Object> clientContext);
    void endActivityIndicator(PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<ConfirmationInput, Void> handlePolicyRejection(String username, String token, String authMessage, JSONObject policyJson, PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<ConfirmationInput, Void> getConfirmationInput(String title, String message, String actionName, String actionRef, PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<ConfirmationInput, Void> getInformationResponse(String title, String message, String actionName, PolicyAction action, Map<String, Object> clientContext);
    void startActivity(Intent intent, StartActivityReason reason, PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(List<ControlRequestType> options, UIAuthenticatorSession<InputResponseType> session);
    PromiseFuture<JsonDataProcessingResult, Void> processJsonData(JSONObject policyJson, PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<Boolean, Void> localAuthenticatorInvalidated(AuthenticatorDescription authenticator, Map<String, Object> clientContext);
    PromiseFuture<AuthenticatorFallbackAction, Void> selectAuthenticatorFallbackAction(List<AuthenticatorFallbackAction> validOptions, AuthenticatorDescription authenticator, UIAuthenticatorSession<InputResponseType> session, PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(List<AuthenticationOption> authenticators, PolicyAction action, Map<String, Object> clientContext);
    UIPromotionSession createRegistrationPromotionSession(String id, PolicyAction action);
    ScanQrSession createScanQrSession(PolicyAction action, Map<String, Object> clientContext);
    UIApprovalsSession createApprovalsSession(String username);
    UIAuthenticationConfigurationSession createAuthenticationConfigurationSession(String username);
    UIDeviceManagementSession createDeviceManagementSession(String username);
    PromiseFuture<UnregistrationInput, Void> handleAuthenticatorUnregistration(AuthenticatorDescription authenticator, Boolean promptforPinMatch, PolicyAction action, Map<String, Object> clientContext);
    Boolean shouldIncludeDisabledAuthenticatorsInMenu(PolicyAction action, Map<String, Object> clientContext);
    UITicketWaitSession createTicketWaitSession(PolicyAction action, Map<String, Object> clientContext);
    PromiseFuture<RedirectInput, Void> handlePolicyRedirect(RedirectType redirectKind, String redirectUrl, String username, JSONObject state, Map<String, Object> map);
}
