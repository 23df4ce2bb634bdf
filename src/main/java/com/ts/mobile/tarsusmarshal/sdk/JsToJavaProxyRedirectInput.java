/*
 * Presents a JavaScript object as a RedirectInput. The redirect response type crosses the bridge
 * as an integer: the setter sends the enum's ordinal, and the getter maps the returned number back
 * through RedirectResponseType.valueOf.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxyRedirectInput extends com.ts.mobile.sdk.RedirectInput implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxyRedirectInput(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public com.ts.mobile.sdk.RedirectResponseType getRedirectResponse() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getRedirectResponse", jsArgs);
		jsArgs.release();

		// A JS null gives Java null. Any other reply must be an Integer for the enum lookup.
		return MarshallingUtils.isJsNull(result) ? null : com.ts.mobile.sdk.RedirectResponseType.valueOf((java.lang.Integer) result);
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

	@Override
	public void setRedirectResponse(com.ts.mobile.sdk.RedirectResponseType arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		// The enum is sent as its ordinal. A null arg0 throws NullPointerException here, before JS
		// is reached.
		jsArgs = jsArgs.push(arg0.ordinal());

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setRedirectResponse", jsArgs);
		jsArgs.release();

		
		// The setter ignores the JS return value. If that value is a V8 handle, it is released so
		// its native reference is not kept.
		if (result instanceof Releasable) ((Releasable)result).release();
	}

}
