/*
 * Reads the title and user id from a wrapped JS object so that it can serve as the Java
 * IdentifyDevicePushRequestPayload. Each getter calls the JS method of the same name with no
 * arguments, turns a JS null into a Java null, and otherwise casts the result to String.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.IdentifyDevicePushRequestPayload;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.IdentifyDevicePushRequestPayload}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyIdentifyDevicePushRequestPayload extends IdentifyDevicePushRequestPayload implements JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyIdentifyDevicePushRequestPayload(com.eclipsesource.v8.V8Object jsObject) {
    // The runtime is taken from the twin so that argument arrays are created in the same runtime
    // as the object they are passed to.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public com.eclipsesource.v8.V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }

  public String title() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "title", argArray_v8);
    argArray_v8.release();

    String returnValue_v8;
    // No release step follows because a string result is an ordinary Java String, not a native
    // handle; values are fetched on every call, never cached.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (String)functionResult_v8;
    }

    return returnValue_v8;
  }

  public String userId() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "userId", argArray_v8);
    argArray_v8.release();

    String returnValue_v8;
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (String)functionResult_v8;
    }

    return returnValue_v8;
  }
}
