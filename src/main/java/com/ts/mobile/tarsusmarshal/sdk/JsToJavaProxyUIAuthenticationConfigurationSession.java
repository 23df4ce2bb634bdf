/*
 * Bridges an authentication-configuration session to a JavaScript implementation held in V8.
 * startSession, setAuthenticatorsList and endSession each convert their arguments and call the JS
 * function of the same name on a twinned handle. The proxy then releases its temporary V8 handles
 * and any releasable result. The configuration map goes through canonicalMapObjectToJsonValue, and
 * the services object, policy action and each authenticator go through interface marshalling.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import app.intent.ViewUtils;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.ConfigurableAuthenticator;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticationConfigurationSession;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements UIAuthenticationConfigurationSession by invoking functions with the same names
 * in the wrapped JavaScript object.
 */
public class JsToJavaProxyUIAuthenticationConfigurationSession implements UIAuthenticationConfigurationSession, JsMarshallingProxy  {
	public V8Object underlyingObject;
	public V8 runtime;

    public JsToJavaProxyUIAuthenticationConfigurationSession(V8Object underlyingObject) {
        // The proxy owns this twin and hands it out through getUnderlyingJsObject; releasing the
        // caller's original handle does not affect it.
        this.underlyingObject = underlyingObject.twin();
        this.runtime = this.underlyingObject.getRuntime();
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
	public void setAuthenticatorsList(List<ConfigurableAuthenticator> authenticators) {
		V8Array authenticatorsJs = new V8Array(this.runtime);
		if(authenticators != null) {
			for(ConfigurableAuthenticator item : authenticators) {
				// Each authenticator is marshalled, copied into the JS array by reference, then
				// its Java handle is dropped; a null marshalling result skips the release.
				V8Value jsItem = MarshallingUtils.marshalInterfaceToJsValue(item, runtime);
				authenticatorsJs.push(jsItem);
				if(jsItem != null)jsItem.release();
			}
		}
		// With a null list, JS still receives one argument, an empty array; the array and args are
		// passed on to ViewUtils.executeJsFunction instead of released here.
		V8Array args = new V8Array(this.runtime).push(authenticatorsJs);
		Object retVal = ViewUtils.executeJsFunction(this.underlyingObject, "setAuthenticatorsList", args, authenticatorsJs);
		if(retVal instanceof Releasable) ((Releasable)retVal).release();
	}

	@Override
	public void startSession(AuthenticationConfigurationSessionServices session, PolicyAction policyAction,
			Map<String, Object> configuration) {
		V8Value sessionJs = MarshallingUtils.marshalInterfaceToJsValue(session, runtime);
		V8Value policyActionJs = MarshallingUtils.marshalInterfaceToJsValue(policyAction, runtime);
		V8Value configurationJs = MarshallingUtils.canonicalMapObjectToJsonValue(configuration, runtime);
		// Push order fixes the JS parameter order: session, policyAction, configuration; args is
		// released before the element handles, each of which has its own reference.
		V8Array args = new V8Array(this.runtime).push(sessionJs).push(policyActionJs).push(configurationJs);
		Object result = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "startSession", args);
		args.release();
		if(sessionJs != null) sessionJs.release();
		if(policyActionJs != null) policyActionJs.release();
		if(configurationJs != null) configurationJs.release();
		if(result instanceof Releasable) {
			((Releasable)result).release();
		}
		
	}
		
}
