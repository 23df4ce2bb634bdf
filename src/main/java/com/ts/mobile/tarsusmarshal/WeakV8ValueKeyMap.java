/*
 * Maps V8 handles to values by wrapping each handle in a JsToJavaProxyMappingKey. Before every
 * operation it sweeps out entries whose key reports that it has been released. The sweep walks the
 * whole map and logs the remaining size, so each call takes time linear in the number of entries.
 */
package com.ts.mobile.tarsusmarshal;

import com.eclipsesource.v8.V8Value;
import com.ts.common.internal.core.logger.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Provides a map that lets V8 values be used as keys. Entries whose keys have been
 * released are purged on each access.
  */
public class WeakV8ValueKeyMap<V> {

    public HashMap<JsToJavaProxyMappingKey, V> hashMap;

    public WeakV8ValueKeyMap() {
        hashMap = new HashMap<>();
    }

    /** Process the keys, purging those that have been released */
    private void processExpiredReferences() {
        // Keys are gathered first and removed afterwards, because removing from hashMap while
        // iterating its entry set would throw ConcurrentModificationException; the set is
        // allocated only when a released key turns up.
        Set<JsToJavaProxyMappingKey> keysToRemove = null;

        for (Map.Entry<JsToJavaProxyMappingKey, V> entrySet : hashMap.entrySet()) {
            if (entrySet.getKey().isReleased()) {
                if (keysToRemove == null) {
                    keysToRemove = new HashSet<>();
                }

                keysToRemove.add(entrySet.getKey());
            }
        }

        if (keysToRemove != null) {

            for (JsToJavaProxyMappingKey removedKey : keysToRemove) {
                hashMap.remove(removedKey);

            }
        }

        Log.d("MEM", " Dictionary has " + hashMap.size() + " entries");
    }

    public void clear() {
        processExpiredReferences();

        hashMap.clear();
    }

    public boolean containsKey(V8Value key) {
        processExpiredReferences();

        // Each lookup wraps the handle in a new key object, so a match depends on that key type's
        // equals and hashCode rather than on the wrapper instance.
        return hashMap.containsKey(new JsToJavaProxyMappingKey(key));
    }

    public boolean containsValue(Object value) {
        processExpiredReferences();

        return hashMap.containsValue(value);
    }

    public V get(V8Value key) {
        processExpiredReferences();

        return hashMap.get(new JsToJavaProxyMappingKey(key));
    }

    public boolean isEmpty() {
        processExpiredReferences();

        return hashMap.isEmpty();
    }

    public V put(V8Value key, V value) {
        processExpiredReferences();

        // Unlike Map.put, this returns the value just stored, not the one it replaced.
        hashMap.put(new JsToJavaProxyMappingKey(key), value);

        return value;
    }

    public V remove(V8Value key) {
        processExpiredReferences();

        return hashMap.remove(new JsToJavaProxyMappingKey(key));
    }

    public int size() {
        processExpiredReferences();

        return hashMap.size();
    }
}
