/*
 * Connects one authenticator UI session to a JavaScript implementation in V8. startSession,
 * changeSessionModeToRegistrationAfterExpiration and endSession marshal their arguments, call the
 * same-named JS function and release everything they created. promiseInput and
 * promiseRecoveryForError expect the JS function to return an object. They hook a
 * JsPromiseListener onto it and return a PromiseFuture that completes when that JS promise
 * fulfils. Enum arguments and results cross the boundary as ordinal integers, so the Java and JS
 * sides must agree on constant order.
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
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements UIAuthenticatorSession by invoking functions with the same names
 * in the wrapped JavaScript object.
 */
public class JsToJavaProxyUIAuthenticatorSession<ResponseType extends InputResponseType>  implements UIAuthenticatorSession<ResponseType>, JsMarshallingProxy{
	public V8Object underlyingObject;
	public V8 runtime;

    public JsToJavaProxyUIAuthenticatorSession(V8Object underlyingObject) {
        // twin() keeps an independent handle to the JS object for the proxy's lifetime, separate
        // from the caller's handle.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = this.underlyingObject.getRuntime();
    }
	
	@Override
	public void changeSessionModeToRegistrationAfterExpiration() {
		V8Array args = new V8Array(this.runtime);
		Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "changeSessionModeToRegistrationAfterExpiration", args);
		args.release();
		if(result instanceof Releasable) {
			((Releasable)result).release();
		}
	}

	@Override
	public void endSession() {
		V8Array args = new V8Array(this.runtime);
		Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "endSession", args);
		args.release();
		if(result instanceof Releasable) {
			((Releasable)result).release();
		}
	}
	
	@Override
	public V8Object getUnderlyingJsObject() {
		return underlyingObject;
	}

	@Override
	public PromiseFuture<InputOrControlResponse<ResponseType>, Void> promiseInput() {
		V8Array args = new V8Array(this.runtime);
		Object promise = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "promiseInput", args);
		// args is not released here but handed to ViewUtils.createReleasedPromise, whose
		// PromiseFuture is returned before the JS promise settles.
		final PromiseFuture<InputOrControlResponse<ResponseType>,Void> retPromise = ViewUtils.createReleasedPromise(args);
		// The JS return value is cast to V8Object, so the JS function must return an object such
		// as a promise, or the cast throws.
		MarshallingUtils.hookPromiseListener((V8Object)promise, new JsPromiseListener() {
			@Override
			public void accept(Object fulfillValue) {
			 	// Marshalling uses the raw InputOrControlResponse class, so ResponseType is not
			 	// checked at runtime; the handle is released only after marshalling has read it.
			 	InputOrControlResponse<ResponseType> mFulfillValue = MarshallingUtils.marshalJsValueToInterface((V8Object)fulfillValue, InputOrControlResponse.class);
			 	if(fulfillValue != null)((Releasable)fulfillValue).release();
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
		if(allowedRecoveryActions != null) {
			for(AuthenticationErrorRecovery item : allowedRecoveryActions) {
				// Each allowed action becomes its ordinal, e.g. constants with ordinals 0 and 2
				// give the JS array [0, 2]; a null list gives [].
				allowedRecoveryActionsJs.push(item.ordinal());
			}
		}
		// defaultAction is dereferenced for its ordinal, so it must not be null.
		V8Array args = new V8Array(this.runtime).push(errorJs).push(allowedRecoveryActionsJs).push(defaultAction.ordinal());
		Object promise = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "promiseRecoveryForError", args);
		args.release();
		if(errorJs != null) errorJs.release();
		// The allowed-actions array outlives args: it goes to createReleasedPromise instead of
		// being released with the other handles.
		final PromiseFuture<AuthenticationErrorRecovery,Void> retPromise = ViewUtils.createReleasedPromise(allowedRecoveryActionsJs);
		MarshallingUtils.hookPromiseListener((V8Object)promise, new JsPromiseListener() {
			@Override
			public void accept(Object fulfillValue) {
			 	// JS must fulfil with an integer or null; null gives a null recovery, and an
			 	// integer such as 2 goes through AuthenticationErrorRecovery.valueOf.
			 	AuthenticationErrorRecovery mFulfillValue = MarshallingUtils.isJsNull(fulfillValue) ? null : AuthenticationErrorRecovery.valueOf((Integer)fulfillValue);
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
	public void startSession(AuthenticatorDescription authenticator, AuthenticatorSessionMode sessionMode,
			PolicyAction policyAction, Map<String, Object> configuration) {
		V8Value authenticatorJs = MarshallingUtils.marshalInterfaceToJsValue(authenticator, runtime);
		V8Value policyActionJs = MarshallingUtils.marshalInterfaceToJsValue(policyAction, runtime);
		V8Value configurationJs = MarshallingUtils.canonicalMapObjectToJsonValue(configuration, runtime);
		// sessionMode is pushed as its ordinal and must be non-null; argument order is
		// authenticator, mode, policy action, configuration.
		V8Array args = new V8Array(this.runtime).push(authenticatorJs).push(sessionMode.ordinal()).push(policyActionJs).push(configurationJs);
		Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "startSession", args);
		args.release();
		if(authenticatorJs != null) authenticatorJs.release();
		if(policyActionJs != null) policyActionJs.release();
		if(configurationJs != null) configurationJs.release();
		if(result instanceof Releasable) {
			((Releasable)result).release();
		}
		
	}
		
}
