/*
 * Forwards an approvals session from Java to a JavaScript object running in V8. Each method turns
 * its arguments into V8 values and calls the JS function with the same name on this proxy's own
 * handle. It then releases the temporary handles and any V8 result, because every result is
 * discarded. startSession sends the services object, the policy action and the configuration map.
 * setSessionApprovalsList sends a JS array of marshalled approvals, and endSession sends no
 * arguments.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import app.intent.ViewUtils;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import java.util.List;
import java.util.Map;

/**
 * Implements UIApprovalsSession by invoking functions with the same names
 * in the wrapped JavaScript object.
 */
public class JsToJavaProxyUIApprovalsSession implements UIApprovalsSession, JsMarshallingProxy  {
	public V8Object underlyingObject;
	public V8 runtime;

    public JsToJavaProxyUIApprovalsSession(V8Object underlyingObject) {
        // twin() gives the proxy a separate handle to the same JS object, so the caller may
        // release the handle it passed in without invalidating this one.
        this.underlyingObject = underlyingObject.twin();
        // Every array and value the proxy creates is allocated in this runtime, the one that owns
        // the wrapped object.
        this.runtime = this.underlyingObject.getRuntime();
    }
	
	@Override
	public void endSession() {
		// An empty argument list is still required for the call; it is released right after, and
		// any returned V8 value is released because nothing reads it.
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
	public void setSessionApprovalsList(List<ManagedMobileApproval> approvals) {
		V8Array approvalsJs = new V8Array(this.runtime);
		if(approvals != null) {
			for(ManagedMobileApproval item : approvals) {
				// The JS array holds its own reference to the pushed value, so the Java handle is
				// released at once; marshalling can yield null, hence the guard.
				V8Value jsItem = MarshallingUtils.marshalInterfaceToJsValue(item, runtime);
				approvalsJs.push(jsItem);
				if(jsItem != null)jsItem.release();
			}
		}
		// A null or empty list sends an empty JS array; args and approvalsJs are both handed to
		// ViewUtils.executeJsFunction rather than released here.
		V8Array args = new V8Array(this.runtime).push(approvalsJs);
		Object retVal = ViewUtils.executeJsFunction(this.underlyingObject, "setSessionApprovalsList", args, approvalsJs);
		if(retVal instanceof Releasable) ((Releasable)retVal).release();
	}

	@Override
	public void startSession(ApprovalManagementSessionServices session, PolicyAction policyAction,
			Map<String, Object> configuration) {
		V8Value sessionJs = MarshallingUtils.marshalInterfaceToJsValue(session, runtime);
		V8Value policyActionJs = MarshallingUtils.marshalInterfaceToJsValue(policyAction, runtime);
		V8Value configurationJs = MarshallingUtils.canonicalMapObjectToJsonValue(configuration, runtime);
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
