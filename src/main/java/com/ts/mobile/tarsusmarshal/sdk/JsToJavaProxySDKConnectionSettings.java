/*
 * Presents a JavaScript object as SDKConnectionSettings. Every getter and setter forwards to the
 * JS function of the same name through MarshallingUtils.executeRaisingJSFunction. String values
 * pass through unchanged. The crypto mode crosses as an integer: the setter sends its ordinal and
 * the getter maps it back with ConnectionCryptoMode.valueOf. Every method creates its own argument
 * array and releases it after the call, so calls share nothing except the twinned handle and the
 * runtime taken from it.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxySDKConnectionSettings extends com.ts.mobile.sdk.SDKConnectionSettings implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxySDKConnectionSettings(V8Object value) {
		this.underlyingObject = value.twin();
		// The runtime comes from the twinned handle, so every argument array is created in the
		// same V8 runtime as the object it is passed to.
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public java.lang.String getAppId() {
		// The argument array is empty because the JS getter takes no parameters. It is still
		// required by executeRaisingJSFunction and must be released afterwards.
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getAppId", jsArgs);
		jsArgs.release();

		// When isJsNull reports the reply as null, the method returns null rather than casting.
		// Any other reply must be a String.
		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public com.ts.mobile.sdk.ConnectionCryptoMode getCryptoMode() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getCryptoMode", jsArgs);
		jsArgs.release();

		// This inverts setCryptoMode. For example, if setCryptoMode stores the ordinal 1, a later
		// getCryptoMode reads back 1 and passes it to ConnectionCryptoMode.valueOf.
		return MarshallingUtils.isJsNull(result) ? null : com.ts.mobile.sdk.ConnectionCryptoMode.valueOf((java.lang.Integer) result);
	}

	@Override
	public java.lang.String getRealm() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getRealm", jsArgs);
		jsArgs.release();

		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public java.lang.String getServerAddress() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getServerAddress", jsArgs);
		jsArgs.release();

		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public java.lang.String getToken() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getToken", jsArgs);
		jsArgs.release();

		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public java.lang.String getTokenName() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getTokenName", jsArgs);
		jsArgs.release();

		return MarshallingUtils.isJsNull(result) ? null : (java.lang.String) result;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

	@Override
	public void setAppId(java.lang.String arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		// The String is pushed as a single JS argument without conversion.
		jsArgs = jsArgs.push(arg0);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setAppId", jsArgs);
		// The arguments are released only after the JS call returns, because the call still reads
		// them.
		jsArgs.release();

		
		// Setters return nothing to Java. Any V8 handle the JS function returns is released here,
		// and primitive results are simply dropped.
		if (result instanceof Releasable) ((Releasable)result).release();
	}

	@Override
	public void setCryptoMode(com.ts.mobile.sdk.ConnectionCryptoMode arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		// Only the ordinal is sent, so reordering the ConnectionCryptoMode constants changes the
		// numbers JS receives. A null arg0 throws NullPointerException before the call.
		jsArgs = jsArgs.push(arg0.ordinal());

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setCryptoMode", jsArgs);
		jsArgs.release();

		
		if (result instanceof Releasable) ((Releasable)result).release();
	}

	@Override
	public void setRealm(java.lang.String arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		jsArgs = jsArgs.push(arg0);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setRealm", jsArgs);
		jsArgs.release();

		
		if (result instanceof Releasable) ((Releasable)result).release();
	}

	@Override
	public void setServerAddress(java.lang.String arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		jsArgs = jsArgs.push(arg0);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setServerAddress", jsArgs);
		jsArgs.release();

		
		if (result instanceof Releasable) ((Releasable)result).release();
	}

	@Override
	public void setToken(java.lang.String arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		// The steps run in the same order as in the other String setters: push, call, release the
		// arguments, then release any handle that was returned.
		jsArgs = jsArgs.push(arg0);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setToken", jsArgs);
		jsArgs.release();

		
		if (result instanceof Releasable) ((Releasable)result).release();
	}

	@Override
	public void setTokenName(java.lang.String arg0) {
		V8Array jsArgs = new V8Array(this.runtime);



		jsArgs = jsArgs.push(arg0);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "setTokenName", jsArgs);
		jsArgs.release();

		
		if (result instanceof Releasable) ((Releasable)result).release();
	}

}
