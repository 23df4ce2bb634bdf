package com.ts.mobile.tarsusmarshal;

import com.eclipsesource.v8.V8Value;

/**
 * A map key standing for a JavaScript value: equal when both wrap the same JavaScript object.
 */
public class JsToJavaProxyMappingKey {
    public final V8Value value;
    public final int hash;

    public JsToJavaProxyMappingKey(V8Value value) {
        this.value = value;
        this.hash = value.hashCode();
    }

    public boolean isReleased() {
        return value.isReleased();
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JsToJavaProxyMappingKey)) {
            return false;
        }
        JsToJavaProxyMappingKey otherKey = (JsToJavaProxyMappingKey) other;
        return !isReleased() && !otherKey.isReleased() && value.strictEquals(otherKey.value);
    }
}
