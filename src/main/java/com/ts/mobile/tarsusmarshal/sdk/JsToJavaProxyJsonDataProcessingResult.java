/*
 * Exposes the continue-processing flag of a wrapped JS object as a Java JsonDataProcessingResult.
 * The getter calls the JS getter and maps a JS null to a null Boolean. The setter pushes the
 * Boolean unchanged and calls the JS setter. Both release their argument array, and the setter
 * also releases any releasable return value.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.JsonDataProcessingResult;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.JsonDataProcessingResult}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyJsonDataProcessingResult extends JsonDataProcessingResult implements JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyJsonDataProcessingResult(com.eclipsesource.v8.V8Object jsObject) {
    // A twin handle lets this proxy outlive the caller's jsObject handle.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public Boolean getContinueProcessing() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getContinueProcessing", argArray_v8);
    argArray_v8.release();

    Boolean returnValue_v8;
    // Read from JS on every call with nothing cached, so a change made on the JS side shows up at
    // once.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (Boolean)functionResult_v8;
    }

    return returnValue_v8;
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }

  public void setContinueProcessing(Boolean value) {
    // The argument array is released right after the call.
    V8Array argArray_v8 = new V8Array(runtime).push(value);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setContinueProcessing", argArray_v8);
    argArray_v8.release();

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }
}
