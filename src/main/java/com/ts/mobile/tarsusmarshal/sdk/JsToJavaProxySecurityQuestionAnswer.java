/*
 * Presents a JavaScript object as a SecurityQuestionAnswer. getAnswerText calls the JS function of
 * the same name and returns its reply as a String, or null when the reply is a JS null.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxySecurityQuestionAnswer extends com.ts.mobile.sdk.SecurityQuestionAnswer implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxySecurityQuestionAnswer(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public java.lang.String getAnswerText() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getAnswerText", jsArgs);
		jsArgs.release();

		// A JS null maps to Java null without a cast. Any other reply must be a String or a
		// ClassCastException follows.
		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

}
