package com.ts.mobile.tarsus;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorConfigurationAction;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorRegistrationStatus;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorSelectionResultType;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ClientCryptoSettings;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.InvalidUserRecordRecoveryMode;
import com.ts.mobile.sdk.LogLevel;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApproval;
import com.ts.mobile.sdk.MobileApprovalAction;
import com.ts.mobile.sdk.MobileApprovalStatus;
import com.ts.mobile.sdk.MobileApprovePushRequestPayload;
import com.ts.mobile.sdk.OtpChannel;
import com.ts.mobile.sdk.OtpFormatNumeric;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpInputOtpSubmission;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PinInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.PushRequestPayload;
import com.ts.mobile.sdk.SDKConnectionSettings;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.TotpGenerationRequest;
import com.ts.mobile.sdk.TransmitSDKLogger;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.TransportProvider;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAssetsDownloadMode;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIHandler;
import com.ts.mobile.sdk.UserInfo;
import com.ts.mobile.sdk.VersionInfo;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.sdk.impl.MobileApprovePushRequestPayloadImpl;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN, not the SDK. The SDK's logic is a signed JavaScript bundle run inside J2V8 that talks
 * to the sign-in server; neither the bundle, its certificate, the server nor a J2V8 for this host
 * can be had. TransmitSDK.getInstance hands over to this class where it would start the script
 * engine. It plays the policy and its server in the plainest way, through the app's own UIHandler
 * and sessions: it asks each authenticator's session for its input, accepts only the user and
 * password held in its settings ({@link #user}, {@link #password}; system properties
 * "transmit.standin.user" / "transmit.standin.password"), refuses others with the SDK's
 * InvalidInput error and, on success, completes with an AuthenticationResult whose token is a JWT
 * (HS256 with {@link #tokenKey}) carrying sub = the user and the claims the app reads
 * ({@link #need2fa} as "fibiGuardNeed2fa"). OTP codes are "sent" by keeping the last one in
 * {@link #lastOtp}. A journey's data comes from the bank's server (GET server/policy/POLICY_ID, see journeyData).
 */
public class TransmitSdkStandIn implements TransmitSDKXm {

    /** The one user the stand-in's server knows, and that user's password. */
    public static String user = System.getProperty("transmit.standin.user", "demo");
    public static String password = System.getProperty("transmit.standin.password", "demo1234");
    /** Value of the token's "fibiGuardNeed2fa" claim: "1" makes the app ask for a second step. */
    public static String need2fa = System.getProperty("transmit.standin.need2fa", "0");
    /** Key the stand-in's tokens are signed with. */
    public static String tokenKey = System.getProperty("transmit.standin.tokenKey", "stand-in-token-key");
    /** Wrong inputs allowed before an authenticator is locked. */
    public static final int MAX_WRONG_INPUTS = 3;
    /** The last OTP the stand-in's server "sent", as an SMS gateway would. */
    public static String lastOtp;

    public static final String ASSET_SCRIPT = "tarsus.min.js.xma";
    public static final String PREFS = "transmit_stand_in";
    public static final String PREF_BOUND_USERS = "bound_users";

    public final Context context;
    public UIHandler uiHandler;
    public TransportProvider transportProvider;
    public SDKConnectionSettings connectionSettings;
    public String pushToken;
    public LogLevel logLevel;
    public String locale;
    /** The user of the current session (after a successful bind or authenticate), or null. */
    public String sessionUser;
    public Flow currentFlow;
    public final Map<String, List<Authenticator>> authenticators = new HashMap<>();
    public final List<ManagedMobileApproval> approvals = new ArrayList<>();
    public final SecureRandom random = new SecureRandom();

    /**
     * True when the script bundle the engine would run is not in the app's assets, which is how
     * this build ships.
     */
    public static boolean standsIn(Context context) {
        try {
            context.getAssets().open(ASSET_SCRIPT).close();
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public TransmitSdkStandIn(Context context) {
        this.context = context;
    }

    // ---------------------------------------------------------------- state of the device

    public SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Set<String> boundUsers() {
        return new HashSet<>(prefs().getStringSet(PREF_BOUND_USERS, Collections.<String>emptySet()));
    }

    public void setBound(String userId, boolean bound) {
        Set<String> users = boundUsers();
        if (bound) {
            users.add(userId);
        } else {
            users.remove(userId);
        }
        prefs().edit().putStringSet(PREF_BOUND_USERS, users).apply();
    }

    /** One authenticator of a user, as the server keeps it. */
    public static class Authenticator {
        public final AuthenticatorType type;
        public final String id;
        public final String name;
        public boolean registered;
        public boolean isDefault;
        public boolean locked;
        public int wrongInputsLeft = MAX_WRONG_INPUTS;
        /** The PIN or pattern registered on this device. */
        public String secret;
        /** The one object the configuration session lists for this authenticator, as the SDK keeps it. */
        public ConfigurableAuthenticator configurable = new ConfigurableAuthenticator() {
        };

        public Authenticator(AuthenticatorType type, String id, String name, boolean registered) {
            this.type = type;
            this.id = id;
            this.name = name;
            this.registered = registered;
        }

        public AuthenticatorDescription describe() {
            AuthenticatorDescription description = new AuthenticatorDescription() {
            };
            description.setAuthenticatorId(id);
            description.setName(name);
            description.setType(type);
            description.setDefaultAuthenticator(isDefault);
            description.setRegistered(registered);
            description.setRegistrationStatus(registered ? AuthenticatorRegistrationStatus.Registered
                    : AuthenticatorRegistrationStatus.Unregistered);
            description.setLocked(locked);
            description.setExpired(false);
            description.setSupportedOnDevice(true);
            return description;
        }
    }

    public List<Authenticator> authenticatorsOf(String userId) {
        List<Authenticator> list = authenticators.get(userId);
        if (list == null) {
            list = new ArrayList<>();
            Authenticator passwordAuthenticator = new Authenticator(AuthenticatorType.Password, "password", "Password", true);
            passwordAuthenticator.isDefault = true;
            list.add(passwordAuthenticator);
            // The app offers no PIN (its authenticator types have none), so the server lists none.
            list.add(new Authenticator(AuthenticatorType.Pattern, "pattern", "Pattern", false));
            list.add(new Authenticator(AuthenticatorType.Fingerprint, "fingerprint", "Fingerprint", false));
            list.add(new Authenticator(AuthenticatorType.DeviceBiometrics, "device_biometrics", "Biometrics", false));
            list.add(new Authenticator(AuthenticatorType.Otp, "otp", "SMS code", true));
            authenticators.put(userId, list);
        }
        return list;
    }

    public Authenticator find(String userId, String authenticatorId) {
        for (Authenticator authenticator : authenticatorsOf(userId)) {
            if (authenticator.id.equals(authenticatorId)) {
                return authenticator;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- errors, tokens

    public static AuthenticationError error(AuthenticationErrorCode code, String message) {
        return AuthenticationErrorImpl.create(code, message, new JSONObject());
    }

    public static AuthenticationError invalidInput(int wrongInputsLeft) {
        JSONObject data = new JSONObject();
        try {
            // Code 1 with message "091" is how the app reads a wrong user or password.
            data.put("additional_data", new JSONObject().put("wrong_inputs_left", wrongInputsLeft)
                    .put("code", 1).put("message", "091"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return AuthenticationErrorImpl.create(AuthenticationErrorCode.InvalidInput, "Invalid input", data);
    }

    public static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** A JWT signed with HS256 carrying sub = the user, the policy and the claims the app reads. */
    public static String token(String subject, String policyId) {
        try {
            long now = System.currentTimeMillis() / 1000;
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            JSONObject claims = new JSONObject();
            if (subject != null) {
                claims.put("sub", subject);
            }
            claims.put("pid", policyId);
            claims.put("iat", now);
            claims.put("exp", now + 600);
            claims.put("fibiGuardNeed2fa", need2fa);
            String body = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return body + "." + base64Url(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot sign token", e);
        }
    }

    public static AuthenticationResult result(String subject, String policyId) {
        AuthenticationResult result = new AuthenticationResult() {
        };
        result.setToken(token(subject, policyId));
        result.setRegistrationRequired(false);
        return result;
    }

    public static PolicyAction action(String actionId, String type) {
        PolicyAction action = new PolicyAction() {
        };
        action.setActionId(actionId);
        action.setType(type);
        return action;
    }

    // ---------------------------------------------------------------- control flows

    /** One running control flow: its user, client context and the future the app listens to. */
    public class Flow {
        public final String userId;
        public final String policyId;
        public final Map<String, Object> clientContext;
        public final PromiseFuture<AuthenticationResult, AuthenticationError> future = new PromiseFuture<>();
        public UIAuthenticatorSession<?> session;
        public boolean finished;

        public Flow(String userId, String policyId, Map<String, Object> clientContext) {
            this.userId = userId;
            this.policyId = policyId;
            this.clientContext = clientContext != null ? clientContext : new HashMap<String, Object>();
        }

        public void start() {
            currentFlow = this;
            uiHandler.controlFlowStarting(clientContext);
        }

        public void succeed(AuthenticationResult result) {
            if (finished) {
                return;
            }
            finished = true;
            endSession();
            if (currentFlow == this) {
                currentFlow = null;
            }
            uiHandler.controlFlowEnded(null, clientContext);
            future.complete(result);
        }

        public void fail(AuthenticationError error) {
            if (finished) {
                return;
            }
            finished = true;
            endSession();
            if (currentFlow == this) {
                currentFlow = null;
            }
            uiHandler.controlFlowEnded(error, clientContext);
            future.reject(error);
        }

        public void endSession() {
            if (session != null) {
                UIAuthenticatorSession<?> ended = session;
                session = null;
                ended.endSession();
            }
        }
    }

    /** What to do once an authenticator step has been passed. */
    public interface StepDone {
        void done();
    }

    /**
     * The authentication step of a policy: the user's registered authenticators are offered
     * (the user picks one when there are several) and the chosen one is run.
     */
    public void authenticationStep(final Flow flow, final List<Authenticator> offered, final StepDone done) {
        if (offered.isEmpty()) {
            flow.fail(error(AuthenticationErrorCode.NoRegisteredAuthenticator, "No registered authenticator"));
            return;
        }
        if (offered.size() == 1) {
            runAuthenticator(flow, offered.get(0), AuthenticatorSessionMode.Authentication, offered, done);
            return;
        }
        List<AuthenticationOption> options = new ArrayList<>();
        for (Authenticator authenticator : offered) {
            AuthenticationOption option = new AuthenticationOption() {
            };
            option.setAuthenticator(authenticator.describe());
            option.setSuggestedParameters(new ArrayList<com.ts.mobile.sdk.AuthenticationActionParameter>());
            options.add(option);
        }
        uiHandler.selectAuthenticator(options, action("authentication", "authentication"), flow.clientContext)
                .addListener(new ObservableFuture.Listener<AuthenticatorSelectionResult, Void>() {
                    @Override
                    public void onComplete(AuthenticatorSelectionResult selection) {
                        if (flow.finished) {
                            return;
                        }
                        if (selection == null || selection.getResultType() != AuthenticatorSelectionResultType.SelectAuthenticator
                                || selection.getSelectedAuthenticator() == null) {
                            flow.fail(error(AuthenticationErrorCode.UserCanceled, "Authentication canceled"));
                            return;
                        }
                        Authenticator chosen = find(flow.userId, selection.getSelectedAuthenticator().getAuthenticatorId());
                        if (chosen == null || !offered.contains(chosen)) {
                            flow.fail(error(AuthenticationErrorCode.InvalidInput, "Unknown authenticator"));
                            return;
                        }
                        runAuthenticator(flow, chosen, AuthenticatorSessionMode.Authentication, offered, done);
                    }

                    @Override
                    public void onReject(Void error) {
                    }
                });
    }

    public List<Authenticator> registeredOf(String userId, boolean withOtp) {
        List<Authenticator> offered = new ArrayList<>();
        for (Authenticator authenticator : authenticatorsOf(userId)) {
            if (authenticator.registered && (withOtp || authenticator.type != AuthenticatorType.Otp)) {
                offered.add(authenticator);
            }
        }
        // The default authenticator comes first.
        for (int i = 0; i < offered.size(); i++) {
            if (offered.get(i).isDefault) {
                offered.add(0, offered.remove(i));
                break;
            }
        }
        return offered;
    }

    /** Checks one input of an authenticator: null accepts it, AGAIN asks again without an error. */
    public interface Judge<T> {
        AuthenticationError judge(T input);
    }

    public static final AuthenticationError AGAIN = error(AuthenticationErrorCode.Internal, "again");

    @SuppressWarnings("unchecked")
    public void runAuthenticator(final Flow flow, final Authenticator authenticator, final AuthenticatorSessionMode mode,
                                 final List<Authenticator> offered, final StepDone done) {
        if (authenticator.locked && mode == AuthenticatorSessionMode.Authentication) {
            flow.fail(error(AuthenticationErrorCode.AuthenticatorLocked, "Authenticator locked"));
            return;
        }
        final String userId = flow.userId;
        switch (authenticator.type) {
            case Password: {
                UIAuthenticatorSession<PasswordInput> session = uiHandler.createPasswordAuthSession(userId, userId);
                runSession(flow, authenticator, mode, offered, session, new Judge<PasswordInput>() {
                    @Override
                    public AuthenticationError judge(PasswordInput input) {
                        return user.equals(userId) && password.equals(input.getPassword()) ? null : wrongInput(authenticator);
                    }
                }, done);
                break;
            }
            case Pincode: {
                UIAuthenticatorSession<PinInput> session = uiHandler.createPinAuthSession(userId, userId, 4);
                runSession(flow, authenticator, mode, offered, session, new Judge<PinInput>() {
                    @Override
                    public AuthenticationError judge(PinInput input) {
                        return secretJudge(authenticator, mode, input.getPin());
                    }
                }, done);
                break;
            }
            case Pattern: {
                UIAuthenticatorSession<PatternInput> session = uiHandler.createPatternAuthSession(userId, userId, 4, 9);
                runSession(flow, authenticator, mode, offered, session, new Judge<PatternInput>() {
                    @Override
                    public AuthenticationError judge(PatternInput input) {
                        return secretJudge(authenticator, mode, input.getPatternDescription());
                    }
                }, done);
                break;
            }
            case Fingerprint: {
                // The app's session has already passed the device's own fingerprint check.
                UIAuthenticatorSession<FingerprintInput> session = uiHandler.createFingerprintAuthSession(userId, userId);
                runSession(flow, authenticator, mode, offered, session, new Judge<FingerprintInput>() {
                    @Override
                    public AuthenticationError judge(FingerprintInput input) {
                        return null;
                    }
                }, done);
                break;
            }
            case DeviceBiometrics: {
                UIAuthenticatorSession<DeviceBiometricsInput> session = uiHandler.createDeviceBiometricsAuthSession(userId, userId);
                runSession(flow, authenticator, mode, offered, session, new Judge<DeviceBiometricsInput>() {
                    @Override
                    public AuthenticationError judge(DeviceBiometricsInput input) {
                        return null;
                    }
                }, done);
                break;
            }
            case Otp: {
                final OtpTarget target = new OtpTarget() {
                };
                target.setChannel(OtpChannel.Sms);
                target.setTargetIdentifier("sms");
                target.setDescription("***-***-" + String.format(Locale.US, "%04d", Math.abs(userId.hashCode()) % 10000));
                final List<OtpTarget> targets = Collections.singletonList(target);
                final UIAuthenticatorSessionOtp session = uiHandler.createOtpAuthSession(userId, userId, targets, target);
                session.setAvailableTargets(targets);
                runSession(flow, authenticator, mode, offered, session, new Judge<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>() {
                    @Override
                    public AuthenticationError judge(TargetBasedAuthenticatorInput<OtpInput, OtpTarget> input) {
                        OtpInput otpInput = input.getAuthenticatorInput();
                        if (otpInput instanceof OtpInputOtpSubmission) {
                            String otp = ((OtpInputOtpSubmission) otpInput).getOtp();
                            return lastOtp != null && lastOtp.equals(otp) ? null : wrongInput(authenticator);
                        }
                        // A target selection, or a request to send the code again.
                        lastOtp = String.format(Locale.US, "%06d", random.nextInt(1000000));
                        OtpFormatNumeric format = new OtpFormatNumeric() {
                        };
                        format.setOtpLength(6);
                        session.setGeneratedOtp(format, target);
                        return AGAIN;
                    }
                }, done);
                break;
            }
            default:
                flow.fail(error(AuthenticationErrorCode.AppImplementation, "Authenticator not supported: " + authenticator.type));
        }
    }

    public AuthenticationError wrongInput(Authenticator authenticator) {
        authenticator.wrongInputsLeft--;
        if (authenticator.wrongInputsLeft <= 0) {
            authenticator.locked = true;
            // Code 2 is how the app reads a locked password.
            try {
                return AuthenticationErrorImpl.create(AuthenticationErrorCode.AuthenticatorLocked, "Authenticator locked",
                        new JSONObject().put("additional_data", new JSONObject().put("code", 2)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return invalidInput(authenticator.wrongInputsLeft);
    }

    public AuthenticationError secretJudge(Authenticator authenticator, AuthenticatorSessionMode mode, String secret) {
        if (secret == null || secret.isEmpty()) {
            return invalidInput(authenticator.wrongInputsLeft);
        }
        if (mode == AuthenticatorSessionMode.Registration) {
            authenticator.secret = secret;
            return null;
        }
        return secret.equals(authenticator.secret) ? null : wrongInput(authenticator);
    }

    public <T extends InputResponseType> void runSession(final Flow flow, final Authenticator authenticator,
                                                         final AuthenticatorSessionMode mode, final List<Authenticator> offered,
                                                         final UIAuthenticatorSession<T> session, final Judge<T> judge,
                                                         final StepDone done) {
        flow.session = session;
        session.startSession(authenticator.describe(), mode, action(authenticator.id, mode.name()), flow.clientContext);
        askInput(flow, authenticator, mode, offered, session, judge, done);
    }

    public <T extends InputResponseType> void askInput(final Flow flow, final Authenticator authenticator,
                                                       final AuthenticatorSessionMode mode, final List<Authenticator> offered,
                                                       final UIAuthenticatorSession<T> session, final Judge<T> judge,
                                                       final StepDone done) {
        session.promiseInput().addListener(new ObservableFuture.Listener<InputOrControlResponse<T>, Void>() {
            @Override
            public void onComplete(InputOrControlResponse<T> response) {
                if (flow.finished || flow.session != session) {
                    return;
                }
                if (response.isControlRequest()) {
                    control(flow, authenticator, mode, offered, session, judge, done, response.getControlRequest().getRequestType());
                    return;
                }
                AuthenticationError problem = judge.judge(response.getResponse());
                if (problem == null) {
                    authenticator.wrongInputsLeft = MAX_WRONG_INPUTS;
                    flow.endSession();
                    done.done();
                } else if (problem == AGAIN) {
                    askInput(flow, authenticator, mode, offered, session, judge, done);
                } else {
                    recover(flow, authenticator, mode, offered, session, judge, done, problem);
                }
            }

            @Override
            public void onReject(Void error) {
            }
        });
    }

    public <T extends InputResponseType> void recover(final Flow flow, final Authenticator authenticator,
                                                      final AuthenticatorSessionMode mode, final List<Authenticator> offered,
                                                      final UIAuthenticatorSession<T> session, final Judge<T> judge,
                                                      final StepDone done, final AuthenticationError problem) {
        List<AuthenticationErrorRecovery> allowed = new ArrayList<>();
        AuthenticationErrorRecovery defaultRecovery;
        if (problem.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
            allowed.add(AuthenticationErrorRecovery.RetryAuthenticator);
            defaultRecovery = AuthenticationErrorRecovery.RetryAuthenticator;
        } else {
            defaultRecovery = AuthenticationErrorRecovery.Fail;
        }
        if (offered.size() > 1) {
            allowed.add(AuthenticationErrorRecovery.ChangeAuthenticator);
        }
        allowed.add(AuthenticationErrorRecovery.Fail);
        session.promiseRecoveryForError(problem, allowed, defaultRecovery)
                .addListener(new ObservableFuture.Listener<AuthenticationErrorRecovery, Void>() {
                    @Override
                    public void onComplete(AuthenticationErrorRecovery recovery) {
                        if (flow.finished) {
                            return;
                        }
                        if (recovery == AuthenticationErrorRecovery.RetryAuthenticator
                                && problem.getErrorCode() == AuthenticationErrorCode.InvalidInput) {
                            askInput(flow, authenticator, mode, offered, session, judge, done);
                        } else if ((recovery == AuthenticationErrorRecovery.ChangeAuthenticator
                                || recovery == AuthenticationErrorRecovery.SelectAuthenticator) && offered.size() > 1) {
                            flow.endSession();
                            List<Authenticator> others = new ArrayList<>(offered);
                            if (authenticator.locked) {
                                others.remove(authenticator);
                            }
                            authenticationStep(flow, others, done);
                        } else {
                            flow.fail(problem);
                        }
                    }

                    @Override
                    public void onReject(Void error) {
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public <T extends InputResponseType> void control(final Flow flow, final Authenticator authenticator,
                                                      final AuthenticatorSessionMode mode, final List<Authenticator> offered,
                                                      final UIAuthenticatorSession<T> session, final Judge<T> judge,
                                                      final StepDone done, ControlRequestType type) {
        switch (type) {
            case RetryAuthenticator:
                askInput(flow, authenticator, mode, offered, session, judge, done);
                break;
            case ChangeMethod:
            case SelectMethod:
                if (offered.size() > 1) {
                    flow.endSession();
                    authenticationStep(flow, offered, done);
                } else {
                    flow.fail(error(AuthenticationErrorCode.UserCanceled, "Authentication canceled"));
                }
                break;
            case CancelAuthenticator: {
                List<ControlRequestType> options = new ArrayList<>();
                if (offered.size() > 1) {
                    options.add(ControlRequestType.SelectMethod);
                }
                options.add(ControlRequestType.RetryAuthenticator);
                options.add(ControlRequestType.AbortAuthentication);
                uiHandler.controlOptionForCancellationRequestInSession(options, (UIAuthenticatorSession<InputResponseType>) (UIAuthenticatorSession<?>) session)
                        .addListener(new ObservableFuture.Listener<ControlRequest, Void>() {
                            @Override
                            public void onComplete(ControlRequest request) {
                                if (flow.finished) {
                                    return;
                                }
                                ControlRequestType chosen = request.getRequestType();
                                if (chosen == ControlRequestType.CancelAuthenticator) {
                                    chosen = ControlRequestType.AbortAuthentication;
                                }
                                control(flow, authenticator, mode, offered, session, judge, done, chosen);
                            }

                            @Override
                            public void onReject(Void error) {
                            }
                        });
                break;
            }
            default:
                flow.fail(error(AuthenticationErrorCode.UserCanceled, "Authentication canceled"));
        }
    }

    /** Login: the user's registered authenticators (the default first), then a session. */
    public PromiseFuture<AuthenticationResult, AuthenticationError> login(final String userId, final String policyId,
                                                                         final boolean bind, Map<String, Object> clientContext) {
        final Flow flow = new Flow(userId, policyId, clientContext);
        flow.start();
        if (userId == null || userId.isEmpty()) {
            flow.fail(error(AuthenticationErrorCode.InvalidInput, "No user"));
            return flow.future;
        }
        List<Authenticator> offered = bind ? Collections.singletonList(authenticatorsOf(userId).get(0)) : registeredOf(userId, false);
        StepDone done = new StepDone() {
            @Override
            public void done() {
                setBound(userId, true);
                sessionUser = userId;
                flow.succeed(result(userId, policyId));
            }
        };
        if (offered.size() > 1 && offered.get(0).isDefault) {
            // At login the user's default authenticator (first in the list) runs at once; the
            // others are offered when the user asks to change method.
            runAuthenticator(flow, offered.get(0), AuthenticatorSessionMode.Authentication, offered, done);
        } else {
            authenticationStep(flow, offered, done);
        }
        return flow.future;
    }

    // ---------------------------------------------------------------- TransmitSDKXm

    @Override
    public PromiseFuture<Boolean, AuthenticationError> initialize() {
        PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        future.complete(true);
        return future;
    }

    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> bind(String userId, JSONObject bindPayload, Map<String, Object> config) {
        return login(userId, "bind", true, config);
    }

    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> authenticate(String userId, String genericPolicyName,
                                                                                 JSONObject policyPayload, Map<String, Object> config) {
        if (!Boolean.TRUE.equals(isBoundForUser(userId))) {
            Flow flow = new Flow(userId, genericPolicyName, config);
            flow.start();
            flow.fail(error(AuthenticationErrorCode.InvalidDeviceBinding, "User not bound to this device"));
            return flow.future;
        }
        return login(userId, genericPolicyName, false, config);
    }

    /**
     * A journey for the signed-in user: one more authentication step (its registered
     * authenticators and the SMS code), then a token for the journey.
     */
    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> invokePolicy(final String policyId, JSONObject data,
                                                                                 Map<String, Object> config) {
        final Flow flow = new Flow(sessionUser, policyId, config);
        flow.start();
        if (sessionUser == null) {
            flow.fail(error(AuthenticationErrorCode.SessionRequired, "No active session"));
            return flow.future;
        }
        authenticationStep(flow, registeredOf(sessionUser, true), new StepDone() {
            @Override
            public void done() {
                journeyData(flow);
            }
        });
        return flow.future;
    }

    /**
     * The journey's data from the bank's server (GET server/policy/POLICY_ID), read off the main
     * thread, handed to the app's UIHandler.processJsonData; the journey succeeds once the app has
     * processed it, or at once when the server has none (404) or is not set.
     */
    public void journeyData(final Flow flow) {
        final String server = System.getProperty(app.network2.RequestQueue.SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            flow.succeed(result(flow.userId, flow.policyId));
            return;
        }
        final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                try {
                    java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                            new java.net.URL(server + "/policy/" + flow.policyId).openConnection();
                    try {
                        if (connection.getResponseCode() == 200) {
                            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
                            java.io.InputStream in = connection.getInputStream();
                            byte[] buffer = new byte[4096];
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                body.write(buffer, 0, n);
                            }
                            json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    final AuthenticationError problem = error(AuthenticationErrorCode.Communication, String.valueOf(e.getMessage()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            flow.fail(problem);
                        }
                    });
                    return;
                }
                final JSONObject data = json;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (flow.finished) {
                            return;
                        }
                        if (data == null) {
                            flow.succeed(result(flow.userId, flow.policyId));
                            return;
                        }
                        uiHandler.processJsonData(data, null, flow.clientContext)
                                .addListener(new ObservableFuture.Listener<com.ts.mobile.sdk.JsonDataProcessingResult, Void>() {
                                    @Override
                                    public void onComplete(com.ts.mobile.sdk.JsonDataProcessingResult processed) {
                                        flow.succeed(result(flow.userId, flow.policyId));
                                    }

                                    @Override
                                    public void onReject(Void error) {
                                        flow.fail(error(AuthenticationErrorCode.AppImplementation, "Journey data not processed"));
                                    }
                                });
                    }
                });
            }
        }).start();
    }

    /**
     * A journey without a user: no authenticator, a token without a subject. A journey for a
     * message of the bank's server (data "mqId", as the forgotten-user journey sends it) is for
     * the user the message was sent for, the one user the stand-in's server knows: the SMS code
     * goes to that user's phone, and once it is typed the token names the user.
     */
    @Override
    public PromiseFuture<AuthenticationResult, AuthenticationError> invokeAnonymousPolicy(String policyName, JSONObject data,
                                                                                          Map<String, Object> config) {
        if (data != null && !data.optString("mqId").isEmpty()) {
            final Flow flow = new Flow(user, policyName, config);
            flow.start();
            authenticationStep(flow, Collections.singletonList(find(user, "otp")), new StepDone() {
                @Override
                public void done() {
                    flow.succeed(result(flow.userId, flow.policyId));
                }
            });
            return flow.future;
        }
        Flow flow = new Flow(null, policyName, config);
        flow.start();
        flow.succeed(result(null, policyName));
        return flow.future;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startAuthenticationConfiguration(final Map<String, Object> config) {
        final PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        if (sessionUser == null) {
            future.reject(error(AuthenticationErrorCode.SessionRequired, "No active session"));
            return future;
        }
        final String userId = sessionUser;
        final Map<String, Object> clientContext = config != null ? config : new HashMap<String, Object>();
        uiHandler.controlFlowStarting(clientContext);
        final UIAuthenticationConfigurationSession session = uiHandler.createAuthenticationConfigurationSession(userId);
        AuthenticationConfigurationSessionServices services = new AuthenticationConfigurationSessionServices() {
            @Override
            public PromiseFuture<AuthenticationResult, AuthenticationError> registerAuthenticator(ConfigurableAuthenticator authenticator,
                                                                                                 Map<String, Object> context) {
                return register(userId, authenticator, context != null ? context : clientContext, session);
            }

            @Override
            public PromiseFuture<AuthenticationResult, AuthenticationError> reregisterAuthenticator(ConfigurableAuthenticator authenticator,
                                                                                                   Map<String, Object> context) {
                return register(userId, authenticator, context != null ? context : clientContext, session);
            }

            @Override
            public PromiseFuture<Boolean, AuthenticationError> unregisterAuthenticator(ConfigurableAuthenticator authenticator,
                                                                                       Map<String, Object> context) {
                PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
                Authenticator target = find(userId, authenticator.getDescription().getAuthenticatorId());
                if (target == null || target.type == AuthenticatorType.Password) {
                    result.reject(error(AuthenticationErrorCode.PolicyRejection, "Cannot unregister this authenticator"));
                    return result;
                }
                target.registered = false;
                target.secret = null;
                if (target.isDefault) {
                    target.isDefault = false;
                    authenticatorsOf(userId).get(0).isDefault = true;
                }
                session.setAuthenticatorsList(configurable(userId));
                result.complete(true);
                return result;
            }

            @Override
            public PromiseFuture<Boolean, AuthenticationError> setDefaultAuthenticator(ConfigurableAuthenticator authenticator) {
                PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
                Authenticator target = find(userId, authenticator.getDescription().getAuthenticatorId());
                if (target == null || !target.registered) {
                    result.reject(error(AuthenticationErrorCode.NoRegisteredAuthenticator, "Authenticator not registered"));
                    return result;
                }
                for (Authenticator each : authenticatorsOf(userId)) {
                    each.isDefault = each == target;
                }
                // The listed objects change in place: the app refreshes the list it shows itself.
                configurable(userId);
                result.complete(true);
                return result;
            }

            @Override
            public PromiseFuture<Boolean, AuthenticationError> requestRefreshAuthenticators() {
                PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
                session.setAuthenticatorsList(configurable(userId));
                result.complete(true);
                return result;
            }

            @Override
            public void finishSession() {
                session.endSession();
                uiHandler.controlFlowEnded(null, clientContext);
                future.complete(true);
            }
        };
        session.startSession(services, action("configuration", "configuration"), clientContext);
        session.setAuthenticatorsList(configurable(userId));
        return future;
    }

    public List<ConfigurableAuthenticator> configurable(String userId) {
        List<ConfigurableAuthenticator> list = new ArrayList<>();
        for (Authenticator authenticator : authenticatorsOf(userId)) {
            if (authenticator.type == AuthenticatorType.Otp) {
                continue;
            }
            ConfigurableAuthenticator configurable = authenticator.configurable;
            configurable.setDescription(authenticator.describe());
            List<AuthenticatorConfigurationAction> actions = new ArrayList<>();
            if (!authenticator.registered) {
                actions.add(AuthenticatorConfigurationAction.Register);
            } else if (authenticator.type != AuthenticatorType.Password) {
                actions.add(AuthenticatorConfigurationAction.Reregister);
                actions.add(AuthenticatorConfigurationAction.Unregister);
            }
            configurable.setAvailableActions(actions);
            list.add(configurable);
        }
        return list;
    }

    /** Registration: the authenticator's own session in registration mode; PIN and pattern are kept. */
    public PromiseFuture<AuthenticationResult, AuthenticationError> register(final String userId, ConfigurableAuthenticator configurable,
                                                                            Map<String, Object> clientContext,
                                                                            final UIAuthenticationConfigurationSession configurationSession) {
        final Flow flow = new Flow(userId, "register", clientContext);
        final Authenticator authenticator = find(userId, configurable.getDescription().getAuthenticatorId());
        if (authenticator != null && authenticator.type == AuthenticatorType.Password && authenticator.registered) {
            // The password is set at the bank, not on the device: asking to register it again
            // is an invalid input.
            flow.finished = true;
            flow.future.reject(error(AuthenticationErrorCode.InvalidInput, "Password is already registered"));
            return flow.future;
        }
        if (authenticator == null || authenticator.type == AuthenticatorType.Password || authenticator.type == AuthenticatorType.Otp) {
            flow.finished = true;
            flow.future.reject(error(AuthenticationErrorCode.PolicyRejection, "Cannot register this authenticator"));
            return flow.future;
        }
        runAuthenticator(flow, authenticator, AuthenticatorSessionMode.Registration,
                Collections.singletonList(authenticator), new StepDone() {
                    @Override
                    public void done() {
                        authenticator.registered = true;
                        authenticator.locked = false;
                        flow.finished = true;
                        configurationSession.setAuthenticatorsList(configurable(userId));
                        flow.future.complete(result(userId, "register"));
                    }
                });
        return flow.future;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startAuthenticationConfigurationWithToken(String token, Map<String, Object> config) {
        return startAuthenticationConfiguration(config);
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForCurrentSession(Map<String, Object> config) {
        return approvalsSession(sessionUser, config);
    }

    /** The pushed request becomes a pending approval of its user, then the approvals session opens. */
    @Override
    public PromiseFuture<Boolean, AuthenticationError> startApprovalsSessionForPushedRequest(MobileApprovePushRequestPayload request,
                                                                                          Map<String, Object> config) {
        final MobileApproval approval = new MobileApproval() {
        };
        approval.setApprovalId(request.ticket() != null ? request.ticket() : String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        approval.setTitle(request.title());
        approval.setDetails(request.body() != null ? request.body() : request.title());
        approval.setSource(request.source());
        approval.setStatus(MobileApprovalStatus.Pending);
        approval.setCreationTime(new java.util.Date());
        approval.setExpiryTime(new java.util.Date(System.currentTimeMillis() + 300000));
        approval.setExpired(false);
        approvals.add(new ManagedMobileApproval() {
            @Override
            public MobileApproval getApproval() {
                return approval;
            }

            @Override
            public List<MobileApprovalAction> getAvailableActions() {
                return approval.getStatus() == MobileApprovalStatus.Pending
                        ? java.util.Arrays.asList(MobileApprovalAction.values()) : new ArrayList<MobileApprovalAction>();
            }
        });
        return approvalsSession(request.userId() != null ? request.userId() : sessionUser, config);
    }

    public PromiseFuture<Boolean, AuthenticationError> approvalsSession(final String userId, Map<String, Object> config) {
        final PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        if (userId == null) {
            future.reject(error(AuthenticationErrorCode.SessionRequired, "No user"));
            return future;
        }
        final Map<String, Object> clientContext = config != null ? config : new HashMap<String, Object>();
        uiHandler.controlFlowStarting(clientContext);
        final UIApprovalsSession session = uiHandler.createApprovalsSession(userId);
        ApprovalManagementSessionServices services = new ApprovalManagementSessionServices() {
            @Override
            public PromiseFuture<AuthenticationResult, AuthenticationError> approve(final ManagedMobileApproval approval,
                                                                                   Map<String, Object> context) {
                final Flow flow = new Flow(userId, "approve", context != null ? context : clientContext);
                if (approval.getApproval().getStatus() != MobileApprovalStatus.Pending) {
                    flow.finished = true;
                    flow.future.reject(error(AuthenticationErrorCode.ApprovalWrongState, "Approval is not pending"));
                    return flow.future;
                }
                authenticationStep(flow, registeredOf(userId, false), new StepDone() {
                    @Override
                    public void done() {
                        approval.getApproval().setStatus(MobileApprovalStatus.Approved);
                        session.setSessionApprovalsList(new ArrayList<>(approvals));
                        flow.finished = true;
                        flow.future.complete(result(userId, "approve"));
                    }
                });
                return flow.future;
            }

            @Override
            public PromiseFuture<Boolean, AuthenticationError> deny(ManagedMobileApproval approval) {
                PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
                if (approval.getApproval().getStatus() != MobileApprovalStatus.Pending) {
                    result.reject(error(AuthenticationErrorCode.ApprovalWrongState, "Approval is not pending"));
                    return result;
                }
                approval.getApproval().setStatus(MobileApprovalStatus.Denied);
                session.setSessionApprovalsList(new ArrayList<>(approvals));
                result.complete(true);
                return result;
            }

            @Override
            public PromiseFuture<Boolean, AuthenticationError> requestRefreshApprovals() {
                PromiseFuture<Boolean, AuthenticationError> result = new PromiseFuture<>();
                session.setSessionApprovalsList(new ArrayList<>(approvals));
                result.complete(true);
                return result;
            }

            @Override
            public void finishSession() {
                session.endSession();
                uiHandler.controlFlowEnded(null, clientContext);
                future.complete(true);
            }
        };
        // The list first: the app's session shows the pending approval when it starts.
        session.setSessionApprovalsList(new ArrayList<>(approvals));
        session.startSession(services, action("approvals", "approvals"), clientContext);
        return future;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startTotpSessionForUser(String user, Boolean reset, String genParams,
                                                                            Map<String, Object> config) {
        PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        future.reject(error(AuthenticationErrorCode.TotpNotProvisioned, "TOTP not provisioned"));
        return future;
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startTotpSessionWithRequest(TotpGenerationRequest request, Map<String, Object> config) {
        return startTotpSessionForUser(request != null ? request.getUserId() : null, false, null, config);
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> startDeviceManagementSession(Map<String, Object> config) {
        PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        future.reject(error(AuthenticationErrorCode.AppImplementation, "Device management is not offered"));
        return future;
    }

    @Override
    public TotpGenerationRequest totpGenerationRequestForUserFromCanonicalString(String user, String canonicalString) {
        TotpGenerationRequest request = new TotpGenerationRequest() {
        };
        request.setUserId(user);
        request.setChallenge(canonicalString);
        return request;
    }

    @Override
    public List<UserInfo> getUsersInfo() {
        List<UserInfo> users = new ArrayList<>();
        for (String userId : boundUsers()) {
            UserInfo info = new UserInfo() {
            };
            info.setUserId(userId);
            info.setDisplayName(userId);
            info.setDeviceBound(true);
            info.setHasLoggedIn(true);
            users.add(info);
        }
        return users;
    }

    @Override
    public List<String> getBoundUserIds() {
        return new ArrayList<>(boundUsers());
    }

    @Override
    public List<String> getKnownUserIds() {
        return new ArrayList<>(boundUsers());
    }

    @Override
    public VersionInfo getVersionInfo() {
        VersionInfo info = new VersionInfo() {
        };
        info.setSdkVersion("stand-in");
        info.setTarsusVersion("stand-in");
        info.setApiLevel("0");
        return info;
    }

    @Override
    public Boolean isBoundForUser(String userId) {
        return userId != null && boundUsers().contains(userId);
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> logout() {
        sessionUser = null;
        PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        future.complete(true);
        return future;
    }

    @Override
    public Boolean isTotpProvisionedForUser(String userId, String totpAuthenticatorName) {
        return false;
    }

    @Override
    public PushRequestPayload pushRequestPayloadFromJSON(JSONObject json) {
        return MobileApprovePushRequestPayloadImpl.createWithJsonPayloadImpl(json);
    }

    @Override
    public void clearAllData() {
        prefs().edit().clear().apply();
        authenticators.clear();
        approvals.clear();
        sessionUser = null;
    }

    @Override
    public void clearDataForUser(String userId) {
        setBound(userId, false);
        authenticators.remove(userId);
        if (userId != null && userId.equals(sessionUser)) {
            sessionUser = null;
        }
    }

    @Override
    public PromiseFuture<Boolean, AuthenticationError> setLocale(String locale) {
        this.locale = locale;
        PromiseFuture<Boolean, AuthenticationError> future = new PromiseFuture<>();
        future.complete(true);
        return future;
    }

    @Override
    public void cancelCurrentRunningControlFlow() {
        Flow flow = currentFlow;
        if (flow != null && !flow.finished) {
            flow.finished = true;
            flow.endSession();
            currentFlow = null;
            uiHandler.controlFlowCancelled(flow.clientContext);
            flow.future.reject(error(AuthenticationErrorCode.UserCanceled, "Control flow canceled"));
        }
    }

    @Override
    public void setUiHandler(UIHandler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public void setConnectionSettings(SDKConnectionSettings settings) {
        this.connectionSettings = settings;
    }

    @Override
    public void setUiAssetsDownloadMode(UIAssetsDownloadMode uiAssetsRefreshMode) {
    }

    @Override
    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public PromiseFuture<String, AuthenticationError> generateDebugPinForControlFlow(Map<String, Object> settings) {
        PromiseFuture<String, AuthenticationError> future = new PromiseFuture<>();
        future.reject(error(AuthenticationErrorCode.AppImplementation, "Debug pins are not offered"));
        return future;
    }

    @Override
    public void setInvalidUserRecordRecoveryMode(InvalidUserRecordRecoveryMode mode) {
    }

    @Override
    public void setExternalLogger(TransmitSDKLogger externalLogger) {
    }

    @Override
    public void setEnabledCollectors(List<CollectorType> collectors) {
    }

    @Override
    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public void setTransportProvider(TransportProvider transportProvider) {
        this.transportProvider = transportProvider;
    }

    @Override
    public void setClientApiLevel(Integer apiLevel) {
    }

    @Override
    public void setClientCryptoSettings(ClientCryptoSettings settings) {
    }

    @Override
    public void installPlugin(String uri, JSONObject authenticators) {
    }
}
