/*
 * Wraps any object so it can cross into JS as an opaque proxy and later be unwrapped unchanged.
 */
package com.ts.mobile.tarsusmarshal;

public class OpaqueObjectHandle
{
    public static final String __tarsusInterfaceName = "OpaqueObjectHandle";

    public Object underlying;

    public OpaqueObjectHandle(Object underlying) {
        this.underlying = underlying;
    }

    public Object getUnderlyingObject() {
        return underlying;
    }

}
