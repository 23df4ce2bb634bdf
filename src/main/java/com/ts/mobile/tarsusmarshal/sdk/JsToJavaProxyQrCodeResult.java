/*
 * Presents a JavaScript object as a QrCodeResult. Each getter calls the JS function of the same
 * name with no arguments and converts the reply to a String or a QrCodeFormat.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxyQrCodeResult extends com.ts.mobile.sdk.QrCodeResult implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxyQrCodeResult(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public java.lang.String getQrCode() {
		// Each call builds a fresh empty argument array and releases it as soon as the JS call
		// returns, so no native handle outlives the call.
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getQrCode", jsArgs);
		jsArgs.release();

		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public com.ts.mobile.sdk.QrCodeFormat getQrCodeFormat() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getQrCodeFormat", jsArgs);
		jsArgs.release();

		// The format comes back from JS as a number. It is cast to Integer and mapped through
		// QrCodeFormat.valueOf, so a non-numeric reply fails with ClassCastException before any
		// lookup.
		return MarshallingUtils.isJsNull(result) ? null : com.ts.mobile.sdk.QrCodeFormat.valueOf((java.lang.Integer) result);
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

}
