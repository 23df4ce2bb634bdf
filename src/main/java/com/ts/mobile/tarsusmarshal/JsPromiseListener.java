package com.ts.mobile.tarsusmarshal;

/**
 * Receives the outcome of a JavaScript promise: its fulfil value or its reject value.
 */
public interface JsPromiseListener {
    void accept(Object fulfillValue);

    void reject(Object rejectValue);
}
