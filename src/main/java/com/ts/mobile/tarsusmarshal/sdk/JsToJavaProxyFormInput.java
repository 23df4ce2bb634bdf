/*
 * Exposes a JS form input object as a Java FormInput and converts values as they cross between the
 * two. The control request travels as an integer: the enum ordinal goes out, and
 * FormControlRequest.valueOf maps it on the way back. JSON data travels as a JS dictionary through
 * MarshallingUtils.jsonToDictionary and dictionaryToJson. Each call builds its arguments in the
 * runtime of a twin handle, invokes the same-named JS method, then releases the arguments and any
 * native result.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.FormControlRequest;
import com.ts.mobile.sdk.FormInput;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import org.json.JSONObject;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.FormInput}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyFormInput extends FormInput implements JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyFormInput(com.eclipsesource.v8.V8Object jsObject) {
    // The proxy keeps its own twin handle, so releasing jsObject afterwards leaves this proxy
    // usable.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public com.ts.mobile.sdk.FormControlRequest getControlRequest() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getControlRequest", argArray_v8);
    argArray_v8.release();

    com.ts.mobile.sdk.FormControlRequest mobileSdkFormControlRequest;
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      mobileSdkFormControlRequest = null;
    } else {
      // The (int) cast needs the result to be an Integer; for example a JS result of 1 becomes
      // FormControlRequest.valueOf(1).
      mobileSdkFormControlRequest = com.ts.mobile.sdk.FormControlRequest.valueOf((int)functionResult_v8);
    }

    return mobileSdkFormControlRequest;
  }

  public org.json.JSONObject getJsonData() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getJsonData", argArray_v8);
    argArray_v8.release();

    // The dictionary is converted to a JSONObject before its handle is released, because the
    // conversion reads from the live V8Object.
    org.json.JSONObject orgJsonJSONObject = MarshallingUtils.dictionaryToJson((V8Object) functionResult_v8);
    if (functionResult_v8 != null) {
      ((Releasable) functionResult_v8).release();
    }

    return orgJsonJSONObject;
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }

  public void setControlRequest(com.ts.mobile.sdk.FormControlRequest value) {
    // value must be non-null because its ordinal is taken; a constant with ordinal 2 reaches JS as
    // the number 2.
    V8Array argArray_v8 = new V8Array(runtime).push(value.ordinal());
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setControlRequest", argArray_v8);
    argArray_v8.release();

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }

  public void setJsonData(org.json.JSONObject value) {
    V8Value value_v8 = MarshallingUtils.jsonToDictionary(value, runtime);
    V8Array argArray_v8 = new V8Array(runtime).push(value_v8);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setJsonData", argArray_v8);
    argArray_v8.release();

    // Release the input argument(s) that have been converted to V8 values
    if (value_v8 != null) {
      // The temporary dictionary built from the JSONObject is released once the JS call has
      // returned, together with the argument array above.
      value_v8.release();
    }

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }
}
