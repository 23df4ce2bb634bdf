package com.ts.mobile.tarsusmarshal;

import com.eclipsesource.v8.V8Object;

/**
 * A Java object standing for a JavaScript object: the JS object it calls into.
 */
public interface JsMarshallingProxy {
    V8Object getUnderlyingJsObject();
}
