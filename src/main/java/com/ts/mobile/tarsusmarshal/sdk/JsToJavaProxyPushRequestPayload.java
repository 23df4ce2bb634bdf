/*
 * Presents a JavaScript object from a V8 runtime as a PushRequestPayload. Its title() calls the JS
 * function of the same name and returns the result as a Java String.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxyPushRequestPayload extends com.ts.mobile.sdk.PushRequestPayload implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxyPushRequestPayload(V8Object value) {
		// twin() creates a second handle to the same JS object, so this proxy keeps a reference of
		// its own even after the caller releases value.
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

	@Override
	public java.lang.String title() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "title", jsArgs);
		jsArgs.release();

		// A result that MarshallingUtils.isJsNull treats as null becomes Java null. Any other
		// result is cast to String, so a non-string value throws ClassCastException.
		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

}
