/*
 * Presents a JavaScript object as a ScanQrCodeInput that carries a QrCodeResult. Object values are
 * converted in both directions through MarshallingUtils: the getter turns the JS reply into a
 * QrCodeResult interface, and the setter turns the Java object into a V8 value before sending it.
 * Each temporary V8 handle is released once the call has finished with it.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.QrCodeResult;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxyScanQrCodeInput extends com.ts.mobile.sdk.ScanQrCodeInput implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxyScanQrCodeInput(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public com.ts.mobile.sdk.QrCodeResult getQrCodeResult() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getQrCodeResult", jsArgs);
		jsArgs.release();

		// The reply is cast to V8Object and converted through marshalJsValueToInterface, so a
		// reply that is a non-object value throws ClassCastException.
		com.ts.mobile.sdk.QrCodeResult retConverted = (com.ts.mobile.sdk.QrCodeResult) MarshallingUtils.marshalJsValueToInterface((V8Object)result, QrCodeResult.class);
		// The handle is released only after the conversion has read it. A null reply has no handle
		// to release.
		if (result != null) ((Releasable)result).release();

		return retConverted;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

	@Override
	public void setQrCodeResult(com.ts.mobile.sdk.QrCodeResult arg0) {
		V8Array jsArgs = new V8Array(this.runtime);

		// The Java object is converted into a V8 value in this runtime so it can be passed as a JS
		// argument.
		V8Value arg0AsV8 = MarshallingUtils.marshalInterfaceToJsValue(arg0, this.runtime);


		jsArgs = jsArgs.push(arg0AsV8);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setQrCodeResult", jsArgs);
		jsArgs.release();

		// The converted argument is released after the call rather than before, because JS reads
		// it during the call.
		if (arg0AsV8 != null) ((Releasable)arg0AsV8).release();
		if (result instanceof Releasable) ((Releasable)result).release();
	}

}
