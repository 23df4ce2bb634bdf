/*
 * Holds a twinned handle to a JavaScript object typed as a SecurityQuestionInputResponse. It makes
 * no calls into JS and only returns that handle through getUnderlyingJsObject.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;

public class JsToJavaProxySecurityQuestionInputResponse extends com.ts.mobile.sdk.SecurityQuestionInputResponse implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxySecurityQuestionInputResponse(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

}
