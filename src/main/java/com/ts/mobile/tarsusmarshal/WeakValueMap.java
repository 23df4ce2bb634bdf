/*
 * Implements Map with values held only weakly, so an entry disappears once its value is garbage
 * collected. Each value sits in a WeakReference registered on refQueue, and reverseMap maps each
 * live reference back to its key. When a cleared reference is polled from the queue, that key
 * locates the entry to drop from hashMap, and every public method drains the queue first. entrySet
 * and values build snapshots of the values still alive, while keySet returns hashMap's own key
 * view; createValueReference and releaseRemovedEntry are public so a subclass can change the
 * reference type or act on dropped entries.
 */
package com.ts.mobile.tarsusmarshal;

import com.ts.common.internal.core.logger.Log;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WeakValueMap<K, V> implements Map<K, V> {
    public static final String TAG = "WEAKVALUEMAP";

    /**
     * WeakReference does not override equals or hashCode, so this map is keyed by reference
     * identity, which lets a polled reference find exactly its own key.
     */
    public HashMap<WeakReference<V>, K> reverseMap;
    public HashMap<K, WeakReference<V>> hashMap;
    public ReferenceQueue<V> refQueue;


    public WeakValueMap() {
        reverseMap = new HashMap<>();
        hashMap = new HashMap<>();
        refQueue = new ReferenceQueue<>();
    }

    /** Process the value references, purging those that have been released */
    private void processExpiredReferences() {
        Reference<? extends V> relRef = null;

        while ((relRef = refQueue.poll()) != null) {
            K key = reverseMap.remove(relRef);

            // A reference missing from reverseMap was already replaced or removed by put or
            // remove, so it owns no entry and is skipped.
            if (key == null) {
                continue;
            }

            WeakReference<V> valueRef = hashMap.remove(key);

            if (valueRef == null) {
                return;
            }

            releaseRemovedEntry(key, valueRef);

        }
    }

    public void releaseRemovedEntry(K oldKey, WeakReference<V> oldValueRef) {

    }

    @Override
    public void clear() {
        processExpiredReferences();

        reverseMap.clear();
        hashMap.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        processExpiredReferences();

        return hashMap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        processExpiredReferences();

        // Compares with equals against a snapshot of the live values, so a value that has already
        // been collected is never found.
        return values().contains(value);
    }

    public WeakReference<V> createValueReference(V value, ReferenceQueue<V> refQueue) {
        return new WeakReference<>(value, refQueue);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        processExpiredReferences();

        // Make a weak copy of the values. This isn't an atomic operation, but it's the
        // best we can do

        HashMap<K, V> useLastCopy = new HashMap<K, V>(hashMap.size());

        // The returned set is a detached copy: changes to it do not reach this map, and values
        // cleared between the sweep and the copy are left out.
        for (Entry<K, WeakReference<V>> entry : hashMap.entrySet()) {
            V lastValue = entry.getValue().get();

            if (lastValue != null) {
                useLastCopy.put(entry.getKey(), lastValue);
            }
        }


        return useLastCopy.entrySet();
    }

    @Override
    public V get(Object key) {
        processExpiredReferences();

        WeakReference<V> valueReference = hashMap.get(key);

        if (valueReference != null) {
            return valueReference.get();
        }

        return null;
    }

    @Override
    public boolean isEmpty() {
        processExpiredReferences();

        return hashMap.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        processExpiredReferences();

        // Unlike entrySet and values, this is the live key view, so it can include keys whose
        // value was collected but not yet polled from the queue.
        return hashMap.keySet();
    }

    @Override
    public V put(K key, V value) {

        processExpiredReferences();


        WeakReference<V> valueReference = createValueReference(value, refQueue);

        // This is somewhat lame. We check if the existing key had its value released, and if so, we
        // remove the key and reuse it, without signaling. This way the user needs to track their
        // own keys.
        WeakReference<V> existingRef = hashMap.get(key);

        // A key whose value was collected but not yet polled is removed from both maps before it
        // is reused, so the later poll finds no key and skips it.
        if ((existingRef != null) && (existingRef.get() == null)) {
            Log.d(TAG, "Removing weak ref entry in map; key = " + key + "; existingVal = " + existingRef + " { null }");
            hashMap.remove(key);
            reverseMap.remove(existingRef);
        }


        // hashMap.put returns the reference being replaced, and removing that reference from
        // reverseMap stops its later collection from deleting the new entry; e.g. put(k, a) then
        // put(k, b) leaves only b's reference mapped to k.
        reverseMap.remove(hashMap.put(key, valueReference));
        reverseMap.put(valueReference, key);

        // Returns the value just stored rather than the previous value that Map.put normally
        // returns.
        return valueReference.get();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        processExpiredReferences();

        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        processExpiredReferences();

        WeakReference<V> valueReference = hashMap.remove(key);

        // When the key was absent, valueReference is null and removing null from reverseMap
        // changes nothing, so both maps stay in step.
        reverseMap.remove(valueReference);

        return valueReference != null ? valueReference.get() : null;
    }

    @Override
    public int size() {
        processExpiredReferences();

        return hashMap.size();
    }

    @Override
    public Collection<V> values() {
        processExpiredReferences();

        // Builds a list of strongly held live values, so the result is a snapshot, and a value
        // shared by several keys appears once per key.
        Collection<V> outSet = new ArrayList<>(hashMap.values().size());

        for (WeakReference<V> entry : hashMap.values()) {

            V liveValue = entry.get();

            if (liveValue != null) {
                outSet.add(liveValue);
            }
        }

        return outSet;
    }
}
