/*
 * Presents a JS managed-device object as a Java ManagedDevice. getAvailableActions turns the JS
 * array result into a LinkedList by mapping each integer element through
 * DeviceManagementAction.valueOf. getInfo converts the JS result into a DeviceInfo through
 * MarshallingUtils.marshalJsValueToInterface. Both calls run on a twin handle taken at
 * construction. Each frees its argument array and, once converted, the returned JS array or
 * object.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.DeviceInfo;
import com.ts.mobile.sdk.DeviceManagementAction;
import com.ts.mobile.sdk.ManagedDevice;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import java.util.LinkedList;
import java.util.List;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.ManagedDevice}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyManagedDevice implements com.ts.mobile.sdk.ManagedDevice, JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyManagedDevice(com.eclipsesource.v8.V8Object jsObject) {
    // The proxy holds its own twin handle, so it stays usable after the caller releases jsObject.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public List<com.ts.mobile.sdk.DeviceManagementAction> getAvailableActions() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getAvailableActions", argArray_v8);
    argArray_v8.release();

    // The list stays null when the JS result is null, so callers get null rather than an empty
    // list; an empty JS array yields an empty list.
    List<com.ts.mobile.sdk.DeviceManagementAction> returnArray = null;
    if (!(MarshallingUtils.isJsNull(functionResult_v8))) {
      returnArray = new LinkedList<com.ts.mobile.sdk.DeviceManagementAction>();
    }

    // Return the results found in functionResult_v8 within returnArray
    if (returnArray != null) {
      V8Array functionResult_v8Array = (V8Array)functionResult_v8;
      int resultArrayLength_v8 = functionResult_v8Array.length();
      for (int arrayIndex_v8 = 0; arrayIndex_v8 < resultArrayLength_v8; arrayIndex_v8++) {
        // For example, a JS result of [3, null] gives a two-element list holding
        // DeviceManagementAction.valueOf(3) and null, since null elements are kept and positions
        // match the JS array.
        Object arrayFunctionResult_v8 = functionResult_v8Array.get(arrayIndex_v8);
        com.ts.mobile.sdk.DeviceManagementAction arrayReturnValue_v8;
        if (MarshallingUtils.isJsNull(arrayFunctionResult_v8)) {
          arrayReturnValue_v8 = null;
        } else {
          // The (int) cast needs each non-null element to be an Integer.
          arrayReturnValue_v8 = com.ts.mobile.sdk.DeviceManagementAction.valueOf((int)arrayFunctionResult_v8);
        }

        returnArray.add(arrayReturnValue_v8);
      }
      // The array handle is released only after every element has been read out of it.
      functionResult_v8Array.release();
    }

    return returnArray;
  }

  public com.ts.mobile.sdk.DeviceInfo getInfo() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getInfo", argArray_v8);
    argArray_v8.release();

    // The result is converted before its handle is released; a null result skips the release.
    com.ts.mobile.sdk.DeviceInfo returnValue = (com.ts.mobile.sdk.DeviceInfo)MarshallingUtils.marshalJsValueToInterface((V8Object) functionResult_v8, com.ts.mobile.sdk.DeviceInfo.class);
    if (functionResult_v8 != null) {
      ((Releasable) functionResult_v8).release();
    }

    return returnValue;
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }
}
