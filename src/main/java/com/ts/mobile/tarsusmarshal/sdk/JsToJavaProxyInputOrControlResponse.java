/*
 * Adapts a JS input-or-control response object to the generic Java InputOrControlResponse, so Java
 * code can read and set a response or a control request on it. Object values cross between the two
 * through MarshallingUtils. Outgoing Java objects go through marshalInterfaceToJsValue, and
 * incoming JS objects go through marshalJsValueToInterface with the Java type requested.
 * isControlRequest returns the JS result as a nullable Boolean. Every call allocates its argument
 * array in the runtime of the twin handle taken at construction. Before returning it releases that
 * array, any converted argument and any object result.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8Value;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.InputOrControlResponse}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyInputOrControlResponse<ResponseType extends InputResponseType> extends InputOrControlResponse<ResponseType> implements JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyInputOrControlResponse(com.eclipsesource.v8.V8Object jsObject) {
    // The proxy owns a separate twin handle, so the lifetime of the caller's jsObject does not
    // affect it.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public com.ts.mobile.sdk.ControlRequest getControlRequest() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getControlRequest", argArray_v8);
    argArray_v8.release();

    // The JS object is converted before its handle is released, since the conversion reads it; a
    // null result skips the release.
    com.ts.mobile.sdk.ControlRequest returnValue = (com.ts.mobile.sdk.ControlRequest)MarshallingUtils.marshalJsValueToInterface((V8Object) functionResult_v8, com.ts.mobile.sdk.ControlRequest.class);
    if (functionResult_v8 != null) {
      ((Releasable) functionResult_v8).release();
    }

    return returnValue;
  }

  public ResponseType getResponse() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getResponse", argArray_v8);
    argArray_v8.release();

    // The conversion targets the base InputResponseType, not the type parameter, and the unchecked
    // cast is erased, so a mismatched subtype only shows up where the caller uses the value.
    ResponseType returnValue = (ResponseType)MarshallingUtils.marshalJsValueToInterface((V8Object) functionResult_v8, com.ts.mobile.sdk.InputResponseType.class);
    if (functionResult_v8 != null) {
      ((Releasable) functionResult_v8).release();
    }

    return returnValue;
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }

  public Boolean isControlRequest() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "isControlRequest", argArray_v8);
    argArray_v8.release();

    Boolean returnValue_v8;
    // A JS null maps to a null Boolean; any other result is cast to Boolean directly.
    if (MarshallingUtils.isJsNull(functionResult_v8)) {
      returnValue_v8 = null;
    } else {
      returnValue_v8 = (Boolean)functionResult_v8;
    }

    return returnValue_v8;
  }

  public void setControlRequest(com.ts.mobile.sdk.ControlRequest controlRequest) {
    // The converted control request is released at the end of the method; the JS object it refers
    // to survives if setControlRequest kept it.
    V8Value controlRequest_v8 = MarshallingUtils.marshalInterfaceToJsValue(controlRequest, runtime);
    V8Array argArray_v8 = new V8Array(runtime).push(controlRequest_v8);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setControlRequest", argArray_v8);
    argArray_v8.release();

    // Release the input argument(s) that have been converted to V8 values
    if (controlRequest_v8 != null) {
      controlRequest_v8.release();
    }

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }

  public void setResponse(ResponseType response) {
    // The response is marshalled with the same helper as a control request; its temporary handle
    // is released after the JS call returns.
    V8Value response_v8 = MarshallingUtils.marshalInterfaceToJsValue(response, runtime);
    V8Array argArray_v8 = new V8Array(runtime).push(response_v8);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "setResponse", argArray_v8);
    argArray_v8.release();

    // Release the input argument(s) that have been converted to V8 values
    if (response_v8 != null) {
      response_v8.release();
    }

    if (functionResult_v8 instanceof Releasable) {
      ((Releasable) functionResult_v8).release();
    }
  }
}
