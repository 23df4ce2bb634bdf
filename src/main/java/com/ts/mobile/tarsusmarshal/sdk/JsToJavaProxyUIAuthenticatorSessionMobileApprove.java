/*
 * Bridges a mobile-approve authenticator session to a JavaScript implementation in V8. Java calls
 * are turned into calls on the same-named JS functions on a twinned handle. startSession,
 * changeSessionModeToRegistrationAfterExpiration, endSession, setAvailableTargets and
 * setCreatedApprovalInfo are fire-and-forget: arguments are marshalled, the function runs, and the
 * proxy drops its temporary handles and any V8 result. promiseInput and promiseRecoveryForError
 * turn a returned JS promise into a PromiseFuture through a JsPromiseListener that converts the
 * fulfilled value. Enums travel as ordinals and targets as marshalled interface objects in JS
 * arrays.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import app.intent.ViewUtils;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.MobileApproveInput;
import com.ts.mobile.sdk.MobileApproveOtp;
import com.ts.mobile.sdk.MobileApproveTarget;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.UIAuthenticatorSessionMobileApprove;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements UIAuthenticatorSessionMobileApprove by invoking functions with the same names
 * in the wrapped JavaScript object.
 */
public class JsToJavaProxyUIAuthenticatorSessionMobileApprove implements UIAuthenticatorSessionMobileApprove, JsMarshallingProxy {
    /**
     * Handle owned by this proxy, created by twin() in the constructor and exposed through
     * getUnderlyingJsObject.
     */
    public V8Object underlyingObject;
    /**
     * Runtime of the wrapped object; every V8Array built here is allocated in it, so both belong
     * to one isolate.
     */
    public V8 runtime;

    public JsToJavaProxyUIAuthenticatorSessionMobileApprove(V8Object underlyingObject) {
        this.underlyingObject = underlyingObject.twin();
        this.runtime = this.underlyingObject.getRuntime();
    }

    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {
        // No arguments, but an array is still needed for the call; it is released afterwards along
        // with any V8 return value.
        V8Array args = new V8Array(this.runtime);
        Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "changeSessionModeToRegistrationAfterExpiration", args);
        args.release();
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }

    @Override
    public void endSession() {
        V8Array args = new V8Array(this.runtime);
        Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "endSession", args);
        args.release();
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }
    }

    @Override
    public V8Object getUnderlyingJsObject() {
        return underlyingObject;
    }

    @Override
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<MobileApproveInput, MobileApproveTarget>>, Void> promiseInput() {
        // Unlike the synchronous methods, this args array is passed to
        // ViewUtils.createReleasedPromise rather than released immediately.
        V8Array args = new V8Array(this.runtime);
        Object promise = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "promiseInput", args);
        final PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<MobileApproveInput, MobileApproveTarget>>, Void> retPromise = ViewUtils.createReleasedPromise(args);
        // The returned value must be a V8Object; a non-object return from JS makes this cast
        // throw.
        MarshallingUtils.hookPromiseListener((V8Object) promise, new JsPromiseListener() {
            @Override
            public void accept(Object fulfillValue) {
                // The generic target and input types are not verified; marshalling is driven by
                // the raw InputOrControlResponse class.
                InputOrControlResponse<TargetBasedAuthenticatorInput<MobileApproveInput, MobileApproveTarget>> mFulfillValue =
                    MarshallingUtils.marshalJsValueToInterface((V8Object) fulfillValue, InputOrControlResponse.class);
                // Released only after marshalling, because the handle must still be usable while
                // its contents are read.
                if (fulfillValue != null) {
                    ((Releasable) fulfillValue).release();
                }
                retPromise.complete(mFulfillValue);
            }

            @Override
            public void reject(Object rejectValue) {
                // Rejection is ignored
            }
        });
        return retPromise;
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error,
                                                                                    List<AuthenticationErrorRecovery> allowedRecoveryActions, AuthenticationErrorRecovery defaultAction) {
        V8Value errorJs = MarshallingUtils.marshalInterfaceToJsValue(error, runtime);
        V8Array allowedRecoveryActionsJs = new V8Array(this.runtime);
        if (allowedRecoveryActions != null) {
            for (AuthenticationErrorRecovery item : allowedRecoveryActions) {
                // Recovery options become ordinal integers; a null list sends an empty JS array.
                allowedRecoveryActionsJs.push(item.ordinal());
            }
        }
        // defaultAction.ordinal() is called unconditionally, so a null default throws before JS is
        // invoked.
        V8Array args = new V8Array(this.runtime).push(errorJs).push(allowedRecoveryActionsJs).push(defaultAction.ordinal());
        Object promise = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "promiseRecoveryForError", args);
        args.release();
        if (errorJs != null) {
            errorJs.release();
        }
        // This array is kept alive for createReleasedPromise and is not freed along with args and
        // errorJs.
        final PromiseFuture<AuthenticationErrorRecovery, Void> retPromise = ViewUtils.createReleasedPromise(allowedRecoveryActionsJs);
        MarshallingUtils.hookPromiseListener((V8Object) promise, new JsPromiseListener() {
            @Override
            public void accept(Object fulfillValue) {
                // A JS null fulfilment yields null; any other value must be an Integer, e.g. 1 is
                // mapped by AuthenticationErrorRecovery.valueOf.
                AuthenticationErrorRecovery mFulfillValue = MarshallingUtils.isJsNull(fulfillValue) ? null :
                    AuthenticationErrorRecovery.valueOf((Integer) fulfillValue);
                retPromise.complete(mFulfillValue);
            }

            @Override
            public void reject(Object rejectValue) {
                // Rejection is ignored
            }
        });
        return retPromise;
    }

    @Override
    public void setAvailableTargets(List<MobileApproveTarget> availableTargets) {
        V8Array availableTargetsJs = new V8Array(this.runtime);
        if (availableTargets != null) {
            for (MobileApproveTarget item : availableTargets) {
                // Each target is marshalled and pushed; the array holds its own reference, so the
                // Java handle is released at once, unless marshalling returned null.
                V8Value jsItem = MarshallingUtils.marshalInterfaceToJsValue(item, runtime);
                availableTargetsJs.push(jsItem);
                if (jsItem != null) {
                    jsItem.release();
                }
            }
        }
        // Targets go as a single array argument; with a null list JS gets an empty array.
        V8Array args = new V8Array(this.runtime).push(availableTargetsJs);
        // availableTargetsJs and args are both handed to ViewUtils.executeJsFunction and are not
        // released in this method.
        Object retVal = ViewUtils.executeJsFunction(this.underlyingObject, "setAvailableTargets", args, availableTargetsJs);
        if (retVal instanceof Releasable) {
            ((Releasable) retVal).release();
        }
    }

    @Override
    public void setCreatedApprovalInfo(List<MobileApproveTarget> targets, MobileApproveOtp otp) {
        V8Array targetsJs = new V8Array(this.runtime);
        if (targets != null) {
            for (MobileApproveTarget item : targets) {
                V8Value jsItem = MarshallingUtils.marshalInterfaceToJsValue(item, runtime);
                targetsJs.push(jsItem);
                if (jsItem != null) {
                    jsItem.release();
                }
            }
        }
        // A null otp may marshal to null, which is then pushed as the second argument and skipped
        // when releasing.
        V8Value otpJs = MarshallingUtils.marshalInterfaceToJsValue(otp, runtime);
        V8Array args = new V8Array(this.runtime).push(targetsJs).push(otpJs);
        // The JS function receives the targets array first and the otp second; targetsJs goes to
        // executeJsFunction with args.
        Object retVal = ViewUtils.executeJsFunction(this.underlyingObject, "setCreatedApprovalInfo", args, targetsJs);
        // otpJs is released only after the call, once JS no longer needs this Java handle; args
        // holds its own reference.
        if (otpJs != null) {
            otpJs.release();
        }
        if (retVal instanceof Releasable) {
            ((Releasable) retVal).release();
        }
    }

    @Override
    public void startSession(AuthenticatorDescription authenticator, AuthenticatorSessionMode sessionMode, PolicyAction policyAction, Map<String, Object> configuration) {
        V8Value authenticatorJs = MarshallingUtils.marshalInterfaceToJsValue(authenticator, runtime);
        V8Value policyActionJs = MarshallingUtils.marshalInterfaceToJsValue(policyAction, runtime);
        V8Value configurationJs = MarshallingUtils.canonicalMapObjectToJsonValue(configuration, runtime);
        // sessionMode must be non-null because it is sent as its ordinal; order is authenticator,
        // mode, policy action, configuration.
        V8Array args = new V8Array(this.runtime).push(authenticatorJs).push(sessionMode.ordinal()).push(policyActionJs).push(configurationJs);
        Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "startSession", args);
        // Release args first, then each marshalled value, guarding those that marshalling may have
        // left null.
        args.release();
        if (authenticatorJs != null) {
            authenticatorJs.release();
        }
        if (policyActionJs != null) {
            policyActionJs.release();
        }
        if (configurationJs != null) {
            configurationJs.release();
        }
        if (result instanceof Releasable) {
            ((Releasable) result).release();
        }

    }

}
