/*
 * Lets Java code drive a JS fingerprint prompt controller through the FingerprintPromptController
 * interface. Each method packs its Java arguments into a new V8Array and calls the JS method of
 * the same name on a twin handle through MarshallingUtils.executeRaisingJSFunction. It then
 * releases the argument array and any releasable result. The runtime comes from that twin, so
 * every array built here belongs to the same V8 runtime as the JS object. Each method frees the
 * native handles it allocated before returning, as J2V8 requires.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.FingerprintPromptController}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyFingerprintPromptController implements com.ts.mobile.sdk.FingerprintPromptController, JsMarshallingProxy {
  // Runtime the wrapped object lives in; argument arrays and the marshalled listener are allocated
  // in it.
  public com.eclipsesource.v8.V8 runtime;
  // Handle owned by this proxy for its whole life; getUnderlyingJsObject hands it out as-is.
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyFingerprintPromptController(com.eclipsesource.v8.V8Object jsObject) {
    // twin() gives the proxy its own handle to the same JS object, so the caller may release
    // jsObject without breaking this proxy.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public com.eclipsesource.v8.V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }

  public void hide() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "hide", argArray_v8);
    argArray_v8.release();

    // A void JS method may still return an object or array; releasing it frees its native handle,
    // while primitive results are not Releasable and are skipped.
    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }

  public void setListener(com.ts.mobile.sdk.FingerprintPromptControllerListener listener) {
    // The Java listener is turned into a JS value the JS side can call back into; the null check
    // below allows for the conversion yielding null.
    V8Value listener_v8 = MarshallingUtils.marshalInterfaceToJsValue(listener, runtime);
    V8Array argArray_v8 = new V8Array(runtime).push(listener_v8);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setListener", argArray_v8);
    argArray_v8.release();

    // Release the input argument(s) that have been converted to V8 values
    if (listener_v8 != null) {
      // Releasing this Java-side handle after the call does not destroy the JS value, so a
      // listener the JS method stored stays reachable there.
      listener_v8.release();
    }

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }

  public void setPrompt(String argprompt, Boolean argbottomSheet) {
    // Pushed in the order prompt, then bottomSheet, which sets their positions in the JS call.
    V8Array argArray_v8 = new V8Array(runtime).push(argprompt).push(argbottomSheet);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setPrompt", argArray_v8);
    argArray_v8.release();

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }

  public void setTitle(String argtitle) {
    V8Array argArray_v8 = new V8Array(runtime).push(argtitle);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setTitle", argArray_v8);
    argArray_v8.release();

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }

  public Boolean shouldReportOsLockAsSpecificError() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "shouldReportOsLockAsSpecificError", argArray_v8);
    argArray_v8.release();

    Boolean returnValue_v8;
    // A JS null becomes a Java null; any other result is cast directly, so a non-boolean JS value
    // fails with ClassCastException.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (Boolean)functionResult_v8;
    }

    return returnValue_v8;
  }

  public void show() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "show", argArray_v8);
    argArray_v8.release();

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }
}
