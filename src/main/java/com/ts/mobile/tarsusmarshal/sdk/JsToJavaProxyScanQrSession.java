/*
 * Presents a JavaScript object as a ScanQrSession. endSession and startSession run synchronously
 * and release every handle they create. getScanQrResponse instead treats the JS reply as a promise
 * and returns a Java PromiseFuture. A listener completes that future when the JS promise fulfils,
 * converting the value into an InputOrControlResponse.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import app.intent.ViewUtils;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.JsPromiseListener;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxyScanQrSession implements com.ts.mobile.sdk.ScanQrSession, JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxyScanQrSession(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public void endSession() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "endSession", jsArgs);
		jsArgs.release();

		
		if (result instanceof Releasable) ((Releasable)result).release();
	}

	@Override
	public com.ts.mobile.sdk.util.PromiseFuture<com.ts.mobile.sdk.InputOrControlResponse<com.ts.mobile.sdk.ScanQrCodeInput>,java.lang.Void> getScanQrResponse(java.lang.String arg0, com.ts.mobile.sdk.QrCodeFormat arg1) {
		V8Array jsArgs = new V8Array(this.runtime);



		// The prompt string and the format's ordinal are pushed in that order. A null arg1 throws
		// NullPointerException before JS is called.
		jsArgs = jsArgs.push(arg0).push(arg1.ordinal());

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getScanQrResponse", jsArgs);
		// Unlike the other methods, this one does not release jsArgs directly. The array is handed
		// to ViewUtils.createReleasedPromise, which produces the future that is returned.
		com.ts.mobile.sdk.util.PromiseFuture retPromise = ViewUtils.createReleasedPromise(jsArgs);

		// The reply is cast to V8Object and a JsPromiseListener is attached to it. The future is
		// therefore completed later, when JS fulfils the promise, and not inside this call.
		MarshallingUtils.hookPromiseListener((V8Object) result, new JsPromiseListener() {
		
			@Override
			public void reject(Object reason) {
			}
		
			@Override
			public void accept(Object result) {
				// The fulfilled value is converted to an InputOrControlResponse before its handle
				// is released on the next line, so the conversion reads a live handle.
				com.ts.mobile.sdk.InputOrControlResponse promiseResult = (com.ts.mobile.sdk.InputOrControlResponse) MarshallingUtils.marshalJsValueToInterface((V8Object)result, com.ts.mobile.sdk.InputOrControlResponse.class);
				if (result != null) ((Releasable)result).release();
				
				
				// The converted response completes the future returned by getScanQrResponse.
				retPromise.complete(promiseResult);
			}
		
		});

		return retPromise;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

	@Override
	public void startSession(java.util.Map<java.lang.String, Object> arg0, com.ts.mobile.sdk.PolicyAction arg1) {
		V8Array jsArgs = new V8Array(this.runtime);

		// The map is converted with canonicalMapObjectToJsonValue and the policy action with
		// marshalInterfaceToJsValue. Both results are pushed in parameter order.
		V8Value arg0AsV8 = MarshallingUtils.canonicalMapObjectToJsonValue(arg0, this.runtime);
		V8Value arg1AsV8 = MarshallingUtils.marshalInterfaceToJsValue(arg1, this.runtime);


		jsArgs = jsArgs.push(arg0AsV8).push(arg1AsV8);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "startSession", jsArgs);
		jsArgs.release();

		// Both converted arguments and any handle in the result are released after the call, and
		// null conversions are skipped.
		if (arg0AsV8 != null) ((Releasable)arg0AsV8).release();
		if (arg1AsV8 != null) ((Releasable)arg1AsV8).release();
		if (result instanceof Releasable) ((Releasable)result).release();
	}

}
