package com.ts.mobile.tarsusmarshal;

/**
 * Gives Java objects handed to JavaScript an id the script can name them by, and finds them
 * again; entries go when their object is collected.
 */
public class MarshalledObjectIdRegistry {
    public final WeakValueMap<String, Object> objectsById = new WeakValueMap<>();

    public synchronized String registerJavaObjectId(Object object) {
        String id = "tarsus:jid:" + System.identityHashCode(object);
        objectsById.put(id, object);
        return id;
    }

    public synchronized void registerObjectWithId(String id, Object object) {
        objectsById.put(id, object);
    }

    public synchronized Object lookupObjectId(String id) {
        return objectsById.get(id);
    }
}
