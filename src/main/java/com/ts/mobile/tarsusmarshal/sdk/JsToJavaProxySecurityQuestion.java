/*
 * Presents a JavaScript object as a read-only SecurityQuestion. Both getters call the JS function
 * of the same name with no arguments and return its String reply, or null when the reply is a JS
 * null.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxySecurityQuestion implements com.ts.mobile.sdk.SecurityQuestion, JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxySecurityQuestion(V8Object value) {
		// The twin keeps this proxy's handle valid independently of the caller's handle, which the
		// caller may release.
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public java.lang.String getSecurityQuestionId() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getSecurityQuestionId", jsArgs);
		jsArgs.release();

		// Any non-null reply is cast to String, so a JS number or object here throws
		// ClassCastException.
		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public java.lang.String getSecurityQuestionText() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getSecurityQuestionText", jsArgs);
		jsArgs.release();

		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

}
