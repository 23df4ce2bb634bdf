package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.InputResponseType}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyInputResponseType extends InputResponseType implements JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  // No methods are forwarded here. The proxy only carries its own twin of the JS object, so it can
  // be handed back through getUnderlyingJsObject.
  public JsToJavaProxyInputResponseType(com.eclipsesource.v8.V8Object jsObject) {
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }
}
