/*
 * Reads city, country and state strings from a wrapped JS location object so it can serve as the
 * Java LocationAttributes. The three getters share one pattern: call the same-named JS method with
 * an empty argument array and release the array. They then return null for a JS null, or the
 * result cast to String. Values are fetched on every call and never cached.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.LocationAttributes;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.LocationAttributes}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyLocationAttributes implements com.ts.mobile.sdk.LocationAttributes, JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyLocationAttributes(com.eclipsesource.v8.V8Object jsObject) {
    // twin() gives the proxy its own handle, and the runtime for argument arrays is read from it.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public String getCity() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getCity", argArray_v8);
    argArray_v8.release();

    String returnValue_v8;
    // A JS null gives a Java null; any other non-string value fails the String cast with
    // ClassCastException rather than being converted.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (String)functionResult_v8;
    }

    return returnValue_v8;
  }

  public String getCountry() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getCountry", argArray_v8);
    argArray_v8.release();

    String returnValue_v8;
    // Same mapping as getCity: null stays null, a string is returned as-is, and nothing needs
    // releasing.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (String)functionResult_v8;
    }

    return returnValue_v8;
  }

  public String getState() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getState", argArray_v8);
    argArray_v8.release();

    String returnValue_v8;
    // Same mapping as the other getters; a missing state in JS reaches Java as null, not an empty
    // string.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (String)functionResult_v8;
    }

    return returnValue_v8;
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }
}
