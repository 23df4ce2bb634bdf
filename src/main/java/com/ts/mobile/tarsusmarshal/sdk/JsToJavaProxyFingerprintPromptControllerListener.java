/*
 * Forwards the onCancel callback of FingerprintPromptControllerListener to a wrapped JS object by
 * calling its onCancel method with an empty argument array on a twin handle taken at construction.
 * The argument array and any releasable return value are freed right after the call.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.FingerprintPromptControllerListener}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyFingerprintPromptControllerListener implements com.ts.mobile.sdk.FingerprintPromptControllerListener, JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyFingerprintPromptControllerListener(com.eclipsesource.v8.V8Object jsObject) {
    // twin() gives the proxy a handle of its own, independent of the caller's jsObject; the
    // runtime used for argument arrays is read from it.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public com.eclipsesource.v8.V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }

  public void onCancel() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "onCancel", argArray_v8);
    argArray_v8.release();

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }
}
