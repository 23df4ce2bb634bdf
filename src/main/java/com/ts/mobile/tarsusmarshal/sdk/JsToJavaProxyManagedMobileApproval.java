/*
 * Presents a JS managed mobile approval object as a Java ManagedMobileApproval. getApproval
 * converts the JS result into a MobileApproval through MarshallingUtils.marshalJsValueToInterface.
 * getAvailableActions maps each integer of the returned JS array through
 * MobileApprovalAction.valueOf into a LinkedList. Each call builds its argument array in the
 * runtime of the twin handle taken at construction. It releases that array, and the returned JS
 * object or array after conversion.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApproval;
import com.ts.mobile.sdk.MobileApprovalAction;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

import java.util.LinkedList;
import java.util.List;

/** This class is a marshal proxy to bridge a JS object to function as a Java implementation of {@link com.ts.mobile.sdk.ManagedMobileApproval}. */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class JsToJavaProxyManagedMobileApproval implements com.ts.mobile.sdk.ManagedMobileApproval, JsMarshallingProxy {
  public com.eclipsesource.v8.V8 runtime;
  public com.eclipsesource.v8.V8Object underlyingObject;

  public JsToJavaProxyManagedMobileApproval(com.eclipsesource.v8.V8Object jsObject) {
    // twin() gives the proxy a handle independent of the caller's, and the runtime read from it is
    // used for every argument array.
    this.underlyingObject = jsObject.twin();
    this.runtime = this.underlyingObject.getRuntime();
  }

  public com.ts.mobile.sdk.MobileApproval getApproval() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getApproval", argArray_v8);
    argArray_v8.release();

    // The approval is converted while its handle is still live and released afterwards; a null
    // result skips the release.
    com.ts.mobile.sdk.MobileApproval returnValue = (com.ts.mobile.sdk.MobileApproval)MarshallingUtils.marshalJsValueToInterface((V8Object) functionResult_v8, com.ts.mobile.sdk.MobileApproval.class);
    if (functionResult_v8 != null) {
      ((Releasable) functionResult_v8).release();
    }

    return returnValue;
  }

  public List<com.ts.mobile.sdk.MobileApprovalAction> getAvailableActions() {
    V8Array argArray_v8 = new V8Array(runtime);
    Object functionResult_v8 = MarshallingUtils.executeRaisingJSFunction(underlyingObject, "getAvailableActions", argArray_v8);
    argArray_v8.release();

    List<com.ts.mobile.sdk.MobileApprovalAction> returnArray = null;
    // A JS null result leaves returnArray null, so the method returns null, whereas an empty JS
    // array returns an empty list.
    if (!(MarshallingUtils.isJsNull(functionResult_v8))) {
      returnArray = new LinkedList<com.ts.mobile.sdk.MobileApprovalAction>();
    }

    // Return the results found in functionResult_v8 within returnArray
    if (returnArray != null) {
      V8Array functionResult_v8Array = (V8Array)functionResult_v8;
      int resultArrayLength_v8 = functionResult_v8Array.length();
      for (int arrayIndex_v8 = 0; arrayIndex_v8 < resultArrayLength_v8; arrayIndex_v8++) {
        // For example, [0, 2] becomes two entries, MobileApprovalAction.valueOf(0) and valueOf(2);
        // a null element is kept as null in the same position.
        Object arrayFunctionResult_v8 = functionResult_v8Array.get(arrayIndex_v8);
        com.ts.mobile.sdk.MobileApprovalAction arrayReturnValue_v8;
        if (MarshallingUtils.isJsNull(arrayFunctionResult_v8)) {
          arrayReturnValue_v8 = null;
        } else {
          // The (int) cast needs the element to be an Integer, so a JS number returned as a Double
          // fails here.
          arrayReturnValue_v8 = com.ts.mobile.sdk.MobileApprovalAction.valueOf((int)arrayFunctionResult_v8);
        }

        returnArray.add(arrayReturnValue_v8);
      }
      // Released once after the loop, because every element is read through this handle.
      functionResult_v8Array.release();
    }

    return returnArray;
  }

  public V8Object getUnderlyingJsObject() {
    return underlyingObject;
  }
}
